/*
 * Puts a SuperPlayer behind one RelativeLayout that hosts a portrait short-video controller and a
 * full-screen controller over a single TXCloudVideoView. The constructor inflates the layout,
 * creates a ShortSuperPlayerImpl and registers mSuperPlayerObserver, which passes every player
 * event on to both controllers and to the optional listeners. The controllers call back through
 * mControllerCallback, which drives the player and handles mode changes by moving mContainer
 * between the inflated root and the activity's decor view. The prepared flag is kept in this view
 * and mirrored into both controllers. Hosts call ondestroy to free everything, or releasePlayer
 * for a lighter stop that keeps the view usable.
 */
package com.tencent.liteav.demo.superplayer;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.liteav.demo.superplayer.model.ShortSuperPlayerImpl;
import com.tencent.liteav.demo.superplayer.model.SuperPlayer;
import com.tencent.liteav.demo.superplayer.model.SuperPlayerObserver;
import com.tencent.liteav.demo.superplayer.model.entity.PlayImageSpriteInfo;
import com.tencent.liteav.demo.superplayer.model.entity.PlayKeyFrameDescInfo;
import com.tencent.liteav.demo.superplayer.model.entity.VideoQuality;
import com.tencent.liteav.demo.superplayer.model.net.LogReport;
import com.tencent.liteav.demo.superplayer.model.utils.CloudPlayerMuteUtils;
import com.tencent.liteav.demo.superplayer.model.utils.DisplayUtil;
import com.tencent.liteav.demo.superplayer.model.utils.NetWatcher;
import com.tencent.liteav.demo.superplayer.model.utils.NiceUtil;
import com.tencent.liteav.demo.superplayer.model.utils.VoiceWatcher;
import com.tencent.liteav.demo.superplayer.ui.player.NormalPlayer;
import com.tencent.liteav.demo.superplayer.ui.player.Player;
import com.tencent.liteav.demo.superplayer.ui.player.ShortVideoPlayer;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.xinlan.utilstools.NetTypeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * 超级播放器view
 */
public class ShortSuperPlayerView extends RelativeLayout {
  private static final String TAG = "ShortSuperPlayerView";
  /**
   * Used only to apply the global mute setting before each play and resume.
   */
  private AudioManager audioManager;
  private ViewGroup mRootView; //限定父View的垂直、水平位置
  private RelativeLayout mContainer; //控制互动视图的位置，实现窗口模式
  private OnSuperPlayerViewCallback mPlayerViewCallback;
  private Context mContext;
  //控制器view
  private NormalPlayer mFullScreenPlayer;
  private ShortVideoPlayer mShortVideoPlayer;
  //视频渲染view
  private TXCloudVideoView mTXCloudVideoView;
  //弹幕view
  private DanmakuView mDanmakuView;
  //播放器
  private SuperPlayer mSuperPlayer;

  /**
   * Starts as MATCH_PARENT RelativeLayout params; the posted task in initPlayer replaces it, and
   * every move of mContainer between the decor view and mRootView adds it with these params.
   */
  private ViewGroup.LayoutParams mVodControllerShortVideoParams;

  private OnCompleteListener onCompleteListener;

  private OnFirstFrameListener onFirstFrameListener;
  private OnPreparedListener onPreparedListener;
  private OnPlayBeginListener onPlayBeginListener;
  /**
   * Keys are play URLs and the value "1" is only a marker; an entry means this view paused that
   * URL for a START_LONG_VOICE event and may resume it later.
   */
  Map<String, String> eventEndRecordMap = new HashMap<>();

