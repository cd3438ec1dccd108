/*
 * Fetches a splash ad through the ad SDK and shows it in the request's container, forwarding
 * exposure, click, countdown, dismissal and failure to the request's splash listener. loadAd
 * clears the container on the main handler, builds a listener that supports zoom-out, picks the
 * display timeout, creates the ad and queues fetchAndShowIn after the clearing post. The listener
 * shares the eventFired flags and callbackDone with the loader. It appends true to the request's
 * timeout flag list on exposure, on dismissal and on the first reported failure. With a
 * NextCallback, a load failure hands over to the next channel once instead of reporting.
 */
package ad.banner;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADZoomOutListener;
import com.qq.e.comm.util.AdError;

import ad.loader.AdLoader;
import ad.loader.AdPosition;
import ad.loader.AdRequestParams;
import ad.loader.AdLoader.NextCallback;
import ad.sdk.loader.util.ActivityUiHelper;
import ad.sdk.loader.util.AdDownloadConfirm;
import ad.sdk.core.download.SplashZoomOutHelper;
import ad.sdk.loader.manager.AdChannelLoader;
import mirinor.net.api.ApiRequest;

import java.util.Date;
import java.util.List;

/**
 * 开屏广告加载类
 */
public class SplashLoader implements AdChannelLoader{
    //标记是否进行了上报，进行了上报则true，否则false
    public boolean[] eventFired = new boolean[]{false,false,false};
    /**
     * The listener callbacks read this field, not a local copy, so they act on whichever ad the
     * latest loadAd created.
     */
    public SplashAD splashAd;
    public int slot;
    /**
     * Ensures that one load calls nextCallback.proceed at most once.
     */
    public boolean callbackDone = false;
    public SplashLoader(int slot){
        this.slot = slot;
    }
    @Override
    public void loadAd(final String appId, final String traceId, final String posId, final Activity activity, final AdPosition position, final AdRequestParams params, final NextCallback nextCallback) {
        // An empty position id skips this channel at once. With no NextCallback nothing is
        // reported.
        if(position.getPositionId().isEmpty()){
            if(nextCallback != null){
                nextCallback.proceed();
            }
            return;
        }
        final Date startTime = new Date();
        // The caller's list. This loader only appends true to it, on exposure, dismissal or first
        // failure.
        final List<Boolean> timeoutFlags = params.getTimeoutFlags();
        callbackDone = false;//每次调用loadAd()时都重置为false
        // Old content is removed on the main thread before the new ad is shown into the same
        // container.
        AdLoader.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                params.getAdContainer().removeAllViews();
            }
        });
        SplashADZoomOutListener splashListener = new SplashADZoomOutListener() {
            @Override
            public void onZoomOut() {
                // 执行 zoom out 动画，动画结束后调用 zoomOutAnimationFinish()
                AdLoader.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The first child of the ad container is animated down into the activity's
                        // content view. When the animation ends, the SDK is told to finish its
                        // zoom-out.
                        final SplashZoomOutHelper gdtSplashAnimator = SplashZoomOutHelper.getInstance();
                        final ViewGroup backgroundBottomView = (ViewGroup) activity.findViewById(
                                android.R.id.content);
                        gdtSplashAnimator.startZoomOut(params.getAdContainer().getChildAt(0), // zoom out view
                                backgroundBottomView,
                                backgroundBottomView, new SplashZoomOutHelper.AnimationCallback() {
                                    @Override
                                    public void onAnimationEnd() {
                                        splashAd.zoomOutAnimationFinish();
                                    }

                                    @Override
                                    public void onAnimationProgress(int progress) {
                                    }
                                });
                        // The container is hidden right after the animation starts, since the
                        // animated view now lives in the content view.
                        params.getAdContainer().setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public boolean isSupportZoomOut() {
                String msg = "loadSplash_2_isSupportZoomOut_isZoomOut="+params.isSkipEnabled();
                // Zoom-out is offered only when skipping is enabled.
                return params.isSkipEnabled();
            }

            @Override
            public void onADExposure() {
                if (position.getCallbackSwitch()) {
                    params.getSplashListener().onExposure();
                }
                // Index 0 is shared between exposure and the first reported failure. Index 2 marks
                // click. Neither is reset by loadAd.
                if (!eventFired[0]) {
                    eventFired[0] = true;
                    // Marks the request as answered for whoever watches the timeout flags.
                    timeoutFlags.add(true);
                    ApiRequest.uploadActions(activity, posId, slot, "1,3", "", traceId, appId+","+slot+"_"+(new Date().getTime()-startTime.getTime()));
                }
                ActivityUiHelper.setLoading(activity, false);
            }

            @Override
            public void onADClicked() {
                if (position.getCallbackSwitch()) {
                    params.getSplashListener().onClicked();
                }
                if (!eventFired[2]) {
                    eventFired[2] = true;
                    ApiRequest.uploadActions(activity, posId, slot, "5", "", traceId, appId+","+slot+"_"+(new Date().getTime()-startTime.getTime()));
                }
            }

            /**
             * 倒计时回调，返回广告还将被展示的剩余时间。
             *
             * @param millisUntilFinished 剩余的毫秒数
             */
            @Override
            public void onADTick(long millisUntilFinished) {
                params.getSplashListener().onTick(millisUntilFinished);
            }

            @Override
            public void onADDismissed() {
                params.getSplashListener().onDismiss();
                timeoutFlags.add(true);
                ActivityUiHelper.setLoading(activity, false);
            }

            @Override
            public void onNoAD(AdError adError) {
                String msg = "loadSplash_2_onNo_"+adError.getErrorCode()+":"+adError.getErrorMsg();
                // With a NextCallback, the next channel is tried once, then execution falls
                // through to the "7" upload.
                if(nextCallback != null){
                    if(!callbackDone) {
                        callbackDone = true;
                        nextCallback.proceed();
                    }
                }else{
                    // Without one, the first failure before exposure goes to the listener with a
                    // fixed word removed, and is uploaded as "1,7".
                    if(!eventFired[0]){
                        eventFired[0] = true;
                        params.getSplashListener().onFail(adError.getErrorCode()+":"+adError.getErrorMsg().replace("优量汇",""));
                        timeoutFlags.add(true);
                        ApiRequest.uploadActions(activity, posId, slot, "1,7", adError.getErrorCode()+":"+adError.getErrorMsg(), traceId, appId+","+slot+"_"+(new Date().getTime()-startTime.getTime()));
                        // This return skips hiding the loading indicator.
                        return;
                    }
                }
                //上报失败相关信息
                ApiRequest.uploadActions(activity,posId,slot,"7",adError.getErrorCode()+":"+adError.getErrorMsg(),traceId,appId+","+slot+"_"+(new Date().getTime()-startTime.getTime()));
                ActivityUiHelper.setLoading(activity, false);
            }

            /**
             * 广告加载成功，可在此时进行广告展示
             */
            @Override
            public void onADLoaded(long expireTimestamp) {
                // Seconds left until the ad expires, measured on the elapsed-realtime clock. For
                // example, 150 s gives 2 minutes and 30 seconds.
                long time = (expireTimestamp - SystemClock.elapsedRealtime()) / 1000;
                String msg = "loadSplash_2_onLoaded_"+"加载成功,内容将在:" + (time / 60) + "分"
                        + (time - 60 * (time / 60)) + "秒后过期，请在此之前展示(show)";
                try{
                    // The download confirmation listener is attached only when direct download is
                    // off. Any exception is swallowed.
                    if(!AdLoader.isDirectDownload(activity.getApplicationContext())){
                        splashAd.setDownloadConfirmListener(AdDownloadConfirm.confirmListener);
                    }
                }catch (Exception e){
                    String errorMsg = "loadSplash_2_onLoaded_"+e.getMessage();
                }
                ActivityUiHelper.setLoading(activity, false);
            }

            @Override
            public void onADPresent() {

            }

            @Override
            public void onZoomOutPlayFinish() {

            }
        };
        // With skipping enabled, the timeout stays 0. Otherwise a display mode of 0 or less means
        // 5000 ms, and a positive value is used as is, so 3000 gives 3000.
        int timeout = 0;
        if(!params.isSkipEnabled()){
            if (params.getDisplayMode() <= 0) {
                timeout = 5000;//getDisplayMode()小于等于0时，广告默认时长为5s
            } else {
                timeout = params.getDisplayMode();
            }
        }
        // When the request supplies its own ad view, the constructor overload that also takes that
        // view is used.
        if (params.getAdView() != null) {
            splashAd = new SplashAD(activity, params.getAdView(), position.getPositionId(), splashListener, timeout);
        } else {
            splashAd = new SplashAD(activity, position.getPositionId(), splashListener, timeout);
        }
        // Queued on the same main handler after the clearing post, so the container is emptied
        // before the ad is fetched and shown into it.
        AdLoader.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                splashAd.fetchAndShowIn(params.getAdContainer());
            }
        });
    }
}
