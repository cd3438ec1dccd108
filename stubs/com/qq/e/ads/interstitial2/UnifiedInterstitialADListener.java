// Stand-in for the GDT / Tencent ads SDK (com.qq.e), not served here: UnifiedInterstitialADListener callbacks
// (called by the stand-in's loads and shows).
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    default void onADClicked() {
    }

    default void onADClosed() {
    }

    default void onADExposure() {
    }

    default void onADLeftApplication() {
    }

    default void onADOpened() {
    }

    default void onADReceive() {
    }

    default void onNoAD(AdError adError) {
    }

    default void onRenderFail() {
    }

    default void onRenderSuccess() {
    }

    default void onVideoCached() {
    }
}
