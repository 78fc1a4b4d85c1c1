/*
 * Shows a centred overlay with an icon and a progress bar while a gesture changes volume or
 * brightness. It stays hidden until show is called and hides again one second after the last show.
 * Callers set the icon and the percentage, then call show on each change.
 */
package com.tencent.liteav.demo.superplayer.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * 手势调节音量、亮度时居中显示的图标和进度，显示一秒后隐藏
 */
public class VolumeBrightnessProgressLayout extends LinearLayout {

    /**
     * Milliseconds between the last show call and hiding.
     */
    private static final int HIDE_DELAY = 1000;

    private final ImageView mImageCenter;
    private final ProgressBar mProgressBar;
    private final Runnable mHideRunnable = () -> setVisibility(GONE);

    public VolumeBrightnessProgressLayout(Context context) {
        this(context, null);
    }

    public VolumeBrightnessProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.parseColor("#99000000"));
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        mImageCenter = new ImageView(context);
        addView(mImageCenter, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // A maximum of 100 lets callers pass the level directly as a percentage.
        mProgressBar.setMax(100);
        // The bar is a fixed 100 dp wide, converted to pixels with the screen density.
        addView(mProgressBar, new LayoutParams((int) (100 * getResources().getDisplayMetrics().density), LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    public void setImageResource(int resId) {
        mImageCenter.setImageResource(resId);
    }

    /**
     * @param progress 0~100
     */
    public void setProgress(int progress) {
        mProgressBar.setProgress(progress);
    }

    public void show() {
        setVisibility(VISIBLE);
        // Cancelling the pending hide first restarts the one-second timer on every call.
        removeCallbacks(mHideRunnable);
        postDelayed(mHideRunnable, HIDE_DELAY);
    }
}
