package com.fenmevik.chinabluenews.integral;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts down to the start, then to the end, of an exchange window given in epoch seconds, once a
 * second in the given view. When the window opens or closes the listener is told.
 */
public class ExchangeTimerPresenter {
    private final TextView mCountdownView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TimerStatusListener mListener;
    private long mStartMillis;
    private long mEndMillis;
    private final Runnable mTick = this::tick;
    private boolean mRunning;
    private boolean mStarted;

    public ExchangeTimerPresenter(TextView countdownView) {
        mCountdownView = countdownView;
    }

    public void setTimerStatus(TimerStatusListener listener) {
        mListener = listener;
    }

    public void excute(String startTime, String endTime) {
        mHandler.removeCallbacks(mTick);
        mRunning = false;
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            mCountdownView.setVisibility(View.GONE);
            return;
        }
        mStartMillis = Long.parseLong(startTime) * 1000;
        mEndMillis = Long.parseLong(endTime) * 1000;
        mCountdownView.setVisibility(View.VISIBLE);
        tick();
    }

    /**
     * The listener hears of a start or end only when it happens while counting, not for a window
     * that was already open or over when excute was called.
     */
    private void tick() {
        long now = System.currentTimeMillis();
        boolean started = now >= mStartMillis;
        boolean crossed = mRunning && (started != mStarted || now >= mEndMillis);
        mStarted = started;
        mRunning = now < mEndMillis;
        if (now >= mEndMillis) {
            mCountdownView.setText("活动已结束");
        } else {
            mCountdownView.setText((started ? "距结束 " : "距开始 ") + format((started ? mEndMillis : mStartMillis) - now));
            mHandler.postDelayed(mTick, 1000);
        }
        if (crossed && mListener != null) mListener.onTimerEnd();
    }

    private static String format(long millis) {
        long seconds = millis / 1000;
        long days = seconds / 86400;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        return days > 0 ? days + "天 " + time : time;
    }

    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        mListener = null;
    }

    public interface TimerStatusListener {
        void onTimerEnd();
    }
}
