/*
 * Plays one video under a header bar while the app's direct-play service is paused. onCreate binds
 * views, notes whether the service was playing, pauses it and runs initViews. initViews reads the
 * "uri" extra, sizes the video area and queues playback through a caching proxy URL. The
 * UniversalVideoView scale callback switches the area between full screen and the saved height.
 * The back key leaves full screen before it closes the screen, and onDestroy resumes the service
 * only if it had been playing.
 */
package com.soldemex.trafficsound.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;
import com.soldemex.trafficsound.AppContext;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.services.DirectPlayService;
import com.soldemex.trafficsound.utils.StorageUtils;
import com.soldemex.trafficsound.widget.HeaderBar;

public class VedioPlayerActivity extends AppCompatActivity implements UniversalVideoView.VideoViewCallback {
    @BindView(R.id.relative_vedio)
    RelativeLayout relativeVedio;
    /**
     * Static, so the "uri" extra written in initViews replaces it for every instance.
     */
    private static String videoUri = "http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4";
    @BindView(R.id.title_bar)
    HeaderBar titleBar;
    UniversalVideoView videoView;
    UniversalMediaController mediaController;

    View videoLayout;

    private int seekPosition;
    /**
     * Height computed in adjustVideoHeight, put back when full screen ends.
     */
    private int videoHeight;
    private boolean fullscreen;
    /**
     * Whether the service was playing on entry; decides whether onDestroy resumes it.
     */
    private boolean servicePlaying;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vedio_player);
        ButterKnife.bind(this);
        servicePlaying = SharedPrefs.getBoolean("playState");
        DirectPlayService.pausePlay();
        initViews();//初始化视图

    }

    private void loadVideo() {
        // Queued after adjustVideoHeight's runnable on the same view, so this proxy path replaces
        // the raw path set there before playback starts.
        videoLayout.post(new Runnable() {
            public void run() {
                String videoPath = AppContext.getProxy(getApplicationContext()).getProxyUrl(videoUri); //使用网络视频
                videoView.setVideoPath(videoPath);//设置url
                mediaController.setTitle(StorageUtils.getFileName(videoUri));//设置标题
                NetworkTypeHelper.getNetworkType();
                videoView.start();//开始播放视频
                videoView.requestFocus();
            }
        });
    }

    protected void initViews() {
        titleBar.setTitle("视频播放");
        videoUri=this.getIntent().getStringExtra("uri");
        videoLayout = this.findViewById(R.id.video_layout);//videoview布局

        videoView = (UniversalVideoView) this.findViewById(R.id.videoView);//videoview
        mediaController = (UniversalMediaController) this.findViewById(R.id.media_controller);//控制器
        videoView.setMediaController(mediaController);//videoview 绑定控制器

        adjustVideoHeight();//初始化videoview大小

        videoView.setVideoViewCallback(this);//视频回调

        loadVideo();

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {

            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Only a playing video records its position and pauses; a paused or missing view is left
        // alone.
        if (this.videoView != null && this.videoView.isPlaying()) {
            this.seekPosition = this.videoView.getCurrentPosition();
            this.videoView.pause();
        }
    }

    private void adjustVideoHeight() {
        this.videoLayout.post(new Runnable() {
            public void run() {
                int w = videoLayout.getWidth();//视频布局的宽度
                // Height is 405/720 of the layout width. For example, a 1080 px wide layout gives
                // 1080 × 0.5625 = 607.5, truncated to 607.
                videoHeight = (int) (w * (405 / 720f));

                ViewGroup.LayoutParams params = videoLayout.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = videoHeight;
                videoLayout.setLayoutParams(params);
                videoView.setVideoPath(videoUri);
                videoView.requestFocus();
            }
        });
    }



    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Full screen makes the layout fill its parent; leaving it restores the width-derived
     * videoHeight. The action bar is hidden exactly while in full screen.
     */
    @Override
    public void onScaleChange(boolean fullscreen) {
        this.fullscreen = fullscreen;
        if (this.fullscreen) {
                    ViewGroup.LayoutParams layoutParams = this.videoLayout.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    this.videoLayout.setLayoutParams(layoutParams);

        } else {
            ViewGroup.LayoutParams layoutParams = this.videoLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = this.videoHeight;
            this.videoLayout.setLayoutParams(layoutParams);

        }
        this.setActionBarVisible(!this.fullscreen);
    }
    private void setActionBarVisible(boolean visible) {

        // Null when the theme provides no action bar, in which case nothing changes.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (visible) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
        }
    }

    @Override
    public void onPause(MediaPlayer mp) {
    }

    @Override
    public void onStart(MediaPlayer mp) {

    }

    @Override
    public void onBufferingStart(MediaPlayer mp) {
    }
    @Override
    public void onBufferingEnd(MediaPlayer mp) {
    }
    @Override
    public void onBackPressed() {
        // A first back press in full screen only exits full screen; the next one closes the
        // activity.
        if (this.fullscreen) {
            this.videoView.setFullscreen(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if(servicePlaying){
            DirectPlayService.resumePlay();
        }
        super.onDestroy();
    }

}
