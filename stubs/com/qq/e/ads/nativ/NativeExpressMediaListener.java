// Stand-in for the GDT / Tencent ads SDK (com.qq.e), not served here: NativeExpressMediaListener callbacks
// (called by the stand-in's loads and shows).
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeExpressMediaListener {
    default void onVideoCached(NativeExpressADView adView) {
    }

    default void onVideoComplete(NativeExpressADView adView) {
    }

    default void onVideoError(NativeExpressADView adView, AdError adError) {
    }

    default void onVideoInit(NativeExpressADView adView) {
    }

    default void onVideoLoading(NativeExpressADView adView) {
    }

    default void onVideoPageClose(NativeExpressADView adView) {
    }

    default void onVideoPageOpen(NativeExpressADView adView) {
    }

    default void onVideoPause(NativeExpressADView adView) {
    }

    default void onVideoReady(NativeExpressADView adView, long videoDuration) {
    }

    default void onVideoStart(NativeExpressADView adView) {
    }
}
