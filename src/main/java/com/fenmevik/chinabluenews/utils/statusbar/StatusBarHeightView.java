package com.fenmevik.chinabluenews.utils.statusbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fenmevik.chinabluenews.utils.StatusBarUtil;

/**
 * An empty view as high as the status bar, put at the top of pages drawn under a transparent
 * status bar (its background colours the bar).
 */
public class StatusBarHeightView extends View {

    public StatusBarHeightView(Context context) {
        this(context, null);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = StatusBarUtil.getStatusBarHeight(getContext());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }
}
