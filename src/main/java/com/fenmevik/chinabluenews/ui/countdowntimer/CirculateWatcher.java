package com.fenmevik.chinabluenews.ui.countdowntimer;

import android.os.Handler;
import android.os.Looper;

/**
 * A repeating tick on the main thread, every interval ms from start(interval) until cancel() (the
 * live-announcement banners refresh their countdowns with it).
 */
public class CirculateWatcher {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnCountDownTimerListener mListener;
    private long mInterval = 1000;
    private boolean mRunning;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            if (mListener != null) {
                mListener.onTick();
            }
            mHandler.postDelayed(this, mInterval);
        }
    };

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        mListener = listener;
    }

    /**
     * Ticks now and then every interval ms (restarts if it runs).
     */
    public void start(long interval) {
        mInterval = interval > 0 ? interval : 1000;
        mHandler.removeCallbacks(mTick);
        mRunning = true;
        mHandler.post(mTick);
    }

    public void cancel() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    public boolean isRunning() {
        return mRunning;
    }

    public interface OnCountDownTimerListener {
        void onTick();
    }
}
