// Stand-in for the GDT / Tencent ads SDK (com.qq.e), not served here: loads native express ads;
// loadAD(n) answers onADLoaded with n ad views.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import standin.ads.AdScreens;

public class NativeExpressAD {
    private final Context context;
    private final NativeExpressADListener listener;
    private VideoOption videoOption;
    private DownAPPConfirmPolicy downAPPConfirmPolicy;
    private int videoPlayPolicy;

    public interface NativeExpressADListener {
        default void onADClicked(NativeExpressADView adView) {
        }

        default void onADCloseOverlay(NativeExpressADView adView) {
        }

        default void onADClosed(NativeExpressADView adView) {
        }

        default void onADExposure(NativeExpressADView adView) {
        }

        default void onADLeftApplication(NativeExpressADView adView) {
        }

        default void onADLoaded(List<NativeExpressADView> list) {
        }

        default void onADOpenOverlay(NativeExpressADView adView) {
        }

        default void onNoAD(AdError adError) {
        }

        default void onRenderFail(NativeExpressADView adView) {
        }

        default void onRenderSuccess(NativeExpressADView adView) {
        }
    }

    /**
     * Unlike the real SDK, which requests ads for posId at the asked size, this stub ignores size
     * and posId and keeps only the context and listener.
     */
    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * This never fails: it posts onADLoaded with max(1, count) local views and never calls onNoAD,
     * while the real SDK can return fewer ads or none.
     */
    public void loadAD(int count) {
        AdScreens.post(() -> {
            List<NativeExpressADView> list = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) {
                list.add(new NativeExpressADView(context, listener));
            }
            listener.onADLoaded(list);
        });
    }

    public void setVideoOption(VideoOption option) {
        videoOption = option;
    }

    public void setDownAPPConfirmPolicy(DownAPPConfirmPolicy policy) {
        downAPPConfirmPolicy = policy;
    }

    public void setVideoPlayPolicy(int policy) {
        videoPlayPolicy = policy;
    }
}
