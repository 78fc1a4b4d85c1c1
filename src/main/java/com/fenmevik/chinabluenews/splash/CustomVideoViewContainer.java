/*
 * Hosts a CustomVideoView with an ImageView placeholder drawn on top, and hides the placeholder
 * once the first video frame renders. After the player is prepared, the video is scaled to fill
 * the container with center-crop. The host must forward lifecycle calls. onStop pauses a prepared,
 * unfinished video and shows the placeholder again. onResume after a stop resumes the view and
 * clears isPrepared, so the next onPrepared restarts playback through the isResume flag. hide
 * collapses the video to zero height and then makes it GONE.
 */
package com.fenmevik.chinabluenews.splash;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.soldemex.trafficsound.R;

public class CustomVideoViewContainer extends FrameLayout {

    public static final String SCALETYPE_FIT_XY = "SCALETYPE_FIT_XY";
    public static final String SCALETYPE_ADJUST = "SCALETYPE_ADJUST";
    public static final String SCALETYPE_CENTER_CROP = "SCALETYPE_CENTER_CROP";
    private String mScaleType = SCALETYPE_FIT_XY;
    ImageView prepareImageView;
    CustomVideoView customVideoView;
    long startTime;
    /**
     * Video size from the player; both stay 0 until onPrepared, and setScaleType skips scaling
     * while either is 0.
     */
    float mVideoWidth, mVideoHeight;

    public CustomVideoViewContainer(Context context) {
        this(context, null);
    }

    public CustomVideoViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomVideoViewContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // initView must run first because initPlayer uses customVideoView.
        initView();
        initPlayer();
    }

    /**
     * isPrepared is set in onPrepared and cleared by onResume; isResume asks the next prepare to
     * start playback; isStop marks a pause done by onStop.
     */
    private boolean isPrepared,isResume,isStop;

    private void initPlayer() {
        startTime = System.currentTimeMillis();
        customVideoView.setClickable(true);
        customVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp0) {
                isPrepared = true;
                mVideoWidth = mp0.getVideoWidth();
                mVideoHeight = mp0.getVideoHeight();
                // Playback restarts only when a resume was requested and the video has not
                // finished.
                if(isResume && !customVideoView.isPlayComplete()){
                    isResume = false;
                    customVideoView.start();
                }
                mp0.setOnInfoListener((MediaPlayer mp, int what, int extra) -> {
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        // 首帧开始渲染后再隐藏占位图
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                            // On API 28 and below the placeholder hides 50 ms after rendering
                            // starts, and removing the pending runnable first keeps only one
                            // queued; newer versions hide it at once and clear the view's
                            // background.
                            prepareImageView.removeCallbacks(runable_play);
                            prepareImageView.postDelayed(runable_play, 50);
                        } else {//android 10 及以上直接处理
                            prepareImageView.setVisibility(GONE);
                            customVideoView.setBackgroundColor(Color.TRANSPARENT);
                        }
                    }
                    return true;
                });
                // Runs here because the video size is only known after preparation.
                setScaleType(SCALETYPE_CENTER_CROP);
            }
        });
    }

    Runnable runable_play = new Runnable() {
        @Override
        public void run() {
            try{
                if(prepareImageView!=null) {
                    prepareImageView.setVisibility(View.GONE);
                }
            }catch (Exception e){

            }
        }
    };

    private void setScaleType(String scaleType) {
        mScaleType = scaleType;
        if ((mVideoWidth == 0 || mVideoHeight == 0) || customVideoView == null) {
            return;
        }
        switch (scaleType) {
            case CustomVideoViewContainer.SCALETYPE_FIT_XY:
                customVideoView.setScaleType(SCALETYPE_FIT_XY);
                break;
            case CustomVideoViewContainer.SCALETYPE_CENTER_CROP:
                // Ratio of video aspect to view aspect; e.g. a 1920x1080 video (1.78) in a
                // 1080x1920 view (0.5625) gives 3.16, so the width is stretched 3.16x. A 1080x1920
                // video in a 1080x1080 view gives 0.5625, so the height is stretched by 1/0.5625,
                // about 1.78.
                float scaleX = mVideoWidth / mVideoHeight / ((float) customVideoView.getWidth() / customVideoView.getHeight());
                if (scaleX >= 1.0f) {
                    customVideoView.setScaleX(scaleX);
                } else {
                    customVideoView.setScaleY(1 / scaleX);
                }
                break;
        }
    }

    private void initView() {
        // Children are added video first, then the image, so the placeholder sits on top.
        removeAllViews();
        if (customVideoView == null) {
            customVideoView = new CustomVideoView(getContext());
        }
        if (prepareImageView == null) {
            prepareImageView = new ImageView(getContext());
        }
        prepareImageView.setBackgroundResource(R.drawable.splash_video_frame);
        addView(customVideoView);
        addView(prepareImageView);
    }

    public CustomVideoView getVideoView() {
        return customVideoView;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        if (customVideoView != null) {
            customVideoView.setOnCompletionListener(listener);
        }
    }

    public void onStop(){
        isStop = true;
        // Only a prepared, unfinished video is paused; the placeholder is shown again to cover the
        // paused frame.
        if(customVideoView!=null && !customVideoView.isPlayComplete()) {
            if(isVideoPrepared()) {
                prepareImageView.setVisibility(VISIBLE);
                customVideoView.pause();
            }
        }

    }

    public void onResume(){
        isResume = true;
        if(isStop){
            // Clearing isPrepared makes the next onPrepared run start playback, since isResume was
            // just set.
            if(customVideoView!=null && isVideoPrepared()){
                isStop = false;
                isPrepared = false;
                customVideoView.onResume();
            }
        }
    }

    public boolean isVideoPrepared(){
        return isPrepared;
    }

    public void hide() {
        // The height is set to 0 right away, and GONE is posted to run after the pending layout
        // pass.
        LayoutParams lp = (LayoutParams) customVideoView.getLayoutParams();
        lp.height = 0;
        customVideoView.setLayoutParams(lp);
        customVideoView.post(() -> {
            if (customVideoView != null) {
                customVideoView.setVisibility(GONE);
            }
        });
    }
}
