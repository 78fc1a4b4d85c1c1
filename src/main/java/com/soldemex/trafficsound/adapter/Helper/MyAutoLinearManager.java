/*
 * LinearLayoutManager subclass that offers three of the superclass constructors. Its onMeasure
 * override only calls the superclass, so layout and measuring behave exactly as in
 * LinearLayoutManager.
 */
package com.soldemex.trafficsound.adapter.Helper;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class MyAutoLinearManager extends LinearLayoutManager {


    public MyAutoLinearManager(Context context) {
        super(context);
    }

    public MyAutoLinearManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public MyAutoLinearManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Passes all arguments to LinearLayoutManager.onMeasure and changes nothing.
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state,
                            int widthSpec, int heightSpec) {
        super.onMeasure(recycler,state,widthSpec,heightSpec);
    }
}
