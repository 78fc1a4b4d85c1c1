package com.fenmevik.chinabluenews.ui.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

/**
 * Moves a view to an x or y position (px, as translation) in the given time.
 */
public class XHAnim {

    private final Context mContext;
    private View mView;

    public XHAnim(Context context) {
        mContext = context;
    }

    public void setView(View view) {
        mView = view;
    }

    public void toX(float x, long duration, Animator.AnimatorListener listener) {
        start(ObjectAnimator.ofFloat(mView, "translationX", mView.getTranslationX(), x), duration, listener);
    }

    /**
     * Moves another view (not the one set) to a y translation.
     */
    public void toY(View view, float y, long duration) {
        start(ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), y), duration, null);
    }

    private void start(ObjectAnimator animator, long duration, Animator.AnimatorListener listener) {
        animator.setDuration(duration);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }
}
