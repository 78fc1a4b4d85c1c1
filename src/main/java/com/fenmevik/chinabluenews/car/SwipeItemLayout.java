/*
 * Swipe-to-reveal row. The content child is shifted left by a translation clamped to the menu
 * child's width. The nested listener, attached to a RecyclerView, turns horizontal drags into that
 * shift and keeps at most one row open. On release the dragged row snaps fully open or closed at
 * the halfway point.
 */
package com.fenmevik.chinabluenews.car;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row whose first child is the content and whose second child is a menu lying under its
 * right edge: a swipe to the left moves the content aside and shows the menu.
 */
public class SwipeItemLayout extends FrameLayout {
    /**
     * Current translation of the content child; setOffset keeps it between minus the menu width
     * and 0.
     */
    private float mOffset;

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int menuWidth() {
        // The width comes from layout, so it is 0 before the menu child is measured or when there
        // is no second child, and then the row cannot open.
        return getChildCount() > 1 ? getChildAt(1).getWidth() : 0;
    }

    private void setOffset(float offset) {
        // Clamp example with a 200px menu: -260 becomes -200 and +30 becomes 0.
        mOffset = Math.max(-menuWidth(), Math.min(0, offset));
        if (getChildCount() > 0) getChildAt(0).setTranslationX(mOffset);
    }

    public void close() {
        setOffset(0);
    }

    /**
     * Drives the swipe of the list's SwipeItemLayout rows; a touch on another row or a tap closes
     * the row that is open.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        private final int mTouchSlop;
        private SwipeItemLayout mOpenItem;
        private SwipeItemLayout mTouchItem;
        private float mDownX;
        /**
         * Offset at touch-down, so a drag that starts on an open row continues from its open
         * position instead of jumping back.
         */
        private float mStartOffset;
        private boolean mDragging;

        public OnSwipeItemTouchListener(Context context) {
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    mTouchItem = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    mDownX = e.getX();
                    mDragging = false;
                    if (mOpenItem != null && mOpenItem != mTouchItem) {
                        mOpenItem.close();
                        mOpenItem = null;
                        // Intercepting here sends the rest of this gesture to onTouchEvent, which
                        // ignores it because mDragging is false, so the touch that closes a row
                        // does not also reach the row under the finger.
                        return true;
                    }
                    mStartOffset = mTouchItem == null ? 0 : mTouchItem.mOffset;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (mTouchItem != null && Math.abs(e.getX() - mDownX) > mTouchSlop) {
                        mDragging = true;
                        // Keeps the list's parents from taking the gesture once the row drag has
                        // started.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (!mDragging || mTouchItem == null) return;
            if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
                mTouchItem.setOffset(mStartOffset + e.getX() - mDownX);
            } else if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                // Snap rule with a 200px menu: a release at -120 is past half, so the row opens
                // fully to -200; a release at -80 closes it to 0.
                boolean open = -mTouchItem.mOffset > mTouchItem.menuWidth() / 2f;
                mTouchItem.setOffset(open ? -mTouchItem.menuWidth() : 0);
                mOpenItem = open ? mTouchItem : null;
                mDragging = false;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
