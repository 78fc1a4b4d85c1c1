/*
 * Builds a horizontal bar at the bottom of the toolbar and keeps its views in step with the player
 * through PlayerControl. Taps call play, pause, seek or the gyro and dual-screen setters, then
 * mark the views as selected. Nothing here polls the player, so the owner calls setInfo once it is
 * ready, then updateCurrentPosition and updateBufferProgress while it plays. Seek bar values are
 * the player's milliseconds cast to int.
 */
package com.fenmevik.chinabluenews.video;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.utovr.player.controller.PlayerControl;

import java.util.Locale;

/**
 * The control bar of the panorama (VR) player, built into the given toolbar: play/pause, a
 * progress bar (seekable unless live), the time, the gyro and dual-screen switches and full
 * screen. It drives the player through PlayerControl; the player's owner reports progress.
 */
public class VideoController {

    private final PlayerControl mControl;
    private final boolean mIsLive;
    private final ImageView mPlayView;
    private final SeekBar mSeekBar;
    private final TextView mTimeView;
    private final TextView mGyroView;
    private final TextView mDualView;

    public VideoController(RelativeLayout toolbar, PlayerControl control, boolean isLive) {
        mControl = control;
        mIsLive = isLive;
        LinearLayout bar = new LinearLayout(toolbar.getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        mPlayView = new ImageView(toolbar.getContext());
        // The selected state means playing. A tap on a playing view pauses, and the icon flips
        // without waiting for the player to report back.
        mPlayView.setOnClickListener(v -> {
            if (mPlayView.isSelected()) {
                mControl.pause();
            } else {
                mControl.play();
            }
            showPlaying(!mPlayView.isSelected());
        });
        mSeekBar = new SeekBar(toolbar.getContext());
        // Live streams cannot be dragged; progress can still be set from code.
        mSeekBar.setEnabled(!isLive);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags report a toolbar touch. The seek itself waits until the finger
                // lifts, so one drag seeks once.
                if (fromUser) {
                    mControl.toolbarTouch(true);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mControl.seekTo(seekBar.getProgress());
            }
        });
        mTimeView = new TextView(toolbar.getContext());
        mGyroView = new TextView(toolbar.getContext());
        mGyroView.setText("陀螺仪");
        // The switch reads the player's actual state rather than the view's, then updates both the
        // player and the view.
        mGyroView.setOnClickListener(v -> setGyroEnabled(!mControl.isGyroEnabled()));
        mDualView = new TextView(toolbar.getContext());
        mDualView.setText("双屏");
        mDualView.setOnClickListener(v -> setDualScreenEnabled(!mControl.isDualScreenEnabled()));
        TextView fullView = new TextView(toolbar.getContext());
        fullView.setText("全屏");
        fullView.setOnClickListener(v -> mControl.toFullScreen());
        bar.addView(mPlayView);
        // Zero width with weight 1 gives the seek bar all the width the other views leave free.
        bar.addView(mSeekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(mTimeView);
        bar.addView(mGyroView);
        bar.addView(mDualView);
        bar.addView(fullView);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        toolbar.addView(bar, lp);
        // Starts in portrait with no offset, so the dual-screen switch stays hidden until
        // changeOrientation(true, ...) is called.
        changeOrientation(false, 0);
        showPlaying(false);
    }

    /**
     * Landscape shows the dual-screen switch (offset: extra bottom margin of the bar in pixels).
     */
    public void changeOrientation(boolean isLandscape, int offset) {
        mDualView.setVisibility(isLandscape ? android.view.View.VISIBLE : android.view.View.GONE);
        // The bar is the play view's parent. This sets its bottom padding to offset pixels and
        // resets the other three sides to zero.
        ViewGroup bar = (ViewGroup) mPlayView.getParent();
        bar.setPadding(0, 0, 0, offset);
    }

    public void setGyroEnabled(boolean enabled) {
        mControl.setGyroEnabled(enabled);
        mGyroView.setSelected(enabled);
    }

    public void setDualScreenEnabled(boolean enabled) {
        mControl.setDualScreenEnabled(enabled);
        mDualView.setSelected(enabled);
    }

    /**
     * The player is ready: the duration and the play state are shown.
     */
    public void setInfo() {
        long duration = mControl.getDuration();
        // A negative duration is clamped to 0; the int cast holds up to about 24.8 days of
        // milliseconds.
        mSeekBar.setMax((int) Math.max(0, duration));
        showPlaying(true);
        updateCurrentPosition();
    }

    private void showPlaying(boolean playing) {
        mPlayView.setSelected(playing);
        mPlayView.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    public void updateBufferProgress() {
        mSeekBar.setSecondaryProgress((int) mControl.getBufferedPosition());
    }

    public void updateCurrentPosition() {
        long position = mControl.getCurrentPosition();
        mSeekBar.setProgress((int) position);
        // Live playback shows a fixed label instead of position and duration.
        mTimeView.setText(mIsLive ? "直播" : time(position) + "/" + time(mControl.getDuration()));
    }

    private static String time(long ms) {
        // Whole seconds, with minutes not wrapped into hours: 3725000 ms gives s = 3725, shown as
        // "62:05".
        long s = ms / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60);
    }
}
