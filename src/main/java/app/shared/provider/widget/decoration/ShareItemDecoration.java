package app.shared.provider.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps for a row of share targets: spacing pixels between items (spanCount items share a column)
 * and edgeSpacing pixels before the first and after the last.
 */
public class ShareItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final int edgeSpacing;

    public ShareItemDecoration(Context context, int spanCount, int spacing, int edgeSpacing) {
        this.spanCount = Math.max(1, spanCount);
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position / spanCount;
        int lastColumn = (state.getItemCount() - 1) / spanCount;
        outRect.left = column == 0 ? edgeSpacing : spacing;
        outRect.right = column == lastColumn ? edgeSpacing : 0;
    }
}
