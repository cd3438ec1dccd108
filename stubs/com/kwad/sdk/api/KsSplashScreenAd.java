// Stand-in for the Kuaishou ads SDK (com.kwad.sdk.api), not served here: a splash ad whose view
// is a plain ad view. Once on screen it reports show start, then show end after
// AdScreens.SHOW_MILLIS; a tap reports a click.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import standin.ads.AdScreens;

public class KsSplashScreenAd {
    public interface SplashScreenAdInteractionListener {
        default void onAdClicked() {
        }

        default void onAdShowEnd() {
        }

        default void onAdShowError(int code, String msg) {
        }

        default void onAdShowStart() {
        }

        default void onDownloadTipsDialogCancel() {
        }

        default void onDownloadTipsDialogDismiss() {
        }

        default void onDownloadTipsDialogShow() {
        }

        default void onSkippedAd() {
        }
    }

    KsSplashScreenAd() {
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        View view = AdScreens.placeholder(context);
        view.setOnClickListener(v -> listener.onAdClicked());
        AdScreens.onAttached(view, () -> {
            listener.onAdShowStart();
            AdScreens.postDelayed(listener::onAdShowEnd, AdScreens.SHOW_MILLIS);
        });
        return view;
    }
}
