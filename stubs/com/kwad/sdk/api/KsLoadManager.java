// Stand-in for the Kuaishou ads SDK (com.kwad.sdk.api), not served here: the ad loader and its
// load callbacks.
package com.kwad.sdk.api;

import java.util.List;

public interface KsLoadManager {
    /**
     * Every callback in these listeners has an empty default body, so a listener may override only
     * some of them; in the SDK these methods are abstract.
     */
    interface SplashScreenAdListener {
        default void onError(int code, String msg) {
        }

        default void onRequestResult(int result) {
        }

        default void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd) {
        }
    }

    interface RewardVideoAdListener {
        default void onError(int code, String msg) {
        }

        default void onRequestResult(int result) {
        }

        default void onRewardVideoAdLoad(List<KsRewardVideoAd> adList) {
        }
    }

    interface InterstitialAdListener {
        default void onError(int code, String msg) {
        }

        default void onInterstitialAdLoad(List<KsInterstitialAd> adList) {
        }

        default void onRequestResult(int result) {
        }
    }

    interface DrawAdListener {
        default void onDrawAdLoad(List<KsDrawAd> adList) {
        }

        default void onError(int code, String msg) {
        }
    }

    interface FeedAdListener {
        default void onError(int code, String msg) {
        }

        default void onFeedAdLoad(List<KsFeedAd> adList) {
        }
    }

    void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener);

    void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener);

    void loadInterstitialAd(KsScene scene, InterstitialAdListener listener);

    void loadDrawAd(KsScene scene, DrawAdListener listener);

    void loadConfigFeedAd(KsScene scene, FeedAdListener listener);
}
