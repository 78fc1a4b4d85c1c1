/*
 * Counts down whole seconds on the main thread. setCount shows the start value and posts mTick.
 * Each run of mTick takes one second off, redraws the text and reposts itself until the count
 * reaches zero, then calls end on the listener once. mRunning and the handler's queue together
 * decide whether a tick still counts; stop and detaching from the window clear both.
 */
package com.fenmevik.chinabluenews.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The answer timer of the quiz: shows the seconds left, counting down once a second from
 * setCount(seconds); at zero it tells the ICountDown.
 */
public class CountDownView extends AppCompatTextView {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mCurTime;
    private boolean mRunning;
    private ICountDown mICountDown;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Guards against a tick that runs after the count was stopped.
            if (!mRunning) {
                return;
            }
            mCurTime--;
            showTime();
            // Example: setCount(3) shows 3s, then 2s, 1s and 0s one second apart; at 0s end is
            // called and no further tick is posted.
            if (mCurTime <= 0) {
                mRunning = false;
                if (mICountDown != null) {
                    mICountDown.end();
                }
                return;
            }
            mHandler.postDelayed(this, 1000);
        }
    };

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        if (getCurrentTextColor() == 0) {
            setTextColor(Color.WHITE);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }

    public void setICountDown(ICountDown countDown) {
        mICountDown = countDown;
    }

    /**
     * Counts down seconds from now (restarts a running count).
     */
    public void setCount(int seconds) {
        // Removing the pending tick first keeps two chains of ticks from running at once when a
        // running count is restarted.
        mHandler.removeCallbacks(mTick);
        // Negative input is treated as 0: the text shows 0s, no tick is posted and end is not
        // called.
        mCurTime = Math.max(0, seconds);
        showTime();
        mRunning = mCurTime > 0;
        if (mRunning) {
            mHandler.postDelayed(mTick, 1000);
        }
    }

    /**
     * The seconds left.
     */
    public int getCurTime() {
        return mCurTime;
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    private void showTime() {
        setText(mCurTime + "s");
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the ticks so the handler no longer updates a view that has left the window.
        stop();
        super.onDetachedFromWindow();
    }

    /**
     * The time is up.
     */
    public interface ICountDown {
        void end();
    }
}
