// Stand-in for the GDT / Tencent ads SDK (com.qq.e), not served here: UnifiedBannerADListener callbacks
// (called by the stand-in's loads and shows).
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    default void onADClicked() {
    }

    default void onADCloseOverlay() {
    }

    default void onADClosed() {
    }

    default void onADExposure() {
    }

    default void onADLeftApplication() {
    }

    default void onADOpenOverlay() {
    }

    default void onADReceive() {
    }

    default void onNoAD(AdError adError) {
    }
}
