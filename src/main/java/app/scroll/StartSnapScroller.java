/*
 * Overrides both snap preferences, so vertical and horizontal lists stop the same way; set a
 * target position, then pass it to startSmoothScroll.
 */
package app.scroll;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * 平滑滚动时将目标项对齐到列表起始位置
 */
public class StartSnapScroller extends LinearSmoothScroller {

    public StartSnapScroller(Context context) {
        super(context);
    }

    // -1 即 SNAP_TO_START
    @Override
    public int getHorizontalSnapPreference() {
        return -1;
    }

    @Override
    public int getVerticalSnapPreference() {
        return -1;
    }

}
