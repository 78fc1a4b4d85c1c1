/*
 * Adds a 48dp back button to the top-left corner of LoadingLayout. The button is visible whenever
 * a state view is shown and gone when show is passed null. setOnFinishClickListener attaches the
 * caller's handler to it.
 */
package com.fenmevik.chinabluenews.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * LoadingLayout with a back button in its top-left corner while loading, empty or failed, so the
 * page can be left before its content shows.
 */
public class LoadingLayoutWithBack extends LoadingLayout {

    private final ImageView mBackView;

    public LoadingLayoutWithBack(Context context) {
        this(context, null);
    }

    public LoadingLayoutWithBack(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackView = new ImageView(context);
        mBackView.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        // The button is a 48dp square with a quarter of that as padding on each side; at density 2
        // that gives 96px, 24px padding and a 48px icon area.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        int padding = size / 4;
        mBackView.setPadding(padding, padding, padding, padding);
        addView(mBackView, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.START));
    }

    public void setOnFinishClickListener(View.OnClickListener listener) {
        mBackView.setOnClickListener(listener);
    }

    @Override
    protected void show(View stateView) {
        super.show(stateView);
        // mBackView is assigned only after super() returns, so a call that reaches this override
        // before then sees null.
        if (mBackView != null) {
            mBackView.setVisibility(stateView == null ? GONE : VISIBLE);
            // Brought to the front after each state change, so the newly shown state view cannot
            // cover the button.
            mBackView.bringToFront();
        }
    }
}
