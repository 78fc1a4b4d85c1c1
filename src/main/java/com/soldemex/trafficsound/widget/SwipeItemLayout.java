/*
 * Makes a list row whose menu is revealed by swiping left. The last child is the content and fills
 * the row, and the earlier children sit in a line past its right edge. The row shows them by
 * scrolling its own content horizontally. The nested RecyclerView listener tracks one touched row
 * per gesture and decides on ACTION_MOVE whether the gesture is a horizontal drag. While the
 * finger moves it calls moveTo on that row, and on release it calls settle. Touching a different
 * row closes the row that was open before.
 */
package com.soldemex.trafficsound.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row whose content slides left to show the menu behind it (the other children, laid
 * out to the right of the content). OnSwipeItemTouchListener, added to the list, moves the rows.
 */
public class SwipeItemLayout extends FrameLayout {

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The last child is the content, and every earlier child counts as menu.
     */
    private View content() {
        return getChildAt(getChildCount() - 1);
    }

    /**
     * Sums the menu children's measured widths, which is also the largest scroll offset; e.g.
     * buttons of 80 and 120 px give 200.
     */
    private int menuWidth() {
        int width = 0;
        for (int i = 0; i < getChildCount() - 1; i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getChildCount() == 0) {
            return;
        }
        View content = content();
        content.layout(0, 0, getWidth(), content.getMeasuredHeight());
        // Menu children start at the row's right edge and are placed one after another, so they
        // lie off screen until the row scrolls left.
        int x = getWidth();
        for (int i = 0; i < getChildCount() - 1; i++) {
            View menu = getChildAt(i);
            menu.layout(x, 0, x + menu.getMeasuredWidth(), menu.getMeasuredHeight());
            x += menu.getMeasuredWidth();
        }
    }

    void moveTo(int offset) {
        // Clamps the offset to 0..menuWidth; e.g. with a 200 px menu, 250 becomes 200 and -30
        // becomes 0, so the row never scrolls past its menu or right of its start.
        scrollTo(Math.max(0, Math.min(offset, menuWidth())), 0);
    }

    void settle() {
        // Snaps fully open only when more than half the menu shows: with a 200 px menu, scrollX
        // 101 opens to 200 and scrollX 100 closes to 0.
        moveTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0);
    }

    public void close() {
        scrollTo(0, 0);
    }

    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        /**
         * Distance in pixels the finger must travel before a drag can start, taken from the
         * platform's view configuration.
         */
        private final int touchSlop;
        private SwipeItemLayout item;
        private float downX;
        private float downY;
        private int startScroll;
        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    // A touch on anything other than a SwipeItemLayout leaves item null, so the
                    // rest of that gesture is ignored by onTouchEvent.
                    SwipeItemLayout touched = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    if (item != null && item != touched) {
                        item.close();
                    }
                    item = touched;
                    downX = e.getX();
                    downY = e.getY();
                    // Remembers the row's current offset so that dragging an already open row
                    // continues from where it is.
                    startScroll = item == null ? 0 : item.getScrollX();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = downX - e.getX();
                    // A drag starts only on a horizontal move beyond the slop that is also larger
                    // than the vertical move, so vertical moves stay with the list's scrolling.
                    if (item != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                        dragging = true;
                    }
                    break;
                default:
                    break;
            }
            // Once true, the listener takes over the rest of the gesture from the list's children,
            // and later events go to onTouchEvent.
            return dragging;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (item == null) {
                return;
            }
            if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
                // downX minus the current x grows as the finger moves left; e.g. startScroll 0,
                // down at 300, now at 220 gives an offset of 80.
                item.moveTo(startScroll + (int) (downX - e.getX()));
            } else if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                item.settle();
                dragging = false;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
