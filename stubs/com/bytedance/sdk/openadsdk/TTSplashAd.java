// Stand-in for the Pangle / CSJ ads SDK (com.bytedance.sdk.openadsdk), not served here: a splash
// ad whose view is a plain ad view. Once on screen it reports show, then time-over after
// AdScreens.SHOW_MILLIS; a tap reports a click.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import standin.ads.AdScreens;

public class TTSplashAd {
    private final View splashView;
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        default void onAdClicked(View view, int type) {
        }

        default void onAdShow(View view, int type) {
        }

        default void onAdSkip() {
        }

        default void onAdTimeOver() {
        }
    }

    TTSplashAd(Context context) {
        splashView = AdScreens.placeholder(context);
        splashView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, 1);
            }
        });
        AdScreens.onAttached(splashView, () -> {
            if (listener != null) {
                listener.onAdShow(splashView, 1);
            }
            AdScreens.postDelayed(() -> {
                if (listener != null) {
                    listener.onAdTimeOver();
                }
            }, AdScreens.SHOW_MILLIS);
        });
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
