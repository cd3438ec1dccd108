/*
 * Turns touches on a FrameLayout into tap gestures through one GestureDetector built in the
 * constructor, and onTouchEvent hands every event to it. A confirmed single tap goes to the
 * play/pause listener and a double tap goes to the like listener, each only while that listener is
 * set. release clears both listeners, after which taps are still consumed but reach no one.
 */
package com.fenvetro.video.weiget.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A transparent layer over a playing video: a single tap toggles play and pause, a double tap
 * likes the video.
 */
public class LikeView extends FrameLayout {
    private OnLikeListener onLikeListener;
    private OnPlayPauseListener onPlayPauseListener;
    private GestureDetector gestureDetector;

    public LikeView(Context context) {
        this(context, null);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes onTouchEvent return true for it, so the view keeps
                // receiving the rest of the gesture; returning false here would lose the taps.
                return true;
            }

            // Fires only after the double-tap timeout passes with no second tap, so a double tap
            // never also toggles play and pause.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onPlayPauseListener != null) {
                    onPlayPauseListener.onPlayPause();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (onLikeListener != null) {
                    onLikeListener.onLike();
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector != null ? gestureDetector.onTouchEvent(event) : super.onTouchEvent(event);
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.onLikeListener = listener;
    }

    public void setOnPlayPauseListener(OnPlayPauseListener listener) {
        this.onPlayPauseListener = listener;
    }

    /**
     * Drops the listeners so a recycled item no longer reaches its old video.
     */
    public void release() {
        onLikeListener = null;
        onPlayPauseListener = null;
    }

    public interface OnLikeListener {
        void onLike();
    }

    public interface OnPlayPauseListener {
        void onPlayPause();
    }
}
