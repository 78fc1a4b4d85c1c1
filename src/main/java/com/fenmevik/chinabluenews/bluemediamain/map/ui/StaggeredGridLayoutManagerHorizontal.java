package com.fenmevik.chinabluenews.bluemediamain.map.ui;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * A staggered grid for rows of chips that scroll sideways inside a vertical list: it never takes
 * vertical scrolling from the list around it.
 */
public class StaggeredGridLayoutManagerHorizontal extends StaggeredGridLayoutManager {

    public StaggeredGridLayoutManagerHorizontal(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
