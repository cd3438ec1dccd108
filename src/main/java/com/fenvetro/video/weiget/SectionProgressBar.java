package com.fenvetro.video.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The recording progress bar of the video recorder screen.
 */
public class SectionProgressBar extends View {
    public SectionProgressBar(Context context) {
        super(context);
    }

    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
