/*
 * Combines video, danmaku and controls into one player view driven by a SuperPlayer engine. A
 * TXCloudVideoView, a danmaku layer, the NormalPlayer controls, a danmaku switch and a
 * small-window button are stacked inside one black container. Control-bar actions arrive through
 * mControllerCallback and are forwarded to the engine. Engine events arrive through
 * mSuperPlayerObserver and update the controls, the watch-point managers and the listeners set by
 * the page. Fullscreen moves that same container from this view into the activity's decor view and
 * back, so every child keeps its state.
 */
package com.tencent.liteav.demo.superplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.liteav.demo.superplayer.interal.LiveRoomIntegralManager;
import com.tencent.liteav.demo.superplayer.interal.LookTvIntegralManager;
import com.tencent.liteav.demo.superplayer.interal.WatchIntegralManager;
import com.tencent.liteav.demo.superplayer.model.SuperPlayer;
import com.tencent.liteav.demo.superplayer.model.SuperPlayerImpl2;
import com.tencent.liteav.demo.superplayer.model.SuperPlayerObserver;
import com.tencent.liteav.demo.superplayer.model.entity.PlayImageSpriteInfo;
import com.tencent.liteav.demo.superplayer.model.entity.PlayKeyFrameDescInfo;
import com.tencent.liteav.demo.superplayer.model.entity.VideoQuality;
import com.tencent.liteav.demo.superplayer.model.utils.CloudPlayerMuteUtils;
import com.tencent.liteav.demo.superplayer.ui.player.NormalPlayer;
import com.tencent.liteav.demo.superplayer.ui.player.Player;
import com.tencent.liteav.demo.superplayer.ui.view.DanmaKuSwitch;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * 超级播放器view：视频画面 + 弹幕 + 控制栏（NormalPlayer），窗口/全屏切换
 */
public class SuperPlayerView extends RelativeLayout {

    private Context mContext;
    private AudioManager audioManager;
    // 窗口模式下承载画面与控制栏的容器，全屏时移到 DecorView
    private RelativeLayout mContainer;
    private TXCloudVideoView mTXCloudVideoView;
    private DanmakuView mDanmakuView;
    private DanmaKuSwitch mDanmakuSwitch;
    // 弹幕开关显示方式，见 controlDanmakuSwitchShow
    private int mDanmakuSwitchFlag;
    // 画中画按钮，页面设置了画中画回调时才显示
    private TextView mPicView;
    private NormalPlayer mNormalPlayer;
    private SuperPlayer mSuperPlayer;
    /**
     * Kept so that the container returns to this view with the same layout params when fullscreen
     * ends.
     */
    private ViewGroup.LayoutParams mContainerParams;

    /**
     * Model of the last playWithModel call; while it is null, getPlaySource reports OTHER.
     */
    private SuperPlayerModel mCurrentModel;
    private boolean isLive;
    /**
     * Set on the prepare event and cleared on stop, fail, custom error, a new play and release.
     */
    private boolean mIsVideoPrepared;
    private boolean mIsFoldScreenOpened;
    private boolean mIsEn;
    // 播放完成的样式："1" 显示分享结束页，其他只显示重播
    private String mCompleteMode;
    /**
     * Optional text that mirrors progress as mm:ss/mm:ss; set through setFloatingProgress.
     */
    private TextView mFloatingProgress;

    private OnSuperPlayerViewCallback mPlayerViewCallback;
    private IPlayStatusChange mIPlayStatusChange;
    private OnErrorListener onErrorListener;
    private OnCompleteListener onCompleteListener;
    private OnPreparedListener onPreparedListener;
    private OnFirstFrameListener onFirstFrameListener;
    private OnPlayBeginFrameListener onPlayBeginFrameListener;
    private OnFloatPlayBeginListener onFloatPlayBeginListener;
    private onAiRankFullScreenClickListener mAiRankFullScreenClickListener;

