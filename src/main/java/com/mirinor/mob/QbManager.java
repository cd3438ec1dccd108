/*
 * Checks, configures and sends ad requests in several formats (banner, feed, splash, interstitial,
 * reward video, draw feed and native) to AdLoader, and passes show and destroy calls to AdManager.
 * Every load method takes the same path. It rejects the call while that format's static flag is
 * set, schedules the flag's reset after 1000 ms, and checks the Activity (and, except for splash,
 * the stored app ids). It then loads at once from a per-position cached config if one exists, and
 * always fetches a fresh config from the position endpoint as well. A fresh config is decrypted
 * and used for loading only when the cache was empty, and it is always saved for the next call.
 * The nested abstract listener classes give empty defaults for the optional callbacks of the
 * interfaces declared at the end.
 */
package com.mirinor.mob;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.mirinor.mob.bean.NativeShowRequest;
import com.mirinor.mob.bean.QbData;
import com.mirinor.mob.utils.TToast;
import com.mirinor.mob.utils.ValueUtils;

import ad.loader.AdLoader;
import ad.manager.AdManager;
import ad.sdk.loader.util.ActivityUiHelper;
import ad.sdk.loader.util.CryptoUtils;
import ad.sdk.loader.util.DeviceInfo;
import mirinor.net.api.ApiRequest;
import mirinor.net.api.HttpClient;
import mirinor.net.api.ResponseCallback;

import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 广告管理类
 */
public class QbManager {

    /**
     * Screen orientation for a reward video request, passed unchanged to
     * AdLoader.loadRewardVideoAd by both reward loaders.
     */
    public enum Orientation {
        VIDEO_HORIZONTAL("横版视频"), VIDEO_VERTICAL("竖版视频");
        /**
         * Display label for the constant; only the constructor assigns it.
         */
        private String label;

        Orientation(String label) {
            this.label = label;
        }

        /**
         * Returns the label given to the constant, not the identifier that Enum.name() returns.
         * For example, VIDEO_VERTICAL.getName() gives the vertical-video label, while
         * VIDEO_VERTICAL.name() gives "VIDEO_VERTICAL".
         */
        public String getName() {
            return label;
        }
    }

    /**
     * 解决人为操作频繁，1秒内只能请求一次
     */
    private static boolean splashRequesting = false;
    /**
     * Throttle flag for loadInteraction. An accepted call sets it to true, and a Runnable posted
     * 1000 ms earlier in that same call sets it back to false.
     */
    private static boolean interactionRequesting = false;
    /**
     * Throttle flag read and set only by loadBanner.
     */
    private static boolean bannerRequesting = false;
    /**
     * Shared by both loadFeed overloads, so a call to either one blocks the other for the same
     * second.
     */
    private static boolean feedRequesting = false;
    /**
     * Shared by loadRewardVideo and loadPlayRewardVideo, so loading and load-then-play variants
     * cannot overlap within one window.
     */
    private static boolean rewardVideoRequesting = false;
    /**
     * Throttle flag used only by loadDrawFeed.
     */
    private static boolean drawFeedRequesting =false;
    /**
     * Throttle flag used only by loadNative.
     */
    private static boolean nativeRequesting =false;

    /**
     * 设置1秒内只能请求一次
     *
     * @param splashRequesting 默认值false
     */
    public static boolean setSplashRequesting(boolean splashRequesting) {
        // Each setter writes its static flag and returns the argument, not the previous value. The
        // delayed reset Runnables call these with false. Passing true from outside blocks that
        // format until a pending reset runs, or until someone passes false.
        QbManager.splashRequesting = splashRequesting;
        return splashRequesting;
    }

    /**
     * 设置1秒内只能请求一次
     *
     * @param rewardVideoRequesting 默认值false
     */
    public static boolean setRewardVideoRequesting(boolean rewardVideoRequesting) {
        // Called with false by the reset posted in both reward video loaders.
        QbManager.rewardVideoRequesting = rewardVideoRequesting;
        return rewardVideoRequesting;
    }

    /***
     * 设置1秒内只能请求一次
     *
     * @param interactionRequesting 默认值false
     */
    public static boolean setInteractionRequesting(boolean interactionRequesting) {
        // Called with false by the reset posted in loadInteraction.
        QbManager.interactionRequesting = interactionRequesting;
        return interactionRequesting;
    }

    /***
     * 设置1秒内只能请求一次
     *
     * @param bannerRequesting 默认值false
     */
    public static boolean setBannerRequesting(boolean bannerRequesting) {
        // Called with false by the reset posted in loadBanner.
        QbManager.bannerRequesting = bannerRequesting;
        return bannerRequesting;
    }

    /***
     * 设置1秒内只能请求一次
     *
     * @param feedRequesting 默认值false
     */
    public static boolean setFeedRequesting(boolean feedRequesting) {
        // Called with false by the reset in both loadFeed overloads, since they share
        // feedRequesting.
        QbManager.feedRequesting = feedRequesting;
        return feedRequesting;
    }

    /**
     * 销毁banner资源
     */
    public static void destroyBannerAll() {
        // Forwards to AdManager and leaves bannerRequesting alone, so destroying banners does not
        // end a running throttle window.
        AdManager.destroyBannerAndExpressAds();
    }

    /***
     * 销毁feed资源
     *
     */
    public static void destroyFeedAll() {
        // Feed cleanup maps to AdManager.destroyNativeViews, the same view family that the feed
        // loaders fill.
        AdManager.destroyNativeViews();
    }

    /***
     * 销毁interaction资源
     *
     */
    public static void destroyInteractionAll() {
        // Interstitial cleanup goes to AdManager.destroyInterstitialAds; interactionRequesting is
        // left unchanged.
        AdManager.destroyInterstitialAds();
    }

    /***
     * 销毁native资源
     *
     */
    public static void destroyNativeAll() {
        // Native cleanup maps to destroyNativeUnifiedViews, the counterpart of the views that
        // showNative binds.
        AdManager.destroyNativeUnifiedViews();
    }

    /***
     * 销毁Reward Video资源
     *
     */
    public static void destroyRewardVideoAll() {
        // The only reward video cleanup is AdManager.clearDataMap; no views are destroyed here.
        AdManager.clearDataMap();
    }

    /**
     * 设置1秒内只能请求一次
     * @param drawFeedRequesting 默认值false
     */
    public static boolean setDrawFeedRequesting(boolean drawFeedRequesting) {
        // Called with false by the reset posted in loadDrawFeed.
        QbManager.drawFeedRequesting = drawFeedRequesting;
        return drawFeedRequesting;
    }
    /**
     * 设置1秒内只能请求一次
     * @param nativeRequesting 默认值false
     */
    public static boolean setNativeRequesting(boolean nativeRequesting) {
        // Called with false by the reset posted in loadNative.
        QbManager.nativeRequesting = nativeRequesting;
        return nativeRequesting;
    }

      /* ====================== 初始化、设置方法 ====================== */

    /**
     * 初始化广告
     *
     * @param context
     * @param adId
     * @param listener
     */
    public static void init(Context context, String adId, IsInitListener listener) {
        // Looks up the init config saved by an earlier run, using the application context rather
        // than the caller's context.
        String cacheContent = ActivityUiHelper.getInitConfigCache(context.getApplicationContext());
        // When a cached config exists, AdLoader is configured from it first with a null listener.
        // The caller's listener is therefore handed only to the initSdk call below, never to this
        // cached step.
        if(!TextUtils.isEmpty(cacheContent)){
            AdLoader.initFromConfig(cacheContent,context,null);
        }
        // Runs on every call, with or without a cache, so the given adId is always passed on after
        // any cached setup.
        AdLoader.initSdk(context, adId, listener);
    }

    /**
     * 设置是否允许直接下载
     *
     * @param isCan
     */
    public static void setDirectDownload(Context context, boolean isCan) {
        // Forwards isCan to AdLoader.setDirectDownload.
        AdLoader.setDirectDownload(context, isCan);
    }

    /**
     * 设置是否支持每次启动重新初始化
     *
     * @param isAgain
     */
    public static void setInitAgain(Context context, boolean isAgain) {
        // Unlike the other setters, this stores the re-initialise-on-launch choice through
        // ActivityUiHelper instead of AdLoader.
        ActivityUiHelper.setInitAgain(context, isAgain);
    }

