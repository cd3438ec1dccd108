/*
 * Forwards clicks, shows and dislikes of a feed ad to the request's feed listener and uploads the
 * first click and the first show. Request fields and the shared loader flags come from
 * FeedLoadCallback.
 */
package ad.loader.ks;

import com.kwad.sdk.api.KsFeedAd;

import mirinor.net.api.ApiRequest;

import java.util.Date;

public class FeedInteractionListener implements KsFeedAd.AdInteractionListener{

    public final FeedLoadCallback loadCallback;

    public FeedInteractionListener(FeedLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdClicked() {
        // The host click event depends on the position switch; the upload does not.
        if (loadCallback.position.getCallbackSwitch()) {
            loadCallback.params.getFeedListener().onClicked();
        }
        if (!loadCallback.loader.isUpload[2]) {
            loadCallback.loader.isUpload[2] = true;
            ApiRequest.uploadActions(loadCallback.activity, loadCallback.reqId, 5, "5", "", loadCallback.adSlotId, loadCallback.userId + "," + 5 + "_" + (new Date().getTime() - loadCallback.date.getTime()));
        }
    }

    @Override
    public void onAdShow() {
        if (loadCallback.position.getCallbackSwitch()) {
            loadCallback.params.getFeedListener().onExposure();
        }
        // Index 0 is also set by a reported load failure, so a show after that uploads nothing.
        if (!loadCallback.loader.isUpload[0]) {
            loadCallback.loader.isUpload[0] = true;
            ApiRequest.uploadActions(loadCallback.activity, loadCallback.reqId, 5, "1,3", "", loadCallback.adSlotId, loadCallback.userId + "," + 5 + "_" + (new Date().getTime() - loadCallback.date.getTime()));
        }
    }

    @Override
    public void onDislikeClicked() {
        // A dislike reaches the host as onDismiss, with no upload.
        loadCallback.params.getFeedListener().onDismiss();
    }
}
