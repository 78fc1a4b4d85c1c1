package com.fenmevik.chinabluenews.push;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Height animations of the push list when it expands.
 */
public class ViewHolderAnimator {

    private static final long DURATION = 300;

    /**
     * An animator that grows (or shrinks) view from its present height to the height its content
     * wants now (wrap_content at its present width), then leaves it wrap_content; null when the
     * height would not change or the view is not laid out.
     */
    public static Animator ofItemViewHeight(View view) {
        if (view == null || view.getParent() == null) {
            return null;
        }
        final int start = view.getHeight();
        int width = view.getWidth();
        if (width <= 0) {
            return null;
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int end = view.getMeasuredHeight();
        if (end == start) {
            return null;
        }
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            params.height = (int) animation.getAnimatedValue();
            view.setLayoutParams(params);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(params);
            }
        });
        return animator;
    }
}
