package com.fenmevik.chinabluenews.ui.ksglike;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A layout whose children are short-lived animated views; when the last of them has finished and
 * left, the OnAllAnimationFinishListenner is told.
 */
public class AnimationLayout extends RelativeLayout {

    private OnAllAnimationFinishListenner mOnAllAnimationFinishListenner;

    public AnimationLayout(Context context) {
        super(context);
    }

    public AnimationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnAllAnimationFinishListenner(OnAllAnimationFinishListenner listener) {
        mOnAllAnimationFinishListenner = listener;
    }

    /**
     * Called by subclasses when an animated child has been removed.
     */
    protected void onAnimationChildRemoved() {
        if (getChildCount() == 0 && mOnAllAnimationFinishListenner != null) {
            mOnAllAnimationFinishListenner.onFinish();
        }
    }

    public interface OnAllAnimationFinishListenner {
        void onFinish();
    }
}
