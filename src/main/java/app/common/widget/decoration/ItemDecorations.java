/*
 * Makes RecyclerView item decorations that inset items by a column gap and a row gap and paint
 * those gaps in one colour. DividerBuilder gathers the colour, both gaps and two edge flags
 * through chainable setters, many of which just forward to another setter. build hands the values
 * to SpacingDecoration. There, getItemOffsets works out each item's insets from its adapter
 * position and the layout manager's span count or orientation, and onDraw fills those insets
 * around every attached child.
 */
package app.common.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing dividers for RecyclerViews: a horizontal gap between columns, a vertical gap between
 * rows, drawn in one colour; optionally the gaps also run along the outer edges.
 */
public class ItemDecorations {

    public static class DividerBuilder {
        /**
         * Only color uses this, to resolve the colour resource.
         */
        private final Context context;
        /**
         * Resolved ARGB colour. It stays 0 when no colour is set, and then onDraw paints nothing.
         */
        private int color;
        private int horizontalSpacing;
        private int verticalSpacing;
        private boolean showHorizontalEdge;
        private boolean showVerticalEdge;

        public DividerBuilder(Context context) {
            this.context = context;
        }

        /**
         * Divider colour, as a colour resource id.
         */
        public DividerBuilder color(int colorRes) {
            this.color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public DividerBuilder setColor(int colorRes) {
            return color(colorRes);
        }

        public DividerBuilder setColorRes(int colorRes) {
            return color(colorRes);
        }

        public DividerBuilder setColorResource(int colorRes) {
            return color(colorRes);
        }

        /**
         * Gap between columns, in pixels.
         */
        public DividerBuilder horizontalSpacing(int px) {
            this.horizontalSpacing = px;
            return this;
        }

        public DividerBuilder setHorizontalSpacing(int px) {
            return horizontalSpacing(px);
        }

        public DividerBuilder setHorizontalSpace(int px) {
            return horizontalSpacing(px);
        }

        public DividerBuilder setWidth(int px) {
            return horizontalSpacing(px);
        }

        public DividerBuilder width(int px) {
            return horizontalSpacing(px);
        }

        /**
         * Gap between rows, in pixels.
         */
        public DividerBuilder verticalSpacing(int px) {
            this.verticalSpacing = px;
            return this;
        }

        public DividerBuilder setVerticalSpacing(int px) {
            return verticalSpacing(px);
        }

        public DividerBuilder setVerticalSpace(int px) {
            return verticalSpacing(px);
        }

        public DividerBuilder setHeight(int px) {
            return verticalSpacing(px);
        }

        /**
         * The same gap between columns and between rows.
         */
        public DividerBuilder setSpace(int px) {
            // Sets both gaps. A later horizontalSpacing or verticalSpacing call can still override
            // one of them.
            return horizontalSpacing(px).verticalSpacing(px);
        }

        public DividerBuilder setSize(int px) {
            return setSpace(px);
        }

        /**
         * margin sets only the row gap.
         */
        public DividerBuilder margin(int px) {
            return verticalSpacing(px);
        }

        /**
         * Whether the gap also runs along the left and right edges.
         */
        public DividerBuilder showHorizontalEdge(boolean show) {
            this.showHorizontalEdge = show;
            return this;
        }

        /**
         * Whether the gap also runs along the top and bottom edges.
         */
        public DividerBuilder showVerticalEdge(boolean show) {
            this.showVerticalEdge = show;
            return this;
        }

        /**
         * Sets the left-and-right edge flag. setShowLastDivider below sets the top-and-bottom one.
         */
        public DividerBuilder setShowFirstDivider(boolean show) {
            return showHorizontalEdge(show);
        }

        public DividerBuilder setShowLastDivider(boolean show) {
            return showVerticalEdge(show);
        }

        public RecyclerView.ItemDecoration build() {
            return new SpacingDecoration(color, horizontalSpacing, verticalSpacing, showHorizontalEdge, showVerticalEdge);
        }

        public RecyclerView.ItemDecoration create() {
            return build();
        }
    }

    /**
     * Adds nothing to DividerBuilder; it only gives the builder a second name.
     */
    public static class Builder extends DividerBuilder {
        public Builder(Context context) {
            super(context);
        }
    }

