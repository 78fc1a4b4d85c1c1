package com.fenmevik.chinabluenews.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that scrolls by itself, a few pixels every tick (setTimeAutoPoll ms), in the direction
 * scrollDirection (1 forward, -1 backward). Its adapters are endless (they map positions onto
 * their data by modulo), so it never reaches an end. A touch pauses the scrolling; it goes on when
 * the finger is lifted. running tells whether it is scrolling now.
 */
public class AutoPollRecyclerView extends RecyclerView {

    private static final int DEFAULT_TIME_AUTO_POLL = 16;
    private static final int STEP = 2;

    /**
     * Whether it is scrolling now (start() was called and the list is not touched or detached).
     */
    public boolean running;
    /**
     * 1 scrolls forward (content moves left/up), -1 backward.
     */
    public int scrollDirection = 1;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mTimeAutoPoll = DEFAULT_TIME_AUTO_POLL;
    private boolean mCanRun;
    private int mRealCount = 1;

    private final Runnable mPollTask = new Runnable() {
        @Override
        public void run() {
            if (running && mCanRun) {
                int step = STEP * scrollDirection;
                if (isVertical()) {
                    scrollBy(0, step);
                } else {
                    scrollBy(step, 0);
                }
                mHandler.postDelayed(this, mTimeAutoPoll);
            }
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Milliseconds between two scroll steps (smaller is faster).
     */
    public void setTimeAutoPoll(int timeAutoPoll) {
        mTimeAutoPoll = Math.max(1, timeAutoPoll);
    }

    /**
     * Sets an endless adapter over realCount items and starts in the middle of its range (aligned
     * to realCount, so on the first item), so that it can scroll either way.
     */
    public void setAdapter(Adapter adapter, int realCount) {
        mRealCount = Math.max(1, realCount);
        setAdapter(adapter);
        moveToMiddle();
    }

    private void moveToMiddle() {
        Adapter<?> adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() < 10000) {
            return;
        }
        int middle = adapter.getItemCount() / 2;
        middle -= middle % mRealCount;
        scrollToPosition(middle);
    }

    public void setScrollDirection(int scrollDirection) {
        this.scrollDirection = scrollDirection;
    }

    /**
     * The position setAdapter(adapter, realCount) starts at: the middle of an endless range,
     * aligned to realCount (0 for a short list).
     */
    public int getStartPosition(int realCount) {
        Adapter<?> adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() < 10000) {
            return 0;
        }
        int middle = adapter.getItemCount() / 2;
        return middle - middle % Math.max(1, realCount);
    }

    /**
     * Scrolling goes on (again), e.g. once a touch on a surrounding view ended.
     */
    public void sendMessageStartTask() {
        start();
    }

    public void start() {
        pause();
        mCanRun = true;
        running = true;
        if (scrollDirection < 0 && !canScrollBackward()) {
            moveToMiddle();
        }
        mHandler.postDelayed(mPollTask, mTimeAutoPoll);
    }

    /**
     * Stops the scrolling until the next start().
     */
    public void stop() {
        mCanRun = false;
        pause();
    }

    /**
     * Stops the scrolling for a while (touched, detached); it goes on after that.
     */
    private void pause() {
        running = false;
        mHandler.removeCallbacks(mPollTask);
    }

    private boolean canScrollBackward() {
        return isVertical() ? canScrollVertically(-1) : canScrollHorizontally(-1);
    }

    private boolean isVertical() {
        LayoutManager manager = getLayoutManager();
        return manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.VERTICAL;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pause();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (mCanRun) {
                    start();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mCanRun && !running) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        pause();
        super.onDetachedFromWindow();
    }
}
