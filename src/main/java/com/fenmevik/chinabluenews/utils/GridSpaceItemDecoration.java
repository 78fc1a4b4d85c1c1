/*
 * Spaces the cells of a RecyclerView grid and can paint those gaps. getItemOffsets splits each
 * column gap between the two neighbouring cells so all cells keep the same width, and adds row
 * spacing above every row but the first. onDraw fills the gaps around each child only when a Paint
 * was made, which the constructor does for colors other than -1 and 0. The span count comes from
 * the layout manager, with 1 for any other manager.
 */
package com.fenmevik.chinabluenews.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Even gaps between the cells of a grid: rowSpacing between rows, columnSpacing between columns
 * (none at the outer edges), filled with color unless it is -1 / 0 (transparent).
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mRowSpacing;
    private final int mColumnSpacing;
    private final Paint mPaint;

    /**
     * The same spacing between rows and between columns.
     */
    public GridSpaceItemDecoration(int spacing, int color) {
        this(spacing, spacing, color);
    }

    public GridSpaceItemDecoration(int rowSpacing, int columnSpacing, int color) {
        mRowSpacing = rowSpacing;
        mColumnSpacing = columnSpacing;
        // With mPaint left null, onDraw returns at once and the gaps stay unpainted.
        if (color != -1 && color != 0) {
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setColor(color);
        } else {
            mPaint = null;
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, keeps a zero offset.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int column = position % spanCount;
        // Multiplying before dividing keeps each gap at the full spacing: with spacing 10 and 3
        // spans, left is 0/3/6 and right is 7/4/0, so each gap is 7+3 or 4+6, always 10.
        outRect.left = column * mColumnSpacing / spanCount;
        outRect.right = mColumnSpacing - (column + 1) * mColumnSpacing / spanCount;
        // Only the first spanCount positions form the top row; e.g. position 4 with 3 spans is
        // column 1 of row 2 and gets rowSpacing above it.
        if (position >= spanCount) {
            outRect.top = mRowSpacing;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mPaint == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin;
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // Fills the row gap above the child, widened by a column gap on each side so the
            // corners meet.
            c.drawRect(left - mColumnSpacing, top - mRowSpacing, right + mColumnSpacing, top, mPaint);
            c.drawRect(right, top, right + mColumnSpacing, bottom, mPaint);
        }
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            return ((GridLayoutManager) manager).getSpanCount();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) manager).getSpanCount();
        }
        // Any other layout manager counts as one column, so left and right are 0 and each item
        // after the first gets rowSpacing on top.
        return 1;
    }
}
