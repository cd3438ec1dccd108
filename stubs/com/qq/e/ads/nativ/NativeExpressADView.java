// Stand-in for the GDT / Tencent ads SDK (com.qq.e), not served here: one native express ad, a
// view holding a plain ad view. render() reports rendered; being put on screen reports exposure;
// a tap reports a click.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.constants.AdPatternType;

import standin.ads.AdScreens;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;
    private NativeExpressMediaListener mediaListener;
    private DownloadConfirmListener downloadConfirmListener;

    /** What the ad is: its creative kind. */
    public interface AdData {
        int getAdPatternType();
    }

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        View ad = AdScreens.placeholder(context);
        ad.setOnClickListener(v -> listener.onADClicked(this));
        addView(ad);
        AdScreens.onAttached(this, () -> listener.onADExposure(this));
    }

    public void render() {
        AdScreens.post(() -> listener.onRenderSuccess(this));
    }

    public AdData getBoundData() {
        return () -> AdPatternType.NATIVE_2IMAGE_2TEXT;
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        downloadConfirmListener = listener;
    }

    public void destroy() {
        removeAllViews();
    }
}
