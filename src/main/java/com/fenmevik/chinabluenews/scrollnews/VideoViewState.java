package com.fenmevik.chinabluenews.scrollnews;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * A saved size and position of a view, kept on the view under a tag, so the view can be animated
 * back to it (the preview video grows from the tapped thumbnail to the centre of the screen).
 */
public class VideoViewState {

    public final int mTag;
    private int mWidth;
    private int mHeight;
    private float mTranslationX;
    private float mTranslationY;

    private VideoViewState(int tag) {
        mTag = tag;
    }

    /**
     * Records the view's current size and translation under tag; the builder methods then adjust
     * the recorded values.
     */
    public static VideoViewState write(View view, int tag) {
        VideoViewState state = read(view, tag);
        view.setTag(tag, state);
        return state;
    }

    private static VideoViewState read(View view, int tag) {
        VideoViewState state = new VideoViewState(tag);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        state.mWidth = lp != null && lp.width >= 0 ? lp.width : view.getWidth();
        state.mHeight = lp != null && lp.height >= 0 ? lp.height : view.getHeight();
        state.mTranslationX = view.getTranslationX();
        state.mTranslationY = view.getTranslationY();
        return state;
    }

    public VideoViewState width(int width) {
        mWidth = width;
        return this;
    }

    public VideoViewState height(int height) {
        mHeight = height;
        return this;
    }

    public VideoViewState translationX(float translationX) {
        mTranslationX = translationX;
        return this;
    }

    public VideoViewState translationY(float translationY) {
        mTranslationY = translationY;
        return this;
    }

    /**
     * An animation from the view's present state to the one saved under tag.
     */
    public static Restore restoreByAnim(View view, int tag) {
        return new Restore(view, (VideoViewState) view.getTag(tag));
    }

    public static class Restore {
        private final View mView;
        private final VideoViewState mTarget;
        private Animator.AnimatorListener mListener;

        Restore(View view, VideoViewState target) {
            mView = view;
            mTarget = target;
        }

        public Restore addListener(Animator.AnimatorListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Null when nothing was saved under the tag.
         */
        public ValueAnimator create() {
            if (mTarget == null) {
                return null;
            }
            VideoViewState from = read(mView, mTarget.mTag);
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(300);
            animator.addUpdateListener(animation -> {
                float f = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams lp = mView.getLayoutParams();
                lp.width = (int) (from.mWidth + (mTarget.mWidth - from.mWidth) * f);
                lp.height = (int) (from.mHeight + (mTarget.mHeight - from.mHeight) * f);
                mView.setLayoutParams(lp);
                mView.setTranslationX(from.mTranslationX + (mTarget.mTranslationX - from.mTranslationX) * f);
                mView.setTranslationY(from.mTranslationY + (mTarget.mTranslationY - from.mTranslationY) * f);
            });
            if (mListener != null) {
                animator.addListener(mListener);
            }
            return animator;
        }
    }
}
