/*
 * Shows a vertical box with a remaining-time label above a horizontal bar, and drives it with a
 * ValueAnimator that runs the bar from its current value down to zero. Each animation frame
 * updates the label and reports the remaining fraction through a CountListener. Reaching zero
 * without a cancel calls onEnd. refreshView asks the listener whether the daily limit is reached
 * or counting should run. onDoActionCallBack refills the bar after a claim response, so one cycle
 * runs start, onEnd, claim, onDoActionCallBack, refreshView.
 */
package com.tencent.liteav.demo.superplayer.interal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.tencent.liteav.demo.superplayer.model.utils.PlayerTimerUtils;

/**
 * 观看积分倒计时：进度条从满走到空（剩余比例），走完一轮回调 onEnd 领取积分
 */
public class BroadcastIntegralCountView extends LinearLayout {

    /**
     * 倒计时的进度、结束与运行条件，由各积分管理类提供
     */
    public interface CountListener {
        void onProgress(float progress);

        void onEnd();

        /**
         * 积分今日已达上限时隐藏
         */
        boolean isLimit();

        /**
         * 是否应当计时（正在播放且在播放页）
         */
        boolean shouldRun();
    }

    /**
     * Progress runs on a fixed 0 to 1000 scale that does not depend on the duration, so the bar
     * value is the remaining fraction in thousandths.
     */
    public final ProgressBar seekBar;
    public final TextView timeView;
    // 一轮倒计时的时长（毫秒）
    public long mDuration;
    private final CountListener mListener;
    private ValueAnimator mAnimator;

    /**
     * The default wiring sends progress, end, limit and run checks to the BroadcastIntegralManager
     * singleton and takes the cycle length from it.
     */
    public BroadcastIntegralCountView(Context context) {
        this(context, BroadcastIntegralManager.getInstance().getIntegralDuration(), new CountListener() {
            @Override
            public void onProgress(float progress) {
                BroadcastIntegralManager.getInstance().progress(progress);
            }

            @Override
            public void onEnd() {
                BroadcastIntegralManager.getInstance().end();
            }

            @Override
            public boolean isLimit() {
                Boolean limit = BroadcastIntegralManager.getInstance().isLimitAction;
                return limit != null && limit;
            }

            @Override
            public boolean shouldRun() {
                return BroadcastIntegralManager.getInstance().isPlaying()
                        && BroadcastIntegralManager.getInstance().isCurrentMainActivityIsBroadcast();
            }
        });
    }

    /**
     * @param durationSeconds 一轮倒计时的秒数
     */
    public BroadcastIntegralCountView(Context context, long durationSeconds, CountListener listener) {
        super(context);
        mListener = listener;
        // Seconds become milliseconds here; for example 300 becomes 300000, which both the label
        // and the animator duration scale against.
        mDuration = durationSeconds * 1000;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.parseColor("#4D000000"));
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        timeView = new TextView(context);
        timeView.setTextColor(Color.WHITE);
        timeView.setTextSize(11);
        addView(timeView);
        seekBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        seekBar.setMax(1000);
        // A new view starts full, meaning a whole cycle remains.
        seekBar.setProgress(seekBar.getMax());
        addView(seekBar, new LayoutParams((int) (60 * getResources().getDisplayMetrics().density), LayoutParams.WRAP_CONTENT));
        updateTimeText();
    }

    private void updateTimeText() {
        // Remaining time is the bar's fraction of mDuration: at progress 250 with a 1200-second
        // cycle that is 0.25 × 1200000 = 300000 ms passed to the formatter.
        long remain = (long) (seekBar.getProgress() * 1.0f / seekBar.getMax() * mDuration);
        timeView.setText("剩下" + PlayerTimerUtils.TimeFormat(remain, "mm:ss"));
    }

    /**
     * 从当前剩余进度继续倒计时
     */
    public void start() {
        // Returning early keeps a second animator from being created while one runs, so repeated
        // refreshView calls do not restart the countdown.
        if (isAnimationRunning()) return;
        // An empty bar is refilled, so a start after a finished cycle begins a new full one.
        if (seekBar.getProgress() <= 0) {
            seekBar.setProgress(seekBar.getMax());
        }
        final int from = seekBar.getProgress();
        mAnimator = ValueAnimator.ofInt(from, 0);
        mAnimator.setInterpolator(new LinearInterpolator());
        // The duration is scaled to what is left, so the rate stays the same across pauses:
        // resuming at 400 of 1000 in a 300-second cycle runs 0.4 × 300000 = 120000 ms.
        mAnimator.setDuration((long) (from * 1.0f / seekBar.getMax() * mDuration));
        mAnimator.addUpdateListener(animation -> {
            seekBar.setProgress((int) animation.getAnimatedValue());
            updateTimeText();
            // Reports the remaining fraction from 1 down to 0, not the elapsed one.
            mListener.onProgress(seekBar.getProgress() * 1.0f / seekBar.getMax());
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            // cancel() on a ValueAnimator also fires onAnimationEnd, so this flag keeps a pause
            // from being taken as a finished cycle.
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // onEnd needs both an end without cancel and an empty bar.
                if (!mCanceled && seekBar.getProgress() <= 0) {
                    mListener.onEnd();
                }
            }
        });
        mAnimator.start();
    }

    /**
     * Cancels and drops the animator while the bar keeps its value, so the next start resumes from
     * there.
     */
    public void pause() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    public boolean isAnimationRunning() {
        return mAnimator != null && mAnimator.isRunning();
    }

    /**
     * 按上限与播放状态刷新：达到上限隐藏，否则显示并按条件计时
     */
    public void refreshView() {
        // The limit check comes first, so a limited view is paused and hidden whatever the play
        // state.
        if (mListener.isLimit()) {
            pause();
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (mListener.shouldRun()) {
            start();
        } else {
            pause();
        }
    }

    /**
     * 领取积分返回：成功时提示获得的积分，进度重置后开始下一轮
     */
    public void onDoActionCallBack(Response<String> response) {
        // A body that fails to parse, or that lacks code "200" or data, only skips the toast; the
        // reset below still runs.
        try {
            PlayerIntegralNumBean bean = new Gson().fromJson(response.body(), PlayerIntegralNumBean.class);
            if ("200".equals(bean.getCode()) && bean.getData() != null) {
                Toast.makeText(getContext(), "+" + bean.getData().getPoints() + "积分", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ignored) {
        }
        // The bar is refilled before refreshView, so the next start begins a full cycle; if the
        // limit is now reached, refreshView hides the view instead.
        seekBar.setProgress(seekBar.getMax());
        updateTimeText();
        refreshView();
    }
}
