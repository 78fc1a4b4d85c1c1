/*
 * Shows a vertical overlay with a time label above a small progress bar while playback is dragged.
 * It stays hidden until show is called and hides again one second after the last show. Callers set
 * the text and the progress, then call show on every drag update to keep it on screen.
 */
package com.tencent.liteav.demo.superplayer.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 短视频、竖屏直播拖动进度时显示的时间，显示一秒后隐藏
 */
public class ShortVideoProgressLayout extends LinearLayout {

    /**
     * Milliseconds between the last show call and hiding.
     */
    private static final int HIDE_DELAY = 1000;

    private final TextView mTvTime;
    private final Runnable mHideRunnable = () -> setVisibility(GONE);
    private final ProgressBar mProgressBar;

    public ShortVideoProgressLayout(Context context) {
        this(context, null);
    }

    public ShortVideoProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTvTime = new TextView(context);
        mTvTime.setTextColor(Color.WHITE);
        mTvTime.setTextSize(20);
        mTvTime.setShadowLayer(2, 0, 0, Color.BLACK);
        addView(mTvTime, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The bar is a fixed 120 dp wide, converted to pixels with the screen density.
        addView(mProgressBar, new LayoutParams((int) (120 * getResources().getDisplayMetrics().density), LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        setVisibility(GONE);
    }

    public void setTimeText(String text) {
        mTvTime.setText(text);
    }

    public void setProgress(int progress) {
        mProgressBar.setProgress(progress);
    }

    public void show() {
        setVisibility(VISIBLE);
        // Removing the pending hide first makes repeated show calls restart the one-second timer
        // instead of stacking hides, so the overlay disappears 1000 ms after the final call.
        removeCallbacks(mHideRunnable);
        postDelayed(mHideRunnable, HIDE_DELAY);
    }
}
