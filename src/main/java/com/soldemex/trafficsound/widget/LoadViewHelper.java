/*
 * Container that inflates the widget_loadhelper layout into itself. On each layout pass that
 * reports changed bounds, it hides its second child and then itself. Because the hiding happens in
 * onLayout, a call that shows this view again is undone by the next layout that reports a change.
 */
package com.soldemex.trafficsound.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.soldemex.trafficsound.R;

public class LoadViewHelper extends FrameLayout {
    private View failedView;
    private View childView;

    private String tag = "LoadViewHelper";
    private Context context;

    public LoadViewHelper(Context context) {
        super(context);
        initView();
    }

    public LoadViewHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LoadViewHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        context = getContext();
        LayoutInflater.from(context).inflate(R.layout.widget_loadhelper, this, true);
        failedView = findViewById(R.id.failedView);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // changed is true on the first layout and on any later change of size or position, so the
        // hiding repeats each time.
        if (changed) {
            // Index 1 is the second child, read fresh on each pass; the result is null when there
            // are fewer than two children.
            childView = getChildAt(1);
            if (childView != null) {
                childView.setVisibility(View.GONE);
            }
            hide();
        }
    }

    /**
     * GONE takes the view out of layout entirely.
     */
    public void hide() {
        setVisibility(View.GONE);
    }
}
