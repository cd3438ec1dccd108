/*
 * Handles click and render events of a draw-feed ad, reading its context through the
 * DrawFeedLoadListener and the owning DrawFeedAd's flags. A successful render posts a
 * DrawRenderTask to AdLoader.mainHandler and uploads the show action once. A render failure always
 * notifies the draw-feed listener's onRenderFail, then either advances the next callback once or,
 * with no callback, reports onFail.
 */
package ad.splash;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ad.loader.AdLoader;
import mirinor.net.api.ApiRequest;

import java.util.Date;

public class DrawInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener{

    public final DrawFeedLoadListener loadListener;


    public DrawInteractionListener(DrawFeedLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdClicked(View view, int type) {
        // onClicked is forwarded only when the position's callback switch is on; the upload below
        // ignores the switch.
        if(loadListener.position.getCallbackSwitch()) {
            loadListener.params.getDrawFeedListener().onClicked();
        }
        // Only the first click on this DrawFeedAd instance is uploaded, since isFinished[2] is
        // never cleared here.
        if (!loadListener.owner.isFinished[2]) {
            loadListener.owner.isFinished[2] = true;
            // 点击广告
            ApiRequest.uploadActions(loadListener.activity, loadListener.appId, 1, "5", "", loadListener.requestId, loadListener.reportParams + ",1_" + (new Date().getTime() - loadListener.startTime.getTime()));
        }
    }

    @Override
    public void onAdShow(View view, int type) {

    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        String toast = "loadExpressDrawFeed_1_onRenderFail_" + code + ":" + msg;
        // Called on every render failure, regardless of the callback switch and before the failure
        // branching.
        loadListener.params.getDrawFeedListener().onRenderFail();
        if (loadListener.callback != null) {
            if (!loadListener.owner.callbackFlag) {
                loadListener.owner.callbackFlag = true;
                loadListener.callback.proceed();
            }
        } else {
            // Without a callback, only the first recorded outcome calls onFail and uploads the
            // combined action before returning.
            if (!loadListener.owner.isFinished[0]) {
                loadListener.owner.isFinished[0] = true;
                loadListener.params.getDrawFeedListener().onFail(code + ":" + msg);
                ApiRequest.uploadActions(loadListener.activity, loadListener.appId, 1, "1,7", code + ":" + msg, loadListener.requestId, loadListener.reportParams + ",1_" + (new Date().getTime() - loadListener.startTime.getTime()));
                return;
            }
        }
        // Reached when a callback exists or when an outcome was already recorded.
        ApiRequest.uploadActions(loadListener.activity, loadListener.appId, 1, "7", code + ":" + msg, loadListener.requestId, loadListener.reportParams + ",1_" + (new Date().getTime() - loadListener.startTime.getTime()));
    }

    @Override
    public void onRenderSuccess(final View view, float width, float height) {
        //将广告view展示
        AdLoader.mainHandler.post(new DrawRenderTask(this, view));
        // onRenderSuccess is forwarded only when the callback switch is on, although the view is
        // posted either way.
        if(loadListener.position.getCallbackSwitch()) {
            loadListener.params.getDrawFeedListener().onRenderSuccess();
        }

        // Shares isFinished[0] with the failure paths, so no show upload happens after a recorded
        // failure.
        if (!loadListener.owner.isFinished[0]) {
            loadListener.owner.isFinished[0] = true;
            // 展示广告
            ApiRequest.uploadActions(loadListener.activity, loadListener.appId, 1, "1,3", "", loadListener.requestId, loadListener.reportParams + ",1_" + (new Date().getTime() - loadListener.startTime.getTime()));
        }
    }
}
