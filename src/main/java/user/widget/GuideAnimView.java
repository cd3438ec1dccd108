/*
 * An image view that fades between full and reduced opacity until told to stop. startAnim installs
 * a repeating alpha animation on the view, and stopAnim clears it.
 */
package user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Hint image that pulses while startAnim is in effect; stopAnim ends the pulse.
 */
public class GuideAnimView extends AppCompatImageView {

    public GuideAnimView(Context context) {
        super(context);
    }

    public GuideAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnim() {
        // Alpha goes from 1 down to 0.3 over 800 ms. REVERSE with INFINITE repeats then brings it
        // back up, so one full fade-out-and-in cycle takes 1600 ms.
        AlphaAnimation animation = new AlphaAnimation(1f, 0.3f);
        animation.setDuration(800);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        startAnimation(animation);
    }

    public void stopAnim() {
        // Cancels the running animation, so the view goes back to drawing without the fade.
        clearAnimation();
    }
}
