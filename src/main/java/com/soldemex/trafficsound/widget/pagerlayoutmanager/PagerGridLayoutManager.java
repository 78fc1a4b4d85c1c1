package com.soldemex.trafficsound.widget.pagerlayoutmanager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid of rows x columns cells per page that scrolls sideways (orientation 1, horizontal) or
 * down (0); each cell is one page width divided by the columns.
 */
public class PagerGridLayoutManager extends GridLayoutManager {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    private final int rows;
    private final int columns;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        super(null, orientation == HORIZONTAL ? rows : columns,
                orientation == HORIZONTAL ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false);
        this.rows = rows;
        this.columns = columns;
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        lp.width = (getWidth() - getPaddingLeft() - getPaddingRight()) / columns;
        if (getOrientation() == RecyclerView.VERTICAL) {
            lp.height = (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
        }
        return super.checkLayoutParams(lp);
    }
}
