package com.fenvetro.video.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The focus ring of the video recorder screen.
 */
public class FocusIndicator extends View {
    public FocusIndicator(Context context) {
        super(context);
    }

    public FocusIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
