/*
 * Replaces LoadingLayout's spinner with an IosIndicatorView and ties its animation to the state on
 * screen. The LoadingLayout constructor calls createLoadingView, so mIndicatorView is set before
 * any state is shown. Each show of the loading view starts the indicator, and any other state
 * stops it, so it never animates while hidden.
 */
package com.fenmevik.chinabluenews.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * LoadingLayout whose loading state is the iOS-style indicator.
 */
public class IosLoadingLayout extends LoadingLayout {

    private IosIndicatorView mIndicatorView;

    public IosLoadingLayout(Context context) {
        this(context, null);
    }

    public IosLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createLoadingView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        mIndicatorView = new IosIndicatorView(context);
        layout.addView(mIndicatorView);
        return layout;
    }

    @Override
    protected void show(View stateView) {
        super.show(stateView);
        // mLoadingView is the layout returned by createLoadingView, so this matches only the
        // loading state.
        if (stateView == mLoadingView) {
            mIndicatorView.startAnimation();
        } else {
            mIndicatorView.stopAnimation();
        }
    }

    /**
     * Only the indicator, over the page.
     */
    public void showOnlyLoading() {
        // Clears the background first, so the indicator appears over the page content.
        showLoadingTrans();
    }
}
