/*
 * Handles every touch itself. ACTION_DOWN records the view's y and the finger's raw y, measures
 * how far down the view may go and stops any running slide. Each ACTION_MOVE places the view at
 * its start y plus the finger's travel, clamped to the parent. ACTION_UP tells a tap from a drag
 * by comparing the finger's total travel with the system touch slop. Only y ever changes; x is
 * used only to detect taps. MoveAnimator is a main-thread runnable that eases y toward a target
 * over 400 ms.
 */
package com.fenmevik.chinabluenews.floatingview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A view floating over the page that can be dragged up and down within its parent. A tap or the
 * end of a drag is reported to the MagnetViewListener.
 */
public class FloatingMagnetView extends FrameLayout {

    protected MoveAnimator mMoveAnimator;
    private MagnetViewListener mMagnetViewListener;
    /**
     * Raw screen coordinates stay steady while the view moves under the finger; view-local ones
     * would shift with it.
     */
    private float mOriginalRawY;
    /**
     * The base that every move adds its offset to.
     */
    private float mOriginalY;
    private float mDownRawX;
    private float mDownRawY;
    /**
     * Parent height minus view height, refreshed on each ACTION_DOWN so a resized parent is picked
     * up.
     */
    private int mMaxY;
    private final int mTouchSlop;

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMoveAnimator = new MoveAnimator();
        // The slop is in px for this device. For example, with a slop of 8, a finger that moves 5
        // px on both axes is a tap.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setMagnetViewListener(MagnetViewListener listener) {
        mMagnetViewListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                changeOriginalTouchParams(event);
                updateSize();
                mMoveAnimator.stop();
                mDownRawX = event.getRawX();
                mDownRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The offset is measured from the down position, not the last move, so rounding
                // does not build up. For example, start y 200 and a finger 150 px lower give y 350
                // if mMaxY allows.
                updateViewPosition((int) (event.getRawY() - mOriginalRawY));
                break;
            case MotionEvent.ACTION_UP:
                if (mMagnetViewListener != null) {
                    // Both axes must stay under the slop, so a 30 px sideways swipe counts as a
                    // drag even though the view did not move.
                    boolean isClick = Math.abs(event.getRawX() - mDownRawX) < mTouchSlop && Math.abs(event.getRawY() - mDownRawY) < mTouchSlop;
                    if (isClick) {
                        mMagnetViewListener.onClick(this);
                    } else {
                        mMagnetViewListener.onMoveEnd();
                    }
                }
                break;
            default:
                break;
        }
        // Returning true for every event keeps the move and up events of the gesture coming to
        // this view.
        return true;
    }

    protected void changeOriginalTouchParams(MotionEvent event) {
        mOriginalY = getY();
        mOriginalRawY = event.getRawY();
    }

    /**
     * The lowest y the view can take in its parent.
     */
    protected void updateSize() {
        if (getParent() instanceof ViewGroup) {
            // A parent not yet laid out gives a negative value; the clamp in updateViewPosition
            // handles that.
            mMaxY = ((ViewGroup) getParent()).getHeight() - getHeight();
        }
    }

    /**
     * Moves the view by movedY px from where the touch started, kept inside the parent.
     */
    protected void updateViewPosition(int movedY) {
        float y = mOriginalY + movedY;
        // Clamps to [0, mMaxY], treating a negative mMaxY as 0, which pins a view taller than its
        // parent at the top. For example, mMaxY 800 and y 950 give 800.
        y = Math.max(0, Math.min(y, Math.max(mMaxY, 0)));
        setY(y);
    }

    /**
     * Slides the view to a y position over a few frames.
     */
    protected class MoveAnimator implements Runnable {

        private final Handler handler = new Handler(Looper.getMainLooper());
        private float destinationY;
        private long startingTime;

        void start(float y) {
            destinationY = y;
            startingTime = System.currentTimeMillis();
            // Runs on the main looper, as setY needs.
            handler.post(this);
        }

        @Override
        public void run() {
            // Ends the slide once the view's root has no parent, that is, once it is detached.
            if (getRootView() == null || getRootView().getParent() == null) {
                return;
            }
            // Progress is elapsed time over 400 ms, capped at 1, and each frame covers that
            // fraction of the remaining distance. For example, at 200 ms a view at y 100 headed
            // for 300 moves to 200. At 400 ms it lands exactly on the target.
            float progress = Math.min(1, (System.currentTimeMillis() - startingTime) / 400f);
            setY(getY() + (destinationY - getY()) * progress);
            if (progress < 1) {
                // Reposts until progress reaches 1; stop removes a pending post.
                handler.post(this);
            }
        }

        public void stop() {
            handler.removeCallbacks(this);
        }
    }
}
