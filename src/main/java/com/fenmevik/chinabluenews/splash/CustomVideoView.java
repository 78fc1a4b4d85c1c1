package com.fenmevik.chinabluenews.splash;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.VideoView;

/**
 * The opening-ad video. It remembers whether the video played to its end, can fill its parent
 * (fit XY), and reopens the video after the page was stopped.
 */
public class CustomVideoView extends VideoView {

    private boolean isPlayComplete;
    private String mScaleType;
    private MediaPlayer.OnCompletionListener mCompletionListener;

    public CustomVideoView(Context context) {
        super(context);
        super.setOnCompletionListener(mp -> {
            isPlayComplete = true;
            if (mCompletionListener != null) {
                mCompletionListener.onCompletion(mp);
            }
        });
    }

    @Override
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        mCompletionListener = listener;
    }

    public boolean isPlayComplete() {
        return isPlayComplete;
    }

    /**
     * Reopens the video; it is prepared again and continues where it was paused.
     */
    public void onResume() {
        resume();
    }

    public void setScaleType(String scaleType) {
        mScaleType = scaleType;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (CustomVideoViewContainer.SCALETYPE_FIT_XY.equals(mScaleType)) {
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
