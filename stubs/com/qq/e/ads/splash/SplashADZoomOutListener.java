// Stand-in for the GDT / Tencent ads SDK (com.qq.e), not served here: SplashADZoomOutListener callbacks
// (called by the stand-in's loads and shows).
package com.qq.e.ads.splash;

public interface SplashADZoomOutListener extends SplashADListener {
    default boolean isSupportZoomOut() {
        return false;
    }

    default void onZoomOut() {
    }

    default void onZoomOutPlayFinish() {
    }
}
