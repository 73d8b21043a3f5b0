/*
 * Sizes each grid cell's offsets and draws the divider lines into those gaps. getItemOffsets
 * reserves room on the right and bottom, and onDraw paints the same lines, using the same last-row
 * and last-column tests for both. Both tests read the span layout from a GridLayoutManager. Any
 * other layout manager is treated as a single column, so only horizontal lines between items are
 * drawn.
 */
package com.zaldara.TrainManageApplication.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid divider: a line below every cell except the last row and a line to the right of every cell
 * except the last column. The line is the theme's listDivider drawable.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private final Drawable divider;
    private final int dividerWidth;
    private final int dividerHeight;

    public DividerGridItemDecoration(Context context) {
        // The attribute is resolved against the context's theme; the TypedArray is recycled as
        // soon as the drawable is read.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        Drawable d = a.getDrawable(0);
        a.recycle();
        // A theme without listDivider still gets a visible 1px grey line.
        divider = d != null ? d : new ColorDrawable(Color.LTGRAY);
        // A drawable with no intrinsic height, such as a ColorDrawable, reports -1, so the line is
        // at least 1px tall.
        dividerHeight = Math.max(divider.getIntrinsicHeight(), 1);
        // When the drawable has no intrinsic width, vertical lines use the same thickness as
        // horizontal ones.
        dividerWidth = divider.getIntrinsicWidth() > 0 ? divider.getIntrinsicWidth() : dividerHeight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view being removed has no adapter position and gets no offsets.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // The state's item count is used, so it matches the layout pass in progress rather than
        // the adapter's latest count.
        int itemCount = state.getItemCount();
        // For example, with 3 spans and 7 items of size 1, position 6 is in column 0 of the last
        // row: it gets dividerWidth on the right and 0 at the bottom.
        outRect.set(0, 0,
                isLastColumn(parent, position) ? 0 : dividerWidth,
                isLastRow(parent, position, itemCount) ? 0 : dividerHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            boolean lastColumn = isLastColumn(parent, position);
            if (!isLastRow(parent, position, itemCount)) {
                // The horizontal line also covers the crossing with the vertical one.
                int left = child.getLeft() - params.leftMargin;
                // Except in the last column, the line is extended by dividerWidth so the corner
                // where lines meet is filled.
                int right = child.getRight() + params.rightMargin + (lastColumn ? 0 : dividerWidth);
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(left, top, right, top + dividerHeight);
                divider.draw(c);
            }
            if (!lastColumn) {
                int top = child.getTop() - params.topMargin;
                int bottom = child.getBottom() + params.bottomMargin;
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, top, left + dividerWidth, bottom);
                divider.draw(c);
            }
        }
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any layout manager other than a grid counts as a single span.
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    private boolean isLastColumn(RecyclerView parent, int position) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (!(lm instanceof GridLayoutManager)) {
            // Outside a grid, every item is in the last column, so no vertical lines are drawn or
            // reserved.
            return true;
        }
        int spanCount = getSpanCount(parent);
        GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager) lm).getSpanSizeLookup();
        // For example, with 3 spans, an item starting at span index 1 with span size 2 reaches 1 +
        // 2 = 3, which is at least 3, so it is in the last column.
        return lookup.getSpanIndex(position, spanCount) + lookup.getSpanSize(position) >= spanCount;
    }

    private boolean isLastRow(RecyclerView parent, int position, int itemCount) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (!(lm instanceof GridLayoutManager)) {
            // In a list, only the final item has no line below it.
            return position == itemCount - 1;
        }
        int spanCount = getSpanCount(parent);
        GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager) lm).getSpanSizeLookup();
        // A row is a span group. With 3 spans and 7 items of size 1, the last item is in group 2,
        // so position 6 is in the last row and positions 3 to 5, in group 1, are not.
        return lookup.getSpanGroupIndex(position, spanCount) == lookup.getSpanGroupIndex(itemCount - 1, spanCount);
    }
}
