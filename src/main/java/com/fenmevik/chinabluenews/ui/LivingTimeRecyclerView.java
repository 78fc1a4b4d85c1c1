package com.fenmevik.chinabluenews.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The time line of a live broadcast: one item per time point (epoch ms, in setData order). While
 * its heartbeat runs it checks the clock every HEART_INTERVAL ms; when the live has reached a
 * later point it scrolls to it and tells the OnItemSelectedListener (which then reloads the
 * stream).
 */
public class LivingTimeRecyclerView extends RecyclerView {

    public static final long HEART_INTERVAL = 10 * 1000L;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long[] mData;
    private int mCurPos = -1;
    private boolean mHeartRunning;
    private boolean mRestartOnAttach;
    private OnItemSelectedListener mOnItemSelectedListener;
    private View mBackToCurrentView;

    private final Runnable mHeartRunnable = new Runnable() {
        @Override
        public void run() {
            checkCurrentPoint();
            if (mHeartRunning) {
                mHandler.postDelayed(this, HEART_INTERVAL);
            }
        }
    };

    public LivingTimeRecyclerView(Context context) {
        super(context);
    }

    public LivingTimeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LivingTimeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The time points (epoch ms) of the items, in item order.
     */
    public void setData(long[] data) {
        mData = data;
    }

    /**
     * The item of the point the live is at now (-1: none yet).
     */
    public void setCurPos(int curPos) {
        mCurPos = curPos;
    }

    public int getCurPos() {
        return mCurPos;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    /**
     * The view that brings the line back to the current point when tapped.
     */
    public void setSmoo(View view) {
        mBackToCurrentView = view;
        if (view != null) {
            view.setOnClickListener(v -> smoothScrollToPosition());
        }
    }

    /**
     * Scrolls back to the current point.
     */
    public void smoothScrollToPosition() {
        Adapter<?> adapter = getAdapter();
        if (mCurPos >= 0 && adapter != null && mCurPos < adapter.getItemCount()) {
            smoothScrollToPosition(mCurPos);
        }
    }

    /**
     * Starts (or restarts) the heartbeat; the first check is right away.
     */
    public void startHeartTime() {
        mHandler.removeCallbacks(mHeartRunnable);
        mHeartRunning = true;
        mHandler.post(mHeartRunnable);
    }

    public void stopHeartTime() {
        mHeartRunning = false;
        mRestartOnAttach = false;
        mHandler.removeCallbacks(mHeartRunnable);
    }

    public boolean isHeartRunning() {
        return mHeartRunning;
    }

    /**
     * Moves to the last point that is not later than now when that is a new one.
     */
    private void checkCurrentPoint() {
        if (mData == null || mData.length == 0) {
            return;
        }
        long now = System.currentTimeMillis();
        int position = -1;
        for (int i = 0; i < mData.length; i++) {
            if (mData[i] <= now) {
                position = i;
            } else {
                break;
            }
        }
        if (position >= 0 && position != mCurPos) {
            mCurPos = position;
            smoothScrollToPosition();
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onItemSelected();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRestartOnAttach) {
            mRestartOnAttach = false;
            startHeartTime();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        boolean running = mHeartRunning;
        stopHeartTime();
        mRestartOnAttach = running;
        super.onDetachedFromWindow();
    }

    /**
     * The live moved on to another time point.
     */
    public interface OnItemSelectedListener {
        void onItemSelected();
    }
}
