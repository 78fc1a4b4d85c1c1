package com.fenmevik.chinabluenews.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView inside a drawer: with setOnlyScrollYourSelf(true) a drag that starts on it scrolls
 * only the list, the parents (the drawer) are asked not to take the gesture.
 */
public class ScrollSelfRecyclerView extends RecyclerView {

    private boolean mOnlyScrollYourSelf;

    public ScrollSelfRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnlyScrollYourSelf(boolean onlyScrollYourSelf) {
        mOnlyScrollYourSelf = onlyScrollYourSelf;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mOnlyScrollYourSelf && ev.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
