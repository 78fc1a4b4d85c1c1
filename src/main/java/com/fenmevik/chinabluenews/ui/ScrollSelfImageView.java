package com.fenmevik.chinabluenews.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image button inside a drawer: with setOnlyScrollYourSelf(true) a touch that starts on it is
 * kept from the parents (the drawer does not take it as a swipe).
 */
public class ScrollSelfImageView extends AppCompatImageView {

    private boolean mOnlyScrollYourSelf;

    public ScrollSelfImageView(Context context, @Nullable AttributeSet attrs) {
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
