// Stand-in for the GDT / Tencent ads SDK (com.qq.e), not served here: NativeADMediaListener callbacks
// (called by the stand-in's loads and shows).
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADMediaListener {
    default void onVideoClicked() {
    }

    default void onVideoCompleted() {
    }

    default void onVideoError(AdError error) {
    }

    default void onVideoInit() {
    }

    default void onVideoLoaded(int videoDuration) {
    }

    default void onVideoLoading() {
    }

    default void onVideoPause() {
    }

    default void onVideoReady() {
    }

    default void onVideoResume() {
    }

    default void onVideoStart() {
    }

    default void onVideoStop() {
    }
}
