package app.city.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A panel that is either open or closed. The listener gets the open fraction (0 closed, 1 open)
 * and the state: 0 closed, 2 open.
 */
public class SlidePanelLayout extends FrameLayout {

    public interface OnStateChangeListener {
        void onStateChanged(float offset, int state);
    }

    private OnStateChangeListener listener;

    public SlidePanelLayout(Context context) {
        super(context);
    }

    public SlidePanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    public void open() {
        setVisibility(VISIBLE);
        if (listener != null) {
            listener.onStateChanged(1f, 2);
        }
    }

    public void close() {
        setVisibility(GONE);
        if (listener != null) {
            listener.onStateChanged(0f, 0);
        }
    }
}
