/*
 * Shows a centred dark overlay while the user drags playback in fullscreen. It holds an optional
 * thumbnail, a time label and a progress bar. The overlay stays hidden until show is called and
 * hides again one second after the last show. setThumbnail shows or hides the thumbnail, and
 * setProgressVisibility shows or hides the bar on its own. The vertical layout closes up around
 * any child that is GONE.
 */
package com.tencent.liteav.demo.superplayer.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 全屏拖动进度时居中显示的缩略图、时间和进度，显示一秒后隐藏
 */
public class VideoProgressLayout extends LinearLayout {

    private static final int HIDE_DELAY = 1000;

    private final ImageView mIvThumbnail;
    private final TextView mTvTime;
    private final ProgressBar mProgressBar;
    /**
     * Posted through the view's own postDelayed, so it runs on the UI thread.
     */
    private final Runnable mHideRunnable = () -> setVisibility(GONE);

    public VideoProgressLayout(Context context) {
        this(context, null);
    }

    public VideoProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.parseColor("#99000000"));
        float density = getResources().getDisplayMetrics().density;
        mIvThumbnail = new ImageView(context);
        mIvThumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mIvThumbnail.setVisibility(GONE);
        // A 160 by 90 dp frame, a 16:9 ratio. It starts hidden until a bitmap arrives.
        addView(mIvThumbnail, new LayoutParams((int) (160 * density), (int) (90 * density)));
        mTvTime = new TextView(context);
        mTvTime.setTextColor(Color.WHITE);
        addView(mTvTime, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The same 160 dp width as the thumbnail, so the two line up in the centred column.
        addView(mProgressBar, new LayoutParams((int) (160 * density), LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    public void setTimeText(String text) {
        mTvTime.setText(text);
    }

    public void setProgress(int progress) {
        mProgressBar.setProgress(progress);
    }

    /**
     * 设置拖动位置的缩略图，为空时不显示
     */
    public void setThumbnail(Bitmap bitmap) {
        // A null bitmap hides the image. It is still passed to setImageBitmap on the next line,
        // which clears the previous thumbnail.
        mIvThumbnail.setVisibility(bitmap == null ? GONE : VISIBLE);
        mIvThumbnail.setImageBitmap(bitmap);
    }

    /**
     * 有缩略图时不显示进度条
     */
    public void setProgressVisibility(boolean visible) {
        mProgressBar.setVisibility(visible ? VISIBLE : GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
        // Cancelling the pending hide restarts the one-second timer on each call.
        removeCallbacks(mHideRunnable);
        postDelayed(mHideRunnable, HIDE_DELAY);
    }
}
