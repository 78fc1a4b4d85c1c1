package com.fenmevik.chinabluenews.cityservice.mainpage;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid whose smooth scrolls use the given scroller (which brings the target row to the top).
 */
public class SmoothScrollLayoutManager extends GridLayoutManager {
    private final LinearSmoothScroller mScroller;

    public SmoothScrollLayoutManager(Context context, int spanCount, LinearSmoothScroller scroller) {
        super(context, spanCount);
        mScroller = scroller;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        mScroller.setTargetPosition(position);
        startSmoothScroll(mScroller);
    }
}
