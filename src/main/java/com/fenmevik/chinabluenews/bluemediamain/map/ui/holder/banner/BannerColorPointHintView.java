/*
 * Page indicator for a rollviewpager banner. initView rebuilds the row with one oval dot per page,
 * each with its own GradientDrawable in the default colour. setCurrent then recolours only the
 * previous and the new selected dot. mCurrent links the two calls, so setCurrent works on the dots
 * from the latest initView.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.jude.rollviewpager.HintView;

/**
 * A row of round dots, one per banner page; the current page's dot has the current colour.
 */
public class BannerColorPointHintView extends LinearLayout implements HintView {

    private int mCurrentColor;
    private final int mDefaultColor;
    /**
     * Index of the dot now painted in the current colour; -1 while none is.
     */
    private int mCurrent = -1;

    public BannerColorPointHintView(Context context, int currentColor, int defaultColor) {
        super(context);
        mCurrentColor = currentColor;
        mDefaultColor = defaultColor;
        setOrientation(HORIZONTAL);
    }

    /**
     * From a layout: a white current dot on half-white dots.
     */
    public BannerColorPointHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCurrentColor = Color.WHITE;
        mDefaultColor = 0x80FFFFFF;
        setOrientation(HORIZONTAL);
    }

    /**
     * Centred dots for length pages; currentColor (e.g. "#FFFFFF"), when given, colours the
     * current dot.
     */
    public void initView(String currentColor, int length) {
        if (currentColor != null) {
            // Color.parseColor throws IllegalArgumentException on text it cannot parse; a null
            // argument keeps the previous current colour.
            mCurrentColor = Color.parseColor(currentColor);
        }
        initView(length, Gravity.CENTER);
    }

    @Override
    public void initView(int length, int gravity) {
        removeAllViews();
        setGravity(gravity);
        // 6dp in pixels, truncated: at density 2.75 a dot is 16px wide with 8px margins on each
        // side.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < length; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(mDefaultColor);
            dot.setBackground(drawable);
            addView(dot, lp);
        }
        // The old index pointed at dots that were just removed, so it is cleared before the first
        // dot is selected; with length 0, setCurrent returns early and it stays -1.
        mCurrent = -1;
        setCurrent(0);
    }

    @Override
    public void setCurrent(int current) {
        if (current < 0 || current >= getChildCount()) {
            return;
        }
        if (mCurrent >= 0 && mCurrent < getChildCount()) {
            ((GradientDrawable) getChildAt(mCurrent).getBackground()).setColor(mDefaultColor);
        }
        ((GradientDrawable) getChildAt(current).getBackground()).setColor(mCurrentColor);
        mCurrent = current;
    }
}
