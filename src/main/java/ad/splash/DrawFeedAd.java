/*
 * Requests one express draw-feed ad for an ad position and passes the result to a
 * DrawFeedLoadListener. The ad view is sized in dp from the screen width and the requested or
 * screen height, with autoplay and deep links enabled. callbackFlag is reset so the listeners
 * advance the next callback at most once per load. Unlike BannerAd it does not clear the container
 * before loading, because DrawRenderTask clears it after rendering.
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
import ad.sdk.loader.util.ScreenUtils;

import java.util.Date;

public class DrawFeedAd implements AdChannelLoader {

    /**
     * Same one-shot guards as BannerAd: index 0 for the first load or render outcome, index 2 for
     * the first click, never reset here.
     */
    public boolean[] isFinished = new boolean[]{false, false, false};
    public boolean callbackFlag = false;

    @Override
    public void loadAd(final String reportParams, final String requestId, final String appId, final Activity context, final AdPosition position, final AdRequestParams params, final NextCallback nextCallback) {
        // An empty position id skips the request and hands over to the next callback if one
        // exists.
        if (position.getPositionId().isEmpty()) {
            if (nextCallback != null) {
                nextCallback.proceed();
            }
            return;
        }
        final Date startTime = new Date();
        callbackFlag = false;
        float expressHeight = params.getExpressHeight();
        // A non-positive requested height falls back to the full screen height. The width is
        // always the screen width. Pangle takes dp, so the pixel sizes are divided by the density.
        float density = context.getResources().getDisplayMetrics().density;
        // For example a 2400 px screen at density 3.0 gives a height of 800 dp.
        if(expressHeight <= 0) {
            expressHeight = ScreenUtils.getScreenHeight(context) / density;
        }
        // Width is the screen width in dp, e.g. 1080 px at density 3.0 gives 360 dp. The download
        // type is 1 when direct download is off and 0 when it is on.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(position.getPositionId()) //广告位id
                .setSupportDeepLink(true)
                .setIsAutoPlay(true)
                .setExpressViewAcceptedSize(ScreenUtils.getScreenWidth(context) / density, expressHeight)
                .setAdCount(1)
                .setDownloadType(!AdLoader.isDirectDownload(context.getApplicationContext()) ? 1 : 0)
                .build();
        TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(context.getApplicationContext());

        adNativeLoader.loadExpressDrawFeedAd(adSlot, new DrawFeedLoadListener(this,
                nextCallback, params, context, appId, requestId, reportParams, startTime, position));

    }

}
