/*
 * Turns a drag on the player into one of three adjustments and reports it through
 * VideoGestureListener. reset must run on finger down to record the start volume, brightness,
 * progress and view width. check then runs for each scroll event. The first check only picks the
 * mode and reports nothing. Later checks compute the value from the total offset since the down
 * event, so the result does not depend on how many events arrived.
 */
package com.tencent.liteav.demo.superplayer.model.utils;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.WindowManager;

/**
 * 播放器手势：左半屏上下滑动调亮度，右半屏上下滑动调音量，左右滑动调进度
 */
public class VideoGestureDetector {

    private static final int NONE = 0;              // 无效手势
    private static final int VOLUME = 1;            // 音量
    private static final int BRIGHTNESS = 2;        // 亮度
    private static final int VIDEO_PROGRESS = 3;    // 播放进度

    private int mScrollMode = NONE;
    private VideoGestureListener mVideoGestureListener;
    private int mVideoWidth;
    /**
     * Window brightness, 0 to 1, at the last reset.
     */
    private float mBrightness = 1;
    /**
     * Null when the Context is not an Activity; brightness then starts from 1.
     */
    private WindowManager.LayoutParams mLayoutParams;
    private int mOldVolume;
    private final int mMaxVolume;
    private final AudioManager mAudioManager;
    private int mDownProgress;
    private int mSeekProgress;
    /**
     * Pixels of horizontal travel from the down point beyond which a drag counts as a seek.
     */
    private final int offsetX = 20;                 // 判定为左右滑动的最小距离

    public VideoGestureDetector(Context context) {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (context instanceof Activity) {
            mLayoutParams = ((Activity) context).getWindow().getAttributes();
        }
    }

    public void setVideoGestureListener(VideoGestureListener listener) {
        mVideoGestureListener = listener;
    }

    /**
     * 手指按下时重置
     *
     * @param videoWidth   视图宽度
     * @param downProgress 按下时进度条的进度
     */
    public void reset(int videoWidth, int downProgress) {
        mDownProgress = downProgress;
        mScrollMode = NONE;
        mOldVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (mLayoutParams != null) {
            mBrightness = mLayoutParams.screenBrightness;
            // A negative screenBrightness means the window follows the system setting, so 0.5 is
            // used as the starting point.
            if (mBrightness < 0) {
                mBrightness = 0.5f;
            }
        }
        mVideoWidth = videoWidth;
    }

    /**
     * 滑动时判定手势并回调
     */
    public void check(int height, MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
        switch (mScrollMode) {
            case NONE:
                // Horizontal travel is checked first, so a diagonal drag of more than 20 px seeks.
                // Otherwise the side of the down point, measured against the width from reset,
                // picks brightness on the left and volume on the right.
                if (Math.abs(downEvent.getX() - moveEvent.getX()) > offsetX) {
                    mScrollMode = VIDEO_PROGRESS;
                } else if (downEvent.getX() < mVideoWidth / 2f) {
                    mScrollMode = BRIGHTNESS;
                } else {
                    mScrollMode = VOLUME;
                }
                break;
            case VOLUME:
                if (mVideoGestureListener != null && height > 0 && mMaxVolume > 0) {
                    // Pixels per volume step. With height 600 and 15 steps, each step is 40 px, so
                    // dragging up 80 px from volume 5 gives 7, reported as 46.7 percent.
                    float value = height * 1f / mMaxVolume;
                    int newVolume = (int) ((downEvent.getY() - moveEvent.getY()) / value + mOldVolume);
                    newVolume = Math.max(0, Math.min(mMaxVolume, newVolume));
                    float volumeProgress = newVolume * 100f / mMaxVolume;
                    mVideoGestureListener.onVolumeGesture(volumeProgress, newVolume);
                }
                break;
            case BRIGHTNESS:
                if (mVideoGestureListener != null && height > 0) {
                    // A drag over the full height changes brightness by 1; starting at 0.5,
                    // dragging up 150 px of 600 gives 0.75. The result is held between 0.01 and 1,
                    // so the screen never goes fully dark.
                    float newBrightness = (downEvent.getY() - moveEvent.getY()) / height + mBrightness;
                    newBrightness = Math.max(0.01f, Math.min(1f, newBrightness));
                    mVideoGestureListener.onBrightnessGesture(newBrightness);
                }
                break;
            case VIDEO_PROGRESS:
                if (mVideoGestureListener != null && mVideoWidth > 0) {
                    // Fraction of the view width moved, added to the down progress on a 0 to 100
                    // scale. With width 1000, moving 250 px right from 40 gives 65; moving left
                    // gives a negative fraction.
                    float percent = (moveEvent.getX() - downEvent.getX()) / mVideoWidth;
                    mSeekProgress = (int) (mDownProgress + percent * 100);
                    mVideoGestureListener.onSeekGesture(mSeekProgress);
                }
                break;
        }
    }

    public boolean isVideoProgressModel() {
        return mScrollMode == VIDEO_PROGRESS;
    }

    /**
     * Last value reported to onSeekGesture. reset does not clear it, so it holds the previous
     * gesture's value until a new seek event.
     */
    public int getVideoProgress() {
        return mSeekProgress;
    }

    public interface VideoGestureListener {
        /**
         * @param newBrightness 窗口亮度 0~1
         */
        void onBrightnessGesture(float newBrightness);

        /**
         * @param volumeProgress 音量百分比 0~100
         * @param volume         系统音量值
         */
        void onVolumeGesture(float volumeProgress, int volume);

        void onSeekGesture(int progress);
    }
}
