/*
 * Counts down against a deadline on the elapsedRealtime clock instead of counting ticks, so late
 * handler messages don't stretch the total. run() sets the deadline from the time left and posts
 * mTick. Each tick recomputes the time left, reports it and reposts itself. pause() saves the time
 * left, and resume() builds a new deadline from it. mState gates every path, and all callbacks
 * arrive on the main looper.
 */
package com.fenmevik.chinabluenews.ui.countdowntimer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A count-down that can be paused and resumed (android.os.CountDownTimer cannot): it ticks on the
 * main thread every countDownInterval ms with the time left, then finishes. stop() ends it early
 * (onCancel); start() after a stop or finish counts the whole time again.
 */
public class CountDownTimerSupport {

    private enum State { IDLE, RUNNING, PAUSED, FINISHED }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mMillisInFuture;
    private long mCountDownInterval;
    /**
     * Time left: the whole time while idle, the frozen remainder while paused, and the last
     * reported value while running.
     */
    private long mMillisLeft;
    /**
     * Absolute end time on the SystemClock.elapsedRealtime clock, meaningful only while RUNNING.
     * elapsedRealtime keeps counting through deep sleep.
     */
    private long mStopTimeInFuture;
    private State mState = State.IDLE;
    private OnCountDownTimerListener mListener;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // A tick already queued when pause, stop or reset ran, or after finishing, ends here
            // without reposting.
            if (mState != State.RUNNING) {
                return;
            }
            long left = mStopTimeInFuture - SystemClock.elapsedRealtime();
            if (left <= 0) {
                mMillisLeft = 0;
                mState = State.FINISHED;
                if (mListener != null) {
                    mListener.onFinish();
                }
                return;
            }
            mMillisLeft = left;
            if (mListener != null) {
                mListener.onTick(left);
            }
            // The wait never passes the deadline. With interval 1000 and 350 ms left, the next run
            // comes after 350 ms, finds left <= 0 and finishes instead of ticking.
            long delay = Math.min(mCountDownInterval, left);
            mHandler.postDelayed(this, Math.max(0, delay));
        }
    };

    public CountDownTimerSupport() {
        this(0, 1000);
    }

    public CountDownTimerSupport(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        // A zero or negative interval is replaced with 1000 ms.
        mCountDownInterval = countDownInterval > 0 ? countDownInterval : 1000;
        mMillisLeft = millisInFuture;
    }

    public void setMillisInFuture(long millisInFuture) {
        mMillisInFuture = millisInFuture;
        // While counting, a new total takes effect only at the next start(); the running or paused
        // remainder is left alone.
        if (mState != State.RUNNING && mState != State.PAUSED) {
            mMillisLeft = millisInFuture;
        }
    }

    public void setCountDownInterval(long countDownInterval) {
        mCountDownInterval = countDownInterval > 0 ? countDownInterval : 1000;
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        mListener = listener;
    }

    /**
     * Counts the whole time from now (ignored while it runs).
     */
    public void start() {
        if (mState == State.RUNNING) {
            return;
        }
        mMillisLeft = mMillisInFuture;
        run(mMillisLeft);
    }

    public void pause() {
        if (mState != State.RUNNING) {
            return;
        }
        mHandler.removeCallbacks(mTick);
        // Clamped at 0, so resume() after the deadline has passed finishes at once instead of
        // counting negative time.
        mMillisLeft = Math.max(0, mStopTimeInFuture - SystemClock.elapsedRealtime());
        mState = State.PAUSED;
    }

    public void resume() {
        if (mState != State.PAUSED) {
            return;
        }
        run(mMillisLeft);
    }

    /**
     * Ends the count early; the listener hears onCancel.
     */
    public void stop() {
        // Only a count that was in progress reports onCancel; stopping an idle or finished timer
        // is silent.
        boolean wasCounting = mState == State.RUNNING || mState == State.PAUSED;
        mHandler.removeCallbacks(mTick);
        mState = State.IDLE;
        mMillisLeft = mMillisInFuture;
        if (wasCounting && mListener != null) {
            mListener.onCancel();
        }
    }

    public void cancel() {
        stop();
    }

    /**
     * Stops without telling the listener and goes back to the whole time.
     */
    public void reset() {
        mHandler.removeCallbacks(mTick);
        mState = State.IDLE;
        mMillisLeft = mMillisInFuture;
    }

    public boolean isStart() {
        return mState == State.RUNNING;
    }

    public boolean isPause() {
        return mState == State.PAUSED;
    }

    /**
     * Whether it is not counting (never started, stopped or finished).
     */
    public boolean isFinish() {
        return mState == State.IDLE || mState == State.FINISHED;
    }

    public long getMillisLeft() {
        return mMillisLeft;
    }

    private void run(long millisLeft) {
        // Drops any pending tick, so a restart never leaves two tick chains running.
        mHandler.removeCallbacks(mTick);
        // Zero or negative time, such as start() on the no-argument instance whose total is 0,
        // finishes synchronously inside the call.
        if (millisLeft <= 0) {
            mState = State.FINISHED;
            if (mListener != null) {
                mListener.onFinish();
            }
            return;
        }
        mStopTimeInFuture = SystemClock.elapsedRealtime() + millisLeft;
        mState = State.RUNNING;
        mHandler.post(mTick);
    }
}
