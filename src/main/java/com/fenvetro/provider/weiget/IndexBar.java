/*
 * Draws a vertical column of labels, navigators, splitting the view's height evenly among them,
 * and maps a touch's y to one label. During a press, each change of the label under the finger
 * calls onTouchingLetterChanged once. On release or cancel, onTouchingEnd gets the label at the
 * final position. touchedIndex holds the last reported index, so moving within one slot does not
 * repeat the callback. It is reset to -1 at the end, so the next press reports its first label
 * even if that label is the same.
 */
package com.fenvetro.provider.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical letter index: touching or sliding over a letter reports it.
 */
public class IndexBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * setNavigators stores the caller's list itself; this starts empty, so drawing and touch
     * handling do nothing until labels are given.
     */
    private List<String> navigators = new ArrayList<>();
    private OnTouchingLetterChangedListener listener;
    /**
     * -1 means no label has been reported in the current press.
     */
    private int touchedIndex = -1;

    public IndexBar(Context context) {
        super(context);
        init();
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setColor(0xFF666666);
        paint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity makes the 12sp text follow the user's font-size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setNavigators(List<String> navigators) {
        this.navigators = navigators;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (navigators.isEmpty()) {
            return;
        }
        // Equal slots with the baseline 70% down each; e.g. height 520 and 26 labels give 20 px
        // slots and a first baseline at 14.
        float itemHeight = (float) getHeight() / navigators.size();
        for (int i = 0; i < navigators.size(); i++) {
            canvas.drawText(navigators.get(i), getWidth() / 2f, itemHeight * i + itemHeight * 0.7f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (navigators.isEmpty()) {
            return super.onTouchEvent(event);
        }
        // Slot under the finger; e.g. y 105, height 520, 26 labels gives 5.25, so 5. The clamp
        // maps a finger above or below the view to the first or last label.
        int index = (int) (event.getY() / getHeight() * navigators.size());
        index = Math.max(0, Math.min(navigators.size() - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != touchedIndex) {
                    touchedIndex = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(navigators.get(index));
                    }
                }
                // Returning true on DOWN keeps the following MOVE and UP events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                if (listener != null) {
                    // Uses the index from the UP or CANCEL event's own y, which is clamped into
                    // range.
                    listener.onTouchingEnd(navigators.get(index));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnTouchingLetterChangedListener {
        /**
         * The finger left the bar; letter is the last one under it.
         */
        void onTouchingEnd(String letter);

        /**
         * Called on the first touch and whenever the finger enters a different slot.
         */
        void onTouchingLetterChanged(String letter);
    }
}
