package app.main.common.view;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * A pop: mode 1 grows the view to 1.2 times and back, mode 0 shrinks it to 0.8 and back. Nothing
 * moves while enabled is false.
 */
public class PopAnimation extends Animation {
    public boolean enabled;
    public int mode;

    private float centerX;
    private float centerY;

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / 2f;
        centerY = height / 2f;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (!enabled) {
            return;
        }
        float peak = mode == 1 ? 0.2f : -0.2f;
        float scale = 1f + peak * (float) Math.sin(Math.PI * interpolatedTime);
        t.getMatrix().setScale(scale, scale, centerX, centerY);
    }
}