    /**
     * Turns control-bar actions from NormalPlayer into engine calls or play-mode switches.
     */
    private final Player.Callback mControllerCallback = new Player.Callback() {
        @Override
        public void onSwitchPlayMode(SuperPlayerDef.PlayerMode playerMode) {
            switchPlayMode(playerMode);
        }

        @Override
        public void onBackPressed(SuperPlayerDef.PlayerMode playMode) {
            // In fullscreen, back only returns to window mode. In window mode it is passed to the
            // hosting activity, found by unwrapping the context.
            if (playMode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
                switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
            } else {
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        }

        @Override
        public void onFloatPositionChange(int x, int y) {
        }

        @Override
        public void onPause() {
            mSuperPlayer.pause();
        }

        @Override
        public void onResume() {
            // Goes through the view's onResume so that an ended or failed video restarts instead
            // of only resuming.
            SuperPlayerView.this.onResume();
        }

        @Override
        public void onSeekTo(int position) {
            mSuperPlayer.seek(position);
        }

        @Override
        public void onResumeLive() {
            mSuperPlayer.resumeLive();
        }

        @Override
        public void onDanmuToggle(boolean isOpen) {
            if (mDanmakuView != null) {
                mDanmakuView.setVisibility(isOpen ? VISIBLE : GONE);
            }
        }

        @Override
        public void onSnapshot() {
            // Only a failed capture is reported; a captured bitmap is not used here.
            snapshot(bitmap -> {
                if (bitmap == null) {
                    Toast.makeText(mContext, "截图失败", Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public void onQualityChange(VideoQuality quality) {
            // The controls show the new quality first, then the engine switches the stream.
            mNormalPlayer.updateVideoQuality(quality);
            mSuperPlayer.switchStream(quality);
        }

        @Override
        public void onSpeedChange(float speedLevel) {
            mSuperPlayer.setRate(speedLevel);
        }

        @Override
        public void onMirrorToggle(boolean isMirror) {
            mSuperPlayer.setMirror(isMirror);
        }

        @Override
        public void onHWAccelerationToggle(boolean isAccelerate) {
            mSuperPlayer.enableHardwareDecode(isAccelerate);
        }

        @Override
        public void sharePoint() {
        }

        @Override
        public void onAiRankFullScreenClick() {
            if (mAiRankFullScreenClickListener != null) {
                mAiRankFullScreenClickListener.onClick();
            }
        }
    };

    /**
     * Keeps the controls, watch-point counting and page listeners in step with the engine's
     * events.
     */
    private final SuperPlayerObserver mSuperPlayerObserver = new SuperPlayerObserver() {
        @Override
        public void onPlayStart() {
            mNormalPlayer.updatePlayState(SuperPlayerDef.PlayerState.START);
        }

        @Override
        public void onPlayPrepare(String playURL) {
            mIsVideoPrepared = true;
            mNormalPlayer.setIsVideoPrepared(true);
            mNormalPlayer.updatePlayState(SuperPlayerDef.PlayerState.PREPARED);
            if (mSuperPlayer.getVodPlayer() != null) {
                // The video size reaches the controls only when a VOD player exists.
                mNormalPlayer.setVideoWidthAndHeight(mSuperPlayer.getVodPlayer().getWidth(), mSuperPlayer.getVodPlayer().getHeight());
            }
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
        }

        @Override
        public void onFirstFrame() {
            mNormalPlayer.updatePlayState(SuperPlayerDef.PlayerState.PLAYING);
            mNormalPlayer.handlerPreviousRecordTime();
            if (onFirstFrameListener != null) {
                onFirstFrameListener.onFirstFrame();
            }
            if (onPlayBeginFrameListener != null) {
                onPlayBeginFrameListener.onPlayBeginFrame();
            }
            if (onFloatPlayBeginListener != null) {
                onFloatPlayBeginListener.onPlayBeginFrame();
            }
            // First frame and play begin both start watch-point counting; pause, stop, end and
            // fail stop it through updateIntegral(false).
            updateIntegral(true);
            if (mIPlayStatusChange != null) {
                mIPlayStatusChange.statusChange(true);
            }
        }

        @Override
        public void onPlayBegin(String name) {
            updateIntegral(true);
            mNormalPlayer.updatePlayState(SuperPlayerDef.PlayerState.PLAYING);
            if (mIPlayStatusChange != null) {
                mIPlayStatusChange.statusChange(true);
            }
        }

        @Override
        public void onPlayPause() {
            mNormalPlayer.updatePlayState(SuperPlayerDef.PlayerState.PAUSE);
            updateIntegral(false);
            if (mIPlayStatusChange != null) {
                mIPlayStatusChange.statusChange(false);
            }
        }

        @Override
        public void onPlayStop() {
            mIsVideoPrepared = false;
            mNormalPlayer.setIsVideoPrepared(false);
            mNormalPlayer.updatePlayState(SuperPlayerDef.PlayerState.STOP);
            updateIntegral(false);
            mNormalPlayer.updateImageSpriteInfo(null);
            mNormalPlayer.updateKeyFrameDescInfo(null);
            // A stop during fullscreen returns to window mode, which puts the container back into
            // this view.
            if (getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
                switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
            }
            if (mIPlayStatusChange != null) {
                mIPlayStatusChange.statusChange(false);
            }
        }

        @Override
        public void onPlayLoading() {
            mNormalPlayer.updatePlayState(SuperPlayerDef.PlayerState.LOADING);
        }

        @Override
        public void onPlayEnd() {
            if (onCompleteListener != null) {
                onCompleteListener.onComplete();
            }
            mNormalPlayer.updatePlayState(SuperPlayerDef.PlayerState.END);
            updateIntegral(false);
            View shareView = getShareView2();
            if (shareView != null) {
                // The share end page shows only when the complete mode is the string "1"; any
                // other value, including null, hides it.
                shareView.setVisibility("1".equals(mCompleteMode) ? VISIBLE : GONE);
            }
            if (mIPlayStatusChange != null) {
                mIPlayStatusChange.statusChange(false);
            }
        }

        @Override
        public void onPlayFail() {
            mIsVideoPrepared = false;
            mNormalPlayer.setIsVideoPrepared(false);
            mNormalPlayer.updatePlayState(SuperPlayerDef.PlayerState.FAIL);
            updateIntegral(false);
            if (mIPlayStatusChange != null) {
                mIPlayStatusChange.statusChange(false);
            }
        }

        @Override
        public void onPlayProgress(long current, long duration) {
            mNormalPlayer.updateVideoProgress(current, duration);
            if (mFloatingProgress != null) {
                // formatTime treats both values as seconds; e.g. current 75 and duration 600 give
                // 01:15/10:00.
                mFloatingProgress.setText(formatTime(current) + "/" + formatTime(duration));
            }
        }

        @Override
        public void onPlayPreviousTimeRecord(long time) {
            // 记录的是秒，控制栏按毫秒显示
            mNormalPlayer.setPlayPreviousTimeRecord(time * 1000);
        }

        @Override
        public void onSwitchStreamStart(boolean success, SuperPlayerDef.PlayerType playerType, VideoQuality quality) {
            // Only live playback shows a toast here; other player types switch quality silently.
            if (playerType == SuperPlayerDef.PlayerType.LIVE) {
                Toast.makeText(mContext, success ? "正在切换到" + quality.title + "..." : "切换" + quality.title + "清晰度失败，请稍候重试", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSwitchStreamEnd(boolean success, SuperPlayerDef.PlayerType playerType, VideoQuality quality) {
            if (playerType == SuperPlayerDef.PlayerType.LIVE) {
                Toast.makeText(mContext, success ? "清晰度切换成功" : "清晰度切换失败", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onPlayerTypeChange(SuperPlayerDef.PlayerType playType) {
            mNormalPlayer.updatePlayType(playType);
        }

        @Override
        public void onVideoQualityListChange(List<VideoQuality> videoQualities, VideoQuality defaultVideoQuality) {
            // A null or empty list keeps the previous quality list, but the default quality is
            // updated in every case.
            if (videoQualities != null && !videoQualities.isEmpty()) {
                mNormalPlayer.setVideoQualityList(videoQualities);
            }
            mNormalPlayer.updateVideoQuality(defaultVideoQuality);
        }

        @Override
        public void onVideoImageSpriteAndKeyFrameChanged(PlayImageSpriteInfo info, List<PlayKeyFrameDescInfo> list) {
            mNormalPlayer.updateImageSpriteInfo(info);
            mNormalPlayer.updateKeyFrameDescInfo(list);
        }

        @Override
        public void onCustomHandler(int code, String message) {
            if (onErrorListener != null) {
                onErrorListener.onError(code, message);
            }
            // The error listener is told first. The view is then marked unprepared and the
            // controls show the fail state.
            mIsVideoPrepared = false;
            mNormalPlayer.updatePlayState(SuperPlayerDef.PlayerState.FAIL);
            TextView tipText = mNormalPlayer.findViewById(R.id.view_jky_player_tip_text);
            if (tipText != null) {
                // For these two codes the given message is shown as is. Every other code gets a
                // generic text, in English after handlerEnMode(true).
                if (code == 20001 || code == 20002) {
                    tipText.setText(message);
                } else {
                    tipText.setText(mIsEn ? "Playback failed, please try again" : getResources().getString(R.string.small_problem));
                }
            }
            if (mIPlayStatusChange != null) {
                mIPlayStatusChange.statusChange(false);
            }
        }
    };

    public SuperPlayerView(Context context) {
        super(context);
        initialize(context);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public SuperPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * Builds the children in drawing order (video, danmaku, controls, danmaku switch, small-window
     * button), so each later view draws on top of the earlier ones. The engine is created last
     * because it takes the video view.
     */
    private void initialize(Context context) {
        mContext = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mContainer = new RelativeLayout(context);
        mContainer.setBackgroundColor(Color.BLACK);
        mTXCloudVideoView = new TXCloudVideoView(context);
        RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        videoParams.addRule(CENTER_IN_PARENT);
        mContainer.addView(mTXCloudVideoView, videoParams);
        mDanmakuView = new DanmakuView(context);
        // The danmaku layer stays hidden until controlDanmakuSwitchShow or the control bar's
        // toggle shows it.
        mDanmakuView.setVisibility(GONE);
        mContainer.addView(mDanmakuView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mNormalPlayer = new NormalPlayer(context);
        mNormalPlayer.setCallback(mControllerCallback);
        mContainer.addView(mNormalPlayer, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDanmakuSwitch = new DanmaKuSwitch(context);
        mDanmakuSwitch.setVisibility(GONE);
        RelativeLayout.LayoutParams switchParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        switchParams.addRule(ALIGN_PARENT_RIGHT);
        switchParams.addRule(ALIGN_PARENT_BOTTOM);
        mContainer.addView(mDanmakuSwitch, switchParams);
        mPicView = new TextView(context);
        mPicView.setText("小窗");
        mPicView.setTextColor(Color.WHITE);
        // Converts 8 dp to pixels; e.g. a density of 3 gives 24 px.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        mPicView.setPadding(padding, padding, padding, padding);
        mPicView.setVisibility(GONE);
        RelativeLayout.LayoutParams picParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        picParams.addRule(ALIGN_PARENT_RIGHT);
        picParams.addRule(ALIGN_PARENT_TOP);
        mContainer.addView(mPicView, picParams);
        View leBoView = mNormalPlayer.findViewById(R.id.view_jky_player_iv_lebo);
        View leBoSmallView = mNormalPlayer.findViewById(R.id.view_jky_player_iv_lebo_small);
        // Both cast buttons only show a toast here; a missing button is skipped.
        OnClickListener leBoClick = v -> Toast.makeText(mContext, "未发现可投屏的设备", Toast.LENGTH_SHORT).show();
        if (leBoView != null) leBoView.setOnClickListener(leBoClick);
        if (leBoSmallView != null) leBoSmallView.setOnClickListener(leBoClick);
        mContainerParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mContainer, mContainerParams);

        // The engine renders into mTXCloudVideoView and reports its events to
        // mSuperPlayerObserver.
        mSuperPlayer = new SuperPlayerImpl2(context, mTXCloudVideoView);
        mSuperPlayer.setObserver(mSuperPlayerObserver);
    }

    /**
     * 看电视、直播间播放时计观看积分
     */
    private void updateIntegral(boolean playing) {
        WatchIntegralManager manager;
        // Picks the manager by play source. The two TV sources use the TV manager, the news live
        // and both vertical video sources use the live-room manager, and any other source counts
        // nothing.
        int source = getPlaySource();
        if (source == VideoSourceType.LOOK_TV.getType() || source == VideoSourceType.LOOK_TV_VIDEO.getType()) {
            manager = LookTvIntegralManager.getInstance();
        } else if (source == VideoSourceType.NEWS_LIVE.getType() || source == VideoSourceType.VER_VIDEO.getType()
                || source == VideoSourceType.IM_VER_VIDEO.getType()) {
            manager = LiveRoomIntegralManager.getInstance();
        } else {
            return;
        }
        if (playing) {
            manager.start();
        } else {
            manager.pause();
        }
    }

    // ============================== 播放 ===============================

    public void playWithModel(SuperPlayerModel model) {
        // Resets the prepared flag and fills the controls from the model before starting the
        // engine, so the controls are set up when the engine is called last.
        mCurrentModel = model;
        mIsVideoPrepared = false;
        mNormalPlayer.setIsVideoPrepared(false);
        mNormalPlayer.handlerUIByData(model);
        mNormalPlayer.setLive(isLive);
        // The global mute setting from SuperPlayerGlobalConfig is applied again on each new play.
        CloudPlayerMuteUtils.muteVolume(audioManager, mNormalPlayer.mMuteView, SuperPlayerGlobalConfig.isIsMute());
        mNormalPlayer.updateTitle(model.title);
        mSuperPlayer.play(model);
    }

    public void onPause() {
        mSuperPlayer.pause();
    }

    /**
     * 当前是否处于暂停
     */
    public boolean onPauseByUser() {
        // True for any PAUSE state, whatever caused it.
        return mSuperPlayer.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE;
    }

    /**
     * 是否有设置了地址、未停止的播放
     */
    public boolean isExitsVideoPlay() {
        // Needs a non-empty play address and any state except STOP; e.g. END still counts.
        return !android.text.TextUtils.isEmpty(mSuperPlayer.getPlayURL())
                && mSuperPlayer.getPlayerState() != SuperPlayerDef.PlayerState.STOP;
    }

    /**
     * 结束、失败时从头播放，暂停时继续
     */
    public void onResume() {
        SuperPlayerDef.PlayerState state = mSuperPlayer.getPlayerState();
        // Any other state, such as PLAYING or LOADING, is left unchanged.
        if (state == SuperPlayerDef.PlayerState.END || state == SuperPlayerDef.PlayerState.FAIL) {
            mSuperPlayer.reStart();
        } else if (state == SuperPlayerDef.PlayerState.PAUSE) {
            mSuperPlayer.resume();
        }
    }

    public void reStart() {
        mSuperPlayer.reStart();
    }

    public void seekTo(int position) {
        mSuperPlayer.seek(position);
    }

    /**
     * 只继续播放，不处理结束、失败后的重播
     */
    public void justResume() {
        mSuperPlayer.resume();
    }

    public void setAutoPlay(boolean autoPlay) {
        if (mSuperPlayer.getVodPlayer() != null) {
            mSuperPlayer.getVodPlayer().setAutoPlay(autoPlay);
        }
    }

    /**
     * 当前播放进度
     *
     * @param isMillis true 返回毫秒，false 返回秒
     */
    public long getCurrentPosition(boolean isMillis) {
        // The control bar's progress is treated as seconds; e.g. 42 gives 42000 in millisecond
        // mode.
        return isMillis ? mNormalPlayer.getProgress() * 1000 : mNormalPlayer.getProgress();
    }

    /**
     * 视频时长（秒）
     */
    public float getDuration() {
        // Returns 0 when there is no VOD player.
        return mSuperPlayer.getVodPlayer() == null ? 0 : mSuperPlayer.getVodPlayer().getDuration();
    }

    public int getVideoWidth() {
        return mSuperPlayer.getVodPlayer() == null ? 0 : mSuperPlayer.getVodPlayer().getWidth();
    }

    public int getVideoHeight() {
        return mSuperPlayer.getVodPlayer() == null ? 0 : mSuperPlayer.getVodPlayer().getHeight();
    }

    /**
     * SCALETYPE_FILL 铺满，SCALETYPE_ADJUST 按比例完整显示
     */
    public void setScaleType(String scaleType) {
        if (mSuperPlayer.getVodPlayer() == null) return;
        // Any other string, including null, leaves the render mode unchanged.
        if ("SCALETYPE_FILL".equals(scaleType)) {
            mSuperPlayer.getVodPlayer().setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        } else if ("SCALETYPE_ADJUST".equals(scaleType)) {
            mSuperPlayer.getVodPlayer().setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        }
    }

    /**
     * 播放进度同步显示到悬浮窗的进度文字
     */
    public void setFloatingProgress(TextView progressView) {
        mFloatingProgress = progressView;
    }

    private String formatTime(long second) {
        // Minutes are not folded into hours: 3725 seconds gives 62:05.
        return String.format(java.util.Locale.getDefault(), "%02d:%02d", second / 60, second % 60);
    }

    /**
     * 播放中暂停，否则继续
     */
    public void doPauseOrStart() {
        // Only PLAYING counts as playing. In any other state the call goes to onResume, which acts
        // only on PAUSE, END or FAIL.
        if (isPlaying()) {
            onPause();
        } else {
            onResume();
        }
    }

    /**
     * 停止播放并重置控制栏，view 可继续复用
     */
    public void releasePlayer() {
        // Unlike ondestroy, this keeps the engine and video view alive, so playWithModel can be
        // called again.
        mIsVideoPrepared = false;
        mNormalPlayer.setIsVideoPrepared(false);
        mNormalPlayer.release();
        mSuperPlayer.stop();
    }

    public void ondestroy() {
        // Stops first, then destroys the engine, then the video view it rendered into.
        releasePlayer();
        mSuperPlayer.destroy();
        mTXCloudVideoView.onDestroy();
    }

    public boolean isPlaying() {
        return mSuperPlayer.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING;
    }

    public SuperPlayerDef.PlayerState getPlayerState() {
        return mSuperPlayer.getPlayerState();
    }

    public SuperPlayerDef.PlayerMode getPlayerMode() {
        return mSuperPlayer.getPlayerMode();
    }

    public String getCurrentPlayUrl() {
        return mSuperPlayer.getPlayURL();
    }

    public int getPlaySource() {
        return mCurrentModel == null ? VideoSourceType.OTHER.getType() : mCurrentModel.playSource;
    }

    public boolean isBannerFirstLive() {
        return getPlaySource() == VideoSourceType.NEWS_LIST_BANNER_FIRST_LIVE.getType();
    }

    public void setLive(boolean live) {
        // Also kept here so that playWithModel can pass it to the controls again.
        isLive = live;
        mNormalPlayer.setLive(live);
        mSuperPlayer.setLive(live);
    }

    public boolean isLive() {
        return isLive;
    }

    public boolean ismIsVideoPrepared() {
        return mIsVideoPrepared;
    }

    public void setPlayerCompleteMode(String completeMode) {
        mCompleteMode = completeMode;
    }

    /**
     * 英文模式：提示语用英文
     */
    public void handlerEnMode(boolean isEn) {
        mIsEn = isEn;
    }

    /**
     * 竖屏直播画面在小窗中靠顶部显示
     */
    public void verLiveVideoTopMargin() {
        // Relies on the RelativeLayout params set in initialize and swaps centring for top
        // alignment.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTXCloudVideoView.getLayoutParams();
        params.removeRule(CENTER_IN_PARENT);
        params.addRule(ALIGN_PARENT_TOP);
        params.topMargin = 0;
        mTXCloudVideoView.setLayoutParams(params);
    }

    public void setPlayingTitle(String title) {
        mNormalPlayer.updateTitle(title);
    }

    public void setPlayerMute(boolean isMute) {
        if (mSuperPlayer.getVodPlayer() != null) {
            mSuperPlayer.getVodPlayer().setMute(isMute);
        }
    }

    /**
     * 截图，没有画面时回调 null
     */
    public void snapshot(final OnScreenSnapshot listener) {
        // A null listener still asks the engine for a snapshot; the result is then dropped.
        mSuperPlayer.snapshot(bitmap -> {
            if (listener != null) {
                listener.onSnapshot(bitmap);
            }
        });
    }

    // ============================== 窗口模式 ===============================

    public void switchPlayMode(SuperPlayerDef.PlayerMode playerMode) {
        // Asking for the current mode does nothing, and without a reachable activity nothing
        // changes.
        if (playerMode == getPlayerMode()) {
            return;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            return;
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (playerMode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            fullScreen(activity, true);
            // The container leaves this view before joining the decor view, because a view can
            // have only one parent; leaving fullscreen removes and adds in the reverse order.
            removeView(mContainer);
            decorView.addView(mContainer, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // 折叠屏展开时不旋转
            if (!mIsFoldScreenOpened) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            mNormalPlayer.changeFullAndWindowMode(playerMode);
            // The controls and engine learn the new mode only after the container has moved, and
            // the page callback is called last.
            mSuperPlayer.switchPlayMode(playerMode);
            if (mPlayerViewCallback != null) {
                mPlayerViewCallback.onStartFullScreenPlay();
            }
        } else {
            fullScreen(activity, false);
            decorView.removeView(mContainer);
            addView(mContainer, mContainerParams);
            if (!mIsFoldScreenOpened) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            mNormalPlayer.changeFullAndWindowMode(playerMode);
            mSuperPlayer.switchPlayMode(playerMode);
            if (mPlayerViewCallback != null) {
                mPlayerViewCallback.onStopFullScreenPlay();
            }
        }
        // Flag 2 ties the danmaku switch to fullscreen, so it is updated on every switch; flags 0
        // and 1 do not depend on the mode.
        if (mDanmakuSwitchFlag == 2) {
            mDanmakuSwitch.setVisibility(playerMode == SuperPlayerDef.PlayerMode.FULLSCREEN ? VISIBLE : GONE);
        }
    }

    /**
     * 强制横屏全屏
     */
    public void forceRotateScreenToLand() {
        switchPlayMode(SuperPlayerDef.PlayerMode.FULLSCREEN);
    }

    private void fullScreen(Activity activity, boolean isFull) {
        if (isFull) {
            // FLAG_FULLSCREEN hides the status bar while the video fills the decor view.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private Activity findActivity(Context context) {
        // Unwraps ContextWrapper chains, such as a themed wrapper around the activity, and returns
        // null when no activity is underneath.
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public void setIsFoldScreenOpened(boolean isFoldScreenOpened) {
        mIsFoldScreenOpened = isFoldScreenOpened;
    }

    // ============================== 控制栏 ===============================

    public NormalPlayer getmNormalPlayer() {
        return mNormalPlayer;
    }

    public void setShowController(boolean show) {
        mNormalPlayer.setShowController(show);
    }

    public void showVideoQuality(boolean show) {
        // Shows or hides the quality button inside the controls; a missing view is ignored.
        View quality = mNormalPlayer.findViewById(R.id.superplayer_tv_quality);
        if (quality != null) {
            quality.setVisibility(show ? VISIBLE : GONE);
        }
    }

    public void setVerticalLiveMode(SeekBar seekBar, OnGestureDetectorListener listener) {
        mNormalPlayer.setVerticalLiveMode(seekBar, listener);
    }

    public void setIconView(android.widget.ImageView imageView) {
        mNormalPlayer.setIconView(imageView);
    }

    /**
     * 显示投屏按钮
     *
     * @param pushUrl 投屏用的横屏地址
     */
    public void setNeedLeBoPush(androidx.fragment.app.FragmentManager fragmentManager, String pushUrl) {
        mNormalPlayer.setLeBoCasting(true);
    }

    public View getPicView() {
        return mPicView;
    }

    /**
     * 窗口模式下单击播放器进入电视详情，传 null 取消
     */
    public void setOnGoTvDetailListener(OnGoTvDetailListener listener) {
        // Wraps the listener so that taps in fullscreen are ignored; passing null clears the
        // control bar's gesture listener.
        mNormalPlayer.setGestureDetectorListener(listener == null ? null : () -> {
            if (getPlayerMode() == SuperPlayerDef.PlayerMode.WINDOW) {
                listener.onGoTvDetail();
            }
        });
    }

    /**
     * 在播放器（含全屏时的容器）中查找 view
     */
    public View customFindViewById(int id) {
        // Searches the container rather than this view, so views are still found while the
        // container sits in the decor view during fullscreen.
        return mContainer.findViewById(id);
    }

    public View getShareView() {
        return mNormalPlayer.mShareView;
    }

    /**
     * 播放完成时的分享结束页
     */
    public View getShareView2() {
        return mNormalPlayer.findViewById(R.id.player_video_share);
    }

    public void setOnGestureDetectorListener(OnGestureDetectorListener listener) {
        mNormalPlayer.setGestureDetectorListener(listener);
    }

    // ============================== 弹幕 ===============================

    public DanmakuView getDanmakuView() {
        return mDanmakuView;
    }

    public DanmaKuSwitch getDanmakuSwitch() {
        return mDanmakuSwitch;
    }

    /**
     * 0 不显示弹幕开关，1 显示，2 只在全屏时显示
     */
    public void controlDanmakuSwitchShow(int flag) {
        mDanmakuSwitchFlag = flag;
        // E.g. flag 2 in window mode hides the switch but keeps the danmaku layer visible, while
        // flag 0 hides both.
        boolean show = flag == 1 || (flag == 2 && getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN);
        mDanmakuSwitch.setVisibility(show ? VISIBLE : GONE);
        mDanmakuView.setVisibility(flag == 0 ? GONE : VISIBLE);
    }

    // ============================== 监听 ===============================

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        mPlayerViewCallback = callback;
    }

    public void setIPlayStatusChange(IPlayStatusChange iPlayStatusChange) {
        mIPlayStatusChange = iPlayStatusChange;
    }

    public void onError(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnComplete(OnCompleteListener listener) {
        onCompleteListener = listener;
    }

    public void onPrepared(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void OnFirstFrame(OnFirstFrameListener listener) {
        onFirstFrameListener = listener;
    }

    public void onPlayBeginFrame(OnPlayBeginFrameListener listener) {
        onPlayBeginFrameListener = listener;
    }

    public void onFloatPlayBeginFrame(OnFloatPlayBeginListener listener) {
        onFloatPlayBeginListener = listener;
    }

    public void setonAiRankFullScreenClickListener(onAiRankFullScreenClickListener listener) {
        mAiRankFullScreenClickListener = listener;
    }

    /**
     * Within this view only onStartFullScreenPlay and onStopFullScreenPlay are called, both from
     * switchPlayMode.
     */
    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();
    }

    /**
     * Receives true on first frame and play begin, and false on pause, stop, end, fail and custom
     * errors.
     */
    public interface IPlayStatusChange {
        void statusChange(boolean isPlaying);
    }

    public interface OnErrorListener {
        void onError(int code, String message);
    }

    public interface OnCompleteListener {
        void onComplete();
    }

    public interface OnPreparedListener {
        void onPrepared();
    }

    public interface OnFirstFrameListener {
        void onFirstFrame();
    }

    public interface OnPlayBeginFrameListener {
        void onPlayBeginFrame();
    }

    /**
     * Called on the first frame, after the first-frame and play-begin-frame listeners.
     */
    public interface OnFloatPlayBeginListener {
        void onPlayBeginFrame();
    }

    public interface OnGoTvDetailListener {
        void onGoTvDetail();
    }

    public interface OnScreenSnapshot {
        void onSnapshot(Bitmap bitmap);
    }

    public interface onAiRankFullScreenClickListener {
        void onClick();
    }

    /**
     * Only onSingleTapConfirmed must be implemented; the two clear-screen hooks do nothing by
     * default.
     */
    public interface OnGestureDetectorListener {
        void onSingleTapConfirmed();

        default void onClearScreenDown(MotionEvent e, boolean isStartNormalDrag) {
        }

        default void onClearScreenTouchUp(MotionEvent e, int offsetTime, int offsetProgress) {
        }
    }
}
