// Stand-in for SVGAPlayer (com.opensource.svgaplayer), not served here: plays the SVGADrawable set
// on it: steps through its frames on the main thread, then, after one round, reports onFinished.
// A tap on the view reports a click area of the drawable's dynamic entity: the view's width is
// split evenly among its keys in the order they were set.
package com.opensource.svgaplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.List;

public class SVGAImageView extends AppCompatImageView {
    /**
     * Plays exactly one round and then reports onFinished; the library's SVGAImageView takes its
     * loop count from its loops property, where 0, the default, repeats without end.
     */
    private static final int LOOPS = 1;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SVGACallback callback;
    private SVGAClickAreaListener clickAreaListener;
    private int frame;
    private int round;
    private boolean animating;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            SVGAVideoEntity video = video();
            if (!animating || video == null) {
                return;
            }
            frame++;
            if (callback != null) {
                callback.onStep(frame, (double) frame / video.getFrames());
            }
            if (frame >= video.getFrames()) {
                frame = 0;
                round++;
                if (round >= LOOPS) {
                    animating = false;
                    if (callback != null) {
                        callback.onFinished();
                    }
                    return;
                }
                if (callback != null) {
                    callback.onRepeat();
                }
            }
            handler.postDelayed(this, 1000L / Math.max(1, video.getFPS()));
        }
    };

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private SVGAVideoEntity video() {
        Drawable d = getDrawable();
        return d instanceof SVGADrawable ? ((SVGADrawable) d).getVideoItem() : null;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setOnAnimKeyClickListener(SVGAClickAreaListener listener) {
        clickAreaListener = listener;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void startAnimation() {
        if (video() == null) {
            return;
        }
        handler.removeCallbacks(step);
        animating = true;
        frame = 0;
        round = 0;
        handler.post(step);
    }

    public void pauseAnimation() {
        if (animating) {
            animating = false;
            handler.removeCallbacks(step);
            if (callback != null) {
                callback.onPause();
            }
        }
    }

    public void stopAnimation() {
        animating = false;
        handler.removeCallbacks(step);
    }

    public void stopAnimation(boolean clear) {
        stopAnimation();
        if (clear) {
            setImageDrawable(null);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable d = getDrawable();
        if (clickAreaListener != null && d instanceof SVGADrawable && event.getAction() == MotionEvent.ACTION_UP) {
            List<String> keys = ((SVGADrawable) d).getDynamicItem().clickAreas;
            if (!keys.isEmpty() && getWidth() > 0) {
                // Splits the width evenly among the keys, so a tap at x = 150 on a 300-pixel view
                // with three keys gives index 1; the library instead hit-tests the area where each
                // key's sprite was drawn.
                int index = (int) (event.getX() * keys.size() / getWidth());
                clickAreaListener.onClick(keys.get(Math.max(0, Math.min(keys.size() - 1, index))));
                return true;
            }
        }
        return super.onTouchEvent(event) || (clickAreaListener != null && event.getAction() == MotionEvent.ACTION_DOWN);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
