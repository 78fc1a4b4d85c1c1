/*
 * Wires a panorama player to its on-screen controls. The constructor binds the seek bar, time
 * labels, play/pause toggle, buffer image and replay panel, then initialises the player and
 * registers the event and info listeners. Player state events drive the buffer indicator and the
 * replay panel, and setInfo sizes the seek bar to the video's duration. The current position is
 * pushed only when a caller invokes updateCurrentPosition, and a user seek is applied when the
 * drag ends.
 */
package com.fenmevik.chinabluenews.vertical_video;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.utovr.player.UVEventListener;
import com.utovr.player.UVInfoListener;
import com.utovr.player.UVMediaPlayer;
import com.utovr.player.controller.Utils;
import com.soldemex.trafficsound.R;

/**
 * 全景控制器
 */
public class VrLivingController implements View.OnClickListener {
    /**
     * Player supplied by the caller and initialised in the constructor.
     */
    private UVMediaPlayer mMediaplayer = null;
    private ToggleButton tbtnPlayPause;
    private SeekBar skTime;
    private TextView tvTime, tvCurTime;
    private LinearLayout mVewPlayerAgainRoot;

    /**
     * Formatted total duration; it stays null until setInfo runs, and the progress handler skips
     * updates while it is null.
     */
    private String videoTimeString = null;
    private ImageView mImgBuffer;
    /**
     * Set when buffering starts during playback. The buffer image is then hidden once, by
     * whichever of the ready state or load-completed comes first.
     */
    private boolean bufferResume;
    Context mContext;

    public VrLivingController(Context con, UVMediaPlayer player, View view) {
        mImgBuffer = view.findViewById(R.id.activity_imgBuffer);
        mVewPlayerAgainRoot = view.findViewById(R.id.view_player_again2);
        // Tapping the replay panel hides it and asks the player to replay.
        mVewPlayerAgainRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVewPlayerAgainRoot.setVisibility(View.GONE);
                if (mMediaplayer != null) {
                    mMediaplayer.replay();
                }
            }
        });
        mContext = con;
        this.mMediaplayer = player;
        skTime = (SeekBar) view.findViewById(R.id.video_tool_Seekbar);
        tvTime = (TextView) view.findViewById(R.id.video_tool_tvTime);
        tvCurTime = (TextView) view.findViewById(R.id.video_cur_tvTime);
        tbtnPlayPause = (ToggleButton) view.findViewById(R.id.video_tool_tbtnPlayPause);
        skTime.setOnSeekBarChangeListener(mSeekBarChange);
        tbtnPlayPause.setOnClickListener(this);
        // Init or listener registration failures are logged and not rethrown, so construction
        // still completes.
        try {
            mMediaplayer.initPlayer();
            mMediaplayer.setListener(mListener);
            mMediaplayer.setInfoListener(mInfoListener);

        } catch (Exception e) {
            Log.e("utovr", e.getMessage(), e);
        }
    }

    private UVEventListener mListener = new UVEventListener() {

        @Override
        public void onStateChanged(int what) {
            switch (what) {
                case 3: // 缓冲中，显示缓冲图标
                    // The buffer image is shown only while the player is playing, so buffering
                    // before playback shows nothing.
                    if (mMediaplayer != null && mMediaplayer.isPlaying()) {
                        bufferResume = true;
                        Utils.setBufferVisibility(mImgBuffer, true);
                    }
                    break;

                case 4: // 可播放，刷新视频信息并隐藏缓冲图标
                    // setInfo returns early when the duration is unchanged, so repeated ready
                    // events do not reset the seek bar.
                    setInfo();
                    if (bufferResume) {
                        bufferResume = false;
                        Utils.setBufferVisibility(mImgBuffer, false);
                    }
                    // Gyroscope control is turned on each time this state arrives.
                    mMediaplayer.setGyroEnabled(true);
                    break;

                case 5: // 播放结束，延迟显示重播
                    // The replay panel appears one second after the end event.
                    mVewPlayerAgainRoot.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mVewPlayerAgainRoot.setVisibility(View.VISIBLE);
                        }
                    }, 1000);
                    break;

            }
        }

        @Override
        public void onVideoSizeChanged(int what, int error) {
        }

        @Override
        public void onError(Exception what, int code) {
            // Shows the library's message for the error code as a short toast.
            Toast.makeText(mContext, Utils.getErrMsg(code), Toast.LENGTH_SHORT).show();
        }

    };

    private UVInfoListener mInfoListener = new UVInfoListener() {

        @Override
        public void onBandwidthSample(int what, long code, long msg) {
        }

        @Override
        public void onLoadStarted() {
        }

        @Override
        public void onLoadCompleted() {
            if (bufferResume) {
                bufferResume = false;
                Utils.setBufferVisibility(mImgBuffer, false);
            }
        }
    };


    @Override
    public void onClick(View v) {
        // The toggle's checked state after the click picks the action: checked pauses, unchecked
        // plays.
        ToggleButton cb = (ToggleButton) v;
        if (cb.isChecked())
            mMediaplayer.pause();
        else
            mMediaplayer.play();
    }

    /**
     * 设置当前视频信息
     */
    public void setInfo() {
        // The long duration is cast to int for SeekBar's int range; with no player it stays 0.
        int duration = 0;
        if (mMediaplayer != null) {
            duration = (int) mMediaplayer.getDuration();
        }
        // An unchanged duration leaves progress and labels as they are. A new duration resets
        // progress to 0 and the current-time label to "00:00".
        if (duration == skTime.getMax())
            return;
        skTime.setProgress(0);
        skTime.setMax(duration);

        this.videoTimeString = Utils.getShowTime(duration);

        tvTime.setText(videoTimeString);
        tvCurTime.setText("00:00");
    }

    /**
     * 更新时间条
     */
    public void updateCurrentPosition() {
        // Sends message 0 so the position read and view updates run on the looper of the thread
        // that created this controller.
        handleProgress.sendEmptyMessage(0);
    }

    /**
     * 滚动条时间更新事件
     */
    private Handler handleProgress = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0 && mMediaplayer != null) {
                int position = (int) mMediaplayer.getCurrentPosition();
                // Negative positions and updates before setInfo has set the duration string are
                // ignored.
                if (position >= 0 && videoTimeString != null) {

                    skTime.setProgress(position);
                    String current_time = Utils.getShowTime(position);
                    tvCurTime.setText(current_time);
                }
            }
        }
    };

    /**
     * 滚动条
     */
    private SeekBar.OnSeekBarChangeListener mSeekBarChange = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Seeks only when the user releases the bar, using its progress in the same units as
            // the duration set by setInfo.
            if (mMediaplayer != null) {
                mMediaplayer.seekTo(seekBar.getProgress());
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }
    };


}
