/*
 * Draws letter headers in a RecyclerView. getItemOffsets reserves a 28dp gap above each row whose
 * adapter position is a key in indexMap. onDraw paints a grey band with that letter into the gap,
 * behind the rows. Both read the same map, so it has to change together with the adapter data, or
 * gaps and headers land above the wrong rows.
 */
package com.fenvetro.provider.view.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

/**
 * Draws a letter header above the list rows where a new index letter starts; indexMap maps an
 * adapter position to its letter.
 */
public class IndexItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Keys are adapter positions and values are the letter to draw; a position absent from the map
     * gets no header.
     */
    private final Map<Integer, String> indexMap;
    private final int headerHeight;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndexItemDecoration(Context context, Map<Integer, String> indexMap) {
        this.indexMap = indexMap;
        float density = context.getResources().getDisplayMetrics().density;
        // 28dp converted to pixels; e.g. at density 3 the header is 84 px tall.
        this.headerHeight = (int) (28 * density);
        backgroundPaint.setColor(0xFFF5F5F5);
        textPaint.setColor(0xFF999999);
        textPaint.setTextSize(13 * density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // For a view being removed, getChildAdapterPosition gives NO_POSITION (-1), which gets no
        // gap unless -1 is a key.
        outRect.top = indexMap.containsKey(position) ? headerHeight : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            String letter = indexMap.get(parent.getChildAdapterPosition(child));
            if (letter == null) {
                continue;
            }
            // The header fills the offset gap just above the child, so its bottom edge is the
            // child's top.
            int bottom = child.getTop();
            c.drawRect(parent.getPaddingLeft(), bottom - headerHeight, parent.getWidth() - parent.getPaddingRight(), bottom, backgroundPaint);
            // Text sits half a header height in from the left padding, with its baseline a third
            // of the height above the band's bottom; e.g. an 84 px header gives x = padding + 42
            // and baseline bottom - 28.
            c.drawText(letter, parent.getPaddingLeft() + headerHeight / 2f, bottom - headerHeight / 3f, textPaint);
        }
    }
}
