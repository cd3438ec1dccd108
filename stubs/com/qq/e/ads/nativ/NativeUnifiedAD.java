// Stand-in for the GDT / Tencent ads SDK (com.qq.e), not served here: loads self-rendered native
// ads; loadData(n) answers onADLoaded with n ads.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.cfg.DownAPPConfirmPolicy;

import java.util.ArrayList;
import java.util.List;

import standin.ads.AdScreens;

public class NativeUnifiedAD {
    private final NativeADUnifiedListener listener;
    private DownAPPConfirmPolicy downAPPConfirmPolicy;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.listener = listener;
    }

    public void loadData(int count) {
        AdScreens.post(() -> {
            List<NativeUnifiedADData> list = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) {
                list.add(new NativeUnifiedADData());
            }
            listener.onADLoaded(list);
        });
    }

    public void setDownAPPConfirmPolicy(DownAPPConfirmPolicy policy) {
        downAPPConfirmPolicy = policy;
    }
}
