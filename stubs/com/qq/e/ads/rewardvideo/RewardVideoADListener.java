// Stand-in for the GDT / Tencent ads SDK (com.qq.e), not served here: RewardVideoADListener callbacks
// (called by the stand-in's loads and shows).
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public interface RewardVideoADListener {
    default void onADClick() {
    }

    default void onADClose() {
    }

    default void onADExpose() {
    }

    default void onADLoad() {
    }

    default void onADShow() {
    }

    default void onError(AdError adError) {
    }

    default void onReward(Map<String, Object> rewardInfo) {
    }

    default void onVideoCached() {
    }

    default void onVideoComplete() {
    }
}
