/*
 * Shows the end-of-playback bar with replay and play-next buttons, plus a countdown that ends in
 * onCountFinish. startCountView sets mCount and mCounting and posts mCountRunnable. The runnable
 * lowers the count once per second and posts itself again until the count reaches zero.
 * stopCountView ends counting, pauseCountView removes only the pending tick, and resumeCountView
 * posts it again while counting remains. Both buttons stop the countdown before they call back, so
 * onCountFinish does not fire after the user has chosen.
 */
package com.tencent.liteav.demo.superplayer.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 点播播放结束后的页面：重播、播放下一个，带自动播放下一个的倒计时
 */
public class VodDetailReplayView extends LinearLayout {

    private final TextView mTvNext;
    private OnCallBack mOnCallBack;
    private int mCount;
    /**
     * True from startCountView until the count reaches zero or stopCountView runs. A pause leaves
     * it true, so resume can continue.
     */
    private boolean mCounting;

    private final Runnable mCountRunnable = new Runnable() {
        @Override
        public void run() {
            // With startCountView(3), the label reads 3s; after 1 s it reads 2s, after 2 s it
            // reads 1s, and after 3 s mCount is 0, the plain label returns and onCountFinish
            // fires.
            mCount--;
            updateNextText();
            if (mCount <= 0) {
                mCounting = false;
                if (mOnCallBack != null) {
                    mOnCallBack.onCountFinish();
                }
            } else {
                // Posting this same runnable again keeps one tick per second until the count is
                // used up.
                postDelayed(this, 1000);
            }
        }
    };

    public VodDetailReplayView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.parseColor("#99000000"));
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        TextView replay = new TextView(context);
        replay.setText("重播");
        replay.setTextColor(Color.WHITE);
        replay.setPadding(padding, padding, padding, padding);
        replay.setOnClickListener(v -> {
            stopCountView();
            if (mOnCallBack != null) {
                mOnCallBack.onReplay();
            }
        });
        addView(replay);
        mTvNext = new TextView(context);
        mTvNext.setTextColor(Color.WHITE);
        mTvNext.setPadding(padding, padding, padding, padding);
        mTvNext.setOnClickListener(v -> {
            stopCountView();
            if (mOnCallBack != null) {
                mOnCallBack.onPlayNextVideo();
            }
        });
        addView(mTvNext);
        updateNextText();
    }

    private void updateNextText() {
        // Seconds appear only while counting with a positive count; otherwise the button shows the
        // plain label.
        mTvNext.setText(mCounting && mCount > 0 ? "播放下一个（" + mCount + "s）" : "播放下一个");
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        mOnCallBack = onCallBack;
    }

    /**
     * 开始倒计时，结束时回调 onCountFinish
     */
    public void startCountView(int seconds) {
        // Cancelling any pending tick stops a restart from running two chains, which would count
        // down twice as fast.
        removeCallbacks(mCountRunnable);
        mCount = seconds;
        mCounting = true;
        updateNextText();
        // The first decrement comes one second later, so the full number of seconds is shown
        // first. A seconds value of zero or less still fires onCountFinish after that one tick.
        postDelayed(mCountRunnable, 1000);
    }

    public void stopCountView() {
        removeCallbacks(mCountRunnable);
        mCounting = false;
        updateNextText();
    }

    public void pauseCountView() {
        // mCount and mCounting are left untouched, so resumeCountView can carry on from the same
        // second.
        removeCallbacks(mCountRunnable);
    }

    public void resumeCountView() {
        if (mCounting && mCount > 0) {
            // Removing the tick before posting keeps repeated resume calls from doubling the tick
            // chain. The resumed tick waits a full second again.
            removeCallbacks(mCountRunnable);
            postDelayed(mCountRunnable, 1000);
        }
    }

    public interface OnCallBack {
        void onPlayNextVideo();

        void onReplay();

        void onCountFinish();
    }
}
