// Stand-in for SmoothRefreshLayout 1.7 (dkzwm, me.dkzwm.widget.srl), which no registry here serves: only the members this app calls, written from its callers.
package me.dkzwm.widget.srl;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import me.dkzwm.widget.srl.extra.IRefreshView;
import me.dkzwm.widget.srl.indicator.IIndicator;

/**
 * Lets the content be pulled past its start (showing the header, to refresh) or past its end
 * (showing the footer, to load more). Released beyond the header's or footer's size, the
 * listener is told and the view stays open until refreshComplete().
 */
public class SmoothRefreshLayout extends ViewGroup {
    public static final byte SR_STATUS_INIT = 1;
    public static final byte SR_STATUS_PREPARE = 2;
    public static final byte SR_STATUS_REFRESHING = 3;
    public static final byte SR_STATUS_LOADING_MORE = 4;
    public static final byte SR_STATUS_COMPLETE = 5;

    protected boolean horizontal;
    private IRefreshView headerView;
    private IRefreshView footerView;
    private OnRefreshListener refreshListener;
    private boolean enablePullToRefresh;
    private byte status = SR_STATUS_INIT;
    /** Positive while the header shows, negative while the footer shows. */
    private int offset;
    private int lastOffset;
    private float lastTouch;
    private float downMain;
    private float downCross;
    private boolean dragging;
    private final int touchSlop;
    private ValueAnimator animator;
    private final IIndicator indicator = new IIndicator() {
        @Override
        public int getCurrentPos() {
            return Math.abs(offset);
        }

        @Override
        public int getLastPos() {
            return Math.abs(lastOffset);
        }

        @Override
        public int getOffsetToLoadMore() {
            return size(footerView);
        }

        @Override
        public boolean hasJustLeftStartPosition() {
            return lastOffset == 0 && offset != 0;
        }
    };

