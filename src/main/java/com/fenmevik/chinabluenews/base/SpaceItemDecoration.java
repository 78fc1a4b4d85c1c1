/*
 * Sets the gap RecyclerView leaves around each item: either one spacing placed after every item
 * along the list's scroll direction, or four fixed sides given at construction.
 */
package com.fenmevik.chinabluenews.base;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space (px) around list items: after each item along the list's direction, or given for each
 * side.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final int space;

    public SpaceItemDecoration() {
        this(10);
    }

    public SpaceItemDecoration(int space) {
        this.space = space;
        this.left = this.top = this.right = this.bottom = -1;
    }

    public SpaceItemDecoration(int left, int top, int right, int bottom) {
        // -1 marks the four-side mode, which getItemOffsets checks first.
        this.space = -1;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A negative space selects the four sides, so space must be at least 0;
        // SpaceItemDecoration(-5) gives every side -1.
        if (space < 0) {
            outRect.set(left, top, right, bottom);
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, space, 0);
        } else {
            // Vertical linear layouts and any other layout manager get the gap below each item.
            outRect.set(0, 0, 0, space);
        }
    }
}
