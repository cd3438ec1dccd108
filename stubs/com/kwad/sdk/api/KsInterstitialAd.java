// Stand-in for the Kuaishou ads SDK (com.kwad.sdk.api), not served here: an interstitial ad.
// showInterstitialAd opens a full-screen plain ad that reports show; a tap reports a click;
// closing reports closed and page dismiss.
package com.kwad.sdk.api;

import android.app.Activity;

import standin.ads.AdScreens;

public class KsInterstitialAd {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        default void onAdClicked() {
        }

        default void onAdClosed() {
        }

        default void onAdShow() {
        }

        default void onPageDismiss() {
        }

        default void onSkippedAd() {
        }

        default void onVideoPlayEnd() {
        }

        default void onVideoPlayError(int what, int extra) {
        }

        default void onVideoPlayStart() {
        }
    }

    KsInterstitialAd() {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        AdInteractionListener l = listener != null ? listener : new AdInteractionListener() {
        };
        AdScreens.showFullScreen(activity, l::onAdShow, l::onAdClicked, () -> {
            l.onAdClosed();
            l.onPageDismiss();
        });
    }
}
