package top.onecity.lxh.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Shows one state of a page: loading, empty, error, or its content (the children from XML). The
 * empty and error views retry on a tap.
 */
public class LoadingLayout extends FrameLayout {

    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;
    private OnClickListener mRetryListener;
    private View mShowing;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LoadingLayout setloadingView(View view) {
        mLoadingView = replaceStateView(mLoadingView, view);
        return this;
    }

    public LoadingLayout setEmptyView(View view) {
        mEmptyView = replaceStateView(mEmptyView, view);
        mEmptyView.setOnClickListener(mRetryListener);
        return this;
    }

    public LoadingLayout setErrorView(View view) {
        mErrorView = replaceStateView(mErrorView, view);
        mErrorView.setOnClickListener(mRetryListener);
        return this;
    }

    public LoadingLayout setOnRetryClickListener(OnClickListener listener) {
        mRetryListener = listener;
        if (mEmptyView != null) {
            mEmptyView.setOnClickListener(listener);
        }
        if (mErrorView != null) {
            mErrorView.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * The image of the ImageView viewId in the error view.
     */
    public LoadingLayout setErrorImage(int viewId, int resId) {
        setImage(mErrorView, viewId, resId);
        return this;
    }

    public LoadingLayout setEmptyImage(int viewId, int resId) {
        setImage(mEmptyView, viewId, resId);
        return this;
    }

    /**
     * The top margin (a dimension resource) of view viewId in the error view.
     */
    public LoadingLayout setErrorTopView(int viewId, int dimenResId) {
        View view = mErrorView != null ? mErrorView.findViewById(viewId) : null;
        if (view != null && view.getLayoutParams() instanceof MarginLayoutParams) {
            ((MarginLayoutParams) view.getLayoutParams()).topMargin = getResources().getDimensionPixelSize(dimenResId);
            view.requestLayout();
        }
        return this;
    }

    /**
     * Makes view the content of the layout (shown with showContent()), replacing the content views
     * there were.
     */
    public LoadingLayout setContentView(View view) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != mLoadingView && child != mEmptyView && child != mErrorView) {
                removeViewAt(i);
            }
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view.setVisibility(mShowing == null ? VISIBLE : GONE);
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return this;
    }

    /**
     * The view viewId inside the empty state view, or null.
     */
    public View getEmptyImageView(int viewId) {
        return mEmptyView != null ? mEmptyView.findViewById(viewId) : null;
    }

    /**
     * The view viewId inside the error state view, or null.
     */
    public View getErrorImageView(int viewId) {
        return mErrorView != null ? mErrorView.findViewById(viewId) : null;
    }

    public void showLoading() {
        show(mLoadingView);
    }

    public void showEmpty() {
        show(mEmptyView);
    }

    public void showError() {
        show(mErrorView);
    }

    public void showContent() {
        show(null);
    }

    protected boolean isShowing(View stateView) {
        return stateView != null && mShowing == stateView;
    }

    /**
     * Puts a state view in place of the old one, filling the layout, hidden until its state is
     * shown.
     */
    protected View replaceStateView(View old, View view) {
        if (old != null) {
            removeView(old);
            if (old == mShowing) {
                mShowing = view;
            }
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view.setVisibility(view == mShowing ? VISIBLE : GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * Shows the state view (null: the content) and hides the others.
     */
    protected void show(View stateView) {
        mShowing = stateView;
        setVisibility(VISIBLE);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isState = child == mLoadingView || child == mEmptyView || child == mErrorView;
            if (isState) {
                child.setVisibility(child == stateView ? VISIBLE : GONE);
            } else {
                child.setVisibility(stateView == null ? VISIBLE : GONE);
            }
        }
    }

    private void setImage(View parent, int viewId, int resId) {
        View view = parent != null ? parent.findViewById(viewId) : null;
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        }
    }
}
