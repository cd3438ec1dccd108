/*
 * Starts a splash-ad request for one position through the ad SDK and leaves all result handling to
 * SplashLoadListener. That listener receives this loader so it can store the loaded ad and view
 * and share the once-only flags. Each loadAd resets fallbackCalled and clears the container on the
 * main handler. It also builds the ad slot: download type 1 when direct download is off, else 0;
 * splash button type 2 when the request limit is 2, else 1.
 */
package ad.splash;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import ad.manager.AdManager;
import ad.loader.AdLoader;
import ad.loader.AdPosition;
import ad.loader.AdRequestParams;
import ad.loader.AdLoader.NextCallback;
import ad.sdk.loader.manager.AdChannelLoader;

import java.util.Date;
import java.util.List;

public class SplashAdLoader implements AdChannelLoader {
    /**
     * Read and set by the listeners: index 0 guards the first show upload and the no-callback
     * failure report, index 2 the first click upload; nothing here resets them.
     */
    public boolean[] shownFlags = new boolean[]{false, false, false};

    public boolean fallbackCalled = false;

    /**
     * Set by SplashLoadListener on load and cleared by SplashInteractionListener on skip or time
     * over.
     */
    public TTSplashAd splashAd;
    public View splashView;

    @Override
    public void loadAd(String ttAppName, String ttAppId, String requestId, Activity activity, AdPosition position, AdRequestParams params, NextCallback callback) {
        // An empty position id skips the request, handing over to the next loader when there is
        // one.
        if (position.getPositionId().isEmpty()) {
            if (callback!=null) callback.proceed();
            return;
        }
        Date startDate = new Date();
        // Shared with the request parameters; the listeners append to it, this method only passes
        // it on.
        List<Boolean> timeoutFlags = params.getTimeoutFlags();
        fallbackCalled = false;

        //创建TTAdNative对象,用于调用广告请求接口
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity.getApplicationContext());
        //创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(position.getPositionId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setDownloadType(!AdLoader.isDirectDownload(activity.getApplicationContext()) ? 1 : 0)
                .setSplashButtonType(params.getRequestLimit()== 2 ? 2 : 1)
                .build();

        AdLoader.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Checked because the container may be null; SplashLoadListener treats a null
                // container as a load failure.
                if (params.getAdContainer() != null) params.getAdContainer().removeAllViews();
            }
        });

        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot,new SplashLoadListener(this,callback, params, timeoutFlags, activity, requestId, ttAppId, ttAppName, startDate, position));
    }
}
