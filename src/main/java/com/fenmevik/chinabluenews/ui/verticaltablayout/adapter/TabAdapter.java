package com.fenmevik.chinabluenews.ui.verticaltablayout.adapter;

import com.fenmevik.chinabluenews.ui.verticaltablayout.widget.ITabView;

/**
 * The tabs of a VerticalTabLayout.
 */
public interface TabAdapter {

    int getCount();

    ITabView.TabTitle getTitle(int position);

    /**
     * Background resource of the tab (0: none).
     */
    int getBackground(int position);
}
