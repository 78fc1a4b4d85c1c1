package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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
 * pull-down guide animation (fakeMove / animSpinner). A pull past FLOOR_RATE header heights turns the
 * layout's state to ReleaseToTwoLevel; let go there, the layout reports TwoLevelReleased and the floor
 * opens (TwoLevel once it is down). It may hold the column's own header, which it passes the layout's
 * calls on to.
 */
public class MyTwoLevelHeader extends FrameLayout implements RefreshHeader {

    private static final int DURATION = 300;
    private static final float FLOOR_RATE = 1.9f;

    private RefreshKernel mKernel;
    private RefreshState mState = RefreshState.None;
    private ValueAnimator mAnimator;
    private int mOffset;
    private RefreshHeader mRefreshHeader;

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
     * The header shown inside this one (the column's own pull-to-refresh header).
     */
    public MyTwoLevelHeader setRefreshHeader(RefreshHeader header) {
        mRefreshHeader = header;
        addView(header.getView());
        return this;
    }

    /**
     * Moves the list (and this header with it) down by offset px, as if pulled.
     */
    public void fakeMove(int offset) {
        mOffset = offset;
        if (mKernel != null) {
            mKernel.moveSpinner(offset, false);
            return;
        }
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
        animSpinner(offset, null);
    }

    private void animSpinner(int offset, RefreshState endState) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mOffset, offset).setDuration(DURATION);
        mAnimator.addUpdateListener(animation -> fakeMove((int) animation.getAnimatedValue()));
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled && endState != null) {
                    setKernelState(endState);
                }
            }
        });
        mAnimator.start();
    }

    private void setKernelState(RefreshState state) {
        if (mKernel != null) {
            mKernel.setState(state);
        }
    }

    public void openTwoLevel(boolean animate) {
        ViewGroup layout = getLayout();
        int height = layout == null ? 0 : layout.getHeight();
        mState = RefreshState.TwoLevel;
        if (animate) {
            animSpinner(height, RefreshState.TwoLevel);
        } else {
            fakeMove(height);
            setKernelState(RefreshState.TwoLevel);
        }
    }

    public void finishTwoLevel() {
        finishTwoLevel(true);
    }

    public void finishTwoLevel(boolean animate) {
        mState = RefreshState.None;
        setKernelState(RefreshState.TwoLevelFinish);
        if (animate) {
            animSpinner(0, RefreshState.None);
        } else {
            fakeMove(0);
            setKernelState(RefreshState.None);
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
        if (mRefreshHeader != null) {
            mRefreshHeader.onInitialized(kernel, height, maxDragHeight);
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        mOffset = offset;
        if (mRefreshHeader != null) {
            mRefreshHeader.onMoving(isDragging, percent, offset, height, maxDragHeight);
        }
        // Pulled past the floor the release opens the second floor; back above it, a release refreshes.
        if (isDragging && mKernel != null) {
            RefreshState state = mKernel.getRefreshLayout().getState();
            if (percent >= FLOOR_RATE && state == RefreshState.ReleaseToRefresh) {
                mKernel.setState(RefreshState.ReleaseToTwoLevel);
            } else if (percent < FLOOR_RATE && state == RefreshState.ReleaseToTwoLevel) {
                mKernel.setState(RefreshState.ReleaseToRefresh);
            }
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (mRefreshHeader != null) {
            mRefreshHeader.onReleased(refreshLayout, height, maxDragHeight);
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (mRefreshHeader != null) {
            mRefreshHeader.onStartAnimator(refreshLayout, height, maxDragHeight);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        return mRefreshHeader != null ? mRefreshHeader.onFinish(refreshLayout, success) : 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        mState = newState;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(refreshLayout, oldState, newState);
        }
        if (newState == RefreshState.TwoLevelReleased) {
            openTwoLevel(true);
        }
    }
}
