/*
 * Lays out its first child as the main content and its second as a bottom panel whose top edge
 * follows state and slideOffset. A ViewDragHelper drags the panel between its collapsed and
 * expanded positions. setPanelState and drag release both go through setState, which fixes
 * slideOffset for the new state and informs the listener; layout then places the panel with
 * panelTop. During a drag the callback recomputes slideOffset from the panel top and reports each
 * slide.
 */
package com.soldemex.trafficsound.view.slid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Two children: the main content, and a panel at the bottom that shows panelHeight px when
 * collapsed and can be dragged up over the content (expanded) or hidden. The scrollable view
 * inside the panel scrolls instead of dragging once the panel is expanded.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    public enum PanelState {
        EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING
    }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    private final ViewDragHelper dragHelper;
    private int panelHeight;
    private PanelState state = PanelState.COLLAPSED;
    private PanelSlideListener listener;
    private View scrollableView;
    /**
     * 0 collapsed, 1 expanded.
     */
    private float slideOffset;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default strip height is 68dp, for example 136 px at density 2.0.
        panelHeight = (int) (68 * getResources().getDisplayMetrics().density);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void setPanelHeight(int height) {
        panelHeight = height;
        requestLayout();
    }

    public void setScrollableView(View view) {
        scrollableView = view;
    }

    public void setPanelSlideListener(PanelSlideListener listener) {
        this.listener = listener;
    }

    public PanelState getPanelState() {
        return state;
    }

    public void setPanelState(PanelState newState) {
        // DRAGGING is entered only by the drag callback, and with fewer than two children there is
        // no panel to move.
        if (newState == PanelState.DRAGGING || getChildCount() < 2) {
            return;
        }
        setState(newState);
        requestLayout();
    }

    private void setState(PanelState newState) {
        PanelState old = state;
        state = newState;
        // EXPANDED maps to offset 1, ANCHORED to 0.5, and every other state to 0; a HIDDEN panel
        // is placed by panelTop regardless of the offset.
        slideOffset = newState == PanelState.EXPANDED ? 1 : newState == PanelState.ANCHORED ? 0.5f : 0;
        if (old != newState && listener != null) {
            listener.onPanelStateChanged(getChildAt(1), old, newState);
        }
    }

    private int slideRange() {
        // The distance the panel can travel is its measured height less the visible strip: a 400
        // px panel with a 136 px strip can move 264 px.
        return getChildAt(1).getMeasuredHeight() - panelHeight;
    }

    private int panelTop() {
        if (state == PanelState.HIDDEN) {
            return getMeasuredHeight();
        }
        // With a 1000 px layout, a 136 px strip and a 264 px range, the collapsed top is 864, the
        // anchored top is 732 and the expanded top is 600.
        return getMeasuredHeight() - panelHeight - (int) (slideOffset * slideRange());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The main child is shortened by the strip so the collapsed strip does not cover it,
            // and gets the full height when the panel is hidden. A WRAP_CONTENT panel is measured
            // up to the full height, so its range follows its content; any other panel gets
            // exactly the full height.
            int childHeight = i == 0 ? height - (state == PanelState.HIDDEN ? 0 : panelHeight) : height;
            if (i > 0 && child.getLayoutParams().height == LayoutParams.WRAP_CONTENT) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        View main = getChildAt(0);
        main.layout(0, 0, main.getMeasuredWidth(), main.getMeasuredHeight());
        if (getChildCount() > 1) {
            View panel = getChildAt(1);
            int top = panelTop();
            panel.layout(0, top, panel.getMeasuredWidth(), top + panel.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2 || state == PanelState.HIDDEN) {
            return false;
        }
        // Once the panel is expanded, touches go to the scrollable view while it can still scroll
        // toward its top; cancel drops any gesture the helper had begun tracking.
        if (state == PanelState.EXPANDED && scrollableView != null && scrollableView.canScrollVertically(-1)) {
            dragHelper.cancel();
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2 || state == PanelState.HIDDEN) {
            return super.onTouchEvent(ev);
        }
        dragHelper.processTouchEvent(ev);
        // Returning true keeps the rest of the gesture coming here, so the helper sees the move
        // and up events.
        return true;
    }

    @Override
    public void computeScroll() {
        // Steps the settle animation started on release, asking for another frame until it ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the panel is ever captured; drags on the main content are ignored.
            return child == getChildAt(1);
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            int collapsedTop = getMeasuredHeight() - panelHeight;
            // Clamps the top between the expanded and collapsed positions: in the 1000 px example,
            // between 600 and 864, so a drag toward 900 stops at 864.
            return Math.max(collapsedTop - slideRange(), Math.min(top, collapsedTop));
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return slideRange();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            int range = slideRange();
            // The offset is how far above the collapsed top the panel sits, as a share of the
            // range: top 732 gives (864 - 732) / 264 = 0.5. A zero or negative range gives 0
            // instead of a division.
            slideOffset = range <= 0 ? 0 : (float) (getMeasuredHeight() - panelHeight - top) / range;
            // DRAGGING is announced once, on the first move made by a finger; moves made while
            // settling do not announce it.
            if (state != PanelState.DRAGGING && dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING) {
                PanelState old = state;
                state = PanelState.DRAGGING;
                if (listener != null) {
                    listener.onPanelStateChanged(changedView, old, state);
                }
            }
            if (listener != null) {
                listener.onPanelSlide(changedView, slideOffset);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // An upward fling expands and a downward one collapses. With no vertical speed, an
            // offset above 0.5 expands and exactly 0.5 or less collapses.
            boolean expand = yvel < 0 || (yvel == 0 && slideOffset > 0.5f);
            int collapsedTop = getMeasuredHeight() - panelHeight;
            dragHelper.settleCapturedViewAt(0, expand ? collapsedTop - slideRange() : collapsedTop);
            // The state is set at release, so the listener hears EXPANDED or COLLAPSED while the
            // panel is still settling; the settling moves then recompute slideOffset through
            // onViewPositionChanged.
            setState(expand ? PanelState.EXPANDED : PanelState.COLLAPSED);
            invalidate();
        }
    }
}
