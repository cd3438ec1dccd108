// Stand-in for the Kuaishou ads SDK (com.kwad.sdk.api), not served here: a reward video.
// showRewardVideoAd opens a full-screen plain ad that reports play start, play end and the reward;
// a tap reports a click; closing reports page dismiss.
package com.kwad.sdk.api;

import android.app.Activity;

import standin.ads.AdScreens;

public class KsRewardVideoAd {
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        default void onAdClicked() {
        }

        default void onPageDismiss() {
        }

        default void onRewardVerify() {
        }

        default void onVideoPlayEnd() {
        }

        default void onVideoPlayError(int what, int extra) {
        }

        default void onVideoPlayStart() {
        }

        default void onVideoSkipToEnd(long millis) {
        }
    }

    KsRewardVideoAd() {
    }

    public boolean isAdEnable() {
        return true;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        RewardAdInteractionListener l = listener != null ? listener : new RewardAdInteractionListener() {
        };
        AdScreens.showFullScreen(activity, () -> {
            l.onVideoPlayStart();
            l.onVideoPlayEnd();
            l.onRewardVerify();
        }, l::onAdClicked, l::onPageDismiss);
    }

}
