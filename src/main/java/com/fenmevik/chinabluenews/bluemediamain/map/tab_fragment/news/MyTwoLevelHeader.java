package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * The pull-down header with a "second floor": it can open the floor (the list slides down the whole
 * height of the refresh layout), close it again, and move the list by a given offset for the
 * pull-down guide animation (fakeMove / animSpinner).
 */
public class MyTwoLevelHeader extends FrameLayout implements RefreshHeader {

    private static final int DURATION = 300;

    private RefreshKernel mKernel;
    private RefreshState mState = RefreshState.None;
    private ValueAnimator mAnimator;
    private int mOffset;

    public MyTwoLevelHeader(Context context) {
        super(context);
    }

    public MyTwoLevelHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshState getRefreshState() {
        return mState;
    }

    /**
     * Moves the list (and this header with it) down by offset px, as if pulled.
     */
    public void fakeMove(int offset) {
        mOffset = offset;
        ViewGroup layout = getLayout();
        if (layout == null) {
            return;
        }
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            child.setTranslationY(child == this ? offset - getHeight() : offset);
        }
    }

    /**
     * Animates the list from where it is to offset.
     */
    public void animSpinner(int offset) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mOffset, offset).setDuration(DURATION);
        mAnimator.addUpdateListener(animation -> fakeMove((int) animation.getAnimatedValue()));
        mAnimator.start();
    }

    public void openTwoLevel(boolean animate) {
        ViewGroup layout = getLayout();
        int height = layout == null ? 0 : layout.getHeight();
        mState = RefreshState.TwoLevel;
        if (animate) {
            animSpinner(height);
        } else {
            fakeMove(height);
        }
    }

    public void finishTwoLevel() {
        finishTwoLevel(true);
    }

    public void finishTwoLevel(boolean animate) {
        mState = RefreshState.None;
        if (animate) {
            animSpinner(0);
        } else {
            fakeMove(0);
        }
    }

    private ViewGroup getLayout() {
        if (mKernel != null && mKernel.getRefreshLayout() != null) {
            return mKernel.getRefreshLayout().getLayout();
        }
        return getParent() instanceof ViewGroup ? (ViewGroup) getParent() : null;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        mKernel = kernel;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        mState = newState;
    }
}
