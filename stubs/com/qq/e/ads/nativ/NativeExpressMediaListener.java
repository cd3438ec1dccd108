// Stand-in for the GDT / Tencent ads SDK (com.qq.e), not served here: NativeExpressMediaListener callbacks (called by the stand-in's loads/shows).
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeExpressMediaListener {
    default void onVideoCached(NativeExpressADView nativeExpressADView) {
    }

    default void onVideoComplete(NativeExpressADView nativeExpressADView) {
    }

    default void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
    }

    default void onVideoInit(NativeExpressADView nativeExpressADView) {
    }

    default void onVideoLoading(NativeExpressADView nativeExpressADView) {
    }

    default void onVideoPageClose(NativeExpressADView nativeExpressADView) {
    }

    default void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
    }

    default void onVideoPause(NativeExpressADView nativeExpressADView) {
    }

    default void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
    }

    default void onVideoStart(NativeExpressADView nativeExpressADView) {
    }
}
