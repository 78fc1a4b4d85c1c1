package com.fenmevik.chinabluenews.votesubject;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The vote topic's countdown: before the start it counts down to the start, during the vote to
 * the end, afterwards it says the vote is over. It ticks once a second until release().
 */
public class VoteSubjectTimerPrenseter {

    private final TextView mView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mStart;
    private long mEnd;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long now = System.currentTimeMillis();
            if (now < mStart) {
                mView.setText("距开始 " + format(mStart - now));
            } else if (now < mEnd) {
                mView.setText("距结束 " + format(mEnd - now));
            } else {
                mView.setText("投票已结束");
                return;
            }
            mHandler.postDelayed(this, 1000);
        }
    };

    public VoteSubjectTimerPrenseter(TextView view) {
        mView = view;
    }

    /**
     * start and end as "yyyy-MM-dd HH:mm:ss"; without an end no countdown is shown.
     */
    public void excute(String start, String end) {
        release();
        if (mView == null || TextUtils.isEmpty(end)) {
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            mStart = TextUtils.isEmpty(start) ? 0 : format.parse(start).getTime();
            mEnd = format.parse(end).getTime();
        } catch (Exception e) {
            return;
        }
        mTick.run();
    }

    public void release() {
        mHandler.removeCallbacks(mTick);
    }

    private static String format(long ms) {
        long s = ms / 1000;
        return String.format(Locale.CHINA, "%d天%02d:%02d:%02d", s / 86400, s % 86400 / 3600, s % 3600 / 60, s % 60);
    }
}
