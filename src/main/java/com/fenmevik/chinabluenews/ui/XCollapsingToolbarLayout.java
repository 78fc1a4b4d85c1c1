/*
 * Keeps its own copy of the scrim state, updated on each setScrimsShown after the superclass has
 * run. It calls the listener only when that value flips, so repeated calls with the same state
 * stay silent.
 */
package com.fenmevik.chinabluenews.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * A CollapsingToolbarLayout that tells its OnScrimsListener when the scrim (the collapsed bar
 * colour) is shown or hidden, i.e. when the header has collapsed or expanded.
 */
public class XCollapsingToolbarLayout extends CollapsingToolbarLayout {

    private OnScrimsListener mOnScrimsListener;
    /**
     * Starts false, so the first call with true notifies and the first call with false does not.
     * isScrimsShown reads this copy, not the superclass.
     */
    private boolean mScrimsShown;

    public XCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrimsListener(OnScrimsListener listener) {
        mOnScrimsListener = listener;
    }

    public boolean isScrimsShown() {
        return mScrimsShown;
    }

    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        // super runs first, so the listener is told after the scrim change has already begun.
        super.setScrimsShown(shown, animate);
        if (mScrimsShown != shown) {
            mScrimsShown = shown;
            if (mOnScrimsListener != null) {
                mOnScrimsListener.onScrimsStateChange(this, shown);
            }
        }
    }

    public interface OnScrimsListener {
        void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown);
    }
}
