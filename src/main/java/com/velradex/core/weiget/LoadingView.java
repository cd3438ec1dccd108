/*
 * A ProgressBar kept in indeterminate mode; startLoading shows it, and stopLoading hides it with
 * GONE so it takes no layout space.
 */
package com.velradex.core.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A small spinning loading indicator: it turns while loading.
 */
public class LoadingView extends ProgressBar {

    public LoadingView(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    /**
     * Indeterminate mode is set again here because stopLoading switches it off.
     */
    public void startLoading() {
        setIndeterminate(true);
        setVisibility(VISIBLE);
    }

    public void stopLoading() {
        setIndeterminate(false);
        setVisibility(GONE);
    }
}
