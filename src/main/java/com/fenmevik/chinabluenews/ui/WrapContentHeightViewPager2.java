/*
 * Sizes the pager to the page nearest the scroll position: onMeasure picks it with findCurrentPage
 * and measures it at unlimited height. The page listener requests a new layout when a page is
 * selected and again when scrolling settles, so the height follows the visible page.
 */
package com.fenmevik.chinabluenews.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager as high as the page shown now: the height follows the page when another one is
 * selected.
 */
public class WrapContentHeightViewPager2 extends ViewPager {

    public WrapContentHeightViewPager2(Context context) {
        this(context, null);
    }

    public WrapContentHeightViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // onPageSelected may arrive while the pager is still moving, when a different page
                // can be nearest. A relayout at idle measures the page that settled.
                if (state == SCROLL_STATE_IDLE) {
                    requestLayout();
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            View current = findCurrentPage();
            if (current != null) {
                current.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int height = current.getMeasuredHeight();
                if (height > 0) {
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The page view nearest to the scroll position (the one shown).
     */
    private View findCurrentPage() {
        View best = null;
        int scrollX = getScrollX();
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Decor views are fixed parts of the pager, not pages, so they never count as the
            // current page.
            if (lp.isDecor) {
                continue;
            }
            // Uses the distance of each page's left edge from scrollX. With 1080 px pages and
            // scrollX 1000, the page at 1080 (distance 80) wins over the one at 0 (distance 1000).
            int distance = Math.abs(child.getLeft() - scrollX);
            if (best == null || distance < bestDistance) {
                best = child;
                bestDistance = distance;
            }
        }
        return best;
    }
}
