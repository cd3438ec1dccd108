/*
 * Draws a horizontal scroll indicator for one RecyclerView: a rounded track filling the view, and
 * a thumb sized and placed from the list's horizontal scroll range, extent and offset.
 * bindRecyclerView registers a listener that redraws the bar on every scroll and forwards scroll
 * and state events to the optional OnTransformersScrollListener. The chained colour setters only
 * store values, which reach the paints when apply() runs. The radius is read at each draw.
 */
package com.fenvetro.provider.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal scroll bar for a bound RecyclerView: a track with a thumb that follows the list's
 * horizontal scroll offset.
 */
public class RecyclerViewScrollBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Until apply() copies these into the paints, both paints keep Paint's default opaque black.
     */
    private int trackColor;
    private int thumbColor;
    /**
     * Corner radius in pixels, used for both the track and the thumb.
     */
    private float thumbRadius;
    private RecyclerView recyclerView;
    private OnTransformersScrollListener scrollListener;

    public RecyclerViewScrollBar(Context context) {
        super(context);
    }

    public RecyclerViewScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        // Kept so onDraw can query the list's scroll metrics.
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Redraws on every scroll step so the thumb follows the offset.
                invalidate();
                if (scrollListener != null) {
                    scrollListener.onScrolled(rv, dx, dy);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(rv, newState);
                }
            }
        });
    }

    public RecyclerViewScrollBar setTrackColor(int color) {
        this.trackColor = color;
        return this;
    }

    public RecyclerViewScrollBar setThumbColor(int color) {
        this.thumbColor = color;
        return this;
    }

    public RecyclerViewScrollBar setThumbRadius(int radius) {
        this.thumbRadius = radius;
        return this;
    }

    /**
     * Takes the colours and radius set before it into use.
     */
    public void apply() {
        trackPaint.setColor(trackColor);
        thumbPaint.setColor(thumbColor);
        invalidate();
    }

    public void setOnTransformersScrollListener(OnTransformersScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, thumbRadius, thumbRadius, trackPaint);
        // Without a bound list, only the track is drawn.
        if (recyclerView == null) {
            return;
        }
        int range = recyclerView.computeHorizontalScrollRange();
        int extent = recyclerView.computeHorizontalScrollExtent();
        int offset = recyclerView.computeHorizontalScrollOffset();
        // An empty or unmeasured list reports range 0; returning here avoids a division by zero
        // below.
        if (range <= 0) {
            return;
        }
        // Thumb width is the visible share of the content; e.g. bar 200 px, range 1000, extent 250
        // gives a 50 px thumb.
        float thumbWidth = width * Math.min(1f, (float) extent / range);
        // At least 1, so the division stays defined when all the content fits and range equals
        // extent.
        float maxOffset = Math.max(1, range - extent);
        // Continuing the example: offset 375 of maxOffset 750 gives left = (200 - 50) * 0.5 = 75.
        float left = (width - thumbWidth) * Math.min(1f, offset / maxOffset);
        rect.set(left, 0, left + thumbWidth, height);
        canvas.drawRoundRect(rect, thumbRadius, thumbRadius, thumbPaint);
    }

    public interface OnTransformersScrollListener {
        void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy);

        void onScrollStateChanged(@NonNull RecyclerView recyclerView, int scrollState);
    }
}
