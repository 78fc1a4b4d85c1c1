package com.fenmevik.chinabluenews.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ViewFlipper;

/**
 * A ViewFlipper that reports each page change (the page before and the page now shown) to its
 * OnPageChangeListener. In single mode (one title shown as two identical pages, so that each flip
 * restarts its marquee) pages change without the in/out animation.
 */
public class MyViewFlipper extends ViewFlipper {

    private OnPageChangeListener mOnPageChangeListener;
    private boolean mSingleMode;

    public MyViewFlipper(Context context) {
        super(context);
    }

    public MyViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the listener of page changes; it replaces the one set before (list rows set theirs on
     * every bind of a recycled view).
     */
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    public void removeOnPageChangeListener() {
        mOnPageChangeListener = null;
    }

    public void setSingleMode(boolean singleMode) {
        mSingleMode = singleMode;
    }

    public boolean isSingleMode() {
        return mSingleMode;
    }

    @Override
    public void setDisplayedChild(int whichChild) {
        View before = getCurrentView();
        if (mSingleMode) {
            Animation in = getInAnimation();
            Animation out = getOutAnimation();
            setInAnimation(null);
            setOutAnimation(null);
            super.setDisplayedChild(whichChild);
            setInAnimation(in);
            setOutAnimation(out);
        } else {
            super.setDisplayedChild(whichChild);
        }
        View now = getCurrentView();
        if (mOnPageChangeListener != null && before != null && now != null && before != now) {
            mOnPageChangeListener.onPageSelected(before, now);
        }
    }

    public interface OnPageChangeListener {
        /**
         * preView was shown before, currentView is shown now.
         */
        void onPageSelected(View preView, View currentView);
    }
}
