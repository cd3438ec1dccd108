// Stand-in for the GDT / Tencent ads SDK (com.qq.e), not served here: NativeADUnifiedListener callbacks
// (called by the stand-in's loads and shows).
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeADUnifiedListener {
    default void onADLoaded(List<NativeUnifiedADData> list) {
    }

    default void onNoAD(AdError adError) {
    }
}
