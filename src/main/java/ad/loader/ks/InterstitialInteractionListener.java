/*
 * Relays the events of a shown interstitial to the request's interaction listener and uploads the
 * first click and the first show. Both onAdClosed and onPageDismiss call onDismiss, so the host
 * may get two onDismiss calls for one ad if the SDK fires both.
 */
package ad.loader.ks;

import com.kwad.sdk.api.KsInterstitialAd;

import mirinor.net.api.ApiRequest;

import java.util.Date;

public class InterstitialInteractionListener implements KsInterstitialAd.AdInteractionListener {

    public final InterstitialLoadCallback loadCallback;

    public InterstitialInteractionListener(InterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdClicked() {
        if (loadCallback.position.getCallbackSwitch()) {
            loadCallback.params.getInteractionListener().onClicked();
        }
        if (!loadCallback.loader.isUpload[2]) {
            loadCallback.loader.isUpload[2] = true;
            ApiRequest.uploadActions(loadCallback.activity, loadCallback.reqId, 5, "5", "", loadCallback.adSlotId, loadCallback.userId + "," + 5 + "_" + (new Date().getTime() - loadCallback.date.getTime()));
        }
    }

    @Override
    public void onAdClosed() {
        loadCallback.params.getInteractionListener().onDismiss();
    }

    @Override
    public void onAdShow() {
        // Marking isLoad on show keeps a later onError in InterstitialLoadCallback from advancing
        // the chain once the ad is visible.
        loadCallback.loader.isLoad = true;
        if (loadCallback.position.getCallbackSwitch()) {
            loadCallback.params.getInteractionListener().onExposure();
        }
        // Index 0 is shared with the failure report, so only one of show and failure is uploaded
        // under it.
        if (!loadCallback.loader.isUpload[0]) {
            loadCallback.loader.isUpload[0] = true;
            ApiRequest.uploadActions(loadCallback.activity, loadCallback.reqId, 5, "1,3", "", loadCallback.adSlotId, loadCallback.userId + "," + 5 + "_" + (new Date().getTime() - loadCallback.date.getTime()));
        }
    }

    @Override
    public void onPageDismiss() {
        loadCallback.params.getInteractionListener().onDismiss();
    }

    /**
     * Skip and play-error events are received but not passed on or uploaded.
     */
    @Override
    public void onSkippedAd() {

    }

    @Override
    public void onVideoPlayEnd() {
        // The end of play maps to onVideoComplete, and the start of play to onVideoReady.
        loadCallback.params.getInteractionListener().onVideoComplete();
    }

    @Override
    public void onVideoPlayError(int i, int i1) {

    }

    @Override
    public void onVideoPlayStart() {
        loadCallback.params.getInteractionListener().onVideoReady();
    }
}
