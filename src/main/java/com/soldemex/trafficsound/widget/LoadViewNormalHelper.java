/*
 * Container that inflates the same widget_loadhelper layout as LoadViewHelper and acts the same
 * way. Whenever a layout pass reports changed bounds, it hides its second child, if there is one,
 * and then sets itself GONE. Any earlier call that made this view visible is therefore reverted by
 * the next layout that reports a change.
 */
package com.soldemex.trafficsound.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.soldemex.trafficsound.R;

public class LoadViewNormalHelper extends FrameLayout {
    private View failedView;
    private View childView;

    private String tag = "LoadViewHelper";
    private Context context;

    public LoadViewNormalHelper(Context context) {
        super(context);
        initView();
    }

    public LoadViewNormalHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LoadViewNormalHelper(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // True on the first layout and after any change of size or position, so the hiding repeats
        // each time.
        if (changed) {
            // Index 1 is the second child, read fresh on each pass, and null if only one child
            // exists.
            childView = getChildAt(1);
            if (childView != null) {
                childView.setVisibility(View.GONE);
            }
            hide();
        }
    }

    /**
     * GONE, unlike INVISIBLE, frees the space this view held in its parent.
     */
    public void hide() {
        setVisibility(View.GONE);
    }
}
