/*
 * Turns a server config into ad SDK initialisation, then runs a priority waterfall of ad
 * placements for each ad format. initSdk fetches and decrypts the config. initFromConfig builds
 * one ChannelConfig per channel, and initChannels starts the matching SDK. Each load method parses
 * a per-request config, lets buildPositionList order its placements, and fills an AdRequestParams
 * with exactly one listener before calling runWaterfall. runWaterfall tries one position at a time
 * and gives the channel loader a NextCallback to move to the next index; notifyAllFail ends the
 * chain. Stored state such as app ids, request-limit records and the last round-robin key lives in
 * ActivityUiHelper.
 */
package ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.comm.managers.GDTAdSdk;
import com.mirinor.mob.QbManager;
import com.mirinor.mob.utils.AppUtils;
import com.mirinor.mob.utils.TToast;
import com.mirinor.mob.utils.ValueUtils;
import com.mirinor.qb_lib.constant.AdPlatform;
import com.mirinor.qb_lib.constant.AdType;

import ad.manager.AdManager;
import ad.sdk.loader.manager.AdChannelLoader;
import mirinor.net.api.ApiRequest;
import mirinor.net.api.HttpClient;
import mirinor.net.api.ResponseCallback;
import ad.sdk.loader.util.ActivityUiHelper;
import ad.sdk.loader.util.CryptoUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AdLoader {

    /**
     * Bound to the main looper, so delayed SDK inits, the 600 ms splash start and the 12 s splash
     * watchdog all run on the UI thread, whichever thread calls in.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static boolean isDirectDownload(Context ctx) {
        return ActivityUiHelper.isDirectDownloadEnabled(ctx);
    }

    /**
     * Keys are channel types: 1 starts Pangle, 2 the primary GDT app, 5 Kuaishou and 6 the backup
     * GDT app. Any other key is skipped, as is any config whose enabled flag is false, which
     * initFromConfig sets for an empty third-party id. Iteration follows the map's key order, so
     * the order in which channels start is not fixed.
     */
    private static void initChannels(Context ctx, Map<Integer, ChannelConfig> configs) {
        for (Integer type : configs.keySet()) {
            switch (type) {
                case 1:
                    if (configs.get(type).isEnabled()) {
                        initPangle(ctx, configs.get(type));
                    }
                    break;
                case 2:
                    if (configs.get(type).isEnabled()) {
                        ChannelConfig config = configs.get(type);
                        // With useBundle 1 the bundle id is stored before the SDK starts; the
                        // primary and backup GDT apps store it into separate slots.
                        if (1 == config.getUseBundle()) {
                            ActivityUiHelper.savePrimaryBundleId(ctx, config.getBundleId());
                        }
                        initGdtPrimary(ctx, config);
                    }
                    break;
                case 5:
                    if (configs.get(type).isEnabled()) {
                        initKuaishou(ctx, configs.get(type));
                    }
                    break;
                case 6:
                    if (configs.get(type).isEnabled()) {
                        ChannelConfig config = configs.get(type);
                        if (1 == config.getUseBundle()) {
                            ActivityUiHelper.saveBackupBundleId(ctx, config.getBundleId());
                        }
                        initGdtBackup(ctx, config);
                    }
                    break;
            }
        }
    }

    /**
     * Builds the Pangle config from the channel app id and the app's display name. Multi-process
     * support comes from the flag stored by setMultiProcess. Both init callbacks are empty, so the
     * app id is stored whether or not init succeeds.
     */
    public static void initPangle(Context ctx, ChannelConfig config) {
        String name = AppUtils.getAppName(ctx);
        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId(config.getAppId()).useTextureView(true).appName(name).titleBarTheme(1)
                .allowShowNotify(true).debug(false).supportMultiProcess(AdLoader.isMultiProcess(ctx));
        // Direct download is allowed over the listed network types only when the stored flag is
        // on; with no arguments the list is empty.
        if (AdLoader.isDirectDownload(ctx)) {
            builder.directDownloadNetworkType(4, 6, 5, 3);
        } else {
            builder.directDownloadNetworkType();
        }
        TTAdSdk.init(ctx, builder.build(), new TTAdSdk.InitCallback() {
            @Override
            public void success() {

            }

            @Override
            public void fail(int code, String msg) {

            }
        });
        ActivityUiHelper.saveAppId(ctx, config.getAppId());
    }

    /**
     * Reads the flag written by setMultiProcess; initPangle uses it when it builds the Pangle
     * config.
     */
    public static boolean isMultiProcess(Context ctx) {
        return ActivityUiHelper.isMultiProcessEnabled(ctx);
    }

    /**
     * An app id of the form "id&seconds" defers the init to the main thread after that delay; for
     * example, "123&3" inits with "123" after 3000 ms. The id without the suffix is what gets
     * saved, so a later re-init from the stored id runs at once. A value ending in "&" has no
     * seconds part, and parts[1] then throws.
     */
    public static void initKuaishou(Context ctx, ChannelConfig config) {
        String appName = AppUtils.getAppName(ctx);
        String rawAppId = config.getAppId();
        final String appId;
        if (rawAppId.contains("&")) {
            String[] parts = rawAppId.split("&");
            appId = parts[0];
            int delaySeconds = ValueUtils.getInt(parts[1]);
            mainHandler.postDelayed(new Runnable() {
                public void run() {
                    KsAdSDK.init(ctx, new SdkConfig.Builder().appId(appId).appName(appName).showNotification(true).debug(false).build());
                }
            }, delaySeconds * 1000);
        } else {
            appId = rawAppId;
            KsAdSDK.init(ctx, new SdkConfig.Builder().appId(appId).appName(appName).showNotification(true).debug(false).build());
        }
        // Written at once, even while the init itself is still waiting on the handler.
        ActivityUiHelper.saveKsConfig(ctx, appId);
    }

    /**
     * Uses the same "id&seconds" format as initKuaishou.
     */
    public static void initGdtBackup(Context ctx, ChannelConfig config) {
        String rawAppId = config.getAppId();
        final String appId;
        if (rawAppId.contains("&")) {
            String[] parts = rawAppId.split("&");
            appId = parts[0];
            int delaySeconds = ValueUtils.getInt(parts[1]);
            mainHandler.postDelayed(new Runnable() {
                public void run() {
                    GDTAdSdk.init(ctx, appId);
                }
            }, delaySeconds * 1000);
        } else {
            appId = rawAppId;
            GDTAdSdk.init(ctx, appId);
        }
        // Stored in the backup slot, which initFromConfig overwrites with "" when its init flag is
        // false.
        ActivityUiHelper.saveGdtBackupConfig(ctx, appId);
    }

    /**
     * Uses the same "id&seconds" format as initKuaishou.
     */
    public static void initGdtPrimary(Context ctx, ChannelConfig config) {
        String rawAppId = config.getAppId();
        final String appId;
        if (rawAppId.contains("&")) {
            String[] parts = rawAppId.split("&");
            appId = parts[0];
            int delaySeconds = ValueUtils.getInt(parts[1]);
            mainHandler.postDelayed(new Runnable() {
                public void run() {
                    GDTAdSdk.init(ctx, appId);
                }
            }, delaySeconds * 1000);
        } else {
            appId = rawAppId;
            GDTAdSdk.init(ctx, appId);
        }
        // Stored in the primary slot, separate from the backup one, and also blanked by
        // initFromConfig when its init flag is false.
        ActivityUiHelper.saveGdtPrimaryConfig(ctx, appId);
    }

    /**
     * Only stores the flag; isDirectDownload reads it on the next initPangle, and an SDK already
     * started is not touched here.
     */
    public static void setDirectDownload(Context ctx, boolean enabled) {
        ActivityUiHelper.saveDirectDownload(ctx, enabled);
    }

    /**
     * Saved through the application context, so the flag does not depend on the caller's Activity.
     */
    public static void setMultiProcess(Context ctx, boolean flag) {
        ActivityUiHelper.saveMultiProcess(ctx.getApplicationContext(), flag);
    }

    // ===================== 开屏广告加载核心（复用逻辑） =====================
    public static void loadSplashInternal(final String configJson, final String appId, final String placementId, final String extra1, final String extra2,
                                           final Activity activity, final ViewGroup container, final int requestLimit, final View adView,
                                           final int displayMode, final boolean skipEnabled,
                                           final QbManager.ISplashLoadListener callback) {
        // Shared by the watchdog below and by anything that gets loadParams. Any true entry tells
        // the watchdog the load has already answered.
        final List<Boolean> timeoutFlags = new ArrayList<Boolean>();
        Date start1 = new Date();
        // A false channelStatus ends the call with one onFail, before any position is built; every
        // load method below starts with the same check.
        Map<String, Object> initResult = JSON.parseObject(configJson, Map.class);
        boolean channelStatus = ValueUtils.getBoolean(initResult.get("channelStatus"));
        if (!channelStatus) {
            callback.onFail("无法请求到源");
            return;
        }
        List<AdPosition> adPositions = new ArrayList<AdPosition>();
        adPositions.clear();
        // Fills adPositions in the order to try them; an empty result means the config had no
        // non-empty placement entry.
        buildPositionList(AdType.TYPE_splash, activity, initResult, adPositions);
        if (0 == adPositions.size()) {
            callback.onFail("请联系商务配置广告信息");
            return;
        }
        // The time the config took to parse and order, sent first in every upload remark.
        final String startTime = Long.toString(new Date().getTime() - start1.getTime());
        AdRequestParams loadParams = new AdRequestParams();
        loadParams.setAdContainer(container);
        loadParams.setRequestLimit(requestLimit);
        loadParams.setAdView(adView);
        loadParams.setDisplayMode(displayMode);
        loadParams.setSkipEnabled(skipEnabled);
        loadParams.setExpressWidth(0);
        loadParams.setExpressHeight(0);
        loadParams.setPreload(false);
        loadParams.setExtraData(null);
        loadParams.setOrientation(null);
        loadParams.setRewardName(null);
        loadParams.setRewardAmount(0);
        loadParams.setMediaExtra(null);
        loadParams.setPlaceholder(null);
        loadParams.setRenderType(0);
        loadParams.setSplashListener(callback);
        loadParams.setInteractionListener(null);
        loadParams.setBannerListener(null);
        loadParams.setFeedListener(null);
        loadParams.setRewardListener(null);
        loadParams.setDrawFeedListener(null);
        loadParams.setNativeListener(null);
        loadParams.setTimeoutFlags(timeoutFlags);

        // When none of the four stored app ids is set, the waterfall starts at once. Otherwise it
        // starts 600 ms later on the main thread through dispatchLoad. The 12 s watchdog below is
        // scheduled from this call in both cases.
        if (TextUtils.isEmpty(ActivityUiHelper.getFirstAppId(activity.getApplicationContext()))&&
                TextUtils.isEmpty(ActivityUiHelper.getSecondAppId(activity.getApplicationContext()))&&
                TextUtils.isEmpty(ActivityUiHelper.getThirdAppId(activity.getApplicationContext()))&&
                TextUtils.isEmpty(ActivityUiHelper.getFourthAppId(activity.getApplicationContext()))) {
            runWaterfall(0, adPositions, startTime, appId, placementId, activity, loadParams);
        } else {
            mainHandler.postDelayed(new Runnable() {
                public void run() {
                    dispatchLoad(0, adPositions, startTime, appId, placementId, activity, loadParams);
                }
            }, 600);
        }
        try{
            // Posted on the main looper, so the timeout is set whatever thread loads the splash.
            mainHandler.postDelayed(new Runnable(){
                @Override
                public void run() {
                    boolean yes = false;
                    Iterator<Boolean> iterator = timeoutFlags.iterator();
                    while (iterator.hasNext()){
                        Boolean next = iterator.next();
                        if(next){
                            yes = true;
                            break;
                        }
                    }
                    // This runs after 12000 ms whatever the waterfall did; a true entry in
                    // timeoutFlags (an exposure, a dismissal or a final failure) suppresses the onFail.
                    if(!yes){//超过12秒没有回调
                        callback.onFail("请求超时");
                    }
                }
            }, 12000);
        }catch(Exception e){
            String msg = "loadSplash_12000毫秒超时_"+e.getMessage();
        }
    }

    // ===================== 加载开屏广告（复用核心方法） =====================
    public static void loadSplashAd(final String configJson, final String appId, final String placementId, final String extra1, final String extra2,
                                    final Activity activity, final ViewGroup container, final int requestLimit,
                                    final QbManager.ISplashLoadListener callback) {
        // Plain splash: no custom ad view, display mode 0 and skip disabled, with the caller's
        // request limit.
        loadSplashInternal(configJson, appId, placementId, extra1, extra2,
                activity, container, requestLimit, null, 0, false, callback);
    }

    /**
     * 加载开屏广告（请求次数为 1，允许跳过）
     * @param configJson 配置JSON
     * @param appId 应用ID
     * @param placementId 广告位ID
     * @param extra1 扩展参数1
     * @param extra2 扩展参数2
     * @param activity 当前Activity
     * @param container 广告容器
     * @param callback 回调
     */
    public static void loadSplashNoCache(final String configJson, final String appId, final String placementId, final String extra1, final String extra2,
                                         final Activity activity, final ViewGroup container,
                                         final QbManager.ISplashLoadListener callback) {
        loadSplashInternal(configJson, appId, placementId, extra1, extra2,
                activity, container, 1, null, 0, true, callback);
    }


    /**
     * Width falls back to 450 when expWidth is zero or less, and no container is passed. Unlike
     * splash, it sets no timeoutFlags and schedules no watchdog, so the listener hears only from
     * the loader or from notifyAllFail.
     */
    public static void loadInteractionAd(final String configJson, final String appId, final String placementId, final String extra1, final String extra2,
                                         final int expWidth,
                                         final Activity activity,
                                         final QbManager.IInteractionLoadListener callback) {
        Date start = new Date();
        int width = expWidth <= 0 ? 450 : expWidth;
        Map<String, Object> initResult = JSON.parseObject(configJson, Map.class);
        boolean channelStatus = ValueUtils.getBoolean(initResult.get("channelStatus"));
        if (!channelStatus) {
            callback.onFail("无法请求到源");
            return;
        }
        List<AdPosition> adPositions = new ArrayList<AdPosition>();
        adPositions.clear();
        buildPositionList(AdType.TYPE_interaction, activity, initResult, adPositions);
        if (0 == adPositions.size()) {
            callback.onFail("请联系商务配置广告信息");
            return;
        }
        // The time the config took to parse and order, sent first in every upload remark.
        final String startTime = Long.toString(new Date().getTime() - start.getTime());
        AdRequestParams loadParams = new AdRequestParams();
        loadParams.setAdContainer(null);
        loadParams.setAdView(null);
        loadParams.setDisplayMode(0);
        loadParams.setSkipEnabled(false);
        loadParams.setExpressWidth(width);
        loadParams.setExpressHeight(0);
        loadParams.setPreload(false);
        loadParams.setExtraData(null);
        loadParams.setOrientation(null);
        loadParams.setRewardName(null);
        loadParams.setRewardAmount(0);
        loadParams.setMediaExtra(null);
        loadParams.setPlaceholder(null);
        loadParams.setRenderType(0);
        loadParams.setSplashListener(null);
        loadParams.setInteractionListener(callback);
        loadParams.setBannerListener(null);
        loadParams.setFeedListener(null);
        loadParams.setRewardListener(null);
        loadParams.setDrawFeedListener(null);
        loadParams.setNativeListener(null);
        runWaterfall(0, adPositions, startTime, appId, placementId, activity, loadParams);
    }

    /**
     * The caller's container is passed on, and width falls back to 350 for zero or negative input;
     * for example, expWidth -1 gives 350.
     */
    public static void loadBannerAd(final String configJson, final String appId, final String placementId, final String extra1, final String extra2,
                                    final int expWidth,
                                    final Activity activity, final ViewGroup container,
                                    final QbManager.IBannerLoadListener callback) {
        Date start = new Date();
        int width = expWidth <= 0 ? 350 : expWidth;
        Map<String, Object> initResult = JSON.parseObject(configJson, Map.class);
        boolean channelStatus = ValueUtils.getBoolean(initResult.get("channelStatus"));
        if (!channelStatus) {
            callback.onFail("无法请求到源");
            return;
        }
        List<AdPosition> adPositions = new ArrayList<AdPosition>();
        adPositions.clear();
        buildPositionList(AdType.TYPE_banner, activity, initResult, adPositions);
        if (0 == adPositions.size()) {
            callback.onFail("请联系商务配置广告信息");
            return;
        }
        // The time the config took to parse and order, sent first in every upload remark.
        final String startTime = Long.toString(new Date().getTime() - start.getTime());
        AdRequestParams loadParams = new AdRequestParams();
        loadParams.setAdContainer(container);
        loadParams.setAdView(null);
        loadParams.setDisplayMode(0);
        loadParams.setSkipEnabled(false);
        loadParams.setExpressWidth(width);
        loadParams.setExpressHeight(0);
        loadParams.setPreload(false);
        loadParams.setExtraData(null);
        loadParams.setOrientation(null);
        loadParams.setRewardName(null);
        loadParams.setRewardAmount(0);
        loadParams.setMediaExtra(null);
        loadParams.setPlaceholder(null);
        loadParams.setRenderType(0);
        loadParams.setSplashListener(null);
        loadParams.setInteractionListener(null);
        loadParams.setBannerListener(callback);
        loadParams.setFeedListener(null);
        loadParams.setRewardListener(null);
        loadParams.setDrawFeedListener(null);
        loadParams.setNativeListener(null);
        runWaterfall(0, adPositions, startTime, appId, placementId, activity, loadParams);
    }

    /**
     * The reward name and amount are fixed at "金币" and 3 for every request. mediaId travels as
     * mediaExtra, and preload is passed through unchanged.
     */
    public static void loadRewardVideoAd(final String configJson, final String appId, final boolean preload, final String placementId, final String extra1, final String extra2,
                                         final String mediaId,
                                         final String extraData,
                                         final QbManager.Orientation orientation,
                                         final Activity activity,
                                         final QbManager.IRewardVideoLoadListener callback) {
        Date start = new Date();
        Map<String, Object> initResult = JSON.parseObject(configJson, Map.class);
        boolean channelStatus = ValueUtils.getBoolean(initResult.get("channelStatus"));
        if (!channelStatus) {
            callback.onFail("无法请求到源");
            return;
        }
        List<AdPosition> adPositions = new ArrayList<AdPosition>();
        adPositions.clear();
        buildPositionList(AdType.TYPE_rewardVideo, activity, initResult, adPositions);
        if (0 == adPositions.size()) {
            callback.onFail("请联系商务配置广告信息");
            return;
        }
        // The time the config took to parse and order, sent first in every upload remark.
        final String startTime = Long.toString(new Date().getTime() - start.getTime());
        AdRequestParams loadParams = new AdRequestParams();
        loadParams.setAdContainer(null);
        loadParams.setAdView(null);
        loadParams.setDisplayMode(0);
        loadParams.setSkipEnabled(false);
        loadParams.setExpressWidth(0);
        loadParams.setExpressHeight(0);
        loadParams.setPreload(preload);
        loadParams.setExtraData(extraData);
        loadParams.setOrientation(orientation);
        loadParams.setRewardName("金币");
        loadParams.setRewardAmount(3);
        loadParams.setMediaExtra(mediaId);
        loadParams.setPlaceholder("media_extra");
        loadParams.setRenderType(0);
        loadParams.setSplashListener(null);
        loadParams.setInteractionListener(null);
        loadParams.setBannerListener(null);
        loadParams.setFeedListener(null);
        loadParams.setRewardListener(callback);
        loadParams.setDrawFeedListener(null);
        loadParams.setNativeListener(null);
        runWaterfall(0, adPositions, startTime, appId, placementId, activity, loadParams);
    }

    /**
     * Differs from the other loads only in passing the caller's renderType; width and height stay
     * 0.
     */
    public static void loadNativeAd(final String configJson, final String appId, final String placementId, final String extra1, final String extra2,
                                    final int renderType,
                                    final Activity activity,
                                    final QbManager.INativeLoadListener callback) {
        Date start = new Date();
        Map<String, Object> initResult = JSON.parseObject(configJson, Map.class);
        boolean channelStatus = ValueUtils.getBoolean(initResult.get("channelStatus"));
        if (!channelStatus) {
            callback.onFail("无法请求到源");
            return;
        }
        List<AdPosition> adPositions = new ArrayList<AdPosition>();
        adPositions.clear();
        buildPositionList(AdType.TYPE_native, activity, initResult, adPositions);
        if (0 == adPositions.size()) {
            callback.onFail("请联系商务配置广告信息");
            return;
        }
        // The time the config took to parse and order, sent first in every upload remark.
        final String startTime = Long.toString(new Date().getTime() - start.getTime());
        AdRequestParams loadParams = new AdRequestParams();
        loadParams.setAdContainer(null);
        loadParams.setAdView(null);
        loadParams.setDisplayMode(0);
        loadParams.setSkipEnabled(false);
        loadParams.setExpressWidth(0);
        loadParams.setExpressHeight(0);
        loadParams.setPreload(false);
        loadParams.setExtraData(null);
        loadParams.setOrientation(null);
        loadParams.setRewardName(null);
        loadParams.setRewardAmount(0);
        loadParams.setMediaExtra(null);
        loadParams.setPlaceholder(null);
        loadParams.setRenderType(renderType);
        loadParams.setSplashListener(null);
        loadParams.setInteractionListener(null);
        loadParams.setBannerListener(null);
        loadParams.setFeedListener(null);
        loadParams.setRewardListener(null);
        loadParams.setDrawFeedListener(null);
        loadParams.setNativeListener(callback);
        runWaterfall(0, adPositions, startTime, appId, placementId, activity, loadParams);
    }

    /**
     * Delegates with expHeight 0, which loadFeedAd keeps as 0.
     */
    public static void loadFeedAdDefault(final String configJson, final String appId, final String placementId, final String extra1, final String extra2,
                                         final int expWidth,
                                         final Activity activity, final ViewGroup container,
                                         final QbManager.IFeedLoadListener callback) {
        loadFeedAd(configJson, appId, placementId, extra1, extra2, expWidth, 0, activity, container, callback);
    }

    /**
     * Width falls back to 350. Height stays the caller's value when positive and otherwise becomes
     * 0; for example, expHeight -20 gives 0.
     */
    public static void loadFeedAd(final String configJson, final String appId, final String placementId, final String extra1, final String extra2,
                                  final int expWidth, final int expHeight,
                                  final Activity activity, final ViewGroup container,
                                  final QbManager.IFeedLoadListener callback) {
        Date start = new Date();
        int width = expWidth <= 0 ? 350 : expWidth;
        int height = expHeight <= 0 ? 0 : expHeight;
        Map<String, Object> initResult = JSON.parseObject(configJson, Map.class);
        boolean channelStatus = ValueUtils.getBoolean(initResult.get("channelStatus"));
        if (!channelStatus) {
            callback.onFail("无法请求到源");
            return;
        }
        List<AdPosition> adPositions = new ArrayList<AdPosition>();
        adPositions.clear();
        buildPositionList(AdType.TYPE_Feed, activity, initResult, adPositions);
        if (0 == adPositions.size()) {
            callback.onFail("请联系商务配置广告信息");
            return;
        }
        // The time the config took to parse and order, sent first in every upload remark.
        final String startTime = Long.toString(new Date().getTime() - start.getTime());
        AdRequestParams loadParams = new AdRequestParams();
        loadParams.setAdContainer(container);
        loadParams.setAdView(null);
        loadParams.setDisplayMode(0);
        loadParams.setSkipEnabled(false);
        loadParams.setExpressWidth(width);
        loadParams.setExpressHeight(height);
        loadParams.setPreload(false);
        loadParams.setExtraData(null);
        loadParams.setOrientation(null);
        loadParams.setRewardName(null);
        loadParams.setRewardAmount(0);
        loadParams.setMediaExtra(null);
        loadParams.setPlaceholder(null);
        loadParams.setRenderType(0);
        loadParams.setSplashListener(null);
        loadParams.setInteractionListener(null);
        loadParams.setBannerListener(null);
        loadParams.setFeedListener(callback);
        loadParams.setRewardListener(null);
        loadParams.setDrawFeedListener(null);
        loadParams.setNativeListener(null);
        runWaterfall(0, adPositions, startTime, appId, placementId, activity, loadParams);
    }

    /**
     * Height is passed as given, without the fallback that loadFeedAd applies, and width stays 0.
     */
    public static void loadDrawFeedAd(final String configJson, final String appId, final String placementId, final String extra1, final String extra2,
                                      final int height,
                                      final Activity activity, final ViewGroup container,
                                      final QbManager.IDrawFeedLoadListener callback) {
        Date start = new Date();
        Map<String, Object> initResult = JSON.parseObject(configJson, Map.class);
        boolean channelStatus = ValueUtils.getBoolean(initResult.get("channelStatus"));
        if (!channelStatus) {
            callback.onFail("无法请求到源");
            return;
        }
        List<AdPosition> adPositions = new ArrayList<AdPosition>();
        adPositions.clear();
        buildPositionList(AdType.TYPE_drawFeed, activity, initResult, adPositions);
        if (0 == adPositions.size()) {
            callback.onFail("请联系商务配置广告信息");
            return;
        }
        // The time the config took to parse and order, sent first in every upload remark.
        final String startTime = Long.toString(new Date().getTime() - start.getTime());
        AdRequestParams loadParams = new AdRequestParams();
        loadParams.setAdContainer(container);
        loadParams.setAdView(null);
        loadParams.setDisplayMode(0);
        loadParams.setSkipEnabled(false);
        loadParams.setExpressWidth(0);
        loadParams.setExpressHeight(height);
        loadParams.setPreload(false);
        loadParams.setExtraData(null);
        loadParams.setOrientation(null);
        loadParams.setRewardName(null);
        loadParams.setRewardAmount(0);
        loadParams.setMediaExtra(null);
        loadParams.setPlaceholder(null);
        loadParams.setRenderType(0);
        loadParams.setSplashListener(null);
        loadParams.setInteractionListener(null);
        loadParams.setBannerListener(null);
        loadParams.setFeedListener(null);
        loadParams.setRewardListener(null);
        loadParams.setDrawFeedListener(callback);
        loadParams.setNativeListener(null);
        runWaterfall(0, adPositions, startTime, appId, placementId, activity, loadParams);
    }

    /**
     * Calls onFail on every listener that is set. Each load method sets exactly one, so the caller
     * hears once per call; the splash watchdog is told the load has answered.
     */
    private static void notifyAllFail(final String msg, final AdRequestParams loadParams) {
        // Only splash loads set timeoutFlags; every other format leaves it null, so this step does
        // nothing for them.
        if (null != loadParams.getTimeoutFlags()) {
            loadParams.getTimeoutFlags().add(true);
        }
        if (null != loadParams.getSplashListener()) {
            loadParams.getSplashListener().onFail(msg);
        }
        if (null != loadParams.getInteractionListener()) {
            loadParams.getInteractionListener().onFail(msg);
        }
        if (null != loadParams.getBannerListener()) {
            loadParams.getBannerListener().onFail(msg);
        }
        if (null != loadParams.getFeedListener()) {
            loadParams.getFeedListener().onFail(msg);
        }
        if (null != loadParams.getRewardListener()) {
            loadParams.getRewardListener().onFail(msg);
        }
        if (null != loadParams.getDrawFeedListener()) {
            loadParams.getDrawFeedListener().onFail(msg);
        }
        if (null != loadParams.getNativeListener()) {
            loadParams.getNativeListener().onFail(msg);
        }
    }

    /**
     * Turns positionSetList into AdPositions for one ad type and refreshes each one's
     * request-limit window from its stored record. It sorts them by callbackPriority, highest
     * first, and appends the result to adPositions, which callers pass in empty. With sdkCallType
     * 2 the starting point rotates: the position after the last stored key comes first, followed
     * by the others in priority order.
     */
    private static void buildPositionList(final AdType type, final Activity activity, final Map<String, Object> initResult, final List<AdPosition> adPositions) {
        List<AdPosition> posList = new ArrayList<AdPosition>();
        List<Map<String, Object>> configList = ValueUtils.getValue(initResult.get("positionSetList"), new ArrayList<Map<String, Object>>());
        for (Map<String, Object> configItem : configList) {
            int sdkId = ValueUtils.getInt(configItem.get("sdkId"));
            // Empty map entries are dropped. Any non-empty entry becomes a position even when
            // fields are missing, with renderMethod defaulting to 1.
            if (configItem.size() > 0) {
                AdPosition position = new AdPosition();
                position.setSdkId(sdkId);
                position.setType(type);
                position.setCallbackPriority(ValueUtils.getInt(configItem.get("callbackPriority")));
                position.setRenderMethod(ValueUtils.getInt(configItem.get("renderMethod"), 1));
                position.setCallbackSwitch(ValueUtils.getBoolean(configItem.get("callbackSwitch")));
                position.setPositionId(ValueUtils.getString(configItem.get("positionId")));
                // Loads the stored "time_remaining" record for this channel and type. recordLimit
                // then resets it when the configured limit differs and the period has run out.
                // period arrives in seconds, so 3600 gives 3,600,000 ms.
                String record = ActivityUiHelper.loadLimitRecord(sdkId, type.a(), activity.getApplicationContext());
                position.setLimitRecord(record);
                int limitCount = ValueUtils.getInt(configItem.get("limit"));
                long periodMillis = ValueUtils.getLong(configItem.get("period"), 0L) * 1000L;
                position.recordLimit(activity, limitCount, periodMillis, false);
                posList.add(position);
            }
        }
        if (posList.size() > 0) {
            int callType = ValueUtils.getInt(initResult.get("sdkCallType"), 1);
            Collections.sort(posList, new Comparator<AdPosition>() {
                public int compare(AdPosition p1, AdPosition p2) {
                    return p2.getCallbackPriority() - p1.getCallbackPriority();
                }
            });
            // Example with priorities A 10, B 5 and C 1. With no stored key, A is stored and the
            // order is A, B, C. Key A starts at B and stores B; key B starts at C and stores C.
            // Key C has no successor, so A is stored and the order is A, B, C again.
            if (2 == callType) {
                String lastKey = ActivityUiHelper.loadLastPositionKey(activity.getApplicationContext(), type.a());
                boolean found = false;
                if (!TextUtils.isEmpty(lastKey)) {
                    int i = 0;
                    while (i < posList.size()) {
                        AdPosition pos = posList.get(i);
                        String key = type.a() + "_" + pos.getSdkId() + "_" + pos.getCallbackPriority();
                        // A match on the last position, or no match at all (for example after the
                        // config changed), falls through to the not-found branch.
                        if (lastKey.equals(key) && i + 1 < posList.size()) {
                            AdPosition nextPos = posList.get(i + 1);
                            String newKey = type.a() + "_" + nextPos.getSdkId() + "_" + nextPos.getCallbackPriority();
                            ActivityUiHelper.saveLastPositionKey(activity.getApplicationContext(), newKey, type.a());
                            adPositions.add(nextPos);
                            found = true;
                            break;
                        }
                        i++;
                    }
                }
                if (!found) {
                    AdPosition firstPos = posList.get(0);
                    String firstKey = type.a() + "_" + firstPos.getSdkId() + "_" + firstPos.getCallbackPriority();
                    ActivityUiHelper.saveLastPositionKey(activity.getApplicationContext(), firstKey, type.a());
                }
            }
            // Here adPositions holds only the rotated start. The loop appends every other position
            // in sorted order, skipping the one with the same sdkId and priority.
            if (adPositions.size() > 0) {
                List<AdPosition> tempList = new ArrayList<AdPosition>();
                for (AdPosition added : adPositions) {
                    for (AdPosition pos : posList) {
                        if (!(added.getSdkId().equals(pos.getSdkId()) && added.getCallbackPriority() == pos.getCallbackPriority())) {
                            tempList.add(pos);
                        }
                    }
                }
                adPositions.addAll(tempList);
            } else {
                // A call without rotation, or a rotation that restarted at the first entry, takes
                // the sorted list as it is.
                adPositions.addAll(posList);
            }
        }
    }

    /**
     * Reads the "init" flag. When it is true, each appThirdMap entry, keyed by channel type as a
     * string, becomes a ChannelConfig that is enabled only if thirdPlatformId is non-empty, and
     * initChannels starts the enabled ones. When it is false, the four stored channel ids are
     * overwritten with "" and the listener gets onFail with an empty message. A null listener is
     * allowed in both branches.
     */
    public static void initFromConfig(final String configJson, final Context ctx, final QbManager.IsInitListener listener) {
        Map<String, Object> result = JSON.parseObject(configJson, Map.class);
        boolean initFlag = ValueUtils.getBoolean(result.get("init"));
        Map<Integer, ChannelConfig> channelConfigs = new HashMap<Integer, ChannelConfig>();
        if (initFlag) {
            Map<String, Map<String, Object>> appThirdMap = ValueUtils.getValue(result.get("appThirdMap"), new HashMap<String, Map<String, Object>>());
            for (String key : appThirdMap.keySet()) {
                int channelType = ValueUtils.getInt(key);
                Map<String, Object> channelData = ValueUtils.getValue(appThirdMap.get(key), new HashMap<String, Object>());
                int useBundle = ValueUtils.getInt(channelData.get("useBundle"));
                String bundleId = ValueUtils.getString(channelData.get("bundleId"));
                String thirdId = ValueUtils.getString(channelData.get("thirdPlatformId"));
                boolean enabled = !thirdId.isEmpty();
                ChannelConfig config = new ChannelConfig();
                config.setType(channelType);
                config.setAppId(thirdId);
                config.setEnabled(enabled);
                config.setUseBundle(useBundle);
                config.setBundleId(bundleId);
                // A later entry whose key parses to the same type replaces the earlier one.
                channelConfigs.put(channelType, config);
            }
            // onSuccess fires once the channels have been initialised, also when appThirdMap is
            // empty.
            initChannels(ctx, channelConfigs);
            if (null != listener) {
                listener.onSuccess();
            }
        } else {
            ActivityUiHelper.saveKsConfig(ctx, "");
            ActivityUiHelper.saveGdtBackupConfig(ctx, "");
            ActivityUiHelper.saveGdtPrimaryConfig(ctx, "");
            ActivityUiHelper.saveAppId(ctx, "");
            if (null != listener) {
                listener.onFail("");
            }
        }
    }

    /**
     * An empty or null appId falls back to the id saved by an earlier call, which lets
     * runWaterfall call this with null to fetch the config again. A response with code 1 has its
     * data decrypted, cached through saveInitConfigCache and applied by initFromConfig, which then
     * calls the listener. Any other code, or a failed request, shows a toast with the message and
     * calls onFail.
     */
    public static void initSdk(final Context ctx, String appId, final QbManager.IsInitListener listener) {
        if (!TextUtils.isEmpty(appId)) {
            ActivityUiHelper.saveInitAppId(ctx, appId);
        } else {
            appId = ActivityUiHelper.loadInitAppId(ctx);
        }
        final String finalAppId = appId;
        HttpClient.sendGet(ctx, new ResponseCallback() {
            public void onResponse(Map<String, Object> result) {
                final int code = ValueUtils.getInt(result.get("code"));
                if (1 == code) {
                    String encrypted = ValueUtils.getString(result.get("data"));
                    String json = CryptoUtils.decrypt(encrypted);
                    ActivityUiHelper.saveInitConfigCache(ctx.getApplicationContext(), json);
                    initFromConfig(json, ctx, listener);
                } else {
                    String tag = "init_onResponse_" + ValueUtils.getString(result.get("msg"));
                    TToast.show(ValueUtils.getString(result.get("msg")));
                    if (null != listener) {
                        listener.onFail(ValueUtils.getString(result.get("msg")));
                    }
                }
            }
            public void onFailure(String reason) {
                String tag = "init_onFailure_" + reason;
                TToast.show(reason);
                if (null != listener) {
                    listener.onFail(reason);
                }
            }
        }, "/sets/v1/init?appId=" + finalAppId);
        // Runs after sendGet returns and does not depend on its result. Only the OAID is stored,
        // and a null supplier stores nothing. Exceptions from the helper's init are caught, so
        // they do not stop initSdk.
        try {
            MdidSdkHelper.InitSdk(ctx, true, new IIdentifierListener() {
                public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
                    if (idSupplier == null) {
                        return;
                    }
                    String oaid = idSupplier.getOAID();
                    String vaid = idSupplier.getVAID();
                    String aaid = idSupplier.getAAID();
                    String tag = "init_oaid=" + oaid;
                    tag = "init_vaid=" + vaid;
                    tag = "init_aaid=" + aaid;
                    ActivityUiHelper.saveOaid(ctx, oaid);
                }
            });
        } catch (Exception e) {
            String tag = "init_MdidSdkHelper.InitSdk" + e.getMessage();
        }
    }

    /**
     * Continues a waterfall at the given index; the delayed splash start and each NextCallback
     * come through here.
     */
    public static void dispatchLoad(int index, List<AdPosition> positions, String startTime, String appId, String placementId,
                                    Activity activity, AdRequestParams params) {
        runWaterfall(index, positions, startTime, appId, placementId, activity, params);
    }

    /**
     * Tries positions[index]; past the end of the list it fails all listeners. It builds a
     * NextCallback only when a later position exists, so the final position's loader gets null. A
     * stored remaining count of 0, or no loader for the channel and type, moves on to the next
     * position. On the last position those cases fail all listeners and upload action "7". A
     * missing loader also re-runs initSdk from the stored id.
     */
    private static void runWaterfall(final int index, final List<AdPosition> positions, final String startTime, final String appId, final String placementId,
                                     final Activity activity, final AdRequestParams params) {
        if (positions.size() < index + 1) {
            notifyAllFail("代码位还未配置，请联系商务配置，并稍后再试", params);
            return;
        }

        AdPosition pos = positions.get(index);
        NextCallback nextCallback = null;
        if (positions.size() > index + 1) {
            nextCallback = new NextCallback() {
                @Override
                public void proceed() {
                    dispatchLoad(index + 1, positions, startTime, appId, placementId, activity, params);
                }
            };
        }

        // limitRecord is "time_remaining", and -1 means no limit, so only an exact 0 blocks. For
        // example, "5000_0" is skipped while "0_-1" and "5000_2" load.
        String[] limitParts = pos.getLimitRecord().split("_");
        int remaining = ValueUtils.getInt(limitParts[1], -1);
        if (remaining == 0) {//超过请求次数
            if (nextCallback != null) {
                nextCallback.proceed();
            } else {//不再请求
                notifyAllFail("超过请求次数，请一段时间后再试", params);
                ApiRequest.uploadActions(activity, placementId, pos.getSdkId(), "7", "超过请求次数，请一段时间后再试", appId, ",");
            }
            return;
        }
        int sdkId = pos.getSdkId();
        // An unknown sdkId leaves channel null, and createAd receives it as is.
        AdPlatform channel = null;
        if (sdkId == AdPlatform.TYPE_CJS.a()) {
            channel = AdPlatform.TYPE_CJS;
        } else if (sdkId == AdPlatform.TYPE_GDT.a()) {
            channel = AdPlatform.TYPE_GDT;
        } else if (sdkId == AdPlatform.TYPE_KS.a()) {
            channel = AdPlatform.TYPE_KS;
        } else if (sdkId == AdPlatform.TYPE_GDT2.a()) {
            channel = AdPlatform.TYPE_GDT2;
        }
        AdChannelLoader loader = AdManager.createAd(activity, channel, pos.getType());
        if (null == loader) {
            if (nextCallback != null) {
                nextCallback.proceed();
            } else {
                notifyAllFail("请求失败，请联系管理员", params);
                ApiRequest.uploadActions(activity, placementId, sdkId, "7", "请求失败，请联系管理员", appId, ",");
                initSdk(activity.getApplicationContext(), null, null);
            }
            return;
        }
        // Counts the request before loading, so a load that then fails still uses up one of the
        // remaining count. Unlimited positions (-1) are not counted.
        pos.recordLimit(activity, 1, 0L, true);
        loader.loadAd(startTime, appId, placementId, activity, pos, params, nextCallback);
    }

    /**
     * proceed calls dispatchLoad with the next index. runWaterfall creates this only when a later
     * position exists.
     */
    public interface NextCallback {
        void proceed();
    }

}