    /**
     * 设置是否支持多进程
     *
     * @param multiProcess
     */
    public static void setSupportMultiProcess(Context context, boolean multiProcess) {
        // Forwards multiProcess to AdLoader.setMultiProcess.
        AdLoader.setMultiProcess(context, multiProcess);
    }

    /* ====================== Banner 广告 ====================== */

    /**
     * 加载banner广告
     *
     * @param source   广告源
     * @param channel  渠道ID
     * @param version  渠道版本
     * @param adPageId banner宽度(dp)，≤0时为350
     * @param activity
     * @param listener 监听
     */
    public static void loadBanner(String source, String channel, String version,
                                  int adPageId, Activity activity, ViewGroup adContainer, BannerLoadListener listener) {
        // A call made while the flag is set fails at once and schedules no reset of its own, so
        // the earlier timer still ends the window. Example: accepted at 0 ms, rejected at 400 ms,
        // flag cleared at 1000 ms, accepted again at 1200 ms.
        if (bannerRequesting) {
            listener.onFail("请求频率过快");
            return;
        }
        // The reset is posted before the flag is set and before any check below. Even a call that
        // then fails on a finishing Activity or missing ids therefore frees the flag after 1000
        // ms. The Runnable goes to the handler in the mainHandler field of a fresh AdLoader.
        new AdLoader().mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setBannerRequesting(false);
            }
        },1000);
        // Until the reset runs, every further loadBanner call takes the rate-limit path above.
        bannerRequesting = true;
        // A finishing Activity stops the request before any cache or network work. The report gets
        // an empty request id because none has been generated yet.
        if (activity.isFinishing()) {
            listener.onFail("请求失败，当前页面已经退出");
            ApiRequest.uploadActions(activity, source, 0, "7", "请求失败，当前页面已经退出", "", ",");
            return;
        }
        // Fails only if all four stored app ids are empty; one non-empty id is enough to go on. In
        // that case the user sees a Toast, the listener gets onFail, and the failure is reported.
        if (TextUtils.isEmpty(ActivityUiHelper.getFirstAppId(activity.getApplicationContext()))
                && TextUtils.isEmpty(ActivityUiHelper.getSecondAppId(activity.getApplicationContext()))
                && TextUtils.isEmpty(ActivityUiHelper.getThirdAppId(activity.getApplicationContext()))
                && TextUtils.isEmpty(ActivityUiHelper.getFourthAppId(activity.getApplicationContext()))) {
            listener.onFail("未初始化");
            Toast.makeText(activity, "未初始化", Toast.LENGTH_SHORT).show();
            ApiRequest.uploadActions(activity, source, 0, "7", "请求失败，未初始化", "", ",");
            return;
        }

        // A random UUID such as 123e4567-e89b-12d3-a456-426614174000 (36 chars) loses its four
        // hyphens and becomes 32 hex chars. The same id is passed to the cached load, the fresh
        // load and the server-error report of this call.
        String requestId = UUID.randomUUID().toString().replace("-", "");
        // Position config keyed by source and saved by an earlier successful fetch. The callback
        // below captures it to decide which branch already ran.
        final String cacheContent = ActivityUiHelper.getPositionCache(activity.getApplicationContext(), source);
        if( !TextUtils.isEmpty(cacheContent)){ // 先加载缓存
            // With a cached config the banner loads right away. This is the only load this call
            // makes, because the fresh-config load below is skipped.
            new AdLoader().loadBannerAd(cacheContent, requestId, source, channel, version, adPageId, activity, adContainer, listener);
        }
        // The fetch runs even after a cache hit, so each call refreshes the stored config.
        // Example: the first call finds no cache, waits for the server, loads and saves. The
        // second call loads from that saved copy at once.
        HttpClient.sendGet(activity, new ResponseCallback() {
            @Override
            public void onResponse(Map<String, Object> result) {
                // Only a code of 1 counts as success. The data field is decrypted by CryptoUtils
                // before use and is then both loaded (if needed) and saved under source.
                if (1 == ValueUtils.getInt(result.get("code"))) {
                    // 请求成功获取广告源
                    String sources = CryptoUtils.decrypt(ValueUtils.getString(result.get("data")));
                    // Guarantees at most one load per call: a cached load above and a fresh load
                    // here cannot both happen for the same request id.
                    if( TextUtils.isEmpty(cacheContent)){ // 缓存已经请求过，则不在请求
                        new AdLoader().loadBannerAd(sources, requestId, source, channel, version, adPageId, activity, adContainer, listener);
                    }

                    // 存入缓存
                    ActivityUiHelper.savePositionCache(activity.getApplicationContext(), sources, source);
                }else{
                    // A server rejection shows the server's msg, calls onFail and reports with the
                    // request id, but only when nothing was loaded from cache. After a cache hit
                    // the rejection is silent and the old cache is kept.
                    if( TextUtils.isEmpty(cacheContent)){ // 缓存已经请求过，则不在请求
                        String msg = ValueUtils.getString(result.get("msg"));
                        TToast.show(msg);
                        listener.onFail(msg);
                        ApiRequest.uploadActions(activity, source, 0, "7", msg, requestId, ",");
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // A transport failure reaches the listener as a fixed message only after a cache
                // miss. The error text is dropped, and no action is reported here.
                if( TextUtils.isEmpty(cacheContent)){ // 缓存已经请求过，则不在请求
                    listener.onFail("网络错误");
                }
            }
        }, "/sets/v3/position?positionId=" + source + "&os=1&channelNum=" + channel + "&channelVersion=" + version + "&imei="+ DeviceInfo.getImei(activity));
    }

    /**
     * Subclasses must still implement onDismiss and onFail; onClicked and onExposure default to
     * no-ops.
     */
    public abstract static class BannerLoadListener implements IBannerLoadListener {
        @Override
        public void onClicked() {
        }

        @Override
        public void onExposure() {
        }
    }

    /* ====================== 模板自渲染 广告 ====================== */

    /**
     * 加载Feed广告
     *
     * @param source    广告源
     * @param channel   渠道ID
     * @param version   渠道版本
     * @param adFeedWidth  信息流广告的宽度,单位为dp
     * @param adFeedHeight  信息流广告的高度,单位为dp
     * @param activity
     * @param adContainer 自定义的容器
     * @param listener    监听
     */
    public static void loadFeed(String source, String channel, String version, int adFeedWidth,
                                int adFeedHeight, Activity activity, ViewGroup adContainer,
                                FeedLoadListener listener) {
        // Shares feedRequesting with the single-size overload, so either overload blocks the other
        // for one second.
        if (feedRequesting) {
            listener.onFail("请求频率过快");
            return;
        }
        // Posted before the flag is set, so the window closes after 1000 ms even if a check below
        // returns early.
        new AdLoader().mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setFeedRequesting(false);
            }
        },1000);
        feedRequesting = true;
        // Returns before any cache or network work. The empty request id in the report matches the
        // other early exits.
        if (activity.isFinishing()) {
            listener.onFail("请求失败，当前页面已经退出");
            ApiRequest.uploadActions(activity, source, 0, "7", "请求失败，当前页面已经退出", "", ",");
            return;
        }
        // One non-empty stored app id of the four is enough to pass. Only when all are empty does
        // the call stop with a Toast, onFail and a report.
        if (TextUtils.isEmpty(ActivityUiHelper.getFirstAppId(activity.getApplicationContext()))
                && TextUtils.isEmpty(ActivityUiHelper.getSecondAppId(activity.getApplicationContext()))
                && TextUtils.isEmpty(ActivityUiHelper.getThirdAppId(activity.getApplicationContext()))
                && TextUtils.isEmpty(ActivityUiHelper.getFourthAppId(activity.getApplicationContext()))) {
            listener.onFail("未初始化");
            Toast.makeText(activity, "未初始化", Toast.LENGTH_SHORT).show();
            ApiRequest.uploadActions(activity, source, 0, "7", "请求失败，未初始化", "", ",");
            return;
        }

        // Dash-free 32-char UUID shared by whichever load runs and by the server-error report.
        String requestId = UUID.randomUUID().toString().replace("-", "");
        // The cache is keyed by source only, so both feed overloads and any other loader using the
        // same source read the same stored config.
        final String cacheContent = ActivityUiHelper.getPositionCache(activity.getApplicationContext(), source);
        if( !TextUtils.isEmpty(cacheContent)){ // 先加载缓存
            // Width and height in dp go straight to AdLoader.loadFeedAd without any default or
            // bounds applied here.
            new AdLoader().loadFeedAd(cacheContent, requestId, source, channel, version, adFeedWidth, adFeedHeight, activity, adContainer, listener);
        }
        // The fresh config is always requested; on success it overwrites the stored config even
        // when the cached one was already used.
        HttpClient.sendGet(activity, new ResponseCallback() {
            @Override
            public void onResponse(Map<String, Object> result) {
                // Success is a code of exactly 1; any other code goes to the error branch below.
                if (1 == ValueUtils.getInt(result.get("code"))) {
                    // 请求成功获取广告源
                    String sources = CryptoUtils.decrypt(ValueUtils.getString(result.get("data")));
                    // Fresh load only on a cache miss, so at most one feed load per call.
                    if( TextUtils.isEmpty(cacheContent)){ // 缓存已经请求过，则不在请求
                        new AdLoader().loadFeedAd(sources, requestId, source, channel, version, adFeedWidth, adFeedHeight, activity, adContainer, listener);
                    }

                    // 存入缓存
                    ActivityUiHelper.savePositionCache(activity.getApplicationContext(), sources, source);
                }else{
                    // Errors reach the user and listener only after a cache miss; after a hit, the
                    // cached load's own callbacks are all the caller sees.
                    if( TextUtils.isEmpty(cacheContent)){ // 缓存已经请求过，则不在请求
                        String msg = ValueUtils.getString(result.get("msg"));
                        TToast.show(msg);
                        listener.onFail(msg);
                        ApiRequest.uploadActions(activity, source, 0, "7", msg, requestId, ",");
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // Network failures are reported to the listener only after a cache miss, with a
                // fixed message instead of the error string.
                if( TextUtils.isEmpty(cacheContent)){ // 缓存已经请求过，则不在请求
                    listener.onFail("网络错误");
                }
            }
        }, "/sets/v3/position?positionId=" + source + "&os=1&channelNum=" + channel + "&channelVersion=" + version + "&imei="+ DeviceInfo.getImei(activity));
    }

    /**
     * 加载Feed广告
     *
     * @param source    广告源
     * @param channel   渠道ID
     * @param version   渠道版本
     * @param adCount   广告宽度(dp)，≤0时为350
     * @param activity
     * @param adContainer 自定义的容器
     * @param listener  监听
     */
    public static void loadFeed(String source, String channel, String version, int adCount,
                                Activity activity, ViewGroup adContainer, FeedLoadListener listener) {
        // Same feedRequesting flag as the width-and-height overload.
        if (feedRequesting) {
            listener.onFail("请求频率过快");
            return;
        }
        // The reset is scheduled before validation, so an early return below never leaves feed
        // loading blocked for good.
        new AdLoader().mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setFeedRequesting(false);
            }
        },1000);
        feedRequesting = true;
        // A finishing Activity stops this overload as well; the listener gets onFail and an action
        // with an empty request id is reported.
        if (activity.isFinishing()) {
            listener.onFail("请求失败，当前页面已经退出");
            ApiRequest.uploadActions(activity, source, 0, "7", "请求失败，当前页面已经退出", "", ",");
            return;
        }
        // Same all-four-empty rule as the other loaders; any one configured app id lets the
        // request go on.
        if (TextUtils.isEmpty(ActivityUiHelper.getFirstAppId(activity.getApplicationContext()))
                && TextUtils.isEmpty(ActivityUiHelper.getSecondAppId(activity.getApplicationContext()))
                && TextUtils.isEmpty(ActivityUiHelper.getThirdAppId(activity.getApplicationContext()))
                && TextUtils.isEmpty(ActivityUiHelper.getFourthAppId(activity.getApplicationContext()))) {
            listener.onFail("未初始化");
            Toast.makeText(activity, "未初始化", Toast.LENGTH_SHORT).show();
            ApiRequest.uploadActions(activity, source, 0, "7", "请求失败，未初始化", "", ",");
            return;
        }

        // Request id created only after both checks pass, so early-exit reports never carry one.
        String requestId = UUID.randomUUID().toString().replace("-", "");
        final String cacheContent = ActivityUiHelper.getPositionCache(activity.getApplicationContext(), source);
        // This overload calls loadFeedAdDefault with a single int instead of separate width and
        // height.
        if( !TextUtils.isEmpty(cacheContent)){ // 先加载缓存
            new AdLoader().loadFeedAdDefault(cacheContent, requestId, source, channel, version, adCount, activity, adContainer, listener);
        }
        // The config is fetched even after a cache hit, only to refresh the stored copy for later
        // calls.
        HttpClient.sendGet(activity, new ResponseCallback() {
            @Override
            public void onResponse(Map<String, Object> result) {
                // On code 1 the decrypted config is used at most once here and always saved under
                // source.
                if (1 == ValueUtils.getInt(result.get("code"))) {
                    // 请求成功获取广告源
                    String sources = CryptoUtils.decrypt(ValueUtils.getString(result.get("data")));
                    if( TextUtils.isEmpty(cacheContent)){ // 缓存已经请求过，则不在请求
                        new AdLoader().loadFeedAdDefault(sources, requestId, source, channel, version, adCount, activity, adContainer, listener);
                    }

                    // 存入缓存
                    ActivityUiHelper.savePositionCache(activity.getApplicationContext(), sources, source);
                }else{
                    // Server message shown, passed to onFail and reported with the request id, all
                    // only after a cache miss.
                    if( TextUtils.isEmpty(cacheContent)){ // 缓存已经请求过，则不在请求
                        String msg = ValueUtils.getString(result.get("msg"));
                        TToast.show(msg);
                        listener.onFail(msg);
                        ApiRequest.uploadActions(activity, source, 0, "7", msg, requestId, ",");
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // Without a cache, a network failure produces onFail with a fixed message; with a
                // cache nothing is reported.
                if( TextUtils.isEmpty(cacheContent)){ // 缓存已经请求过，则不在请求
                    listener.onFail("网络错误");
                }
            }
        }, "/sets/v3/position?positionId=" + source + "&os=1&channelNum=" + channel + "&channelVersion=" + version + "&imei="+ DeviceInfo.getImei(activity));
    }

    /**
     * onClicked, onExposure and onLoad default to no-ops, so subclasses must implement onDismiss,
     * onFail, onVideoComplete and onVideoReady.
     */
    public abstract static class FeedLoadListener implements IFeedLoadListener {
        @Override
        public void onClicked() {
        }

        @Override
        public void onExposure() {
        }

        @Override
        public void onLoad(View adView) {
        }
    }

    /* ====================== 开屏 广告 ====================== */

    public abstract static class SplashLoadListener implements ISplashLoadListener {

        /**
         * SplashLoadListener: onClicked, onExposure and onTick default to no-ops, so a subclass
         * implements only onDismiss and onFail.
         */
        @Override
        public void onClicked() {
        }

        @Override
        public void onExposure() {
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    /**
     * 加载开屏广告
     *
     * @param source          广告源
     * @param channel         渠道ID
     * @param version         渠道版本
     * @param activity
     * @param adContainer     开屏广告显示的容器
     * @param fetchDelay      倒计时
     * @param listener        监听
     */
    public static void loadSplash(String source, String channel, String version,
                                  Activity activity, ViewGroup adContainer, int fetchDelay,
                                  SplashLoadListener listener) {
        // All four splash entry points share splashRequesting, so one splash load blocks every
        // splash variant for one second.
        if (splashRequesting) {
            listener.onFail("请求频率过快");
            return;
        }
        // Reset posted before the flag is set and before the Activity check, so an early return
        // still frees splash loading.
        new AdLoader().mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setSplashRequesting(false);
            }
        },1000);
        // Set after the reset is scheduled; from here until it runs, splash calls take the
        // rate-limit path.
        splashRequesting = true;
        // Splash loaders have no stored app id check; a finishing Activity is the only thing that
        // stops them before the cache and network steps.
        if (activity.isFinishing()) {
            listener.onFail("请求失败，当前页面已经退出");
            ApiRequest.uploadActions(activity, source, 0, "7", "请求失败，当前页面已经退出", "", ",");
            return;
        }

        // Hyphen-free UUID; the cached load, fresh load and server-error report of this call share
        // it.
        String requestId = UUID.randomUUID().toString().replace("-", "");
        final String cacheContent = ActivityUiHelper.getPositionCache(activity.getApplicationContext(), source);
        // A cache hit starts the splash at once; a null customSkipView is passed, and false as the
        // second-to-last argument.
        if( !TextUtils.isEmpty(cacheContent)){ // 先加载缓存
            // fetchDelay is the fetch timeout in ms (display mode), as in the customSkipView overload.
            new AdLoader().loadSplashInternal(cacheContent, requestId, source, channel, version, activity, adContainer, 1, null, fetchDelay, false, listener);
        }
        // The config request runs even after a cache hit, so the saved config is refreshed for the
        // next launch.
        HttpClient.sendGet(activity, new ResponseCallback() {
            @Override
            public void onResponse(Map<String, Object> result) {
                // Only code 1 is treated as success; the decrypted data is saved under source on
                // every success.
                if (1 == ValueUtils.getInt(result.get("code"))) {
                    // 请求成功获取广告源
                    String sources = CryptoUtils.decrypt(ValueUtils.getString(result.get("data")));
                    // Same loadSplashInternal call as the cached branch, made only when no cached
                    // load already ran.
                    if( TextUtils.isEmpty(cacheContent)){ // 缓存已经请求过，则不在请求
                        new AdLoader().loadSplashInternal(sources, requestId, source, channel, version, activity, adContainer, 1, null, fetchDelay, false, listener);
                    }

                    // 存入缓存
                    ActivityUiHelper.savePositionCache(activity.getApplicationContext(), sources, source);
                }else{
                    // After a cache hit, a server rejection leaves the running splash and the
                    // stored config untouched.
                    if( TextUtils.isEmpty(cacheContent)){ // 缓存已经请求过，则不在请求
                        String msg = ValueUtils.getString(result.get("msg"));
                        TToast.show(msg);
                        listener.onFail(msg);
                        ApiRequest.uploadActions(activity, source, 0, "7", msg, requestId, ",");
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // Network errors reach the listener only when no cached splash was started.
                if( TextUtils.isEmpty(cacheContent)){ // 缓存已经请求过，则不在请求
                    listener.onFail("网络错误");
                }
            }
        }, "/sets/v3/position?positionId=" + source + "&os=1&channelNum=" + channel + "&channelVersion=" + version + "&imei="+ DeviceInfo.getImei(activity));
    }

    /**
     * 加载开屏广告
     *
     * @param source          广告源
     * @param channel         渠道ID
     * @param version         渠道版本
     * @param activity
     * @param container 开屏广告显示的容器
     * @param customSkipView 自定义跳过按钮
     * @param fetchDelay      倒计时
     * @param listener        监听
     */
    public static void loadSplash(String source, String channel, String version,
                                  Activity activity, ViewGroup container,View customSkipView, int fetchDelay,
                                  SplashLoadListener listener) {
        // Shares splashRequesting with the other splash loaders.
        if (splashRequesting) {
            listener.onFail("请求频率过快");
            return;
        }
        // Scheduled before any check, so the flag clears after 1000 ms whatever happens below.
        new AdLoader().mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setSplashRequesting(false);
            }
        },1000);
        splashRequesting = true;
        // Only the finishing check guards this splash variant; there is no app id check.
        if (activity.isFinishing()) {
            listener.onFail("请求失败，当前页面已经退出");
            ApiRequest.uploadActions(activity, source, 0, "7", "请求失败，当前页面已经退出", "", ",");
            return;
        }

        // Request id made here, so the finishing-Activity report above carries an empty one.
        String requestId = UUID.randomUUID().toString().replace("-", "");
        final String cacheContent = ActivityUiHelper.getPositionCache(activity.getApplicationContext(), source);
        if( !TextUtils.isEmpty(cacheContent)){ // 先加载缓存
            // Same loadSplashInternal call as the overload without a skip view, except that
            // customSkipView takes the place of null.
            new AdLoader().loadSplashInternal(cacheContent, requestId, source, channel, version, activity,
                    container, 1,
                    customSkipView,fetchDelay,false,listener);
        }
        // The fetch always follows; on success the result replaces the stored config under source.
        HttpClient.sendGet(activity, new ResponseCallback() {
            @Override
            public void onResponse(Map<String, Object> result) {
                // Code 1 means success; the data field is decrypted by CryptoUtils before being
                // loaded or cached.
                if (1 == ValueUtils.getInt(result.get("code"))) {
                    // 请求成功获取广告源
                    String sources = CryptoUtils.decrypt(ValueUtils.getString(result.get("data")));
                    // Loads with the custom skip view only on a cache miss, so the view is handed
                    // to one splash per call.
                    if( TextUtils.isEmpty(cacheContent)){ // 缓存已经请求过，则不在请求
                        new AdLoader().loadSplashInternal(sources, requestId, source, channel, version, activity,
                                container, 1,
                                customSkipView,fetchDelay,false,listener);
                    }

                    // 存入缓存
                    ActivityUiHelper.savePositionCache(activity.getApplicationContext(), sources, source);
                }else{
                    // Message shown, passed to onFail and reported with the request id, only when
                    // no cached splash was started.
                    if( TextUtils.isEmpty(cacheContent)){ // 缓存已经请求过，则不在请求
                        String msg = ValueUtils.getString(result.get("msg"));
                        TToast.show(msg);
                        listener.onFail(msg);
                        ApiRequest.uploadActions(activity, source, 0, "7", msg, requestId, ",");
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // A fixed network-error message reaches the listener only after a cache miss.
                if( TextUtils.isEmpty(cacheContent)){ // 缓存已经请求过，则不在请求
                    listener.onFail("网络错误");
                }
            }
        }, "/sets/v3/position?positionId=" + source + "&os=1&channelNum=" + channel + "&channelVersion=" + version + "&imei="+ DeviceInfo.getImei(activity));
    }

    /**
     * 加载开屏广告
     * @param source      广告源
     * @param channel     渠道ID
     * @param version     渠道版本
     * @param activity
     * @param adContainer 广告容器
     * @param listener    监听
     */
    public static void loadSplash_plus(String source, String channel, String version, Activity activity, ViewGroup adContainer, SplashLoadListener listener) {
        // Shares the splash flag, so this variant and the other loadSplash overloads throttle one
        // another.
        if (splashRequesting) {
            listener.onFail("请求频率过快");
            return;
        }
        // The reset comes first, so returning on a finishing Activity below still frees splash
        // loading.
        new AdLoader().mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setSplashRequesting(false);
            }
        },1000);
        splashRequesting = true;
        // Like the other splash paths, no app id check follows this one.
        if (activity.isFinishing()) {
            listener.onFail("请求失败，当前页面已经退出");
            ApiRequest.uploadActions(activity, source, 0, "7", "请求失败，当前页面已经退出", "", ",");
            return;
        }

        // Random 32-char id shared by both possible loads and the error report.
        String requestId = UUID.randomUUID().toString().replace("-", "");
        final String cacheContent = ActivityUiHelper.getPositionCache(activity.getApplicationContext(), source);
        if( !TextUtils.isEmpty(cacheContent)){ // 先加载缓存
            // Both branches of this variant call AdLoader.loadSplashNoCache; no fetch delay, skip
            // view or extra flag is passed.
            new AdLoader().loadSplashNoCache(cacheContent, requestId, source, channel, version, activity, adContainer, listener);
        }
        // The config fetch runs regardless of the cache and always refreshes it on success.
        HttpClient.sendGet(activity, new ResponseCallback() {
            @Override
            public void onResponse(Map<String, Object> result) {
                // Only code 1 leads to decryption, a possible load and the cache save.
                if (1 == ValueUtils.getInt(result.get("code"))) {
                    // 请求成功获取广告源
                    String sources = CryptoUtils.decrypt(ValueUtils.getString(result.get("data")));
                    // The fresh config is used only when loadSplashNoCache was not already called
                    // with a cached one.
                    if( TextUtils.isEmpty(cacheContent)){ // 缓存已经请求过，则不在请求
                        new AdLoader().loadSplashNoCache(sources, requestId, source, channel, version, activity, adContainer, listener);
                    }

                    // 存入缓存
                    ActivityUiHelper.savePositionCache(activity.getApplicationContext(), sources, source);
                }else{
                    // On a cache hit a server rejection is ignored here; otherwise the user, the
                    // listener and the report all get the message.
                    if( TextUtils.isEmpty(cacheContent)){ // 缓存已经请求过，则不在请求
                        String msg = ValueUtils.getString(result.get("msg"));
                        TToast.show(msg);
                        listener.onFail(msg);
                        ApiRequest.uploadActions(activity, source, 0, "7", msg, requestId, ",");
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // Fixed network-error message, only without a cached load.
                if( TextUtils.isEmpty(cacheContent)){ // 缓存已经请求过，则不在请求
                    listener.onFail("网络错误");
                }
            }
        }, "/sets/v3/position?positionId=" + source + "&os=1&channelNum=" + channel + "&channelVersion=" + version + "&imei="+ DeviceInfo.getImei(activity));
    }

    /**
     * 加载开屏广告
     * @param source      广告源
     * @param channel     渠道ID
     * @param version     渠道版本
     * @param activity
     * @param adContainer 广告容器
     * @param listener    监听
     */
    public static void loadSplash(String source, String channel, String version, Activity activity, ViewGroup adContainer, SplashLoadListener listener) {
        // Splash flag shared across all four splash loaders.
        if (splashRequesting) {
            listener.onFail("请求频率过快");
            return;
        }
        // Posted before the flag is set and before validation, so every accepted call frees the
        // flag after 1000 ms.
        new AdLoader().mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setSplashRequesting(false);
            }
        },1000);
        splashRequesting = true;
        // The finishing check is the only validation before the cache lookup in this splash
        // variant.
        if (activity.isFinishing()) {
            listener.onFail("请求失败，当前页面已经退出");
            ApiRequest.uploadActions(activity, source, 0, "7", "请求失败，当前页面已经退出", "", ",");
            return;
        }

        // Request id shared by the cached or fresh load and by the server-error report.
        String requestId = UUID.randomUUID().toString().replace("-", "");
        final String cacheContent = ActivityUiHelper.getPositionCache(activity.getApplicationContext(), source);
        if( !TextUtils.isEmpty(cacheContent)){ // 先加载缓存
            // This variant calls loadSplashAd with the constant 1 and no fetch delay or skip view.
            new AdLoader().loadSplashAd(cacheContent, requestId, source, channel, version, activity, adContainer, 1, listener);
        }
        // Runs even after a cache hit; a successful reply only refreshes the stored config in that
        // case.
        HttpClient.sendGet(activity, new ResponseCallback() {
            @Override
            public void onResponse(Map<String, Object> result) {
                // Success requires code 1; the decrypted data is what gets loaded and saved.
                if (1 == ValueUtils.getInt(result.get("code"))) {
                    // 请求成功获取广告源
                    String sources = CryptoUtils.decrypt(ValueUtils.getString(result.get("data")));
                    // Fresh load only on a cache miss, so one splash per call.
                    if( TextUtils.isEmpty(cacheContent)){ // 缓存已经请求过，则不在请求
                        new AdLoader().loadSplashAd(sources, requestId, source, channel, version, activity, adContainer, 1, listener);
                    }

                    // 存入缓存
                    ActivityUiHelper.savePositionCache(activity.getApplicationContext(), sources, source);
                }else{
                    // Server errors surface only when the cache was empty; otherwise the cached
                    // splash goes on.
                    if( TextUtils.isEmpty(cacheContent)){ // 缓存已经请求过，则不在请求
                        String msg = ValueUtils.getString(result.get("msg"));
                        TToast.show(msg);
                        listener.onFail(msg);
                        ApiRequest.uploadActions(activity, source, 0, "7", msg, requestId, ",");
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // Network errors reach the listener only without a cached load.
                if( TextUtils.isEmpty(cacheContent)){ // 缓存已经请求过，则不在请求
                    listener.onFail("网络错误");
                }
            }
        }, "/sets/v3/position?positionId=" + source + "&os=1&channelNum=" + channel + "&channelVersion=" + version + "&imei="+ DeviceInfo.getImei(activity));
    }

    /* ====================== 插屏 广告 ====================== */

    /**
     * 加载窗插屏广告
     *
     * @param source        广告源
     * @param channel       渠道ID
     * @param version       渠道版本
     * @param adCount       广告宽度(dp)，≤0时为450
     * @param activity
     * @param listener        监听
     */
    public static void loadInteraction(String source, String channel, String version,
                                       int adCount, Activity activity, InteractionLoadListener listener) {
        // A call made within one second of an accepted interstitial call fails at once without
        // scheduling another reset.
        if (interactionRequesting) {
            listener.onFail("请求频率过快");
            return;
        }
        // The reset comes before all checks, so an early return below never keeps interstitials
        // blocked.
        new AdLoader().mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setInteractionRequesting(false);
            }
        },1000);
        interactionRequesting = true;
        // Stops before any cache or network work if the Activity is already finishing.
        if (activity.isFinishing()) {
            listener.onFail("请求失败，当前页面已经退出");
            ApiRequest.uploadActions(activity, source, 0, "7", "请求失败，当前页面已经退出", "", ",");
            return;
        }

        // As in banner and feed, all four stored app ids must be empty for this to fail.
        if (TextUtils.isEmpty(ActivityUiHelper.getFirstAppId(activity.getApplicationContext()))
                && TextUtils.isEmpty(ActivityUiHelper.getSecondAppId(activity.getApplicationContext()))
                && TextUtils.isEmpty(ActivityUiHelper.getThirdAppId(activity.getApplicationContext()))
                && TextUtils.isEmpty(ActivityUiHelper.getFourthAppId(activity.getApplicationContext()))) {
            listener.onFail("未初始化");
            Toast.makeText(activity, "未初始化", Toast.LENGTH_SHORT).show();
            ApiRequest.uploadActions(activity, source, 0, "7", "请求失败，未初始化", "", ",");
            return;
        }

        // Created only after both checks pass; early-exit reports use an empty id instead.
        String requestId = UUID.randomUUID().toString().replace("-", "");
        final String cacheContent = ActivityUiHelper.getPositionCache(activity.getApplicationContext(), source);
        if( !TextUtils.isEmpty(cacheContent)){ // 先加载缓存
            // adCount is passed unchanged to loadInteractionAd; no default is applied here.
            new AdLoader().loadInteractionAd(cacheContent, requestId, source, channel, version, adCount, activity, listener);
        }
        // Always fetches; on success the stored config under source is replaced even if the cached
        // one was already used.
        HttpClient.sendGet(activity, new ResponseCallback() {
            @Override
            public void onResponse(Map<String, Object> result) {
                // Code 1 is the only success value; the decrypted data drives the load and the
                // cache save.
                if (1 == ValueUtils.getInt(result.get("code"))) {
                    // 请求成功获取广告源
                    String sources = CryptoUtils.decrypt(ValueUtils.getString(result.get("data")));
                    // Second load skipped when a cached load already ran, so one interstitial per
                    // call.
                    if( TextUtils.isEmpty(cacheContent)){ // 缓存已经请求过，则不在请求
                        new AdLoader().loadInteractionAd(sources, requestId, source, channel, version, adCount, activity, listener);
                    }

                    // 存入缓存
                    ActivityUiHelper.savePositionCache(activity.getApplicationContext(), sources, source);
                }else{
                    // Server message surfaced, passed to onFail and reported only after a cache
                    // miss.
                    if( TextUtils.isEmpty(cacheContent)){ // 缓存已经请求过，则不在请求
                        String msg = ValueUtils.getString(result.get("msg"));
                        TToast.show(msg);
                        listener.onFail(msg);
                        ApiRequest.uploadActions(activity, source, 0, "7", msg, requestId, ",");
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // After a cache miss a network failure becomes onFail with a fixed message; after
                // a hit it is silent.
                if( TextUtils.isEmpty(cacheContent)){ // 缓存已经请求过，则不在请求
                    listener.onFail("网络错误");
                }
            }
        }, "/sets/v3/position?positionId=" + source + "&os=1&channelNum=" + channel + "&channelVersion=" + version + "&imei="+ DeviceInfo.getImei(activity));
    }

    /**
     * onClicked and onExposure default to no-ops; subclasses implement onDismiss, onFail,
     * onVideoComplete and onVideoReady.
     */
    public abstract static class InteractionLoadListener implements IInteractionLoadListener {
        @Override
        public void onClicked() {
        }

        @Override
        public void onExposure() {
        }
    }


    /* ====================== 全屏视频 广告 ====================== */

    public abstract static class FullScreenVideoLoadListener implements IFullScreenVideoLoadListener {

        /**
         * No method in this class accepts this listener. It defaults onExposure and onClick,
         * leaving onClose, onFail, onFullScreenVideoCached and onVideoComplete abstract.
         */
        @Override
        public void onExposure() {
        }

        @Override
        public void onClick() {
        }
    }


    /* ====================== 激励视频 广告 ====================== */

    public abstract static class RewardVideoLoadListener implements IRewardVideoLoadListener {
        /**
         * The default onExposure ignores its String, and onClick is empty. onClose, onFail,
         * onRewardVerify and onRewardVideoCached stay abstract; the last one delivers the QbData
         * that playRewardVideo takes.
         */
        @Override
        public void onExposure(String s) {

        }

        @Override
        public void onClick() {
        }
    }

    /**
     * 加载激励视频
     *
     * @param source       广告源
     * @param channel      渠道ID
     * @param version      渠道版本
     * @param rewardDesc 服务器回调userId (userKey)
     * @param rewardNum 服务器回调额外信息 (extraData)
     * @param orientation  横竖屏 {@link Orientation}
     * @param activity
     * @param listener     监听
     */
    public static void loadRewardVideo(String source, String channel, String version,
                                       String rewardDesc, String rewardNum, Orientation orientation,
                                       Activity activity, RewardVideoLoadListener listener) {
        // Shares rewardVideoRequesting with loadPlayRewardVideo, so either one blocks both for one
        // second.
        if (rewardVideoRequesting) {
            listener.onFail("请求频率过快");
            return;
        }
        // Reset posted before the flag is set, so even failing calls free the flag after 1000 ms.
        new AdLoader().mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setRewardVideoRequesting(false);
            }
        },1000);
        rewardVideoRequesting = true;
        // Finishing Activity: onFail plus a report with an empty request id, and no network call.
        if (activity.isFinishing()) {
            listener.onFail("请求失败，当前页面已经退出");
            ApiRequest.uploadActions(activity, source, 0, "7", "请求失败，当前页面已经退出", "", ",");
            return;
        }
        // Fails only when no stored app id is present at all; any one of the four lets the request
        // through.
        if (TextUtils.isEmpty(ActivityUiHelper.getFirstAppId(activity.getApplicationContext()))
                && TextUtils.isEmpty(ActivityUiHelper.getSecondAppId(activity.getApplicationContext()))
                && TextUtils.isEmpty(ActivityUiHelper.getThirdAppId(activity.getApplicationContext()))
                && TextUtils.isEmpty(ActivityUiHelper.getFourthAppId(activity.getApplicationContext()))) {
            listener.onFail("未初始化");
            Toast.makeText(activity, "未初始化", Toast.LENGTH_SHORT).show();
            ApiRequest.uploadActions(activity, source, 0, "7", "请求失败，未初始化", "", ",");
            return;
        }

        // 32-char hex id from a UUID with its hyphens removed, shared by the load and the
        // server-error report.
        String requestId = UUID.randomUUID().toString().replace("-", "");
        final String cacheContent = ActivityUiHelper.getPositionCache(activity.getApplicationContext(), source);
        // A null rewardDesc becomes an empty string, while rewardNum is passed as given, even if
        // null. The third argument is false here; loadPlayRewardVideo differs only by passing
        // true.
        if( !TextUtils.isEmpty(cacheContent)){ // 先加载缓存
            new AdLoader().loadRewardVideoAd(cacheContent, requestId, false, source, channel, version, null == rewardDesc ? "" : rewardDesc, rewardNum, orientation, activity, listener);
        }
        // The fetch runs even after a cache hit, refreshing the stored config for later calls.
        HttpClient.sendGet(activity, new ResponseCallback() {
            @Override
            public void onResponse(Map<String, Object> result) {
                // Only code 1 leads to decryption, a possible load and the cache save.
                if (1 == ValueUtils.getInt(result.get("code"))) {
                    // 请求成功获取广告源
                    String sources = CryptoUtils.decrypt(ValueUtils.getString(result.get("data")));
                    // Same arguments as the cached load, including the null-to-empty rule for
                    // rewardDesc, used only on a cache miss.
                    if( TextUtils.isEmpty(cacheContent)){ // 缓存已经请求过，则不在请求
                        new AdLoader().loadRewardVideoAd(sources, requestId, false, source, channel, version, null == rewardDesc ? "" : rewardDesc, rewardNum, orientation, activity, listener);
                    }

                    // 存入缓存
                    ActivityUiHelper.savePositionCache(activity.getApplicationContext(), sources, source);
                }else{
                    // Server rejection surfaced only when nothing was loaded from cache.
                    if( TextUtils.isEmpty(cacheContent)){ // 缓存已经请求过，则不在请求
                        String msg = ValueUtils.getString(result.get("msg"));
                        TToast.show(msg);
                        listener.onFail(msg);
                        ApiRequest.uploadActions(activity, source, 0, "7", msg, requestId, ",");
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // A network failure produces onFail only when no cached load was started.
                if( TextUtils.isEmpty(cacheContent)){ // 缓存已经请求过，则不在请求
                    listener.onFail("网络错误");
                }
            }
        }, "/sets/v3/position?positionId=" + source + "&os=1&channelNum=" + channel + "&channelVersion=" + version + "&imei="+ DeviceInfo.getImei(activity));
    }

    /**
     * 加载激励视频
     *
     * @param source       广告源
     * @param channel      渠道ID
     * @param version      渠道版本
     * @param rewardDesc 服务器回调userId (userKey)
     * @param rewardNum 服务器回调额外信息 (extraData)
     * @param orientation  横竖屏 {@link Orientation}
     * @param activity
     * @param listener     监听
     */
    public static void loadPlayRewardVideo(String source, String channel, String version,
                                       String rewardDesc, String rewardNum, Orientation orientation,
                                       Activity activity, RewardVideoLoadListener listener) {
        // Same rewardVideoRequesting flag as loadRewardVideo.
        if (rewardVideoRequesting) {
            listener.onFail("请求频率过快");
            return;
        }
        // Posted first so that early returns below still end the one-second window.
        new AdLoader().mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setRewardVideoRequesting(false);
            }
        },1000);
        rewardVideoRequesting = true;
        // Stops before any cache or network work for a finishing Activity.
        if (activity.isFinishing()) {
            listener.onFail("请求失败，当前页面已经退出");
            ApiRequest.uploadActions(activity, source, 0, "7", "请求失败，当前页面已经退出", "", ",");
            return;
        }
        // Same app id rule: all four empty means not initialised.
        if (TextUtils.isEmpty(ActivityUiHelper.getFirstAppId(activity.getApplicationContext()))
                && TextUtils.isEmpty(ActivityUiHelper.getSecondAppId(activity.getApplicationContext()))
                && TextUtils.isEmpty(ActivityUiHelper.getThirdAppId(activity.getApplicationContext()))
                && TextUtils.isEmpty(ActivityUiHelper.getFourthAppId(activity.getApplicationContext()))) {
            listener.onFail("未初始化");
            Toast.makeText(activity, "未初始化", Toast.LENGTH_SHORT).show();
            ApiRequest.uploadActions(activity, source, 0, "7", "请求失败，未初始化", "", ",");
            return;
        }

        // Id shared by this call's single load and its server-error report.
        String requestId = UUID.randomUUID().toString().replace("-", "");
        final String cacheContent = ActivityUiHelper.getPositionCache(activity.getApplicationContext(), source);
        // Identical to loadRewardVideo's cached load except that the third argument is true.
        if( !TextUtils.isEmpty(cacheContent)){ // 先加载缓存
            new AdLoader().loadRewardVideoAd(cacheContent, requestId, true, source, channel, version, null == rewardDesc ? "" : rewardDesc, rewardNum, orientation, activity, listener);
        }
        // Config always fetched; on success it replaces the stored copy under source.
        HttpClient.sendGet(activity, new ResponseCallback() {
            @Override
            public void onResponse(Map<String, Object> result) {
                // Success is code 1; other codes go to the error branch.
                if (1 == ValueUtils.getInt(result.get("code"))) {
                    // 请求成功获取广告源
                    String sources = CryptoUtils.decrypt(ValueUtils.getString(result.get("data")));
                    // Fresh load with true only when the cache was empty, so one load per call.
                    if( TextUtils.isEmpty(cacheContent)){ // 缓存已经请求过，则不在请求
                        new AdLoader().loadRewardVideoAd(sources, requestId, true, source, channel, version, null == rewardDesc ? "" : rewardDesc, rewardNum, orientation, activity, listener);
                    }

                    // 存入缓存
                    ActivityUiHelper.savePositionCache(activity.getApplicationContext(), sources, source);
                }else{
                    // Shown, passed to onFail and reported with the request id, only without a
                    // cached load.
                    if( TextUtils.isEmpty(cacheContent)){ // 缓存已经请求过，则不在请求
                        String msg = ValueUtils.getString(result.get("msg"));
                        TToast.show(msg);
                        listener.onFail(msg);
                        ApiRequest.uploadActions(activity, source, 0, "7", msg, requestId, ",");
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // Fixed network-error message delivered only after a cache miss.
                if( TextUtils.isEmpty(cacheContent)){ // 缓存已经请求过，则不在请求
                    listener.onFail("网络错误");
                }
            }
        }, "/sets/v3/position?positionId=" + source + "&os=1&channelNum=" + channel + "&channelVersion=" + version + "&imei="+ DeviceInfo.getImei(activity));
    }


    /**
     * 显示激励视频 广告
     *
     * @param activity
     * @param qbData      广告对象
     */
    public static void playRewardVideo(Activity activity, QbData qbData) {
        // A finishing Activity makes this return with no callback and no report, so the caller
        // gets no sign that nothing was shown.
        if (activity.isFinishing()) {
            return;
        }
        // Takes the QbData as given, such as the one passed to onRewardVideoCached, and hands it
        // to AdManager without any check here.
        AdManager.showRewardVideo(activity, qbData);
    }


    /* ====================== 模板自渲染 广告 ====================== */

    /**
     * 加载DrawFeed广告
     * @param source        广告源
     * @param channel       渠道ID
     * @param version       渠道版本
     * @param adCount       广告高度(dp)
     * @param activity
     * @param adContainer   广告将要展示的容器
     * @param listener      监听
     */
    public static void loadDrawFeed(String source, String channel, String version, int
                                    adCount, Activity activity, ViewGroup adContainer, DrawFeedLoadListener listener) {
        // A call within the draw-feed window fails at once and schedules no reset.
        if(drawFeedRequesting){
            listener.onFail("请求频率过快");
            return;
        }
        // Reset scheduled before the checks, so draw-feed loading is freed after 1000 ms
        // regardless of the outcome.
        new AdLoader().mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setDrawFeedRequesting(false);
            }
        },1000);
        drawFeedRequesting = true;
        // Finishing Activity ends the call with onFail and a report that has an empty request id.
        if (activity.isFinishing()) {
            listener.onFail("请求失败，当前页面已经退出");
            ApiRequest.uploadActions(activity, source, 0, "7", "请求失败，当前页面已经退出", "", ",");
            return;
        }
        // Same all-four-empty app id check as the other non-splash loaders.
        if (TextUtils.isEmpty(ActivityUiHelper.getFirstAppId(activity.getApplicationContext()))
                && TextUtils.isEmpty(ActivityUiHelper.getSecondAppId(activity.getApplicationContext()))
                && TextUtils.isEmpty(ActivityUiHelper.getThirdAppId(activity.getApplicationContext()))
                && TextUtils.isEmpty(ActivityUiHelper.getFourthAppId(activity.getApplicationContext()))) {
            listener.onFail("未初始化");
            Toast.makeText(activity, "未初始化", Toast.LENGTH_SHORT).show();
            ApiRequest.uploadActions(activity, source, 0, "7", "请求失败，未初始化", "", ",");
            return;
        }

        // Request id shared by the load and by any server-error report.
        String requestId = UUID.randomUUID().toString().replace("-", "");
        final String cacheContent = ActivityUiHelper.getPositionCache(activity.getApplicationContext(), source);
        if( !TextUtils.isEmpty(cacheContent)){ // 先加载缓存
            // adCount passed unchanged to loadDrawFeedAd with the container the ad is placed in.
            new AdLoader().loadDrawFeedAd(cacheContent, requestId, source, channel, version, adCount, activity, adContainer, listener);
        }
        // Fetch always sent; success refreshes the stored config even after a cache hit.
        HttpClient.sendGet(activity, new ResponseCallback() {
            @Override
            public void onResponse(Map<String, Object> result) {
                // Only code 1 is treated as success.
                if (1 == ValueUtils.getInt(result.get("code"))) {
                    // 请求成功获取广告源
                    String sources = CryptoUtils.decrypt(ValueUtils.getString(result.get("data")));
                    // Fresh load only on a cache miss, so at most one draw-feed load per call.
                    if( TextUtils.isEmpty(cacheContent)){ // 缓存已经请求过，则不在请求
                        new AdLoader().loadDrawFeedAd(sources, requestId, source, channel, version, adCount, activity, adContainer, listener);
                    }

                    // 存入缓存
                    ActivityUiHelper.savePositionCache(activity.getApplicationContext(), sources, source);
                }else{
                    // Server rejection surfaced only when no cached load ran.
                    if( TextUtils.isEmpty(cacheContent)){ // 缓存已经请求过，则不在请求
                        String msg = ValueUtils.getString(result.get("msg"));
                        TToast.show(msg);
                        listener.onFail(msg);
                        ApiRequest.uploadActions(activity, source, 0, "7", msg, requestId, ",");
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // Network failure reaches the listener only after a cache miss.
                if( TextUtils.isEmpty(cacheContent)){ // 缓存已经请求过，则不在请求
                    listener.onFail("网络错误");
                }
            }
        }, "/sets/v3/position?positionId=" + source + "&os=1&channelNum=" + channel + "&channelVersion=" + version + "&imei="+ DeviceInfo.getImei(activity));
    }

    /**
     * Empty defaults cover render success, clicks and the video events, so subclasses implement
     * getView, onFail and onRenderFail.
     */
    public static abstract class DrawFeedLoadListener implements IDrawFeedLoadListener {
        /**
         * 渲染成功
         */
        @Override
        public void onRenderSuccess() {
        }

        /**
         * 广告点击
         */
        @Override
        public void onClicked() {
        }

        /**
         * 视频播放开始
         */
        @Override
        public void onVideoStart() {
        }

        /**
         * 视频播放暂停
         */
        @Override
        public void onVideoPause() {
        }

        /**
         * 视频重新开始播放
         */
        @Override
        public void onVideoResume() {
        }

        /**
         * 视频播放结束
         */
        @Override
        public void onVideoCompleted() {
        }
    }

    /* ====================== 原生自渲染 广告 ====================== */

    /**
     * 加载原生广告
     *
     * @param source   广告源
     * @param channel  渠道ID
     * @param version  渠道版本
     * @param adPageId 请求广告个数
     * @param activity
     * @param listener 监听
     */
    public static void loadNative(String source, String channel, String version, int adPageId, Activity activity, NativeLoadListener listener) {
        // A native call within one second of an accepted one fails at once and schedules no reset.
        if (nativeRequesting) {
            listener.onFail("请求频率过快");
            return;
        }
        // Reset comes before the checks, so every accepted call frees the flag after 1000 ms.
        new AdLoader().mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setNativeRequesting(false);
            }
        },1000);
        nativeRequesting = true;
        // Stops before any cache or network work for a finishing Activity.
        if (activity.isFinishing()) {
            listener.onFail("请求失败，当前页面已经退出");
            ApiRequest.uploadActions(activity, source, 0, "7", "请求失败，当前页面已经退出", "", ",");
            return;
        }
        // Any one non-empty stored app id lets native loading go on.
        if (TextUtils.isEmpty(ActivityUiHelper.getFirstAppId(activity.getApplicationContext()))
                && TextUtils.isEmpty(ActivityUiHelper.getSecondAppId(activity.getApplicationContext()))
                && TextUtils.isEmpty(ActivityUiHelper.getThirdAppId(activity.getApplicationContext()))
                && TextUtils.isEmpty(ActivityUiHelper.getFourthAppId(activity.getApplicationContext()))) {
            listener.onFail("未初始化");
            Toast.makeText(activity, "未初始化", Toast.LENGTH_SHORT).show();
            ApiRequest.uploadActions(activity, source, 0, "7", "请求失败，未初始化", "", ",");
            return;
        }

        // Random 32-char id used by this call's load and its server-error report.
        String requestId = UUID.randomUUID().toString().replace("-", "");
        final String cacheContent = ActivityUiHelper.getPositionCache(activity.getApplicationContext(), source);
        if( !TextUtils.isEmpty(cacheContent)){ // 先加载缓存
            // adPageId is passed unchanged to loadNativeAd. The listener type's onLoad receives an
            // ad list and a NativeShowRequest, which is the type showNative takes as its request.
            new AdLoader().loadNativeAd(cacheContent, requestId, source, channel, version, adPageId, activity, listener);
        }
        // Fetch always runs and refreshes the stored config on success.
        HttpClient.sendGet(activity, new ResponseCallback() {
            @Override
            public void onResponse(Map<String, Object> result) {
                // Code 1 is the only success value.
                if (1 == ValueUtils.getInt(result.get("code"))) {
                    // 请求成功获取广告源
                    String sources = CryptoUtils.decrypt(ValueUtils.getString(result.get("data")));
                    // Fresh load only when no cached load was started.
                    if( TextUtils.isEmpty(cacheContent)){ // 缓存已经请求过，则不在请求
                        new AdLoader().loadNativeAd(sources, requestId, source, channel, version, adPageId, activity, listener);
                    }

                    // 存入缓存
                    ActivityUiHelper.savePositionCache(activity.getApplicationContext(), sources, source);
                }else{
                    // Server errors surfaced only after a cache miss.
                    if( TextUtils.isEmpty(cacheContent)){ // 缓存已经请求过，则不在请求
                        String msg = ValueUtils.getString(result.get("msg"));
                        TToast.show(msg);
                        listener.onFail(msg);
                        ApiRequest.uploadActions(activity, source, 0, "7", msg, requestId, ",");
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // Fixed network-error message delivered only without a cached load.
                if( TextUtils.isEmpty(cacheContent)){ // 缓存已经请求过，则不在请求
                    listener.onFail("网络错误");
                }
            }
        }, "/sets/v3/position?positionId=" + source + "&os=1&channelNum=" + channel + "&channelVersion=" + version + "&imei="+ DeviceInfo.getImei(activity));
    }

    /**
     * * 显示原生 广告
     * @param activity
     * @param nativeData  广告对象
     * @param request     渲染对象
     * @param nativeAdContainer   广告容器
     * @param clickableViews       打开详情的按钮
     * @param mediaView      视频播放控件
     * @param autoPlay  播放视频广告时候，是否自动开始播放
     * @param listener  加载监听事件
     */
    public static void showNative(Activity activity, NativeUnifiedADData nativeData, NativeShowRequest request,
                                  NativeAdContainer nativeAdContainer, View clickableViews, MediaView mediaView,
                                  boolean autoPlay, NativeShowListener listener){
        // Returns with no callback when the Activity is finishing, so listener hears nothing in
        // that case.
        if (activity.isFinishing()) {
            return;
        }
        // All arguments are passed unchanged to AdManager.bindNativeAd; no null checks are made
        // here.
        AdManager.bindNativeAd(activity, nativeData, request,nativeAdContainer,clickableViews,mediaView,autoPlay,listener);
    }

    /**
     * 原生广告 显示绑定参数
     */
    public static abstract class NativeShowListener implements INativeShowListener{
        /**
         * 广告点击事件
         */
        @Override
        public void onClicked() {
        }
        /**
         * 广告曝光事件
         */
        @Override
        public void onExposure() {
        }
        /**
         * 视频开始播放事件
         */
        @Override
        public void onVideoStart() {
        }
        /**
         * 视频暂停播放事件
         */
        @Override
        public void onVideoPause() {
        }
        /**
         * 视频从暂停状态恢复的播放事件
         */
        @Override
        public void onVideoResume() {
        }
        /**
         * 视频结束播放事件
         */
        @Override
        public void onVideoCompleted() {
        }
        /**
         * 视频初始化完成事件
         * @param videoDuration 视频时长
         */
        @Override
        public void onVideoLoaded(int videoDuration) {
        }
    }

    /**
     * 原生请求广告 监听
     */
    public static abstract class NativeLoadListener implements INativeLoadListener {
    }

    /* ====================== 监听接口 ====================== */

    public interface IsInitListener {
        /**
         * IsInitListener is handed only to AdLoader.initSdk inside init, never to the
         * cached-config step.
         */
        void onFail(String msg);

        void onSuccess();
    }

    /**
     * SplashLoadListener defaults onClicked, onExposure and onTick, so implementers usually write
     * onDismiss and onFail.
     */
    public interface ISplashLoadListener {
        void onClicked();

        void onDismiss();

        void onExposure();

        void onFail(String msg);

        void onTick(long millisUntilFinished);
    }

    /**
     * RewardVideoLoadListener defaults onClick and onExposure; the other four methods are left to
     * subclasses.
     */
    public interface IRewardVideoLoadListener {
        void onClick();

        void onClose();

        void onExposure(String s);

        void onFail(String msg);

        void onRewardVerify();

        /**
         * The QbData given here is the object that playRewardVideo takes to show the video.
         */
        void onRewardVideoCached(QbData qbData);
    }

    /**
     * NativeShowListener gives empty bodies for all seven methods, so a subclass overrides only
     * what it needs.
     */
    public interface INativeShowListener {
        void onClicked();

        void onExposure();

        void onVideoCompleted();

        void onVideoLoaded(int videoDuration);

        void onVideoPause();

        void onVideoResume();

        void onVideoStart();
    }

    /**
     * NativeLoadListener adds no defaults, so subclasses implement both methods.
     */
    public interface INativeLoadListener {
        void onFail(String msg);

        /**
         * The NativeShowRequest delivered with the list is of the type showNative expects as its
         * request argument.
         */
        void onLoad(List<NativeUnifiedADData> adList, NativeShowRequest request);
    }

    /**
     * InteractionLoadListener defaults only onClicked and onExposure.
     */
    public interface IInteractionLoadListener {
        void onClicked();

        void onDismiss();

        void onExposure();

        void onFail(String msg);

        void onVideoComplete();

        void onVideoReady();
    }

    /**
     * No method in this class accepts this interface; FullScreenVideoLoadListener defaults onClick
     * and onExposure.
     */
    public interface IFullScreenVideoLoadListener {
        void onClick();

        void onClose();

        void onExposure();

        void onFail(String msg);

        void onFullScreenVideoCached();

        void onVideoComplete();
    }

    /**
     * FeedLoadListener defaults onClicked, onExposure and onLoad, leaving the other four abstract.
     */
    public interface IFeedLoadListener {
        void onClicked();

        void onDismiss();

        void onExposure();

        void onFail(String msg);

        void onLoad(View adView);

        void onVideoComplete();

        void onVideoReady();
    }

    /**
     * DrawFeedLoadListener leaves getView, onFail and onRenderFail abstract and defaults the rest.
     */
    public interface IDrawFeedLoadListener {
        void getView(View view);

        void onClicked();

        void onFail(String msg);

        void onRenderFail();

        void onRenderSuccess();

        void onVideoCompleted();

        void onVideoPause();

        void onVideoResume();

        void onVideoStart();
    }

    /**
     * BannerLoadListener defaults onClicked and onExposure, so onDismiss and onFail stay abstract.
     */
    public interface IBannerLoadListener {
        void onClicked();

        void onDismiss();

        void onExposure();

        void onFail(String msg);
    }

}
