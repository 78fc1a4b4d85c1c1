/*
 * Counts down to an end instant kept on the elapsed-realtime clock, so each tick recomputes the
 * remainder and handler delays do not add up. startCountDown cancels any pending tick, sets the
 * end and draws at once. mTick then redraws and reposts itself while time remains, until
 * stopCountDown or detaching cancels it.
 */
package com.fenmevik.chinabluenews.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * A countdown text ("HH:mm:ss", "dd天HH:mm:ss" beyond a day) to the start of a live, updated
 * every second until it reaches zero or stopCountDown().
 */
public class TimeTextView extends AppCompatTextView {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mEndElapsed;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long left = mEndElapsed - SystemClock.elapsedRealtime();
            showLeft(Math.max(0, left));
            if (left > 0) {
                // Waits one second or just the remainder, whichever is less: with 2500 ms left it
                // waits 1000 ms, with 400 ms left it waits 400 ms, and the next run draws zero and
                // stops.
                mHandler.postDelayed(this, Math.min(1000, left));
            }
        }
    };

    public TimeTextView(Context context) {
        super(context);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Counts down millisLeft milliseconds from now.
     */
    public void startCountDown(Long millisLeft) {
        mHandler.removeCallbacks(mTick);
        // A null or negative value counts as zero, which means one 00:00:00 draw and nothing
        // posted.
        long left = millisLeft == null ? 0 : Math.max(0, millisLeft);
        mEndElapsed = SystemClock.elapsedRealtime() + left;
        mTick.run();
    }

    public void stopCountDown() {
        mHandler.removeCallbacks(mTick);
    }

    private void showLeft(long millis) {
        long seconds = millis / 1000;
        long days = seconds / 86400;
        // 90061000 ms is 90061 s: 1 day, leaving 3661 s, which is 1 hour, 1 minute and 1 second,
        // shown as 1天01:01:01.
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (days > 0) {
            setText(String.format(Locale.CHINA, "%d天%02d:%02d:%02d", days, hours, minutes, secs));
        } else {
            setText(String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopCountDown();
        super.onDetachedFromWindow();
    }
}
