// Stand-in for the GDT / Tencent ads SDK (com.qq.e), not served here: a splash ad. fetchAndShowIn
// puts a plain ad view into the container and reports loaded / present / exposure, ticks, then
// dismisses after the fetch delay (or AdScreens.SHOW_MILLIS); a tap reports a click.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.compliance.DownloadConfirmListener;

import standin.ads.AdScreens;

public class SplashAD {
    private final Context context;
    private final View skipView;
    private final SplashADListener listener;
    private final int fetchDelay;
    private DownloadConfirmListener downloadConfirmListener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, null, posId, listener, fetchDelay);
    }

    public SplashAD(Context context, View skipView, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.skipView = skipView;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    public void fetchAndShowIn(ViewGroup container) {
        long showMillis = fetchDelay > 0 ? fetchDelay : AdScreens.SHOW_MILLIS;
        listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
        View ad = AdScreens.placeholder(context);
        ad.setOnClickListener(v -> listener.onADClicked());
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        final boolean[] dismissed = {false};
        Runnable dismiss = () -> {
            if (!dismissed[0]) {
                dismissed[0] = true;
                listener.onADDismissed();
            }
        };
        if (skipView != null) {
            skipView.setOnClickListener(v -> dismiss.run());
        }
        listener.onADPresent();
        listener.onADExposure();
        listener.onADTick(showMillis);
        AdScreens.postDelayed(dismiss, showMillis);
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        downloadConfirmListener = listener;
    }

    /** The zoom-out animation (not shown here) has ended. */
    public void zoomOutAnimationFinish() {
    }
}
