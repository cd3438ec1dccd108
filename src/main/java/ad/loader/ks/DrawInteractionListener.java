/*
 * Forwards the events of a shown draw ad to the request's draw feed listener and uploads the first
 * show and the first click through ApiRequest. It reads the request fields and the shared loader
 * flags from the DrawLoadCallback that created it, so a show after a reported failure at index 0
 * uploads nothing.
 */
package ad.loader.ks;

import com.kwad.sdk.api.KsDrawAd;

import mirinor.net.api.ApiRequest;

import java.util.Date;

public class DrawInteractionListener implements KsDrawAd.AdInteractionListener{

    public final DrawLoadCallback loadCallback;

    public DrawInteractionListener(DrawLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdClicked() {
        // Only the host click event depends on the position's callback switch; the upload below
        // does not.
        if (loadCallback.position.getCallbackSwitch()) {
            loadCallback.params.getDrawFeedListener().onClicked();
        }
        // Only the first click per loader instance is uploaded, because loadAd never clears
        // isUpload.
        if (!loadCallback.loader.isUpload[2]) {
            loadCallback.loader.isUpload[2] = true;
            ApiRequest.uploadActions(loadCallback.activity, loadCallback.reqId, 5, "5", "", loadCallback.adSlotId, loadCallback.userId + "," + 5 + "_" + (new Date().getTime() - loadCallback.date.getTime()));
        }
    }

    @Override
    public void onAdShow() {
        if (loadCallback.position.getCallbackSwitch()) {
            loadCallback.params.getDrawFeedListener().onRenderSuccess();
        }
        // Index 0 is also set by the failure report in DrawLoadCallback, so at most one of the two
        // is uploaded.
        if (!loadCallback.loader.isUpload[0]) {
            loadCallback.loader.isUpload[0] = true;
            ApiRequest.uploadActions(loadCallback.activity, loadCallback.reqId, 5, "1,3", "", loadCallback.adSlotId, loadCallback.userId + "," + 5 + "_" + (new Date().getTime() - loadCallback.date.getTime()));
        }
    }

    @Override
    public void onVideoPlayEnd() {
        loadCallback.params.getDrawFeedListener().onVideoCompleted();
    }

    @Override
    public void onVideoPlayError() {
        // A playback failure advances the chain at most once, guarded by the same isLoad flag as
        // load errors; with no NextCallback nothing is reported here.
        if (loadCallback.callback != null) {
            if (!loadCallback.loader.isLoad) {
                loadCallback.loader.isLoad = true;
                loadCallback.callback.proceed();
            }
        }
    }

    @Override
    public void onVideoPlayPause() {
        loadCallback.params.getDrawFeedListener().onVideoPause();
    }

    @Override
    public void onVideoPlayResume() {
        loadCallback.params.getDrawFeedListener().onVideoResume();
    }

    @Override
    public void onVideoPlayStart() {
        loadCallback.params.getDrawFeedListener().onVideoStart();
    }
}
