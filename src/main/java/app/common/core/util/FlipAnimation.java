/*
 * An Animation that rotates its view in 3D by up to 180 degrees about the view's centre. On each
 * frame a Camera builds the rotation matrix. The public reverse and axis fields are read on every
 * frame and choose the direction and the axis.
 */
package app.common.core.util;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view half a turn around its centre: axis 0 is the X axis, 1 the Y axis. reverse turns
 * the other way.
 */
public class FlipAnimation extends Animation {
    public boolean reverse;
    public int axis;

    private final Camera camera = new Camera();
    private float centerX;
    private float centerY;

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // initialize is given the view's own size, and its midpoint becomes the pivot for every
        // frame.
        centerX = width / 2f;
        centerY = height / 2f;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Halfway through, interpolatedTime is 0.5, which gives 90 degrees (-90 when reverse is
        // set): the view is edge-on.
        float degrees = 180f * interpolatedTime * (reverse ? -1 : 1);
        Matrix matrix = t.getMatrix();
        camera.save();
        if (axis == 1) {
            camera.rotateY(degrees);
        } else {
            camera.rotateX(degrees);
        }
        camera.getMatrix(matrix);
        camera.restore();
        // The camera rotates about the origin, so the centre is moved to the origin first and back
        // afterwards. For a 200×100 view that is a shift of (-100, -50) before the rotation and
        // (100, 50) after it.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
