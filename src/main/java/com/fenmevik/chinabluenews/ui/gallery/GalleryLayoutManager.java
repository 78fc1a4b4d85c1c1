/*
 * Extends LinearLayoutManager with a LinearSnapHelper, a scroll listener and an edge
 * ItemDecoration, all installed on the list by attach(). The decoration pads the first and last
 * item by half the free space, so either can sit at the centre. The snap helper settles scrolls on
 * the nearest item, and the scroll listener finds the centred child to track the selection and
 * runs the ItemTransformer. The requested start item is held in mPendingCenterPosition and centred
 * by a posted centerOn after the first layout that has items. A static weak map keeps one manager
 * per list and detaches the previous one.
 */
package com.fenmevik.chinabluenews.ui.gallery;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A gallery: a one-row list whose items snap to the centre of the list. The item nearest the
 * centre is the selected one; the first and the last item can be centred too. attach() puts the
 * manager on a RecyclerView and centres the given item once the adapter has data.
 */
public class GalleryLayoutManager extends LinearLayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    /**
     * The manager attached last to each list, so a new one (a rebound holder) can remove the old
     * one's listeners.
     */
    private static final Map<RecyclerView, WeakReference<GalleryLayoutManager>> ATTACHED = new WeakHashMap<>();

    private RecyclerView mRecyclerView;
    private final LinearSnapHelper mSnapHelper = new LinearSnapHelper();
    /**
     * Adapter position last reported as selected; attach sets it to the requested position before
     * anything is laid out.
     */
    private int mCurSelectedPosition = RecyclerView.NO_POSITION;
    /**
     * Item to centre after the next layout that has items. It is cleared once the centring is
     * posted, so centring happens once per attach.
     */
    private int mPendingCenterPosition = RecyclerView.NO_POSITION;
    private int mScrollState = RecyclerView.SCROLL_STATE_IDLE;
    /**
     * When false, selection changes are not reported while the list is settling; the idle handler
     * then reports the final item.
     */
    private boolean mCallbackInFling;
    private ItemTransformer mItemTransformer;
    private OnItemSelectedListener mOnItemSelectedListener;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // Stored for onScrolled, which uses it to tell a settling scroll from a drag.
            mScrollState = newState;
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // On idle, the item the snap helper would snap to becomes the selection.
                // onItemSelectedForScrollIdle fires on every idle, even when the position is
                // unchanged.
                View snapView = mSnapHelper.findSnapView(GalleryLayoutManager.this);
                if (snapView != null) {
                    int position = getPosition(snapView);
                    if (position != mCurSelectedPosition) {
                        mCurSelectedPosition = position;
                        if (mOnItemSelectedListener != null) {
                            mOnItemSelectedListener.onItemSelected(recyclerView, snapView, position);
                        }
                    }
                    if (mOnItemSelectedListener != null) {
                        mOnItemSelectedListener.onItemSelectedForScrollIdle(recyclerView, snapView, position);
                    }
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Transforms run on every scroll step, before the selection check.
            applyTransformation();
            View center = findCenterView();
            if (center == null) {
                return;
            }
            int position = getPosition(center);
            // SETTLING covers flings, snapping and smooth scrolls, so with callbackInFling false
            // those steps are not reported, while steps in the other states are.
            boolean report = mCallbackInFling || mScrollState != RecyclerView.SCROLL_STATE_SETTLING;
            if (report && position != mCurSelectedPosition) {
                mCurSelectedPosition = position;
                if (mOnItemSelectedListener != null) {
                    mOnItemSelectedListener.onItemSelected(recyclerView, center, position);
                }
            }
        }
    };

    /**
     * Space before the first and after the last item, so that they can reach the centre.
     */
    private final RecyclerView.ItemDecoration mEdgeDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int count = state.getItemCount();
            // Only the first and last items get space. For example, a parent 1080 wide and an item
            // 600 wide give 240 before item 0 and 240 after the last item.
            if (position == RecyclerView.NO_POSITION || (position != 0 && position != count - 1)) {
                return;
            }
            boolean horizontal = getOrientation() == HORIZONTAL;
            int size = horizontal ? view.getMeasuredWidth() : view.getMeasuredHeight();
            // Offsets can be requested before the item has been measured. It is then measured
            // without limits, which gives its wrap_content size and may differ from its laid-out
            // size.
            if (size == 0) {
                int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                view.measure(unspecified, unspecified);
                size = horizontal ? view.getMeasuredWidth() : view.getMeasuredHeight();
            }
            int parentSize = horizontal ? parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight()
                    : parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
            // Clamped at 0, so an item larger than the list gets no negative space.
            int offset = Math.max(0, (parentSize - size) / 2);
            // A single item is both first and last, so it gets both offsets.
            if (position == 0) {
                if (horizontal) {
                    outRect.left = offset;
                } else {
                    outRect.top = offset;
                }
            }
            if (position == count - 1) {
                if (horizontal) {
                    outRect.right = offset;
                } else {
                    outRect.bottom = offset;
                }
            }
        }
    };

    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    public void attach(RecyclerView recyclerView) {
        attach(recyclerView, 0);
    }

    /**
     * Makes this the list's layout manager and centres the item selectedPosition (once the
     * adapter has items).
     */
    public void attach(RecyclerView recyclerView, int selectedPosition) {
        if (recyclerView == null) {
            throw new IllegalArgumentException("The attach RecycleView must not null!!");
        }
        WeakReference<GalleryLayoutManager> oldRef = ATTACHED.get(recyclerView);
        GalleryLayoutManager old = oldRef == null ? null : oldRef.get();
        // A different manager last attached to this list has its listener, decoration and snap
        // helper removed, so the two don't both react.
        if (old != null && old != this) {
            old.detach();
        }
        // The map's keys are weak and its values are WeakReferences, so this map keeps neither the
        // list nor the manager alive.
        ATTACHED.put(recyclerView, new WeakReference<>(this));
        mRecyclerView = recyclerView;
        // Negative positions become 0. Positions past the end are clamped in onLayoutCompleted,
        // once the item count is known.
        int position = Math.max(0, selectedPosition);
        mPendingCenterPosition = position;
        mCurSelectedPosition = position;
        recyclerView.setLayoutManager(this);
        // A list holds one fling listener, and attaching a SnapHelper throws when one is already
        // set, so another SnapHelper is detached first.
        RecyclerView.OnFlingListener fling = recyclerView.getOnFlingListener();
        if (fling instanceof SnapHelper && fling != mSnapHelper) {
            ((SnapHelper) fling).attachToRecyclerView(null);
        }
        // A fling listener that is not a SnapHelper is kept, and this gallery then does no
        // snapping.
        if (recyclerView.getOnFlingListener() == null) {
            mSnapHelper.attachToRecyclerView(recyclerView);
        }
        // Removing before adding keeps a repeated attach of the same manager from registering
        // twice.
        recyclerView.removeOnScrollListener(mScrollListener);
        recyclerView.addOnScrollListener(mScrollListener);
        recyclerView.removeItemDecoration(mEdgeDecoration);
        recyclerView.addItemDecoration(mEdgeDecoration);
        // Brings the start item on screen; exact centring waits for onLayoutCompleted.
        scrollToPosition(position);
    }

    private void detach() {
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
            mRecyclerView.removeItemDecoration(mEdgeDecoration);
            mSnapHelper.attachToRecyclerView(null);
            mRecyclerView = null;
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Items are transformed after each completed layout, not only on scroll, so they are
        // styled before the first scroll.
        applyTransformation();
        if (mPendingCenterPosition != RecyclerView.NO_POSITION && state.getItemCount() > 0 && mRecyclerView != null) {
            // For example, attach(list, 10) on a list of 4 items centres item 3.
            final int position = Math.min(mPendingCenterPosition, state.getItemCount() - 1);
            mPendingCenterPosition = RecyclerView.NO_POSITION;
            final RecyclerView recyclerView = mRecyclerView;
            // Posted so that centring runs after the current layout pass has ended; the list is
            // captured so a later detach, which clears mRecyclerView, doesn't affect it.
            recyclerView.post(() -> centerOn(recyclerView, position));
        }
    }

    /**
     * Scrolls the laid-out item at position to the centre and reports it as selected.
     */
    private void centerOn(RecyclerView recyclerView, int position) {
        // A posted centring is dropped if another layout manager has since taken the list.
        if (recyclerView.getLayoutManager() != this) {
            return;
        }
        View view = findViewByPosition(position);
        // If the item is not laid out, nothing is scrolled or reported.
        if (view == null) {
            return;
        }
        // A positive delta means the item's centre lies past the list's centre; scrolling by the
        // delta brings it back to the centre.
        int delta = distanceToCenter(view);
        if (delta != 0) {
            if (getOrientation() == HORIZONTAL) {
                recyclerView.scrollBy(delta, 0);
            } else {
                recyclerView.scrollBy(0, delta);
            }
        }
        mCurSelectedPosition = position;
        applyTransformation();
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected(recyclerView, view, position);
            // Both callbacks fire, as if a scroll had settled on this item.
            mOnItemSelectedListener.onItemSelectedForScrollIdle(recyclerView, view, position);
        }
    }

    private int distanceToCenter(View child) {
        if (getOrientation() == HORIZONTAL) {
            // Centre of the padded area. For example, width 1080 with no padding gives 540, and an
            // item decorated from 400 to 700 gives (400 + 700) / 2 - 540 = 10.
            int center = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
            return (getDecoratedLeft(child) + getDecoratedRight(child)) / 2 - center;
        }
        int center = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        return (getDecoratedTop(child) + getDecoratedBottom(child)) / 2 - center;
    }

    private View findCenterView() {
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The smallest absolute distance wins; on a tie the earlier child is kept.
            int distance = Math.abs(distanceToCenter(child));
            if (distance < bestDistance) {
                bestDistance = distance;
                best = child;
            }
        }
        return best;
    }

    private void applyTransformation() {
        if (mItemTransformer == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int size = getOrientation() == HORIZONTAL ? child.getWidth() : child.getHeight();
            // Distance measured in item sizes and clamped to [-1, 1]. For example, an item 300
            // wide whose centre is 150 past the list's centre gives 0.5. An unmeasured item (size
            // 0) gets 0.
            float fraction = size == 0 ? 0f : distanceToCenter(child) / (float) size;
            mItemTransformer.transformItem(this, child, Math.max(-1f, Math.min(1f, fraction)));
        }
    }

    /**
     * Scrolls smoothly until the item at position is at the centre.
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (recyclerView == null) {
            return;
        }
        // This scroller aims the item's centre at the list's centre instead of the nearest edge.
        LinearSmoothScroller scroller = new CenterSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    public int getCurSelectedPosition() {
        return mCurSelectedPosition;
    }

    public void setCallbackInFling(boolean callbackInFling) {
        mCallbackInFling = callbackInFling;
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        mItemTransformer = itemTransformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    public OnItemSelectedListener getOnItemSelectedListener() {
        return mOnItemSelectedListener;
    }

    private static class CenterSmoothScroller extends LinearSmoothScroller {

        CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Returns the scroll that moves the view's centre onto the box's centre, ignoring
            // snapPreference. For example, box 0..1080 and view 900..1200 give 540 - 1050 = -510.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel, 60 / densityDpi; at 480 dpi this is 0.125 ms per pixel.
            return 60f / displayMetrics.densityDpi;
        }
    }

    /**
     * Restyles an item by its distance from the centre: fraction is 0 at the centre and -1 / 1 a
     * whole item before / after it.
     */
    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    /**
     * The selected (centred) item changed: onItemSelected while scrolling (during a fling only
     * with setCallbackInFling(true)) and when the scroll ends; onItemSelectedForScrollIdle each
     * time a scroll has settled on an item.
     */
    public interface OnItemSelectedListener {
        default void onItemSelected(RecyclerView recyclerView, View item, int position) {
        }

        default void onItemSelectedForScrollIdle(RecyclerView recyclerView, View item, int position) {
        }
    }
}
