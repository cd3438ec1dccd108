// Stand-in for the Pangle / CSJ ads SDK (com.bytedance.sdk.openadsdk), not served here: the ad
// loader and its load callbacks.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface TTAdNative {
    interface SplashAdListener {
        default void onError(int code, String message) {
        }

        default void onSplashAdLoad(TTSplashAd ad) {
        }

        default void onTimeout() {
        }
    }

    interface NativeExpressAdListener {
        default void onError(int code, String message) {
        }

        default void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        }
    }

    interface RewardVideoAdListener {
        default void onError(int code, String message) {
        }

        default void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        }

        default void onRewardVideoCached() {
        }

        default void onRewardVideoCached(TTRewardVideoAd ad) {
        }
    }

    interface FullScreenVideoAdListener {
        default void onError(int code, String message) {
        }

        default void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        }

        default void onFullScreenVideoCached() {
        }

        default void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        }
    }

    void loadSplashAd(AdSlot adSlot, SplashAdListener listener);

    void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener);

    void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener);

    void loadExpressDrawFeedAd(AdSlot adSlot, NativeExpressAdListener listener);

    void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener);

    void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener);
}
