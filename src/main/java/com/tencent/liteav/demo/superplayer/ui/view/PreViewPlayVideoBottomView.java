/*
 * Builds its row in code: current-time text, a horizontal progress bar filling the remaining
 * width, then duration text. setProgressAndTime refreshes all three together.
 */
package com.tencent.liteav.demo.superplayer.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 预览模式的底部栏：只显示进度和时间，不能拖动
 */
public class PreViewPlayVideoBottomView extends LinearLayout {

    private final TextView mTvCurrent;
    private final ProgressBar mProgressBar;
    private final TextView mTvDuration;

    public PreViewPlayVideoBottomView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 8 dp converted to pixels, used as side padding and as the bar's margins.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        mTvCurrent = new TextView(context);
        mTvCurrent.setTextColor(Color.WHITE);
        addView(mTvCurrent);
        // Passing the horizontal style attribute gives a bar instead of the default spinner.
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        // Width 0 with weight 1 makes the bar take whatever space the two labels leave.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        params.leftMargin = padding;
        params.rightMargin = padding;
        addView(mProgressBar, params);
        mTvDuration = new TextView(context);
        mTvDuration.setTextColor(Color.WHITE);
        addView(mTvDuration);
    }

    /**
     * @param progress 0~100（与播放器进度条同一刻度）
     */
    public void setProgressAndTime(int progress, String current, String duration) {
        // No clamping here; ProgressBar itself limits the value to 0 to 100.
        mProgressBar.setProgress(progress);
        mTvCurrent.setText(current);
        mTvDuration.setText(duration);
    }
}