    public SmoothRefreshLayout(Context context) {
        this(context, null);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(IRefreshView header) {
        if (headerView != null) {
            removeView(headerView.getView());
        }
        headerView = header;
        addView(header.getView());
    }

    public void setFooterView(IRefreshView footer) {
        if (footerView != null) {
            removeView(footerView.getView());
        }
        footerView = footer;
        addView(footer.getView());
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /** When enabled, refreshing starts as soon as the pull reaches the header's size, without waiting for release. */
    public void setEnablePullToRefresh(boolean enable) {
        enablePullToRefresh = enable;
    }

    public void refreshComplete() {
        if (status != SR_STATUS_REFRESHING && status != SR_STATUS_LOADING_MORE) {
            return;
        }
        IRefreshView view = status == SR_STATUS_REFRESHING ? headerView : footerView;
        status = SR_STATUS_COMPLETE;
        if (view != null) {
            view.onRefreshComplete(this, true);
        }
        animateTo(0);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((headerView == null || child != headerView.getView()) && (footerView == null || child != footerView.getView())) {
                return child;
            }
        }
        return null;
    }

    private int size(IRefreshView view) {
        if (view == null) {
            return 0;
        }
        int custom = view.getCustomHeight();
        if (custom > 0) {
            return custom;
        }
        return horizontal ? view.getView().getMeasuredWidth() : view.getView().getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        int width = 0;
        int height = 0;
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        int innerWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int innerHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        }
        for (IRefreshView view : new IRefreshView[]{headerView, footerView}) {
            if (view != null) {
                int custom = view.getCustomHeight();
                int along = custom > 0 ? MeasureSpec.makeMeasureSpec(custom, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                view.getView().measure(horizontal ? along : MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                        horizontal ? MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY) : along);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int width = r - l - getPaddingLeft() - getPaddingRight();
        int height = b - t - getPaddingTop() - getPaddingBottom();
        int dx = horizontal ? offset : 0;
        int dy = horizontal ? 0 : offset;
        View content = content();
        if (content != null) {
            content.layout(left + dx, top + dy, left + dx + width, top + dy + height);
        }
        // The header and footer always sit right against the content and move with it. The library
        // also lays them out by each view's style, such as pinned or scaled, which this stub never
        // reads.
        if (headerView != null) {
            View view = headerView.getView();
            int s = size(headerView);
            if (horizontal) {
                view.layout(left + dx - s, top, left + dx, top + height);
            } else {
                view.layout(left, top + dy - s, left + width, top + dy);
            }
        }
        if (footerView != null) {
            View view = footerView.getView();
            int s = size(footerView);
            if (horizontal) {
                view.layout(left + dx + width, top, left + dx + width + s, top + height);
            } else {
                view.layout(left, top + dy + height, left + width, top + dy + height + s);
            }
        }
    }

    /** As the library, which reads the pull in dispatchTouchEvent: a child's request reaches the parents, not this layout. */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(disallow);
    }

    /**
     * Pulls are read only from touches that reach this layout through intercept and onTouchEvent.
     * Nested scrolling from a child is not handled, unlike the library, which also turns nested
     * scrolls into pulls.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float main = horizontal ? ev.getX() : ev.getY();
        float cross = horizontal ? ev.getY() : ev.getX();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downMain = main;
                downCross = cross;
                lastTouch = main;
                dragging = offset != 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float delta = main - downMain;
                if (!dragging && Math.abs(delta) > touchSlop && Math.abs(delta) > Math.abs(cross - downCross)) {
                    View content = content();
                    boolean atStart = content == null || !(horizontal ? content.canScrollHorizontally(-1) : content.canScrollVertically(-1));
                    boolean atEnd = content == null || !(horizontal ? content.canScrollHorizontally(1) : content.canScrollVertically(1));
                    dragging = (delta > 0 && atStart && headerView != null) || (delta < 0 && atEnd && footerView != null);
                    lastTouch = main;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float main = horizontal ? ev.getX() : ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch = main;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (status == SR_STATUS_REFRESHING || status == SR_STATUS_LOADING_MORE || status == SR_STATUS_COMPLETE) {
                    return true;
                }
                int next = offset + (int) ((main - lastTouch) / 2);
                lastTouch = main;
                if (headerView == null && next > 0 || footerView == null && next < 0) {
                    next = 0;
                }
                if (status == SR_STATUS_INIT && next != 0) {
                    status = SR_STATUS_PREPARE;
                    IRefreshView view = next > 0 ? headerView : footerView;
                    view.onRefreshPrepare(this);
                }
                moveTo(next);
                if (enablePullToRefresh && (offset >= size(headerView) && offset > 0 || -offset >= size(footerView) && offset < 0)) {
                    release();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                IRefreshView view = offset > 0 ? headerView : offset < 0 ? footerView : null;
                if (view != null) {
                    view.onFingerUp(this, indicator);
                }
                if (status == SR_STATUS_PREPARE || status == SR_STATUS_INIT) {
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (offset > 0 && offset >= size(headerView)) {
            status = SR_STATUS_REFRESHING;
            headerView.onRefreshBegin(this, indicator);
            animateTo(size(headerView));
            if (refreshListener != null) {
                refreshListener.onRefreshing();
            }
        } else if (offset < 0 && -offset >= size(footerView)) {
            status = SR_STATUS_LOADING_MORE;
            footerView.onRefreshBegin(this, indicator);
            animateTo(-size(footerView));
            if (refreshListener != null) {
                refreshListener.onLoadingMore();
            }
        } else {
            animateTo(0);
        }
    }

    private void moveTo(int position) {
        lastOffset = offset;
        offset = position;
        IRefreshView view = offset > 0 || lastOffset > 0 ? headerView : footerView;
        if (view != null) {
            view.onRefreshPositionChanged(this, status, indicator);
        }
        requestLayout();
    }

    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(a -> moveTo((int) a.getAnimatedValue()));
        if (target == 0) {
            animator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    if (offset == 0 && status != SR_STATUS_REFRESHING && status != SR_STATUS_LOADING_MORE) {
                        status = SR_STATUS_INIT;
                        if (headerView != null) {
                            headerView.onReset(SmoothRefreshLayout.this);
                        }
                        if (footerView != null) {
                            footerView.onReset(SmoothRefreshLayout.this);
                        }
                    }
                }
            });
        }
        animator.start();
    }

    public interface OnRefreshListener {
        void onRefreshing();

        void onLoadingMore();
    }
}
