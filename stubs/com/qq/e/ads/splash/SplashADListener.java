// Stand-in for the GDT / Tencent ads SDK (com.qq.e), not served here: SplashADListener callbacks
// (called by the stand-in's loads and shows).
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    default void onADClicked() {
    }

    default void onADDismissed() {
    }

    default void onADExposure() {
    }

    default void onADLoaded(long expireTimestamp) {
    }

    default void onADPresent() {
    }

    default void onADTick(long millisUntilFinished) {
    }

    default void onNoAD(AdError adError) {
    }
}
