package com.fenmevik.chinabluenews.answers;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Count-down of a quiz question on the main thread. Unlike CountDownTimer it can be started again
 * after a cancel (each start counts the full time anew), and it tells the time used so far.
 */
public class AnswersCountDownTimer {
    private final long mMillisInFuture;
    private final long mCountdownInterval;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mStartTime;
    private long mStopTime;
    private OnCountDownTimerListener mListener;
    /** True after cancel(), until the next start(). */
    public boolean mCancelled;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mCancelled) return;
            long left = mStopTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                if (mListener != null) mListener.onFinish();
                return;
            }
            if (mListener != null) mListener.onTick(left);
            mHandler.postDelayed(this, Math.min(mCountdownInterval, left));
        }
    };

    public AnswersCountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        mListener = listener;
    }

    public synchronized void start() {
        mHandler.removeCallbacks(mTick);
        mCancelled = false;
        mStartTime = SystemClock.elapsedRealtime();
        mStopTime = mStartTime + mMillisInFuture;
        mHandler.post(mTick);
    }

    public synchronized void cancel() {
        mCancelled = true;
        mHandler.removeCallbacks(mTick);
    }

    /** SystemClock.elapsedRealtime() of the last start. */
    public long getmStartTime() {
        return mStartTime;
    }

    /** Milliseconds since the last start. */
    public long getmUsedTime() {
        return SystemClock.elapsedRealtime() - mStartTime;
    }

    public interface OnCountDownTimerListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
