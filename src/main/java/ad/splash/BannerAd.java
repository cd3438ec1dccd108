/*
 * Loads one banner express ad for an ad position and passes the result to a BannerLoadListener. An
 * empty position id skips the request and goes straight to the next callback. Otherwise it resets
 * callbackFlag, posts a task that clears the ad container on the main thread, builds the slot and
 * starts the load.
 */
package ad.splash;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import ad.loader.AdLoader;
import ad.loader.AdPosition;
import ad.loader.AdRequestParams;
import ad.loader.AdLoader.NextCallback;
import ad.sdk.loader.manager.AdChannelLoader;

import java.util.Date;

public class BannerAd implements AdChannelLoader {
    /**
     * One-shot guards shared by all listeners of this instance: index 0 marks the first recorded
     * load or render outcome, and index 2 marks the first uploaded click. Nothing here resets
     * them, so later loads on the same instance skip these reports.
     */
    public boolean[] isFinished = new boolean[]{false, false, false};
    /**
     * Set by whichever listener first calls proceed, so a load failure and a later render failure
     * cannot both advance the chain.
     */
    public boolean callbackFlag = false;

    @Override
    public void loadAd(final String reportParams, final String requestId, final String appId, final Activity context, final AdPosition position, final AdRequestParams params, final NextCallback nextCallback) {

        if (position.getPositionId().isEmpty()) {
            if (nextCallback != null) {
                nextCallback.proceed();
            }
            return;
        }
        // Stored so that every report can append the milliseconds elapsed since the request.
        final Date startTime = new Date();
        callbackFlag = false;
        //移出所有视图
        AdLoader.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                params.getAdContainer().removeAllViews();
            }
        });

        //建立广告请求材料
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(position.getPositionId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(params.getExpressWidth(), 0) //期望模板广告view的size
                .setDownloadType(AdLoader.isDirectDownload(context.getApplicationContext()) ? 0 : 1)
                .build();

        // The native loader is created from the activity here, whereas DrawFeedAd uses the
        // application context.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        mTTAdNative.loadBannerExpressAd(adSlot, new BannerLoadListener(this,
                nextCallback, params, context, appId, requestId, reportParams, startTime, position));
    }
}
