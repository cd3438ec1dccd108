// Stand-in for the GDT / Tencent ads SDK (com.qq.e), not served here: NativeADEventListener callbacks
// (called by the stand-in's loads and shows).
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {
    default void onADClicked() {
    }

    default void onADError(AdError error) {
    }

    default void onADExposed() {
    }

    default void onADStatusChanged() {
    }
}
