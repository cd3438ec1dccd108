/*
 * Receives the draw-feed load result and holds one loadAd call's context for the video and
 * interaction listeners. On success every returned ad gets a DrawVideoListener, interruptible
 * playback and a DrawInteractionListener, then is rendered, and nothing is reported at this stage.
 * An error or an empty result either advances the next callback once, guarded by
 * owner.callbackFlag, or, with no callback, calls the draw-feed listener's onFail for the first
 * recorded outcome and uploads the failure.
 */
package ad.splash;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ad.loader.AdPosition;
import ad.loader.AdRequestParams;
import ad.loader.AdLoader.NextCallback;
import mirinor.net.api.ApiRequest;

import java.util.Date;
import java.util.List;

public class DrawFeedLoadListener implements TTAdNative.NativeExpressAdListener{

    public final DrawFeedAd owner;
    /**
     * May be null; null means failures call onFail instead of advancing the chain.
     */
    public final NextCallback callback;
    public final AdRequestParams params;
    public final Activity activity;
    public final String appId;
    public final String requestId;
    public final String reportParams;
    /**
     * Request start, used for the elapsed milliseconds in every upload.
     */
    public final Date startTime;
    public final AdPosition position;

    public DrawFeedLoadListener(DrawFeedAd owner, NextCallback callback, AdRequestParams params, Activity activity, String appId, String requestId, String reportParams, Date startTime, AdPosition position) {
        this.owner = owner;
        this.callback = callback;
        this.params = params;
        this.activity = activity;
        this.appId = appId;
        this.requestId = requestId;
        this.reportParams = reportParams;
        this.startTime = startTime;
        this.position = position;
    }


    @Override
    public void onError(int errorCode, String errorMsg) {
        String toast = "loadExpressDrawFeed_1_onError_" + errorCode + ":" + errorMsg;
        // proceed runs at most once per load, after which control still reaches the plain failure
        // upload.
        if (callback != null) {
            if (!owner.callbackFlag) {
                owner.callbackFlag = true;
                callback.proceed();
            }
        } else {
            if (!owner.isFinished[0]) {
                owner.isFinished[0] = true;
                params.getDrawFeedListener().onFail(errorCode + ":" + errorMsg);
                ApiRequest.uploadActions(activity, appId, 1, "1,7", errorCode + ":" + errorMsg, requestId, reportParams + ",1_" + (new Date().getTime() - startTime.getTime()));
                return;
            }
        }
        // Reached when a callback exists or when an outcome was already recorded in isFinished[0].
        ApiRequest.uploadActions(activity, appId, 1, "7", errorCode + ":" + errorMsg, requestId, reportParams + ",1_" + (new Date().getTime() - startTime.getTime()));
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // Every ad is rendered, and each render success posts a DrawRenderTask that empties the
        // container, so with several ads the view rendered last is the one left showing.
        if (ads != null && !ads.isEmpty()) {
            for (TTNativeExpressAd ad : ads) {
                ad.setVideoAdListener(new DrawVideoListener(this));
                ad.setCanInterruptVideoPlay(true);
                ad.setExpressInteractionListener(new DrawInteractionListener(this));

                ad.render();
            }
            return;
        }

        // Reached for a null or empty list, which is treated as a load failure.
        if (callback != null) {
            if (!owner.callbackFlag) {
                owner.callbackFlag = true;
                callback.proceed();
            }
        } else {

            if (!owner.isFinished[0]) {
                owner.isFinished[0] = true;
                params.getDrawFeedListener().onFail("加载失败:内容为空");
                ApiRequest.uploadActions(activity, appId, 1, "1,7", "加载失败:内容为空", requestId, reportParams + ",1_" + (new Date().getTime() - startTime.getTime()));
                return;
            }
        }
        ApiRequest.uploadActions(activity, appId, 1, "7", "加载失败:内容为空", requestId, reportParams + ",1_" + (new Date().getTime() - startTime.getTime()));

    }
}
