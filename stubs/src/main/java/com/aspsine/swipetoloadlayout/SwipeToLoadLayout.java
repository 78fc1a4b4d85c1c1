// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout), which no registry here serves: only the members this app calls, written from its callers.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds a target view with an optional refresh header above it and load-more footer below it (the
 * children implementing SwipeRefreshTrigger / SwipeLoadMoreTrigger). setRefreshing(true) shows the
 * header and calls OnRefreshListener.onRefresh(); setLoadingMore(true) shows the footer and calls
 * OnLoadMoreListener.onLoadMore(), as does scrolling a RecyclerView target to its end.
 */
public class SwipeToLoadLayout extends ViewGroup {
    private View mHeaderView;
    private View mTargetView;
    private View mFooterView;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Header, footer and target are picked by the trigger interfaces they implement, taking
        // the first match of each, whereas the library finds them by the view ids
        // swipe_refresh_header, swipe_target and swipe_load_more_footer.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeRefreshTrigger && mHeaderView == null) mHeaderView = child;
            else if (child instanceof SwipeLoadMoreTrigger && mFooterView == null) mFooterView = child;
            else if (mTargetView == null) mTargetView = child;
        }
        if (mHeaderView != null) mHeaderView.setVisibility(GONE);
        if (mFooterView != null) mFooterView.setVisibility(GONE);
        if (mTargetView instanceof RecyclerView) {
            ((RecyclerView) mTargetView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1) && mLoadMoreEnabled && !mRefreshing && !mLoadingMore) setLoadingMore(true);
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int heightSpec = child == mTargetView ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop(), bottom = getMeasuredHeight() - getPaddingBottom();
        int offset = 0;
        if (mRefreshing && mHeaderView != null) offset = mHeaderView.getMeasuredHeight();
        if (mLoadingMore && mFooterView != null) offset = -mFooterView.getMeasuredHeight();
        if (mHeaderView != null) {
            int headerBottom = top + Math.max(offset, 0);
            mHeaderView.layout(left, headerBottom - mHeaderView.getMeasuredHeight(), left + mHeaderView.getMeasuredWidth(), headerBottom);
        }
        if (mTargetView != null) {
            mTargetView.layout(left, top + offset, left + mTargetView.getMeasuredWidth(), top + offset + mTargetView.getMeasuredHeight());
        }
        if (mFooterView != null) {
            int footerTop = bottom + Math.min(offset, 0);
            mFooterView.layout(left, footerTop, left + mFooterView.getMeasuredWidth(), footerTop + mFooterView.getMeasuredHeight());
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enable) {
        mRefreshEnabled = enable;
    }

    public void setLoadMoreEnabled(boolean enable) {
        mLoadMoreEnabled = enable;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    /**
     * This stub handles no touch, so a finger pull never starts a refresh. Only setRefreshing,
     * setLoadingMore or scrolling to the end do, and the header or footer jumps into place with no
     * animation.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing == mRefreshing || (refreshing && (!mRefreshEnabled || mLoadingMore))) return;
        mRefreshing = refreshing;
        run(mHeaderView, refreshing);
        if (refreshing) {
            if (mHeaderView != null) ((SwipeRefreshTrigger) mHeaderView).onRefresh();
            if (mRefreshListener != null) mRefreshListener.onRefresh();
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore == mLoadingMore || (loadingMore && (!mLoadMoreEnabled || mRefreshing))) return;
        mLoadingMore = loadingMore;
        run(mFooterView, loadingMore);
        if (loadingMore) {
            if (mFooterView != null) ((SwipeLoadMoreTrigger) mFooterView).onLoadMore();
            if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore();
        }
    }

    /** Shows or hides the header/footer and walks its SwipeTrigger through the steps. */
    private void run(View view, boolean start) {
        if (view != null) {
            SwipeTrigger trigger = view instanceof SwipeTrigger ? (SwipeTrigger) view : null;
            if (start) {
                view.setVisibility(VISIBLE);
                if (trigger != null) {
                    trigger.onPrepare();
                    // The trigger gets one onMove with the full height, where the library reports
                    // a stream of offsets as the view is dragged or animated.
                    trigger.onMove(view == mHeaderView ? view.getMeasuredHeight() : -view.getMeasuredHeight(), false, true);
                    trigger.onRelease();
                }
            } else {
                if (trigger != null) {
                    trigger.onComplete();
                    trigger.onReset();
                }
                view.setVisibility(GONE);
            }
        }
        requestLayout();
    }
}
