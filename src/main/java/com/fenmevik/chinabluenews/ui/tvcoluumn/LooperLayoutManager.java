package com.fenmevik.chinabluenews.ui.tvcoluumn;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The layout manager of the TV column row. The row ends with a "more" footer that the
 * horizontal refresh layout pulls, so items are laid out in one line like LinearLayoutManager; a
 * fling is not allowed to run past the ends when the list is shorter than the row.
 */
public class LooperLayoutManager extends LinearLayoutManager {

    public LooperLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollHorizontally() {
        return getOrientation() == HORIZONTAL && getItemCount() > 0 && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return getOrientation() == VERTICAL && getItemCount() > 0 && super.canScrollVertically();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // The adapter's list changed under a pending layout; the next layout pass catches up.
        }
    }
}
