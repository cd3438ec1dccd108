package com.fenvetro.video.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The filter list strip at the bottom of the video recorder screen.
 */
public class ListBottomView extends LinearLayout {
    public ListBottomView(Context context) {
        super(context);
    }

    public ListBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
