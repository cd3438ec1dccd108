/*
 * Handles click and render events of a loaded banner, reading all context through its
 * BannerLoadListener and the owning BannerAd's flags. A successful render posts a BannerRenderTask
 * to AdLoader.mainHandler to show the view and reports exposure once. A render failure either
 * advances the next callback once or, if there is no callback, reports onFail to the banner
 * listener.
 */
package ad.splash;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ad.loader.AdLoader;
import mirinor.net.api.ApiRequest;

import java.util.Date;

public class BannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener{

    public final BannerLoadListener loadListener;


    public BannerInteractionListener(BannerLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdClicked(View view, int type) {
        // onClicked is forwarded only when the position's callback switch is on, but the click
        // upload below does not depend on the switch.
        if(loadListener.position.getCallbackSwitch()) {
            loadListener.params.getBannerListener().onClicked();
        }
        // The SDK can report many clicks, but isFinished[2] lets only the first click on this
        // BannerAd instance be uploaded.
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
        String toast = "loadBanner_1_onRenderFail_" + code + ":" + msg;
        // With a next callback, proceed runs at most once per load, then control falls through to
        // the plain failure upload below.
        if (loadListener.callback != null) {
            if (!loadListener.owner.callbackFlag) {
                loadListener.owner.callbackFlag = true;
                loadListener.callback.proceed();
            }
        } else {
            // Without a callback, only the first recorded outcome calls onFail and uploads the
            // combined action, returning early; later outcomes reach the upload below.
            if (!loadListener.owner.isFinished[0]) {
                loadListener.owner.isFinished[0] = true;
                loadListener.params.getBannerListener().onFail(code + ":" + msg);
                ApiRequest.uploadActions(loadListener.activity, loadListener.appId, 1, "1,7", code + ":" + msg, loadListener.requestId, loadListener.reportParams + ",1_" + (new Date().getTime() - loadListener.startTime.getTime()));
                return;
            }
        }
        // Reached when a callback exists or when an outcome was already recorded in isFinished[0].
        ApiRequest.uploadActions(loadListener.activity, loadListener.appId, 1, "7", code + ":" + msg, loadListener.requestId, loadListener.reportParams + ",1_" + (new Date().getTime() - loadListener.startTime.getTime()));
    }

    @Override
    public void onRenderSuccess(final View view, float width, float height) {
        //将广告view展示
        AdLoader.mainHandler.post(new BannerRenderTask(this, view));
        if(loadListener.position.getCallbackSwitch()) {
            loadListener.params.getBannerListener().onExposure();
        }

        // isFinished[0] is shared with the failure paths, so no show upload happens if a failure
        // was already recorded.
        if (!loadListener.owner.isFinished[0]) {
            loadListener.owner.isFinished[0] = true;
            // 展示广告
            ApiRequest.uploadActions(loadListener.activity, loadListener.appId, 1, "1,3", "", loadListener.requestId, loadListener.reportParams + ",1_" + (new Date().getTime() - loadListener.startTime.getTime()));
        }
    }
}
