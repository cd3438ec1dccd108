/*
 * Wraps a click listener so that clicks arriving under 500 ms after the last accepted click are
 * dropped. setOnClick, setClickListener and onClick each just call setOnClickListener.
 */
package app.common.util;

import android.view.View;

/**
 * Sets a click listener that ignores repeat clicks on the same view within 500 ms.
 */
public class ViewClickHelper {
    private static final long MIN_INTERVAL_MS = 500;

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            // Each wrapped view has its own timestamp, starting at 0, so a first click passes. A
            // click at 1200 ms after one accepted at 1000 ms is dropped and does not restart the
            // window.
            private long lastClickTime;

            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                if (now - lastClickTime < MIN_INTERVAL_MS) {
                    return;
                }
                lastClickTime = now;
                listener.onClick(v);
            }
        });
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        setOnClickListener(view, listener);
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        setOnClickListener(view, listener);
    }

    public static void onClick(View view, View.OnClickListener listener) {
        setOnClickListener(view, listener);
    }
}
