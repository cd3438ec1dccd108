package ad.sdk.core.download;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shrinks a GDT splash view into the bottom-right corner of the screen (the "zoom out" splash),
 * moving it from its container into the zoom-out parent so it stays visible over the next page.
 */
public class SplashZoomOutHelper {
    private static final long DURATION_MS = 300;
    private static SplashZoomOutHelper instance;

    public interface AnimationCallback {
        void onAnimationEnd();

        void onAnimationProgress(int progress);
    }

    public static synchronized SplashZoomOutHelper getInstance() {
        if (instance == null) {
            instance = new SplashZoomOutHelper();
        }
        return instance;
    }

    /**
     * @param splash        the splash view, still in its container
     * @param decorView     the window content, used for the start position
     * @param zoomOutParent where the small view ends up
     */
    public void startZoomOut(final View splash, ViewGroup decorView, ViewGroup zoomOutParent, final AnimationCallback callback) {
        if (splash == null || zoomOutParent == null) {
            return;
        }
        int[] splashPos = new int[2];
        int[] parentPos = new int[2];
        splash.getLocationOnScreen(splashPos);
        zoomOutParent.getLocationOnScreen(parentPos);
        final int width = splash.getWidth();
        final int height = splash.getHeight();
        final int parentWidth = decorView != null ? decorView.getWidth() : zoomOutParent.getWidth();
        final int parentHeight = decorView != null ? decorView.getHeight() : zoomOutParent.getHeight();
        final float scale = width > 0 ? parentWidth / 3f / width : 1f / 3;
        final int margin = (int) (16 * splash.getResources().getDisplayMetrics().density);

        if (splash.getParent() instanceof ViewGroup) {
            ((ViewGroup) splash.getParent()).removeView(splash);
        }
        zoomOutParent.addView(splash, new FrameLayout.LayoutParams(width, height));
        final float startX = splashPos[0] - parentPos[0];
        final float startY = splashPos[1] - parentPos[1];
        // The view scales around its top-left corner towards the bottom-right corner.
        splash.setPivotX(0);
        splash.setPivotY(0);
        final float endX = parentWidth - width * scale - margin;
        final float endY = parentHeight - height * scale - margin;
        splash.setX(startX);
        splash.setY(startY);

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                float s = 1f + (scale - 1f) * f;
                splash.setScaleX(s);
                splash.setScaleY(s);
                splash.setX(startX + (endX - startX) * f);
                splash.setY(startY + (endY - startY) * f);
                if (callback != null) {
                    callback.onAnimationProgress((int) (f * 100));
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (callback != null) {
                    callback.onAnimationEnd();
                }
            }
        });
        animator.start();
    }
}
