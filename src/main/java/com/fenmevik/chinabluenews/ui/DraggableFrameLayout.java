/*
 * Moves itself by changing its translation, not its layout position, so the parent's layout is
 * untouched and a drag starts from wherever the last one ended. On down it records the raw start
 * point and the current translation. Once the finger passes the touch slop, onInterceptTouchEvent
 * takes the gesture from the children and onTouchEvent follows the finger, clamped to the parent's
 * bounds. Up or cancel ends the drag and settles the view. mDragging is shared by both touch
 * methods and reset on every down.
 */
package com.fenmevik.chinabluenews.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A floating group of entry icons that the user can drag around inside its parent (only up and
 * down with setJustVertical(true)); when let go it settles against the nearer side edge. Taps go
 * to the icons as usual; a drag starts only past the touch slop.
 */
public class DraggableFrameLayout extends FrameLayout {

    private final int mTouchSlop;
    private boolean mJustVertical;
    private boolean mDragging;
    private float mDownRawX;
    private float mDownRawY;
    private float mStartTranslationX;
    private float mStartTranslationY;

    public DraggableFrameLayout(Context context) {
        this(context, null);
    }

    public DraggableFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Drag only vertically (and do not settle to a side).
     */
    public void setJustVertical(boolean justVertical) {
        mJustVertical = justVertical;
    }

    public boolean isJustVertical() {
        return mJustVertical;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                // Down goes on to the children so a tap still reaches an icon.
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && passedSlop(ev)) {
                    mDragging = true;
                }
                // Returning true sends the rest of the gesture to this layout's onTouchEvent and a
                // cancel to the child that had it.
                return mDragging;
            default:
                return mDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                // Claiming the down lets this layout receive the following moves when no child
                // took the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && passedSlop(ev)) {
                    mDragging = true;
                }
                if (mDragging) {
                    moveTo(ev);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    settle();
                    return true;
                }
                // A gesture that never passed the slop is handled as a normal touch of the layout.
                return super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startTouch(MotionEvent ev) {
        mDragging = false;
        // Raw screen coordinates are used because the view's own coordinates shift with it while
        // it is dragged.
        mDownRawX = ev.getRawX();
        mDownRawY = ev.getRawY();
        mStartTranslationX = getTranslationX();
        mStartTranslationY = getTranslationY();
    }

    private boolean passedSlop(MotionEvent ev) {
        float dx = ev.getRawX() - mDownRawX;
        float dy = ev.getRawY() - mDownRawY;
        // In vertical mode only the vertical distance counts, else the straight-line distance.
        // Example: with a slop of 8 px, a move of 5 px right and 7 px down is about 8.6 px and
        // starts a drag, but not in vertical mode.
        return mJustVertical ? Math.abs(dy) > mTouchSlop : Math.hypot(dx, dy) > mTouchSlop;
    }

    private void moveTo(MotionEvent ev) {
        View parent = (View) getParent();
        float dy = ev.getRawY() - mDownRawY;
        float translationY = mStartTranslationY + dy;
        if (parent != null) {
            // The bounds keep the view inside the parent. Translation -getTop() puts its top at
            // the parent's top, and the parent's height minus getBottom() puts its bottom at the
            // parent's bottom.
            float minY = -getTop();
            float maxY = parent.getHeight() - getBottom();
            translationY = Math.max(minY, Math.min(maxY, translationY));
        }
        setTranslationY(translationY);
        if (!mJustVertical) {
            float dx = ev.getRawX() - mDownRawX;
            float translationX = mStartTranslationX + dx;
            if (parent != null) {
                float minX = -getLeft();
                float maxX = parent.getWidth() - getRight();
                translationX = Math.max(minX, Math.min(maxX, translationX));
            }
            setTranslationX(translationX);
        }
    }

    private void settle() {
        if (mJustVertical) {
            return;
        }
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        // Compares the view's on-screen centre with the parent's centre. Example: parent 1080 px
        // wide, view left 900, width 150, translation -600. Its centre is 375, left of 540, so it
        // slides to translation -900, flush with the left edge.
        float center = getLeft() + getTranslationX() + getWidth() / 2f;
        float target = center < parent.getWidth() / 2f ? -getLeft() : parent.getWidth() - getRight();
        animate().translationX(target).setDuration(200).start();
    }
}
