/*
 * An image view whose playRefreshAnimation spins it through one full turn about its centre.
 */
package app.city.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An icon that turns once around its centre when a refresh starts.
 */
public class RefreshIconView extends AppCompatImageView {

    public RefreshIconView(Context context) {
        super(context);
    }

    public RefreshIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void playRefreshAnimation() {
        // The pivot is given as fractions of the view's own size, so 0.5f, 0.5f is the centre at
        // any width and height. No repeat count is set, so the turn plays once over 800 ms and
        // stops.
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(800);
        startAnimation(rotate);
    }
}
