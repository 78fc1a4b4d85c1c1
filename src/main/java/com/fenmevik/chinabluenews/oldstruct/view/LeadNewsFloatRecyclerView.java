/*
 * Passes each MotionEvent that reaches dispatchTouchEvent to one optional callback before normal
 * dispatch, so the callback sees touches even when a child item consumes them.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of the floating entries; it reports every touch it receives, so the float can keep
 * itself open while it is touched.
 */
public class LeadNewsFloatRecyclerView extends RecyclerView {
    private OnDispatchTouchEvent mOnDispatchTouchEvent;

    public LeadNewsFloatRecyclerView(Context context) {
        super(context);
    }

    public LeadNewsFloatRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LeadNewsFloatRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Holds one callback at a time: setting a new one replaces the old one, and null turns
     * reporting off.
     */
    public void setOnDispatchTouchEvent(OnDispatchTouchEvent onDispatchTouchEvent) {
        mOnDispatchTouchEvent = onDispatchTouchEvent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mOnDispatchTouchEvent != null) {
            mOnDispatchTouchEvent.onDispatchTouchEvent(ev);
        }
        // The callback cannot change the result; the return value is always super's, so scrolling
        // and clicks behave as they would without it.
        return super.dispatchTouchEvent(ev);
    }

    public interface OnDispatchTouchEvent {
        void onDispatchTouchEvent(MotionEvent event);
    }
}
