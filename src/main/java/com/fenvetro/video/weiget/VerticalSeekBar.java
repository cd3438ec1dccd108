package com.fenvetro.video.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The brightness slider of the video recorder screen.
 */
public class VerticalSeekBar extends SeekBar {
    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
