// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry here serves: only the members this app calls, written from its callers.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.SmartUtil;

/** Base of the classic headers: a title, an arrow and a progress image, laid out by the subclass. */
@SuppressWarnings("unchecked")
public abstract class InternalClassics<T extends InternalClassics> extends RelativeLayout implements RefreshInternal {
    protected TextView mTitleText;
    protected ImageView mArrowView;
    protected ImageView mProgressView;
    protected RefreshKernel mRefreshKernel;
    protected ArrowDrawable mArrowDrawable;
    protected ProgressDrawable mProgressDrawable;
    protected SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;
    protected int mFinishDuration = 500;
    protected int mPaddingTop = SmartUtil.dp2px(20);
    protected int mPaddingBottom = SmartUtil.dp2px(20);

    public InternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected T self() {
        return (T) this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This stub sets mPaddingTop and mPaddingBottom on every measure, even when the height
        // spec is EXACTLY. In that case the library's InternalClassics sets the top and bottom
        // padding to zero.
        setPadding(getPaddingLeft(), mPaddingTop, getPaddingRight(), mPaddingBottom);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return mSpinnerStyle;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        mRefreshKernel = kernel;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        onStartAnimator(refreshLayout, height, maxDragHeight);
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (mProgressView != null && mProgressView.getVisibility() != VISIBLE) {
            mProgressView.setVisibility(VISIBLE);
            if (mProgressView.getDrawable() instanceof ProgressDrawable) ((ProgressDrawable) mProgressView.getDrawable()).start();
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (mProgressView != null) {
            if (mProgressView.getDrawable() instanceof ProgressDrawable) ((ProgressDrawable) mProgressView.getDrawable()).stop();
            mProgressView.setVisibility(GONE);
        }
        return mFinishDuration;
    }

    public T setAccentColor(int accentColor) {
        if (mTitleText != null) mTitleText.setTextColor(accentColor);
        if (mArrowDrawable != null) mArrowDrawable.setColor(accentColor);
        if (mProgressDrawable != null) mProgressDrawable.setColor(accentColor);
        return self();
    }

    public T setFinishDuration(int delay) {
        mFinishDuration = delay;
        return self();
    }
}
