// Stand-in for the Kuaishou ads SDK (com.kwad.sdk.api), not served here: a draw (full-screen
// feed) ad whose view is a plain ad view; on screen it reports show, a tap reports a click.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import standin.ads.AdScreens;

public class KsDrawAd {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        default void onAdClicked() {
        }

        default void onAdShow() {
        }

        default void onVideoPlayEnd() {
        }

        default void onVideoPlayError() {
        }

        default void onVideoPlayPause() {
        }

        default void onVideoPlayResume() {
        }

        default void onVideoPlayStart() {
        }
    }

    KsDrawAd() {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getDrawView(Context context) {
        View view = AdScreens.placeholder(context);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        AdScreens.onAttached(view, () -> {
            if (listener != null) {
                listener.onAdShow();
            }
        });
        return view;
    }
}
