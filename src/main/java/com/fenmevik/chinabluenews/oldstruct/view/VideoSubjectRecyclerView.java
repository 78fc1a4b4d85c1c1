/*
 * A horizontal RecyclerView that decides, touch by touch, whether its parent may intercept the
 * gesture. On finger down it claims the gesture. On each move it keeps the claim only while the
 * sideways distance from the down point is at least the vertical distance. Any other action
 * releases the claim. The event is then dispatched normally either way.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The horizontal video gallery inside a vertical news list: while a drag is more sideways than
 * up or down, the list around it may not take the touch.
 */
public class VideoSubjectRecyclerView extends RecyclerView {
    /**
     * The finger-down point, which every later move in the same gesture is measured against.
     */
    private float mDownX;
    private float mDownY;

    public VideoSubjectRecyclerView(Context context) {
        super(context);
    }

    public VideoSubjectRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoSubjectRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Claiming on down keeps the parent from taking the gesture before the first move
                // shows its direction.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                float dy = Math.abs(ev.getY() - mDownY);
                // Example: a down at (100,200) and a move to (130,210) give dx 30 and dy 10, so
                // the claim stays. A move to (105,240) gives dx 5 and dy 40, so the parent may
                // intercept. A tie, including no movement, keeps the claim.
                getParent().requestDisallowInterceptTouchEvent(dx >= dy);
                break;
            default:
                // Up and cancel come here. So do second-finger events, because getAction() keeps
                // the pointer index bits.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
