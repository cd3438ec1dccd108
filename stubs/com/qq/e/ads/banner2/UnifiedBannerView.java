// Stand-in for the GDT / Tencent ads SDK (com.qq.e), not served here: a banner view. loadAD()
// fills it with a plain ad view and reports received, then exposure once it is on screen; a tap
// reports a click.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmListener;

import standin.ads.AdScreens;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;
    private DownloadConfirmListener downloadConfirmListener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        AdScreens.post(() -> {
            removeAllViews();
            View ad = AdScreens.placeholder(getContext());
            ad.setOnClickListener(v -> listener.onADClicked());
            addView(ad);
            listener.onADReceive();
            if (isAttachedToWindow()) {
                listener.onADExposure();
            } else {
                AdScreens.onAttached(this, listener::onADExposure);
            }
        });
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        downloadConfirmListener = listener;
    }

    public void destroy() {
        removeAllViews();
    }
}
