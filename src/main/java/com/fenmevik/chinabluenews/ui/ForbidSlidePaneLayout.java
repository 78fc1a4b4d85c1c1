/*
 * Lays out two children at the same top. The pane sits at the left padding, and the content is
 * shifted right by the pane's width times mSlideOffset, a fraction from 0 (closed) to 1 (open).
 * animateTo drives that fraction with a ValueAnimator and requests a layout on each frame, so the
 * content slides over the pane without any touch handling. With one child, that child is the
 * content and nothing moves.
 */
package com.fenmevik.chinabluenews.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A row with a hidden pane at its left (the edit check box of the favourites list) under the
 * content: smoothOpenSlide moves the content right to show the pane, smoothCloseSlide moves it
 * back. The user cannot slide it by touch. Children: the pane first, then the content.
 */
public class ForbidSlidePaneLayout extends ViewGroup {

    private static final long DURATION = 200;

    /**
     * Runs from 0 to 1. isOpen is true only once it reaches 1, so it is false while the opening
     * animation runs.
     */
    private float mSlideOffset;
    private ValueAnimator mAnimator;

    public ForbidSlidePaneLayout(Context context) {
        this(context, null);
    }

    public ForbidSlidePaneLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForbidSlidePaneLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void smoothOpenSlide() {
        animateTo(1f);
    }

    public void smoothCloseSlide() {
        animateTo(0f);
    }

    public boolean isOpen() {
        return mSlideOffset >= 1f;
    }

    private void animateTo(float target) {
        if (mAnimator != null) {
            // Cancelling first lets a new call start from the offset the previous animation
            // reached, so reversing midway does not jump.
            mAnimator.cancel();
        }
        if (mSlideOffset == target) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mSlideOffset, target);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(animation -> {
            mSlideOffset = (float) animation.getAnimatedValue();
            requestLayout();
        });
        mAnimator.start();
    }

    private View getPane() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private View getContent() {
        return getChildCount() > 1 ? getChildAt(1) : (getChildCount() == 1 ? getChildAt(0) : null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        View pane = getPane();
        View content = getContent();
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            height = content.getMeasuredHeight();
            // The row takes the width it is given; only when that is unspecified does it take the
            // content's width.
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                width = content.getMeasuredWidth();
            }
        }
        if (pane != null) {
            // The pane is made exactly as tall as the content and at most as wide as the row.
            int paneHeightSpec = height > 0 ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) : heightMeasureSpec;
            measureChild(pane, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), paneHeightSpec);
            height = Math.max(height, pane.getMeasuredHeight());
        }
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View pane = getPane();
        View content = getContent();
        int top = getPaddingTop();
        int paneWidth = pane != null ? pane.getMeasuredWidth() : 0;
        if (pane != null) {
            pane.layout(getPaddingLeft(), top, getPaddingLeft() + paneWidth, top + pane.getMeasuredHeight());
        }
        if (content != null) {
            // Example: a pane 60 px wide at offset 0.5 puts the content 30 px right of the left
            // padding. The content keeps its full measured width while it moves.
            int left = getPaddingLeft() + (int) (paneWidth * mSlideOffset);
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
    }
}
