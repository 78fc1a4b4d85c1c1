// Stand-in for SmartSwipe (com.billy.android.swipe), which no registry here serves: only the members this app calls, written from its callers.
package com.billy.android.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.billy.android.swipe.listener.SwipeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns drags on its wrapper into a progress (0 closed .. 1 opened) in one of the enabled
 * directions. A direction names the side that opens: LEFT opens by dragging rightwards, RIGHT
 * leftwards, TOP downwards, BOTTOM upwards. Released past half way it opens, else it closes.
 */
public class SwipeConsumer {
    public static final int DIRECTION_NONE = 0;
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = 2;
    public static final int DIRECTION_TOP = 4;
    public static final int DIRECTION_BOTTOM = 8;
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;

    protected SmartSwipeWrapper mWrapper;
    protected int mDirection = DIRECTION_NONE;
    protected float mProgress;
    private int enabledDirections;
    private int edgeSize;
    private int dragState = STATE_IDLE;
    private float downX;
    private float downY;
    private float startProgress;
    private ValueAnimator animator;
    private SwipeConsumerExclusiveGroup exclusiveGroup;
    private final List<SwipeListener> listeners = new ArrayList<>();

    protected void onAttachToWrapper(SmartSwipeWrapper wrapper) {
        mWrapper = wrapper;
    }

    protected void onDetachFromWrapper() {
        mProgress = 0;
        onDisplayDistanceChanged(0, 0);
        mWrapper = null;
    }

    public SmartSwipeWrapper getWrapper() {
        return mWrapper;
    }

    public <T extends SwipeConsumer> T addConsumer(T consumer) {
        return mWrapper.addConsumer(consumer);
    }

    public SwipeConsumer enableLeft() {
        enabledDirections |= DIRECTION_LEFT;
        return this;
    }

    public SwipeConsumer enableRight() {
        enabledDirections |= DIRECTION_RIGHT;
        return this;
    }

    public SwipeConsumer enableBottom() {
        enabledDirections |= DIRECTION_BOTTOM;
        return this;
    }

    /** How far from its edge (pixels) a drag may start; 0 = anywhere. */
    public SwipeConsumer setEdgeSize(int edgeSize) {
        this.edgeSize = edgeSize;
        return this;
    }

    public SwipeConsumer addListener(SwipeListener listener) {
        listeners.add(listener);
        return this;
    }

    public SwipeConsumer addToExclusiveGroup(SwipeConsumerExclusiveGroup group) {
        exclusiveGroup = group;
        group.add(this);
        return this;
    }

    public int getDragState() {
        return dragState;
    }

    public boolean isOpened() {
        return mProgress >= 1f && mDirection != DIRECTION_NONE;
    }

    public SwipeConsumer open(boolean smooth, int direction) {
        mDirection = direction;
        if (exclusiveGroup != null) {
            exclusiveGroup.markOpening(this);
        }
        moveTo(1f, smooth);
        return this;
    }

    public SwipeConsumer close(boolean smooth) {
        moveTo(0f, smooth);
        return this;
    }

    public void smoothClose() {
        close(true);
    }

    /** Distance in pixels between closed and opened in the current direction. */
    protected int getOpenDistance() {
        return horizontal() ? mWrapper.getWidth() : mWrapper.getHeight();
    }

    /** Shows the swipe: dx/dy are how far, signed, the opening side has come in. */
    protected void onDisplayDistanceChanged(int dx, int dy) {
    }

    protected void layoutViews() {
        updateDisplay();
    }

    protected void drawScrim(Canvas canvas) {
    }

    protected void onOpened() {
    }

    private boolean horizontal() {
        return mDirection == DIRECTION_LEFT || mDirection == DIRECTION_RIGHT;
    }

    private void updateDisplay() {
        if (mWrapper == null) {
            return;
        }
        int distance = (int) (getOpenDistance() * mProgress);
        int dx = mDirection == DIRECTION_LEFT ? distance : mDirection == DIRECTION_RIGHT ? -distance : 0;
        int dy = mDirection == DIRECTION_TOP ? distance : mDirection == DIRECTION_BOTTOM ? -distance : 0;
        onDisplayDistanceChanged(dx, dy);
        mWrapper.invalidate();
    }

    boolean shouldCapture(MotionEvent ev) {
        if (mWrapper == null || enabledDirections == DIRECTION_NONE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                if (animator != null && animator.isRunning()) {
                    animator.cancel();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                int slop = ViewConfiguration.get(mWrapper.getContext()).getScaledTouchSlop();
                if (Math.abs(dx) < slop && Math.abs(dy) < slop) {
                    return false;
                }
                int width = mWrapper.getWidth();
                int height = mWrapper.getHeight();
                int direction;
                boolean fromEdge;
                if (mProgress > 0) {
                    direction = mDirection;
                    fromEdge = true;
                } else if (Math.abs(dx) > Math.abs(dy)) {
                    direction = dx > 0 ? DIRECTION_LEFT : DIRECTION_RIGHT;
                    fromEdge = edgeSize <= 0 || (dx > 0 ? downX <= edgeSize : downX >= width - edgeSize);
                } else {
                    direction = dy > 0 ? DIRECTION_TOP : DIRECTION_BOTTOM;
                    fromEdge = edgeSize <= 0 || (dy > 0 ? downY <= edgeSize : downY >= height - edgeSize);
                }
                if ((enabledDirections & direction) == 0 || !fromEdge) {
                    return false;
                }
                mDirection = direction;
                startProgress = mProgress;
                downX = ev.getX();
                downY = ev.getY();
                dragState = STATE_DRAGGING;
                if (exclusiveGroup != null) {
                    exclusiveGroup.markOpening(this);
                }
                return true;
            default:
                return false;
        }
    }

    void onTouch(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float moved;
                if (horizontal()) {
                    moved = (ev.getX() - downX) * (mDirection == DIRECTION_LEFT ? 1 : -1);
                } else {
                    moved = (ev.getY() - downY) * (mDirection == DIRECTION_TOP ? 1 : -1);
                }
                int openDistance = Math.max(1, getOpenDistance());
                mProgress = Math.max(0f, Math.min(1f, startProgress + moved / openDistance));
                dragState = STATE_DRAGGING;
                updateDisplay();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(mProgress > 0.5f ? 1f : 0f, true);
                break;
            default:
                break;
        }
    }

    private void moveTo(final float target, boolean smooth) {
        if (animator != null) {
            animator.cancel();
        }
        if (!smooth || mWrapper == null) {
            mProgress = target;
            updateDisplay();
            finishMove(target);
            return;
        }
        dragState = STATE_SETTLING;
        animator = ValueAnimator.ofFloat(mProgress, target);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            mProgress = (float) a.getAnimatedValue();
            updateDisplay();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    finishMove(target);
                }
            }
        });
        animator.start();
    }

    private void finishMove(float target) {
        dragState = STATE_IDLE;
        int direction = mDirection;
        if (target >= 1f) {
            // Only opened and closed are reported by this stub, while the library's SwipeListener
            // also hears of swipe start, progress, release and drag state changes.
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                listener.onSwipeOpened(mWrapper, this, direction);
            }
            onOpened();
        } else {
            mDirection = DIRECTION_NONE;
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                listener.onSwipeClosed(mWrapper, this, direction);
            }
        }
    }
}
