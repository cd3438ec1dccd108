/*
 * An image view whose playAnimation shrinks it to 80% of its size about its own centre, then
 * brings it back.
 */
package app.city.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The locate icon; it pulses once when a new location fix is requested.
 */
public class LocateButton extends AppCompatImageView {

    public LocateButton(Context context) {
        super(context);
    }

    public LocateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void playAnimation() {
        ScaleAnimation scale = new ScaleAnimation(1f, 0.8f, 1f, 0.8f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(300);
        // REVERSE with one repeat plays the scale forward once and backward once, so one pulse
        // takes 600 ms and ends at full size.
        scale.setRepeatMode(ScaleAnimation.REVERSE);
        scale.setRepeatCount(1);
        startAnimation(scale);
    }
}
