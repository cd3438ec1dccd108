// Stand-in for the Pangle / CSJ ads SDK (com.bytedance.sdk.openadsdk), not served here: a
// full-screen video. showFullScreenVideoAd opens a full-screen plain ad that reports show and
// completion; a tap reports a bar click; closing reports close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import standin.ads.AdScreens;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        default void onAdClose() {
        }

        default void onAdShow() {
        }

        default void onAdVideoBarClick() {
        }

        default void onSkippedVideo() {
        }

        default void onVideoComplete() {
        }
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        FullScreenVideoAdInteractionListener l = listener != null ? listener
                : new FullScreenVideoAdInteractionListener() {
                };
        AdScreens.showFullScreen(activity, () -> {
            l.onAdShow();
            l.onVideoComplete();
        }, l::onAdVideoBarClick, l::onAdClose);
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String sceneName) {
        showFullScreenVideoAd(activity);
    }
}