    /**
     * Built from the DividerBuilder values, which cannot change afterwards.
     */
    private static class SpacingDecoration extends RecyclerView.ItemDecoration {
        private final Paint paint = new Paint();
        private final int horizontalSpacing;
        private final int verticalSpacing;
        private final boolean showHorizontalEdge;
        private final boolean showVerticalEdge;

        SpacingDecoration(int color, int horizontalSpacing, int verticalSpacing, boolean showHorizontalEdge, boolean showVerticalEdge) {
            this.paint.setColor(color);
            this.horizontalSpacing = horizontalSpacing;
            this.verticalSpacing = verticalSpacing;
            this.showHorizontalEdge = showHorizontalEdge;
            this.showVerticalEdge = showVerticalEdge;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // A view without an adapter position keeps whatever outRect it was given.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The state's item count for this layout pass, used to find the last item and the last
            // row.
            int count = state.getItemCount();
            RecyclerView.LayoutManager manager = parent.getLayoutManager();
            int spanCount = 1;
            boolean horizontalList = false;
            // GridLayoutManager is a LinearLayoutManager, so it has to be checked first. A grid is
            // always laid out as vertical rows here, and any other manager as a single column.
            if (manager instanceof GridLayoutManager) {
                spanCount = ((GridLayoutManager) manager).getSpanCount();
            } else if (manager instanceof LinearLayoutManager) {
                horizontalList = ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
            }
            if (horizontalList) {
                // In a horizontal list every item except the first gets the column gap on its
                // left, so gaps fall between items. The first item's left and the last item's
                // right get the gap only with showHorizontalEdge. For 3 items, gap 10 and no
                // edges, the lefts are 0, 10, 10 and every right is 0.
                outRect.left = position == 0 ? (showHorizontalEdge ? horizontalSpacing : 0) : horizontalSpacing;
                outRect.right = position == count - 1 && showHorizontalEdge ? horizontalSpacing : 0;
                // Without showVerticalEdge the top and bottom of a horizontal list get no inset.
                if (showVerticalEdge) {
                    outRect.top = verticalSpacing;
                    outRect.bottom = verticalSpacing;
                }
                return;
            }
            // In a grid or vertical list, column and row follow from the position, and rows is
            // count divided by spanCount rounded up: 7 items in 3 columns give 3 rows.
            int column = position % spanCount;
            int row = position / spanCount;
            int rows = (count + spanCount - 1) / spanCount;
            // Every column gets the same total of left and right inset, so columns stay equal in
            // width. One column's right inset plus the next column's left inset is exactly the
            // gap. With 3 columns and a gap of 12, edges on give (12,4), (8,8), (4,12) and edges
            // off give (0,8), (4,4), (8,0).
            if (showHorizontalEdge) {
                outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
                outRect.right = (column + 1) * horizontalSpacing / spanCount;
            } else {
                outRect.left = column * horizontalSpacing / spanCount;
                outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
            }
            // Rows after the first get the row gap above them. The first row's top and the last
            // row's bottom get it only with showVerticalEdge.
            outRect.top = row == 0 ? (showVerticalEdge ? verticalSpacing : 0) : verticalSpacing;
            outRect.bottom = row == rows - 1 && showVerticalEdge ? verticalSpacing : 0;
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // A colour of 0 skips drawing, but the insets from getItemOffsets still apply.
            if (paint.getColor() == 0) {
                return;
            }
            RecyclerView.LayoutManager manager = parent.getLayoutManager();
            if (manager == null) {
                return;
            }
            Rect bounds = new Rect();
            // For each attached child, paints the strips between the child and its decorated
            // bounds with margins. The left and right strips run the full height; the top and
            // bottom strips are only as wide as the child, so corners are not painted twice.
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                manager.getDecoratedBoundsWithMargins(child, bounds);
                c.drawRect(bounds.left, bounds.top, child.getLeft(), bounds.bottom, paint);
                c.drawRect(child.getRight(), bounds.top, bounds.right, bounds.bottom, paint);
                c.drawRect(child.getLeft(), bounds.top, child.getRight(), child.getTop(), paint);
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), bounds.bottom, paint);
            }
        }
    }
}
