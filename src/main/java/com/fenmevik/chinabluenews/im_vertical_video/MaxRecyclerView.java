/*
 * Caps the list's measured height at 40% of the display height. Below that cap it measures as
 * usual. Example: a 2000 px tall display gives an 800 px cap.
 */
package com.fenmevik.chinabluenews.im_vertical_video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 直播间消息列表：高度不超过屏幕高度的 40%
 */
public class MaxRecyclerView extends RecyclerView {

    public MaxRecyclerView(Context context) {
        super(context);
    }

    public MaxRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int maxHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.4f);
        // The parent's height spec is replaced outright, so even an exact layout height only acts
        // as an upper bound.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
