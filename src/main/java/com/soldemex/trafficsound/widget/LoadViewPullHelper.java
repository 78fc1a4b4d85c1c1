/*
 * Container that inflates the widget_loadpullhelper layout into itself and keeps references to its
 * failedView and its emptyView. Unlike the other load helpers, it does not override onLayout, so
 * it never hides itself or any child.
 */
package com.soldemex.trafficsound.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.soldemex.trafficsound.R;

public class LoadViewPullHelper extends FrameLayout {
    private View failedView;
    private View emptyView;

    private String tag = "LoadViewHelper";
    private Context context;

    public LoadViewPullHelper(Context context) {
        super(context);
        initView();
    }

    public LoadViewPullHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LoadViewPullHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        context = getContext();
        // attachToRoot is true, so the inflated views are already children of this view when the
        // lookups below run.
        LayoutInflater.from(context).inflate(R.layout.widget_loadpullhelper, this, true);
        failedView = findViewById(R.id.failedView);
        emptyView = findViewById(R.id.emptyView);
    }
}
