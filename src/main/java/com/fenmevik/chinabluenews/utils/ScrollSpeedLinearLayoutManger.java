/*
 * A LinearLayoutManager whose smoothScrollToPosition runs a LinearSmoothScroller timed by mSpeed,
 * a value in milliseconds per dp that is set through setSpeed.
 */
package com.fenmevik.chinabluenews.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager whose smooth scrolling speed can be set: speed is milliseconds per dp
 * (1 by default; larger is slower).
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    /**
     * Read by every scroller that smoothScrollToPosition creates. Larger values scroll slower.
     */
    private float mSpeed = 1f;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
    }

    public ScrollSpeedLinearLayoutManger(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The scroller expects milliseconds per pixel, so dividing by density converts
                // from per dp. Speed 1 on a density 3 screen gives about 0.33 ms per pixel, so 300
                // pixels (100 dp) take about 100 ms.
                return mSpeed / displayMetrics.density;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
