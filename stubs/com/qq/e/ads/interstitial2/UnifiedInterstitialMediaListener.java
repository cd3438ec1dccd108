// Stand-in for the GDT / Tencent ads SDK (com.qq.e), not served here: UnifiedInterstitialMediaListener callbacks
// (called by the stand-in's loads and shows).
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialMediaListener {
    default void onVideoComplete() {
    }

    default void onVideoError(AdError adError) {
    }

    default void onVideoInit() {
    }

    default void onVideoLoading() {
    }

    default void onVideoPageClose() {
    }

    default void onVideoPageOpen() {
    }

    default void onVideoPause() {
    }

    default void onVideoReady(long millis) {
    }

    default void onVideoStart() {
    }
}