  /**
   * Shared by both controllers, so each control action lands here no matter which controller is
   * showing; switchPlayMode on the view also routes through it.
   */
  private Player.Callback mControllerCallback = new Player.Callback() {
    // Window flags and the controller lock are reset first, even when a branch below returns
    // early; an early return also skips the final mSuperPlayer.switchPlayMode, so the stored mode
    // stays unchanged.
    @Override
    public void onSwitchPlayMode(SuperPlayerDef.PlayerMode playerMode) {
      if (playerMode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
        fullScreen(true);
      } else {
        fullScreen(false);
      }
      mFullScreenPlayer.hide(false);
      if (mFullScreenPlayer.ismLockScreen()) {
        mFullScreenPlayer.toggleLockState();
      }
      if (playerMode == SuperPlayerDef.PlayerMode.FULLSCREEN) {//全屏
        // With no params there is nothing to re-add the container with, so the switch stops here
        // after only the window flags changed.
        if (mVodControllerShortVideoParams == null)
          return;

        // The player still reports the old mode at this point, so FULLSCREEN here means a repeated
        // request and the container is not moved twice.
        if (getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
          return;
        }

        // The container is removed from both possible parents before being added, because addView
        // throws when the child already has a parent; removing from a parent that does not hold it
        // does nothing.
        ViewGroup mDecorView = (ViewGroup) findActivity(getContext()).getWindow().getDecorView();
        //从 包含 windowContainer 的父控件移除
        mRootView.removeView(mContainer);
        //从 decorView 移除
        mDecorView.removeView(mContainer);
        //添加到 decorView 中去
        mDecorView.addView(mContainer, mVodControllerShortVideoParams);
        //将 window的外层背景重置
        mContainer.setBackgroundColor(Color.BLACK);
        mFullScreenPlayer.changeFullAndWindowMode(playerMode);
        mFullScreenPlayer.setVisibility(View.VISIBLE);
        mShortVideoPlayer.setVisibility(View.GONE);
        //设置依旧是横屏状态
        rotateScreenOrientation(SuperPlayerDef.Orientation.LANDSCAPE);
        if (mPlayerViewCallback != null) {
          mPlayerViewCallback.onStartFullScreenPlay();
        }
        // Full screen always takes the centred, full-size video layout branch.
        refreshVideoViewParamsForUp(true);

        initIntegralViewListener();
      } else if (playerMode == SuperPlayerDef.PlayerMode.WINDOW) {//窗口模式
        // The mode check reads the player's previous mode, because mSuperPlayer.switchPlayMode
        // only runs at the end of this method.
        if (mSuperPlayer.getPlayerMode()
            == SuperPlayerDef.PlayerMode.FULLSCREEN) {//全屏->窗口
          if (mVodControllerShortVideoParams == null)
            return;
          ViewGroup mDecorView = (ViewGroup) findActivity(getContext()).getWindow().getDecorView();
          //从 包含 windowContainer 的父控件移除
          removeView(mContainer);
          //从 decorView 移除
          mDecorView.removeView(mContainer);
          //添加到 windowContainer 中去
          mRootView.addView(mContainer, mVodControllerShortVideoParams);

          mFullScreenPlayer.setVisibility(View.GONE);
          mShortVideoPlayer.setVisibility(View.VISIBLE);

          //退出全屏时候，设置竖屏
          rotateScreenOrientation(SuperPlayerDef.Orientation.PORTRAIT);
          if (mPlayerViewCallback != null) {
            mPlayerViewCallback.onExitFullScreenPlay();
          }
          // Passes the current player state so the short-video controller can match its controls
          // to the state it is shown in again.
          mShortVideoPlayer.handlerExitFullScreenPlay(getPlayerState());
        }
        // Runs on every WINDOW request, including one made while already windowed, so the video
        // layout is recomputed from the current sizes.
        refreshVideoViewParamsForUp(false);
      }
      // Recording the new mode last keeps the checks above comparing against the mode being left.
      mSuperPlayer.switchPlayMode(playerMode);
    }

    @Override
    public void onBackPressed(SuperPlayerDef.PlayerMode playerMode) {
      // A back press in FULLSCREEN requests WINDOW and one in WINDOW requests FULLSCREEN; any
      // other mode is ignored.
      switch (playerMode) {
        case FULLSCREEN: {
          switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
          break;
        }
        case WINDOW: {
          switchPlayMode(SuperPlayerDef.PlayerMode.FULLSCREEN);
          break;
        }
        default:
          break;
      }
    }

    @Override
    public void onPause() {
      // The network watcher is stopped only for non-VOD types; for VOD it keeps running while
      // paused.
      mSuperPlayer.pause();
      if (mSuperPlayer.getPlayerType() != SuperPlayerDef.PlayerType.VOD) {
        if (mWatcher != null) {
          mWatcher.stop();
        }
      }
    }

    @Override
    public void onResume() {
      // END and FAIL restart from the beginning, PAUSE resumes in place, and any other state is
      // left alone.
      if (mSuperPlayer.getPlayerState() == SuperPlayerDef.PlayerState.END) {
        mSuperPlayer.reStart();
      } else if (mSuperPlayer.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
        mSuperPlayer.resume();
      } else if (mSuperPlayer.getPlayerState() == SuperPlayerDef.PlayerState.FAIL) {
        mSuperPlayer.reStart();
      }
    }

    @Override
    public void onSnapshot() {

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
    public void onQualityChange(VideoQuality item) {
      // The controller's quality label changes before the stream switch is requested, so it shows
      // the new choice even if the switch later fails.
      mShortVideoPlayer.updateVideoQuality(item);
      mSuperPlayer.switchStream(item);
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
    public void onDanmuToggle(boolean isShow) {

    }

    @Override
    public void onFloatPositionChange(int x, int y) {

    }

    @Override
    public void sharePoint() {
    }

  };

  /**
   * SuperPlayer回调
   */
  private SuperPlayerObserver mSuperPlayerObserver = new SuperPlayerObserver() {
    @Override
    public void onPlayStart() {
      mFullScreenPlayer.updatePlayState(SuperPlayerDef.PlayerState.START);
      mShortVideoPlayer.updatePlayState(SuperPlayerDef.PlayerState.START);
    }

    @Override
    public void onPlayPrepare(String url) {
      // Each new prepare clears the full-screen title and marks the video prepared in this view
      // and both controllers before the prepared listener runs.
      updateTitle("");
      mFullScreenPlayer.updatePlayState(SuperPlayerDef.PlayerState.PREPARED);
      mShortVideoPlayer.updatePlayState(SuperPlayerDef.PlayerState.PREPARED);
      setmIsVideoPrepared(true);
      if (onPreparedListener != null) {
        onPreparedListener.onPrepared();
      }
      int i = ((Activity) mContext).getRequestedOrientation();
      boolean isPortrait = (i == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      refreshVideoViewParamsForUp(isFullScreen());
      // FILL is chosen only in requested-portrait orientation when the video is relatively taller
      // than the view, e.g. a 720x1600 video (ratio 2.22) in a 1080x2160 view (ratio 2.0) fills,
      // while 1080x1920 (1.78) adjusts; a zero size falls to ADJUST.
      if (getVideoHeight() != 0 && getVideoWidth() != 0 && getHeight() != 0
          && getWidth() != 0 && isPortrait) {
        if (((getVideoHeight() * 1.0f / getVideoWidth()) * 1.0f) > ((float) getHeight()
            / getWidth())) {
          setScaleType("SCALETYPE_FILL");
        } else {
          setScaleType("SCALETYPE_ADJUST");
        }
      } else {
        setScaleType("SCALETYPE_ADJUST");
      }
    }

    @Override
    public void onFirstFrame() {
      updateTitle("");
      mFullScreenPlayer.updatePlayState(SuperPlayerDef.PlayerState.PLAYING);
      mShortVideoPlayer.updatePlayState(SuperPlayerDef.PlayerState.PLAYING);

      // Runs on the first rendered frame so the icon is placed from the video size the player now
      // reports.
      refreshFullScreenIconPosition();
      if (mWatcher != null) {
        mWatcher.exitLoading();
      }
      if (mVoiceWatcher != null) {
        mVoiceWatcher.start();
      }

      if (onFirstFrameListener != null) {
        onFirstFrameListener.onFirstFrame();
      }
    }

    @Override
    public void onPlayBegin(String url) {
      mFullScreenPlayer.updatePlayState(SuperPlayerDef.PlayerState.PLAYING);
      mShortVideoPlayer.updatePlayState(SuperPlayerDef.PlayerState.PLAYING);
      if (onPlayBeginListener != null) {
        onPlayBeginListener.onPlayBegin();
      }
      if (mWatcher != null) {
        mWatcher.exitLoading();
      }
      if (mVoiceWatcher != null) {
        mVoiceWatcher.start();
      }
      if (mIPlayStatusChange != null) {
        mIPlayStatusChange.statusChange(true);
      }
    }

    @Override
    public void onPlayPause() {
      mFullScreenPlayer.updatePlayState(SuperPlayerDef.PlayerState.PAUSE);
      mShortVideoPlayer.updatePlayState(SuperPlayerDef.PlayerState.PAUSE);
      if (mIPlayStatusChange != null) {
        mIPlayStatusChange.statusChange(false);
      }
    }

    @Override
    public void onPlayEnd() {
      // The completion listener runs before any controller is changed, so it sees the controllers
      // still in their pre-end state.
      if (onCompleteListener != null) {
        onCompleteListener.onComplete();
      }
      mFullScreenPlayer.updatePlayState(SuperPlayerDef.PlayerState.END);
      mFullScreenPlayer.updateImageSpriteInfo(null);
      mFullScreenPlayer.updateKeyFrameDescInfo(null);
      // When mIsNeedViewOpera is false the short-video controller is not told about END, although
      // its sprite and key-frame info are still cleared.
      if (mIsNeedViewOpera) {
        mShortVideoPlayer.updatePlayState(SuperPlayerDef.PlayerState.END);
      }
      mShortVideoPlayer.updateImageSpriteInfo(null);
      mShortVideoPlayer.updateKeyFrameDescInfo(null);
      if (mWatcher != null) {
        mWatcher.stop();
      }

      if (mVoiceWatcher != null) {
        mVoiceWatcher.stop();
      }
      if (mIPlayStatusChange != null) {
        mIPlayStatusChange.statusChange(false);
      }
    }

    @Override
    public void onPlayStop() {
      setmIsVideoPrepared(false);
      mFullScreenPlayer.updatePlayState(SuperPlayerDef.PlayerState.STOP);
      mFullScreenPlayer.updateImageSpriteInfo(null);
      mFullScreenPlayer.updateKeyFrameDescInfo(null);
      if (mIsNeedViewOpera) {
        mShortVideoPlayer.updatePlayState(SuperPlayerDef.PlayerState.STOP);
      }
      mShortVideoPlayer.updateImageSpriteInfo(null);
      mShortVideoPlayer.updateKeyFrameDescInfo(null);
      if (mWatcher != null) {
        mWatcher.stop();
      }
      if (mVoiceWatcher != null) {
        mVoiceWatcher.stop();
      }

      // A stop while in full screen always returns to window mode, which moves the container back
      // under mRootView.
      if (ShortSuperPlayerView.this.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
        ShortSuperPlayerView.this.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
      }
      if (mIPlayStatusChange != null) {
        mIPlayStatusChange.statusChange(false);
      }
    }

    @Override
    public void onPlayFail() {
      setmIsVideoPrepared(false);
      mFullScreenPlayer.updatePlayState(SuperPlayerDef.PlayerState.FAIL);
      mShortVideoPlayer.updatePlayState(SuperPlayerDef.PlayerState.FAIL);
      if (mIPlayStatusChange != null) {
        mIPlayStatusChange.statusChange(false);
      }
    }

    @Override
    public void onPlayLoading() {
      mFullScreenPlayer.updatePlayState(SuperPlayerDef.PlayerState.LOADING);
      mShortVideoPlayer.updatePlayState(SuperPlayerDef.PlayerState.LOADING);
      if (mWatcher != null) {
        // Loading puts the network watcher into its loading state; onFirstFrame and onPlayBegin
        // take it out again.
        mWatcher.enterLoading();
      }
    }

    @Override
    public void onPlayProgress(long current, long duration) {
      mFullScreenPlayer.updateVideoProgress(current, duration);
      mShortVideoPlayer.updateVideoProgress(current, duration);
    }

    @Override
    public void onSeek(int position) {
      // Same rule as the controller onPause: only non-VOD seeks stop the network watcher.
      if (mSuperPlayer.getPlayerType() != SuperPlayerDef.PlayerType.VOD) {
        if (mWatcher != null) {
          mWatcher.stop();
        }
      }
    }

    @Override
    public void onSwitchStreamStart(boolean isSwitchSuccess, SuperPlayerDef.PlayerType playerType,
                                    VideoQuality videoQuality) {
      // Toasts appear only for LIVE streams; VOD quality switches give no feedback here.
      if (playerType == SuperPlayerDef.PlayerType.LIVE) {
        if (isSwitchSuccess) {
          Toast.makeText(mContext, "正在切换到" + videoQuality.title + "...", Toast.LENGTH_SHORT).show();
        } else {
          Toast.makeText(mContext, "切换" + videoQuality.title + "清晰度失败，请稍候重试", Toast.LENGTH_SHORT).show();
        }
      }
    }

    @Override
    public void onSwitchStreamEnd(boolean isSwitchSuccess, SuperPlayerDef.PlayerType playerType,
                                  VideoQuality videoQuality) {
      if (playerType == SuperPlayerDef.PlayerType.LIVE) {
        if (isSwitchSuccess) {
          Toast.makeText(mContext, "清晰度切换成功", Toast.LENGTH_SHORT).show();
        } else {
          Toast.makeText(mContext, "清晰度切换失败", Toast.LENGTH_SHORT).show();
        }
      }
    }

    @Override
    public void onPlayerTypeChange(SuperPlayerDef.PlayerType playerType) {
      mFullScreenPlayer.updatePlayType(playerType);
      mShortVideoPlayer.updatePlayType(playerType);
    }

    @Override
    public void onPlayTimeShiftLive(TXLivePlayer player, String timeShiftUrl) {
      if (mWatcher == null) {
        mWatcher = new NetWatcher(mContext);
      }
      mWatcher.start(timeShiftUrl, player);
    }

    /**
     * 清晰度列表变化回调
     *
     * @param fileInfoList        清晰度列表
     * @param currentVideoQuality 当前清晰度
     */
    @Override
    public void onVideoQualityListChange
    (List<VideoQuality> fileInfoList,
     VideoQuality currentVideoQuality) {
      // A null or empty list keeps the controller's existing quality list, and a null current
      // quality keeps its current label.
      if (fileInfoList != null && !fileInfoList.isEmpty()) {
        mShortVideoPlayer.setVideoQualityList(fileInfoList);
      }
      if (currentVideoQuality != null) {
        mShortVideoPlayer.updateVideoQuality(currentVideoQuality);
      }
    }

    @Override
    public void onVideoImageSpriteAndKeyFrameChanged(PlayImageSpriteInfo imageSpriteInfo,
                                                     List<PlayKeyFrameDescInfo> keyFrameDescList) {
      mShortVideoPlayer.updateImageSpriteInfo(imageSpriteInfo);
      mShortVideoPlayer.updateKeyFrameDescInfo(keyFrameDescList);
    }

    @Override
    public void onCustomHandler(int code, String info) {
      // The error listener sees every code before the view reacts to it.
      if (onErrorListener != null) {
        onErrorListener.onError(code, info);
      }
      switch (code) {
        // Code 50001 only reaches the error listener; the view shows nothing for it.
        case 50001:
          break;
        // These codes show the retry view with the fixed small_problem text, inside the
        // full-screen controller or inside this view depending on the current mode.
        case 10001:
        case 40001:
        case 40002: {
          if (getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            ViewGroup mLlRetry = mFullScreenPlayer.findViewById(R.id.superplayer_ll_retry);
            TextView mTipText = mFullScreenPlayer.findViewById(R.id.view_jky_player_tip_text);
            mTipText.setText(getResources().getString(R.string.small_problem));
            mFullScreenPlayer.toggleStatusView(mLlRetry, true);
          } else {
            ViewGroup mLlRetry = (ViewGroup) findViewById(R.id.superplayer_ll_retry);
            TextView mTipText = (TextView) findViewById(R.id.view_jky_player_tip_text);
            mTipText.setText(getResources().getString(R.string.small_problem));
            mShortVideoPlayer.updatePlayState(SuperPlayerDef.PlayerState.FAIL);
            mShortVideoPlayer.toggleStatusView(mLlRetry, true);
          }
          break;
        }
        // These codes always fill the window retry view with the supplied info text and hide its
        // continue button; in full screen the full-screen retry view is shown as well.
        case 20001:
        case 20002:
        {
          if (getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            ViewGroup mLlRetry = mFullScreenPlayer.findViewById(R.id.superplayer_ll_retry);
            TextView mTipText = mFullScreenPlayer.findViewById(R.id.view_jky_player_tip_text);
            mTipText.setText(getResources().getString(R.string.small_problem));
            mFullScreenPlayer.toggleStatusView(mLlRetry, true);
          }
          mShortVideoPlayer.updatePlayState(SuperPlayerDef.PlayerState.FAIL);
          ViewGroup mLlRetry = (ViewGroup) findViewById(R.id.superplayer_ll_retry);
          TextView mTipText = (TextView) findViewById(R.id.view_jky_player_tip_text);
          TextView mTvContinue = (TextView) findViewById(R.id.view_jky_player_tv_continue);
          mTvContinue.setVisibility(View.GONE);
          mTipText.setText(info);
          mShortVideoPlayer.toggleStatusView(mLlRetry, true);
          break;
        }
        // Any other code only marks the controller of the current mode as FAIL, with no retry
        // view.
        default: {
          if (getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            mFullScreenPlayer.updatePlayState(SuperPlayerDef.PlayerState.FAIL);
          } else {
            mShortVideoPlayer.updatePlayState(SuperPlayerDef.PlayerState.FAIL);
          }
          break;
        }
      }
    }
  };

  private NetWatcher mWatcher;//网络监听器，用来提示用户没网了
  private VoiceWatcher mVoiceWatcher;//当app在后台的时候，通话结束，语音自动恢复播放
  /**
   * Written only through setmIsVideoPrepared, which also copies it into both controllers; set true
   * in onPlayPrepare, false on play, stop, fail and releasePlayer.
   */
  private boolean mIsVideoPrepared;
  OnErrorListener onErrorListener;
  private boolean isEn;
  View.OnClickListener mShareClicked;
  private Runnable mVideoTitleClickListener;

  private boolean isLive;

  private boolean isVideo17 = false;

  /**
   * Kept so ondestroy can remove it: an observeForever registration is not bound to any lifecycle
   * and stays active until removed.
   */
  private Observer<Integer> mLongVoiceObserver;

  public ShortSuperPlayerView(@NonNull Context context) {
    super(context);
    initialize(context);
  }

  public ShortSuperPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initialize(context);
  }

  public ShortSuperPlayerView(@NonNull Context context, @Nullable AttributeSet attrs,
                              int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initialize(context);
  }

  /**
   * initView must run first, because initPlayer uses the inflated video view and full-screen
   * controller, and initEvent reads the host activity.
   */
  private void initialize(Context context) {
    mContext = context;
    this.initView();
    this.initPlayer();
    this.initEvent();

  }

  private void initView() {

    audioManager = (AudioManager) (this.getContext().getSystemService(Context.AUDIO_SERVICE));
    // Inflated with no parent, so the layout's root params are dropped and addView below sets
    // MATCH_PARENT params instead.
    mRootView = (ViewGroup) LayoutInflater.from(mContext)
        .inflate(R.layout.superplayer_shortvideo_vod_view, null);
    mContainer = mRootView.findViewById(R.id.containerId);
    mTXCloudVideoView = mRootView.findViewById(R.id.superplayer_cloud_video_view);
    mShortVideoPlayer = mRootView.findViewById(R.id.superplayer_controller_shortvideo);
    mFullScreenPlayer = mRootView.findViewById(R.id.superplayer_shortvideo_normalplayerId);
    mDanmakuView = mRootView.findViewById(R.id.superplayer_danmuku_view);
    mVodControllerShortVideoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    // Both controllers get the same callback, so mode changes behave the same from either
    // controller.
    mShortVideoPlayer.setCallback(mControllerCallback);
    mFullScreenPlayer.setCallback(mControllerCallback);

    addView(mRootView, mVodControllerShortVideoParams);

    // 分享
    mShortVideoPlayer.findViewById(R.id.video_share).setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        // The listener is read at click time, so setShareClicked can be called after construction.
        if (mShareClicked != null) {
          mShareClicked.onClick(view);
        }
      }
    });
  }

  private void initEvent() {
    try {
      // The simple class name is the part after the last dot, e.g. "a.b.MainActivity" gives
      // startIndex 4 and "MainActivity"; a name without a dot keeps "Activity". A null activity
      // throws into the outer catch, leaving no observer.
      ComponentName componentName = findActivity(getContext()).getComponentName();

      String success = "Activity";
      if (componentName != null) {
        String className = componentName.getClassName();
        int startIndex = className.lastIndexOf(".") + 1;
        int endIndex = className.length();

        if (startIndex > 0 && endIndex > 0 && endIndex > startIndex) {
          success = className.substring(startIndex, endIndex);
        }
      }

      // The START_LONG_VOICE subscription is made only when the host activity's simple name is
      // MainActivity.
      if (TextUtils.equals(success, "MainActivity")) {
        LiveEventBus.get("START_LONG_VOICE", Integer.class)
            .observeForever(mLongVoiceObserver = new Observer<Integer>() {
              @Override
              public void onChanged(@Nullable Integer s) {
                try {
                  String currentUrl = getCurrentPlayUrl();
                  // 1 pauses a playing video and records its URL; 0 resumes only if that URL was
                  // recorded and the video is prepared; 2 forgets all records. A null value fails
                  // unboxing and is swallowed by the catch.
                  if (s == 1) {
                    if (isPlaying()) {
                      eventEndRecordMap.put(currentUrl, "1");
                      onPause();
                    }
                  } else if (s == 0) {
                    if (eventEndRecordMap.containsKey(currentUrl) && ismIsVideoPrepared()) {
                      onResume();
                    }

                    // The record is removed even when no resume happened, so one 0 event ends the
                    // pause for that URL.
                    eventEndRecordMap.remove(currentUrl);
                  } else if (s == 2) {
                    eventEndRecordMap.clear();
                  }
                } catch (Exception e) {

                }
              }
            });
      }
    } catch (Exception e) {

    }
  }

  private void initPlayer() {
    // Observer events start flowing from here, so the controllers inflated in initView must
    // already exist.
    mSuperPlayer = new ShortSuperPlayerImpl(mContext, mTXCloudVideoView);
    mSuperPlayer.setObserver(mSuperPlayerObserver);
    mShortVideoPlayer.hide(false);

    // Posted so it runs once the view is attached and has layout params from its parent.
    this.post(() -> {

      if (mSuperPlayer.getPlayerMode() == SuperPlayerDef.PlayerMode.WINDOW) {
        // In window mode the view's own params are taken first; if the view has none this stores
        // null, and the reflective step below then fails.
        mVodControllerShortVideoParams = ShortSuperPlayerView.this.getLayoutParams();
      }
      try {
        Class vodControllerShortVideoParamsClazz =
            ShortSuperPlayerView.this.getLayoutParams().getClass();
        // Builds a fresh params object of the parent's LayoutParams class with (-1, -1), i.e.
        // MATCH_PARENT both ways, so the moved container fits whichever parent it goes into.
        Constructor diClass = vodControllerShortVideoParamsClazz.getDeclaredConstructor(int.class
            , int.class);
        mVodControllerShortVideoParams =
            (ViewGroup.LayoutParams) diClass.newInstance(-1, -1);
      } catch (Exception e) {
        // On failure the value from before (the view's own params or the initView default) is
        // kept.
        e.printStackTrace();
      }
    });
    LogReport.getInstance().setAppName(mContext);
    LogReport.getInstance().setPackageName(mContext);

    if (mWatcher == null) {
      mWatcher = new NetWatcher(mContext);
    }
    if (mVoiceWatcher == null) {
      // The voice watcher is tied to the full-screen controller's play_video_voice view.
      mVoiceWatcher = new VoiceWatcher(mContext, mFullScreenPlayer.findViewById(R.id.play_video_voice));
    }
  }

  public void playWithModel(SuperPlayerModel model) {

    //静音管理
    CloudPlayerMuteUtils.muteVolume(audioManager, null, SuperPlayerGlobalConfig.isIsMute());

    // Shows the loading view before play; play(String) does not, but instead clears the prepared
    // flag.
    this.mShortVideoPlayer.toggleStatusView(mShortVideoPlayer.mPlayLoading.getView(), true);

    mSuperPlayer.play(model);
  }


  public void play(String url) {
    //静音管理
    CloudPlayerMuteUtils.muteVolume(audioManager, null, SuperPlayerGlobalConfig.isIsMute());

    // The prepared flag is cleared before the new URL starts, so resume logic does not act on the
    // old video.
    mShortVideoPlayer.setIsVideoPrepared(false);
    setmIsVideoPrepared(false);
    SuperPlayerModel superModel = new SuperPlayerModel();
    superModel.url = url;
    mSuperPlayer.play(superModel);
  }

  public void reStart() {
    mSuperPlayer.reStart();
  }

  public ShortVideoPlayer getShortVideoPlayer() {
    return this.mShortVideoPlayer;
  }

  public String getCurrentPlayUrl() {
    return mSuperPlayer.getPlayURL();
  }

  public boolean ismIsVideoPrepared() {
    return mIsVideoPrepared;
  }

  public void setmIsVideoPrepared(boolean mIsVideoPrepared) {
    // Controllers are updated before the field, so all three hold the same value once the call
    // returns.
    this.mFullScreenPlayer.setIsVideoPrepared(mIsVideoPrepared);
    this.mShortVideoPlayer.setIsVideoPrepared(mIsVideoPrepared);
    this.mIsVideoPrepared = mIsVideoPrepared;
  }

  public void updatePlayState(SuperPlayerDef.PlayerState playerState) {
    getShortVideoPlayer().updatePlayState(playerState);
    // Besides passing on the state, always hides the short-video controller's big centre play
    // button.
    View centerBigPlay = getShortVideoPlayer().findViewById(R.id.app_video_play1);
    centerBigPlay.setVisibility(GONE);
  }

  /**
   * Unlike the controller callback's onResume, this always calls resume whatever the state and
   * restarts the voice watcher.
   */
  public void onResume() {
    //静音管理
    CloudPlayerMuteUtils.muteVolume(audioManager, null, SuperPlayerGlobalConfig.isIsMute());

    mSuperPlayer.resume();

    if (mVoiceWatcher != null) {
      mVoiceWatcher.start();
    }
  }

  /**
   * Pauses and stops both watchers; the controller callback's onPause stops only the network
   * watcher and only for non-VOD types.
   */
  public void onPause() {
    mSuperPlayer.pause();
    if (mWatcher != null) {
      mWatcher.stop();
    }
    if (mVoiceWatcher != null) {
      mVoiceWatcher.stop();
    }
  }

  //全屏判断
  private boolean isCurrentFullScreenMode() {
    return getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN;
  }

  /**
   * 销毁播放器，释放资源
   */
  public void ondestroy() {
    // Tears down in order: danmaku, bus observer, controller, voice watcher, then playback, with
    // the render view destroyed last after the player has stopped drawing into it.
    if (mDanmakuView != null) {
      mDanmakuView.release();
      mDanmakuView = null;
    }
    if (mLongVoiceObserver != null) {
      LiveEventBus.get("START_LONG_VOICE", Integer.class).removeObserver(mLongVoiceObserver);
      mLongVoiceObserver = null;
    }
    if (mShortVideoPlayer != null) {
      mShortVideoPlayer.release();
    }
    if (mVoiceWatcher != null) {
      mVoiceWatcher.release();
    }
    // Stops without clearing the last frame before the render view is destroyed below.
    stopPlay(false);
    if (mTXCloudVideoView != null) {
      mTXCloudVideoView.onDestroy();
    }
  }

  public void releasePlayer() {
    // Lighter than ondestroy: the bus observer, danmaku view and render view stay, and the voice
    // watcher is stopped rather than released, so the view can play again.
    setmIsVideoPrepared(false);
    if (mShortVideoPlayer != null) {
      mShortVideoPlayer.release();
    }
    if (mVoiceWatcher != null) {
      mVoiceWatcher.stop();
    }
    if (mSuperPlayer instanceof ShortSuperPlayerImpl) {
      ((ShortSuperPlayerImpl) mSuperPlayer).justStop();
    }
  }


  /**
   * 停止播放
   *
   * @param isNeedClearLastImg 是否需要清除最后一帧
   */
  public void stopPlay(boolean isNeedClearLastImg) {
    // Does nothing with the player when there is no VOD player; the network watcher is still
    // stopped.
    if (mSuperPlayer != null && mSuperPlayer.getVodPlayer() != null) {
      mSuperPlayer.stop();
      if (mSuperPlayer instanceof ShortSuperPlayerImpl) {
        ((ShortSuperPlayerImpl) mSuperPlayer).stop(isNeedClearLastImg);
      }
      // Detaching the VOD listener means no further VOD events arrive until a new listener is set.
      mSuperPlayer.getVodPlayer().setVodListener(null);
    }
    if (mWatcher != null) {
      mWatcher.stop();
    }
  }

  /**
   * 切换屏幕方向，竖屏视频不旋转
   */
  private void rotateScreenOrientation(SuperPlayerDef.Orientation orientation) {
    // A portrait video, taller than wide, never rotates the screen; equal sizes do rotate.
    if (mSuperPlayer.getVodPlayer().getHeight() > mSuperPlayer.getVodPlayer().getWidth()) {
      return;
    }
    switch (orientation) {
      case LANDSCAPE:
        ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        break;
      case PORTRAIT:
        ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        break;
      default:
        break;
    }
  }

  /**
   * 设置全屏
   *
   * @param isFull 是否为全屏状态
   */
  private void fullScreen(boolean isFull) {
    // Works only when the context itself is an Activity; a wrapped context leaves the window flags
    // untouched.
    if (getContext() instanceof Activity) {
      Activity activity = (Activity) getContext();

      if (isFull) {
        NiceUtil.hideActionBar(activity);
        int flag =
            activity.getWindow().getDecorView().getSystemUiVisibility();
        // Adds hide-navigation and immersive-sticky to the existing flags instead of replacing
        // them.
        flag = flag | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        activity.getWindow().getDecorView().setSystemUiVisibility(flag);
        activity.getWindow()
            .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
      } else {
        int flag =
            activity.getWindow().getDecorView().getSystemUiVisibility();
        // Clears only the two flags added on entry, leaving any other system UI flags as they
        // were.
        flag = flag & ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            & ~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        activity.getWindow().getDecorView().setSystemUiVisibility(flag);

        activity.getWindow()
            .clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

      }
    }
  }

  public void setLoop(boolean isLoop) {
    if (mSuperPlayer != null && mSuperPlayer.getVodPlayer() != null) {
      mSuperPlayer.getVodPlayer().setLoop(isLoop);
    }
  }

  public void refreshFullScreenIconPosition() {
    try {
      // Only in requested-portrait orientation; a context that is not an Activity throws and the
      // catch skips the update.
      int i = ((Activity) mContext).getRequestedOrientation();
      boolean isPortrait = (i == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      if (isPortrait) {
        mShortVideoPlayer.setFullScreenIconPosition(getVideoWidth(), getVideoHeight());
      }
    } catch (Exception e) {

    }
  }

  public void setAutoPlay(boolean isAutoPlay) {
    mSuperPlayer.getVodPlayer().setAutoPlay(isAutoPlay);
  }

  public void seekTo(float time) {
    mSuperPlayer.getVodPlayer().seek(time);
  }


  public float getCurrentPlaybackTime() {
    return mSuperPlayer.getVodPlayer().getCurrentPlaybackTime();
  }

  /**
   * Runs ondestroy when the view is garbage-collected; any failure there is swallowed so
   * finalization continues.
   */
  @Override
  protected void finalize() throws Throwable {
    super.finalize();
    try {
      ondestroy();
    } catch (Throwable e) {

    }
  }

  /**
   * 切换播放模式
   */
  public void switchPlayMode(SuperPlayerDef.PlayerMode playerMode) {
    // Routes through the controller callback so a mode change from code follows the same steps as
    // one from the controls.
    if (mControllerCallback != null) {
      mControllerCallback.onSwitchPlayMode(playerMode);
    }
  }

  public SuperPlayerDef.PlayerMode getPlayerMode() {
    return mSuperPlayer.getPlayerMode();
  }

  public SuperPlayerDef.PlayerState getPlayerState() {
    return mSuperPlayer.getPlayerState();
  }

  /**
   * 刷新TXCloudVideoView的位置
   *
   * @param isFullScreen 是否是全屏
   */
  private void refreshVideoViewParamsForUp(boolean isFullScreen) {
    LayoutParams mWindowModeParams;
    // Rebuilds the render view's params: window mode with a landscape video in a relatively taller
    // view moves it down, everything else fills and centres.
    mWindowModeParams = (LayoutParams) mTXCloudVideoView.getLayoutParams();
    int mVWidth = DisplayUtil.getScreenWidth(getContext());
    // percentHW is video height over width and percentWH is view height over width; a zero video
    // width makes percentHW infinite or NaN, so the first condition fails and the full-size branch
    // runs.
    float percentHW = ((float) getVideoHeight()) * 1.0f / ((float) getVideoWidth()) * 1.0f;
    float percentWH = (float) getHeight() * 1.0f / (float) getWidth();

    // Example: a 1920x1080 video on a 1080-wide screen gives cover height 1080*0.5625 = 607; in a
    // 2000-high view the top margin is 0.4*(2000-607) = 557.
    if (percentWH > percentHW && percentHW < 1 && !isFullScreen) {
      int videoWidth = getHeight();
      int mcoverHeight = (int) ((float) getVideoHeight() * 1.0f / (float) getVideoWidth() * 1.0f * mVWidth);
      if (videoWidth > mcoverHeight) {
        mWindowModeParams.width = LayoutParams.MATCH_PARENT;
        mWindowModeParams.height = LayoutParams.WRAP_CONTENT;
        // Only 40% of the empty space goes above the video, placing it above centre; when the
        // scaled video is not shorter than the view the params are left as they were.
        mWindowModeParams.topMargin = (int) (0.4f * (videoWidth - mcoverHeight));
        mWindowModeParams.removeRule(CENTER_IN_PARENT);
      }
    } else {
      // Resetting margin, size and centring undoes any earlier window-mode offset.
      mWindowModeParams.topMargin = 0;
      mWindowModeParams.width = LayoutParams.MATCH_PARENT;
      mWindowModeParams.height = LayoutParams.MATCH_PARENT;
      mWindowModeParams.addRule(CENTER_IN_PARENT);
    }
    mTXCloudVideoView.setLayoutParams(mWindowModeParams);
  }

  public boolean isFullScreen() {
    return getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN;
  }

  private void showToast(String msg) {
    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
  }

  private void showToast(int resId) {
    Toast.makeText(mContext, resId, Toast.LENGTH_SHORT).show();
  }
  /**
   * 保存bitmap到sdcard
   */
  public static void save2MediaStore(Context context, Bitmap bmp) {
    // Writes the bitmap twice: first as a JPEG file in the app's external files dir, then into a
    // new MediaStore image row through the content resolver.
    File appDir = context.getExternalFilesDir(null);
    if (appDir == null) {
      Log.e(TAG, "sdcardDir is null");
      return;
    }
    // mkdir is enough because getExternalFilesDir returns a directory that already exists.
    appDir = new File(appDir, "superplayer");
    if (!appDir.exists()) {
      appDir.mkdir();
    }
    // File names use whole seconds, e.g. 1234567890123 ms gives "1234567890.jpg", so two saves in
    // the same second overwrite one another through the delete below.
    long timeStamp = System.currentTimeMillis() / 1000L;
    String fileName = timeStamp + ".jpg";
    File file = new File(appDir, fileName);
    String filePath = file.getAbsolutePath();
    //Save to Sdcard
    file = new File(filePath);
    if (file.exists()) {
      file.delete();
    }
    FileOutputStream out = null;
    try {
      out = new FileOutputStream(file);
      bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
      out.flush();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (out != null) {
        try {
          out.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    //Insert to MediaStore
    try {
      ContentValues values = new ContentValues();
      ContentResolver cr = context.getContentResolver();
      // DATA points at the app-dir file, while the content resolver stream below writes a second
      // copy into the row.
      values.put(MediaStore.Images.Media.DATA, filePath);
      values.put(MediaStore.Images.Media.TITLE, fileName);
      values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
      values.put(MediaStore.Images.Media.DATE_ADDED, timeStamp);
      values.put(MediaStore.Images.Media.DATE_MODIFIED, timeStamp);
      values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
      values.put(MediaStore.Images.Media.WIDTH, bmp.getWidth());
      values.put(MediaStore.Images.Media.HEIGHT, bmp.getHeight());
      // A null URI from the insert makes the stream calls throw, and the catch skips the rest
      // silently.
      Uri url = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

      OutputStream os = cr.openOutputStream(url);
      bmp.compress(Bitmap.CompressFormat.JPEG, 100, os);
      os.flush();
      os.close();

      values.clear();
      // SIZE is set from the app-dir file's length, written with the same JPEG settings as the
      // MediaStore copy.
      values.put(MediaStore.Images.Media.SIZE, file.length());
      cr.update(url, values, null, null);
    } catch (Exception e) {

    }
  }

  public static Activity findActivity(Context context) {
    // Unwraps ContextWrapper layers one base context at a time and returns null when no Activity
    // is found.
    if (context instanceof Activity) {
      return (Activity) context;
    }
    if (context instanceof ContextWrapper) {
      return findActivity(((ContextWrapper) context).getBaseContext());
    }

    return null;
  }

  public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
    this.mPlayerViewCallback = callback;
  }

  public int getVideoWidth() {
    // Zero when there is no VOD player; callers treat zero as an unknown size.
    return mSuperPlayer.getVodPlayer() != null ? mSuperPlayer.getVodPlayer().getWidth() : 0;
  }

  public int getVideoHeight() {
    return mSuperPlayer.getVodPlayer() != null ? mSuperPlayer.getVodPlayer().getHeight() : 0;
  }

  public void setScaleType(String name) {
    if (mSuperPlayer.getVodPlayer() != null) {
      // An unknown name or a missing VOD player changes nothing.
      if ("SCALETYPE_FILL".equals(name)) {
        // 铺满屏幕
        mSuperPlayer.getVodPlayer().setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
      } else if ("SCALETYPE_ADJUST".equals(name)) {
        // 按视频比例适应
        mSuperPlayer.getVodPlayer().setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
      }
    }
  }

  private void updateTitle(String text) {
    if (mFullScreenPlayer != null) {
      mFullScreenPlayer.updateTitle(text);
    }
  }

  public boolean isPlaying() {
    return mSuperPlayer.getVodPlayer().isPlaying();
  }

  /**
   * Passes the flag to the player and hides the progress bar and time labels for live; INVISIBLE
   * keeps their layout space.
   */
  public ShortSuperPlayerView setLive(boolean isLive) {
    this.isLive = isLive;
    if (mSuperPlayer != null) {
      mSuperPlayer.setLive(isLive);
      mShortVideoPlayer.findViewById(R.id.superplayer_seekbar_progress).setVisibility(isLive ? View.INVISIBLE : View.VISIBLE);
      mShortVideoPlayer.findViewById(R.id.superplayer_tv_current).setVisibility(isLive ? View.INVISIBLE : View.VISIBLE);
      mShortVideoPlayer.findViewById(R.id.superplayer_tv_duration).setVisibility(isLive ? View.INVISIBLE : View.VISIBLE);
    }
    return this;
  }

  public boolean isLive() {
    return this.isLive;
  }

  /**
   * 获取弹幕View
   */
  public DanmakuView getDanmakuView() {
    return mDanmakuView;
  }

  public void onError(OnErrorListener listener) {
    this.onErrorListener = listener;
  }

  public interface OnErrorListener {
    void onError(int what, String msg);
  }

  /**
   * 设置播放结束监听器
   */
  public ShortSuperPlayerView setOnComplete(OnCompleteListener listener) {
    this.onCompleteListener = listener;
    return this;
  }

  /**
   * When false, END and STOP states are not passed to the short-video controller; all other states
   * still are.
   */
  public void setmIsNeedViewOpera(boolean mIsNeedViewOpera) {
    this.mIsNeedViewOpera = mIsNeedViewOpera;
  }

  // 播放状态变化监听，true：开始播放，false：暂停、结束、停止或失败

  private IPlayStatusChange mIPlayStatusChange;

  public void setIPlayStatusChange(IPlayStatusChange IPlayStatusChange) {
    this.mIPlayStatusChange = IPlayStatusChange;
  }

  public interface IPlayStatusChange {
    void statusChange(boolean isPlaying);
  }

  /**
   * Defaults to true, so both controllers get every state until a caller opts out.
   */
  boolean mIsNeedViewOpera = true;

  /**
   * Listener setters that return this can be chained, and each replaces any earlier listener.
   */
  public ShortSuperPlayerView onPrepared(OnPreparedListener listener) {
    this.onPreparedListener = listener;
    return this;
  }

  public ShortSuperPlayerView onPlayBegin(OnPlayBeginListener listener) {
    this.onPlayBeginListener = listener;
    return this;
  }

  public ShortSuperPlayerView OnFirstFrame(OnFirstFrameListener listener) {
    this.onFirstFrameListener = listener;
    return this;
  }

  public interface OnCompleteListener {
    void onComplete();
  }

  public interface OnPlayBeginListener {
    void onPlayBegin();
  }

  public interface OnFirstFrameListener {
    void onFirstFrame();
  }

  public interface OnPreparedListener {
    void onPrepared();
  }

  public interface OnSuperPlayerViewCallback {
    void onExitFullScreenPlay();

    void onStartFullScreenPlay();
  }

  public void setShareClicked(OnClickListener mShareClicked) {
    this.mShareClicked = mShareClicked;
  }

  public boolean getIsEn() {
    return this.isEn;
  }

  /**
   * Stores the flag, then updates the short-video controller and the full-screen replay image and
   * share text to match it.
   */
  public void setIsEn(boolean en) {
    isEn = en;
    if (mShortVideoPlayer != null) {
      mShortVideoPlayer.setIsEn(isEn);
    }
    if (null != mFullScreenPlayer) {
      ((ImageView) mFullScreenPlayer.findViewById(R.id.superplayer_iv_replay)).setImageResource(getIsEn() ? R.drawable.player_replay_btn_en : R.drawable.player_replay_btn);
      ((TextView) mFullScreenPlayer.findViewById(R.id.play_share_to_friends)).setText(getIsEn() ? "Share to" : "分享给好友");
    }
  }

  private void initIntegralViewListener() {
  }

  public void setVideoTitle(String videoTitle) {
    mShortVideoPlayer.setVideoTitle(videoTitle);
    // The click listener reads mVideoTitleClickListener at click time, so the runnable may be set
    // before or after the title.
    mShortVideoPlayer.findViewById(R.id.video_title).setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        if (mVideoTitleClickListener != null) {
          mVideoTitleClickListener.run();
        }
      }
    });
  }

  public TextView getVideoTalkSubjectText() {
    return mShortVideoPlayer.findViewById(R.id.talk_text);
  }

  public void showPlayAgainBtn(boolean isShow) {
    mShortVideoPlayer.showPlayAgainBtn(isShow);
  }

  public void setVideoTitleClickListener(Runnable r) {
    this.mVideoTitleClickListener = r;
  }

  public void setNextVideoTitle(String title) {
    mShortVideoPlayer.setNextVideoTitle(title);
  }

  public void handlerInitEnMode(boolean isEn) {
    setIsEn(isEn);
    mShortVideoPlayer.handlerInitEnMode();
  }

  public void setVideoInfoInVisible() {
    mShortVideoPlayer.findViewById(R.id.video_info).setVisibility(View.INVISIBLE);
  }

  public ImageView getAvatorImageView() {
    return mShortVideoPlayer.findViewById(R.id.video_avatorId);
  }

  public ImageView getAvatorSubscribeImageView() {
    return mShortVideoPlayer.findViewById(R.id.video_avator_subscribeId);
  }

  public ImageView getLikeImageView() {
    return mShortVideoPlayer.findViewById(R.id.video_like);
  }

  public TextView getLikeCountView() {
    return mShortVideoPlayer.findViewById(R.id.like_count);
  }

  public LinearLayout getLlCommentCount() {
    return mShortVideoPlayer.findViewById(R.id.ll_video_comment);
  }

  public TextView getCommentCount() {
    return mShortVideoPlayer.findViewById(R.id.video_comment);
  }

  public void setSeekbarStyle(int style) {
    mShortVideoPlayer.setSeekbarStyle(style);
  }

  public void showDataNetworkWorn() {
    // Warns once: the global flag is set before showing the view, so any later call, in this or
    // another view, skips the warning.
    if (NetTypeUtils.isDataNetWork(mContext)
            && !SuperPlayerGlobalConfig.isAllowDataNetPlayForShortVideo
            && mShortVideoPlayer != null) {
      SuperPlayerGlobalConfig.isAllowDataNetPlayForShortVideo = true;
      View onDataNetworkView = findViewById(R.id.superplayer_ll_data_network_itemId);
      mShortVideoPlayer.toggleStatusView(onDataNetworkView, true);
      // The warning view is hidden after 2000 ms, looked up again in case it is gone by then.
      onDataNetworkView.postDelayed(new Runnable() {
        @Override
        public void run() {
          if (findViewById(R.id.superplayer_ll_data_network_itemId) != null) {
            findViewById(R.id.superplayer_ll_data_network_itemId).setVisibility(View.GONE);
          }
        }
      }, 2000);
    }
  }

  public void setVolumeStatus(int code) {
    // Code 0 mutes and any other code unmutes; nothing happens unless the player is a
    // ShortSuperPlayerImpl.
    if (mSuperPlayer instanceof ShortSuperPlayerImpl) {
      ((ShortSuperPlayerImpl) mSuperPlayer).getVodPlayer().setMute(code == 0);
    }
  }
}
