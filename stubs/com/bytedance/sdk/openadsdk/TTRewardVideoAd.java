// Stand-in for the Pangle / CSJ ads SDK (com.bytedance.sdk.openadsdk), not served here: a reward
// video. showRewardVideoAd opens a full-screen plain ad that reports show, completion and the
// verified reward (the slot's name and amount); a tap reports a bar click; closing reports close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.SystemClock;

import standin.ads.AdScreens;

public class TTRewardVideoAd {
    private final AdSlot adSlot;
    private final long expireTimestamp = SystemClock.elapsedRealtime() + 30 * 60 * 1000L;
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        default void onAdClose() {
        }

        default void onAdShow() {
        }

        default void onAdVideoBarClick() {
        }

        default void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
        }

        default void onSkippedVideo() {
        }

        default void onVideoComplete() {
        }

        default void onVideoError() {
        }
    }

    TTRewardVideoAd(AdSlot adSlot) {
        this.adSlot = adSlot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener != null ? listener : new RewardAdInteractionListener() {
        };
        AdScreens.showFullScreen(activity, () -> {
            l.onAdShow();
            l.onVideoComplete();
            l.onRewardVerify(true, adSlot.getRewardAmount(), adSlot.getRewardName(), 0, "");
        }, l::onAdVideoBarClick, l::onAdClose);
    }

    /** 0: a normal reward video. */
    public int getRewardVideoAdType() {
        return 0;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }
}
