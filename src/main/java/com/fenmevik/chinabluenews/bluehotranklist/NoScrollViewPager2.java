/*
 * Rejects every touch at the pager level, leaving touches to its pages.
 */
package com.fenmevik.chinabluenews.bluehotranklist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that never swipes: its pages are switched by the screen's own tabs.
 */
public class NoScrollViewPager2 extends ViewPager {

    public NoScrollViewPager2(Context context) {
        super(context);
    }

    public NoScrollViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting lets the pages handle their own taps and scrolls. Returning false
        // from onTouchEvent below keeps the pager from dragging even when no child takes the
        // gesture.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
