/*
 * Drives the control layer drawn over the video in both window and fullscreen playback. It
 * inflates the control layout and turns taps, double taps, scrolls, clicks and seek-bar drags into
 * calls on mControllerCallback. It also redraws buttons, progress text and status overlays when
 * the player reports state, type, quality or progress. Scrolls in fullscreen or vertical live mode
 * go through a VideoGestureDetector whose brightness, volume and seek callbacks are wired in
 * initialize. mPlaySource, set by handlerUIByData, and mLockScreen gate most gestures and
 * visibility choices. updateVideoProgress stores mProgress and mDuration, which the seek and
 * thumbnail calculations later reuse.
 */
package com.tencent.liteav.demo.superplayer.ui.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.liteav.demo.superplayer.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.VideoSourceType;
import com.tencent.liteav.demo.superplayer.model.entity.PlayImageSpriteInfo;
import com.tencent.liteav.demo.superplayer.model.entity.PlayKeyFrameDescInfo;
import com.tencent.liteav.demo.superplayer.model.entity.VideoQuality;
import com.tencent.liteav.demo.superplayer.model.utils.CloudPlayerMuteUtils;
import com.tencent.liteav.demo.superplayer.model.utils.DisplayUtil;
import com.tencent.liteav.demo.superplayer.model.utils.SharePreferencesUtils;
import com.tencent.liteav.demo.superplayer.model.utils.VideoGestureDetector;
import com.tencent.liteav.demo.superplayer.ui.view.PlayLoading;
import com.tencent.liteav.demo.superplayer.ui.view.PreViewPlayVideoBottomView;
import com.tencent.liteav.demo.superplayer.ui.view.QualityPopupWindowManager;
import com.tencent.liteav.demo.superplayer.ui.view.ShortVideoProgressLayout;
import com.tencent.liteav.demo.superplayer.ui.view.VideoProgressLayout;
import com.tencent.liteav.demo.superplayer.ui.view.VodMoreView;
import com.tencent.liteav.demo.superplayer.ui.view.VolumeBrightnessProgressLayout;
import com.tencent.rtmp.TXImageSprite;
import com.xinlan.utilstools.StringUtil;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

/**
 * 竖屏播放，横屏播放控制UI也是这个
 */
public class NormalPlayer extends AbsPlayer implements View.OnClickListener,
        VodMoreView.Callback, QualityPopupWindowManager.Callback, SeekBar.OnSeekBarChangeListener {

    /**
     * Milliseconds before mHideViewRunnable runs. startHidePost removes any pending run before
     * reposting, so the delay counts from the last call and posts do not stack.
     */
    private static final int       DELAY_HIDE_VIEW_TIME  = 5000;
    /**
     * Milliseconds the lock button stays up after toggle or toggleLockState before
     * HideLockViewRunnable hides it again.
     */
    private static final int       DELAY_HIDE_LOCK_VIEW_TIME  = 5000;
    /**
     * Filled by setWatermark together with the two coordinates on the next line.
     */
    private              Bitmap    mWaterMarkBmp;
    private              float     mWaterMarkBmpX, mWaterMarkBmpY;
    private              Bitmap    mBackgroundBmp;

    private VodMoreView mVodMoreView;
    private SeekBar     mSeekBarProgress;
    /**
     * mTvAiRankRemain shows remaining time, computed as duration minus current position, and is
     * updated alongside mTvCurrent.
     */
    private TextView    mTvCurrent, mTvAiRankRemain, mTvDuration;
    private ImageView   mIvDanmu, mIvAiRankPause, mIvAiRankFullScreen;
    private ImageView   mIvSnapshot;
    private TextView    mTvQuality;
    private ImageView   mIvLeBo, mIvPause, mIvFullScreen;
    private ImageView   mIvLock;
    private ImageView   mIvBack;
    private TextView    mTvTitle;
    private TextView    mTvBackToLive;
    private ImageView   mIvMore;
    private TextView    mTvVttText;
    public  ImageView   mShareView;
    public  PlayLoading mPlayLoading;
    private View        guideView;

    private View mLeboCastingView;

    private LinearLayout mLayoutFail;
    /**
     * mLayoutBottom is the bar that show and hide slide in and out. handlerUIByData decides, by
     * play source, which of the normal and AI-rank bottom bars is visible.
     */
    private ViewGroup    mLayoutReplay, mLayoutBottom, mNormalLayoutBottom, mAiRankLayoutBottom;
    /**
     * toggleStatusView makes only the child whose id matches the requested view visible in this
     * group.
     */
    private ViewGroup    mVodStatusViewGroup; // 点播状态视图的父布局
    private ViewGroup    playerVideoShare;
    private RelativeLayout    mLayoutTop;
    /**
     * setVideoQualityList reverses this list in place, so every index handed to
     * qualityPopupWindowManager refers to the reversed order.
     */
    private List<VideoQuality> mVideoQualityList;
    /**
     * The last non-null quality passed to updateVideoQuality. showQualityView uses it to preselect
     * a popup entry, and getVideoQuality returns it.
     */
    private VideoQuality       mDefaultVideoQuality;
    public  ImageView mMuteView;

    public  FrameLayout mLookTvIntegralCountContainer;
    public  FrameLayout mLiveRoomIntegralCountContainer;
    public  FrameLayout mBlueVideoIntegralCountContainer;

    /**
     * Flipped by toggleBarrage and starts false, so the first tap on the danmaku button reports
     * true to the callback.
     */
    private boolean     mBarrageOn;
    private LinearLayout mLayoutDataNetwork;
    /**
     * When false, show returns at once and setShowController or Showtop hide the controls. A
     * single tap then only hides them.
     */
    private boolean mShowController = true;
    /**
     * Set by setLeBoCasting. show and hide touch the small cast icon only while this is true.
     */
    private boolean mShowLeBoCast = false;
    /**
     * Tracks whether show or hide ran last; toggle reads it to decide which one to call next.
     */
    private boolean isShowing;
    /**
     * Starts at END, so a double tap before any state arrives resumes playback. updatePlayState
     * compares the incoming state with this value before overwriting it.
     */
    private SuperPlayerDef.PlayerState mCurrentPlayState = SuperPlayerDef.PlayerState.END;
    /**
     * Null until updatePlayType runs. onStopTrackingTouch does nothing beyond clearing the drag
     * flag while it is null.
     */
    private SuperPlayerDef.PlayerType  mPlayType;
    /**
     * True while a finger drags the seek bar or a seek gesture runs. updateVideoProgress then
     * leaves the bar and time text alone, and onProgressChanged writes the dragged time instead.
     * It is cleared in onStopTrackingTouch and in the ACTION_UP seek branch of onTouchEvent.
     */
    private boolean                    mIsChangingSeekBarProgress;
    /**
     * Compared against VideoSourceType getType() values throughout to enable or skip gestures and
     * controls.
     */
    int mPlaySource;
    /**
     * When true, onSingleTapConfirmed returns false before notifying anyone or toggling controls.
     */
    boolean mIsProhibitedSingleTapConfirmed;
    /**
     * When true, down and scroll are swallowed, double tap is refused and the ACTION_UP seek is
     * skipped. Both toggleLockState and setOpenPreViewPlayerVideoMode set it.
     */
    private boolean                    mLockScreen;
    /**
     * Both are clamped to zero or more in updateVideoProgress. For live types mDuration is also
     * capped at 7200 there.
     */
    private long                       mProgress, mDuration;
    /**
     * Largest progress seen while playing a live type. It resets to 0 whenever progress 0 arrives,
     * and once above 7200 it switches seek math to a two-hour window ending at this value.
     */
    private long                       mLivePushDuration;
    private QualityPopupWindowManager  qualityPopupWindowManager;
    /**
     * Created by updateImageSpriteInfo only for VOD. It supplies seek thumbnails in setThumbnail
     * and is freed by releaseTXImageSprite.
     */
    private TXImageSprite              mTXImageSprite;
    /**
     * Stored as given by updateKeyFrameDescInfo. seekToKeyFramePos reads the entry at
     * mSelectedPos.
     */
    private List<PlayKeyFrameDescInfo> mTXPlayKeyFrameDescInfoList;

    private static final int NO_SELECTED_INDEX = -1;
    /**
     * Index into mTXPlayKeyFrameDescInfoList used by seekToKeyFramePos; NO_SELECTED_INDEX marks no
     * entry chosen.
     */
    private int mSelectedPos = NO_SELECTED_INDEX;

    private boolean isShowTopControl = false;

    /**
     * Changed only by changeFullAndWindowMode and read through getPlayerMode. Fullscreen enables
     * scroll gestures, the lock button and whole-width seek dragging.
     */
    private SuperPlayerDef.PlayerMode mCurrentPlayMode = SuperPlayerDef.PlayerMode.WINDOW;

    /**
     * Built once in initView and reposted, after removal, each time the lock button is shown.
     */
    private HideLockViewRunnable mHideLockViewRunnable;
    /**
     * Long press is switched off in initialize, so only down, single tap, double tap and scroll
     * reach GestureListener.
     */
    private GestureDetector      mGestureDetector;//横竖屏手势监听器
    /**
     * Reset with the view width and current seek-bar progress on each down. It is fed scroll pairs
     * and queried on ACTION_UP for a pending seek.
     */
    private VideoGestureDetector mVideoGestureDetector;
    /**
     * Window and its attributes are fetched from the hosting Activity on each brightness gesture
     * and written back with the new screenBrightness.
     */
    private Window                     mWindow;
    private WindowManager.LayoutParams mLayoutParams;
    /**
     * A non-null value alone switches on vertical live mode; see isVerticalLiveMode.
     */
    SeekBar verticalLiveSeekBar; // 竖向直播模式下的进度条
    /**
     * When equal to "1" in window mode, both show and hide leave the top bar visible.
     */
    String videoMode;

    public ImageView getIvFullScreen() {
        return mIvFullScreen;
    }

    /**
     * 播放器手势检测器
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Each callback first drops the gesture for locked screens and for the banner play
         * sources. isStartNormalDrag is recomputed from isSeekBarRange on every down and passed to
         * onClearScreenDown so the listener knows whether a drag may seek.
         */
        boolean isStartNormalDrag;

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true here still accepts the gesture but skips the detector reset and the
            // clear-screen callback.
            if (mLockScreen
                    || mPlaySource == VideoSourceType.NEWS_LIST_BANNER_FIRST_LIVE.getType()
                    || mPlaySource == VideoSourceType.NEWS_LIST_BANNER_PREVIEW.getType()
            ) {
                return true;
            }

            if (mVideoGestureDetector != null) {
                mVideoGestureDetector.reset(getWidth(), mSeekBarProgress.getProgress());
            }
            this.isStartNormalDrag = isSeekBarRange(e);
            if (mGestureDetectorListener != null) {
                mGestureDetectorListener.onClearScreenDown(e, isStartNormalDrag);
            }
            return true;
        }

        /**
         * Order matters: prohibited taps and first-live banners return before the listener hears
         * of them. Preview banners notify the listener but return before the controls are toggled.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (mIsProhibitedSingleTapConfirmed) return false;
            if (mPlaySource == VideoSourceType.NEWS_LIST_BANNER_FIRST_LIVE.getType()) {
                return false;
            }
            if (mGestureDetectorListener != null) {
                mGestureDetectorListener.onSingleTapConfirmed();
            }
            if (mPlaySource == VideoSourceType.NEWS_LIST_BANNER_PREVIEW.getType()) {
                return false;
            }
            // With the controller disabled, a tap still hides any controls left on screen instead
            // of toggling them.
            if (mShowController) {
                toggle();
            } else {
                hide(false);
            }
            return true;
        }

        /**
         * Pauses or resumes through togglePlayState, then restarts the hide timer so the controls
         * that pausing shows stay up for the full delay.
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (mLockScreen || isVerticalLiveMode()
                    || mPlaySource == VideoSourceType.NEWS_LIST_BANNER_FIRST_LIVE.getType()
                    || mPlaySource == VideoSourceType.NEWS_LIST_BANNER_PREVIEW.getType()
            ) {
                return false;
            }
            togglePlayState();
            startHidePost();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (mLockScreen || mPlaySource == VideoSourceType.NEWS_LIST_BANNER_FIRST_LIVE.getType() ||
                    mPlaySource == VideoSourceType.NEWS_LIST_BANNER_PREVIEW.getType()
            ) {
                return true;
            }
            // Either event can be null; the scroll is then left unhandled.
            if (e1 == null || e2 == null) {
                return false;
            }

            if (null != mVideoGestureDetector) {
                // Scrolls reach the volume, brightness and seek detector only in fullscreen with
                // the gesture layout present, or in vertical live mode. Window mode ignores them.
                if ((mGestureVolumeBrightnessProgressLayout != null && getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) || isVerticalLiveMode()) {
                    mVideoGestureDetector.check(mGestureVolumeBrightnessProgressLayout.getHeight(), e1, e2, distanceX, distanceY);
                }
            }
            return true;
        }

        /**
         * Fullscreen lets a drag start anywhere. Vertical live mode accepts x between 70dp and
         * screen width minus 70dp; on a 1080px-wide screen at density 3 that is 210 to 870px.
         * Other window cases return false.
         */
        private boolean isSeekBarRange(MotionEvent e) {
            if (getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
                return true;
            }
            if(isVerticalLiveMode()){
                // 竖向直播模式，只允许左右两侧各留出70dp之外的区域拖动
                final int screenW = DisplayUtil.getScreenWidth(getContext());
                return e.getX() >= DisplayUtil.dp2px(getContext(), 70) &&
                        e.getX() <= screenW - DisplayUtil.dp2px(getContext(), 70);
            }else{
                return false;
            }
        }
    }

    /**
     * Taken from the system in initView. It is used by the volume gesture and the mute button to
     * change STREAM_MUSIC.
     */
    private AudioManager audioManager;
    private ImageView    mIvWatermark;

    /**
     * All three constructors call initialize after the superclass constructor, so views and
     * detectors exist whichever path creates the view.
     */
    public NormalPlayer(Context context) {
        super(context);
        initialize(context);
    }

    public NormalPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public NormalPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * initView must run first because the gesture callbacks below read views it looks up, such as
     * mSeekBarProgress and mGestureVideoProgressLayout.
     */
    private void initialize(Context context) {
        initView(context);
        mGestureDetector = new GestureDetector(getContext(), new GestureListener());
        mGestureDetector.setIsLongpressEnabled(false);//不去检测长按事件
        mVideoGestureDetector = new VideoGestureDetector(getContext());
        mVideoGestureDetector.setVideoGestureListener(new VideoGestureDetector.VideoGestureListener() {
            // Ignored outside fullscreen. The value is written to the Activity window's
            // screenBrightness, and 100 times it is shown as a percentage; 0.42 shows as 42 on
            // both the gesture layout and mVodMoreView.
            @Override
            public void onBrightnessGesture(float newBrightness) {
                if (mGestureVolumeBrightnessProgressLayout == null || getPlayerMode() != SuperPlayerDef.PlayerMode.FULLSCREEN)
                    return;
                if (NormalPlayer.this.getContext() instanceof Activity) {
                    mWindow = ((Activity) getContext()).getWindow();
                    mLayoutParams = mWindow.getAttributes();
                    mLayoutParams.screenBrightness = newBrightness;
                    mWindow.setAttributes(mLayoutParams);
                }
                mGestureVolumeBrightnessProgressLayout.setProgress((int) (100 * newBrightness));
                mVodMoreView.setBrightProgress((int) (100 * newBrightness));
                mGestureVolumeBrightnessProgressLayout.setImageResource(R.drawable.superplayer_ic_light_max);
                mGestureVolumeBrightnessProgressLayout.show();
            }

            // Ignored outside fullscreen. Sets the music stream volume with no flags and shows
            // volumeProgress. The mute icon and state switch on when progress reaches 0 or below
            // and off otherwise.
            @Override
            public void onVolumeGesture(float volumeProgress, int volume) {
                if (mGestureVolumeBrightnessProgressLayout == null || getPlayerMode() != SuperPlayerDef.PlayerMode.FULLSCREEN)
                    return;
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                mGestureVolumeBrightnessProgressLayout.setImageResource(R.drawable.superplayer_ic_volume_max);
                mGestureVolumeBrightnessProgressLayout.setProgress((int) volumeProgress);
                mGestureVolumeBrightnessProgressLayout.show();
                CloudPlayerMuteUtils.muteVolume(audioManager, mMuteView,volumeProgress <= 0);
            }

            // Live streams ignore seek gestures. The drag flag is set so incoming progress updates
            // don't move the bar while the finger moves. Only the preview and bar are updated
            // here; the real seek is sent from onTouchEvent on ACTION_UP.
            @Override
            public void onSeekGesture(int newProgress) {
                if (isLive()) {
                    return;
                }
                mIsChangingSeekBarProgress = true;
                if (isVerticalLiveMode()) {
                    if (newProgress > verticalLiveSeekBar.getMax()) {
                        newProgress = verticalLiveSeekBar.getMax();
                    }
                    if (newProgress < 0) {
                        newProgress = 0;
                    }
                    mShortGestureVideoProgressLayout.setProgress(newProgress);
                    mShortGestureVideoProgressLayout.show();
                    // 设置预览时间
                    float ratio = (float) newProgress / verticalLiveSeekBar.getMax();
                    // Preview time is ratio times mDuration: with max 100, newProgress 40 and
                    // mDuration 300, the text shows formattedTime(120).
                    long duration = mDuration;
                    float time = ratio * duration;
                    mShortGestureVideoProgressLayout.setTimeText(formattedTime((long) time));
                    // 设置进度条预览
                    setProgress(newProgress, false);
                } else {
                    if (mGestureVideoProgressLayout != null && getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
                        //限制在进度条范围内
                        if (newProgress > mSeekBarProgress.getMax()) {
                            newProgress = mSeekBarProgress.getMax();
                        }
                        if (newProgress < 0) {
                            newProgress = 0;
                        }
                        mGestureVideoProgressLayout.setProgress(newProgress);
                        mGestureVideoProgressLayout.show();
                        //在滚动的过程中设置预览时间
                        float ratio = (float) newProgress / mSeekBarProgress.getMax();

                        float time;
                        if (mPlayType == SuperPlayerDef.PlayerType.LIVE || mPlayType == SuperPlayerDef.PlayerType.LIVE_SHIFT) {
                            // Past two hours of pushed stream, the bar spans the last 7200 units
                            // ending at mLivePushDuration. For example, 9000 at ratio 0.75 gives
                            // 9000 - 0.25 * 7200 = 7200. Shorter streams map the bar linearly onto
                            // 0..mLivePushDuration.
                            if (mLivePushDuration > 2 * 60 * 60) {
                                time = (int) (mLivePushDuration - (1 - ratio) * 2 * 60 * 60);
                            } else {
                                time = ratio * mLivePushDuration;
                            }
                            mGestureVideoProgressLayout.setTimeText(formattedTime((long) time));
                        } else {
                            // VOD shows target and total time, for example formattedTime(90) /
                            // formattedTime(300) at ratio 0.3.
                            time = ratio * mDuration;
                            mGestureVideoProgressLayout.setTimeText(formattedTime((long) time) + " / " + formattedTime(mDuration));
                        }
                        setThumbnail(newProgress);
                        setProgress(newProgress, false);
                    }
                }
            }
        });
    }

    /**
     * Grabs focus and keeps the screen on, inflates the control layout into this view, then looks
     * up and wires every control.
     */
    private void initView(Context context) {
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        setKeepScreenOn(true);//设置屏幕常亮

        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        mHideLockViewRunnable = new HideLockViewRunnable(this);

        LayoutInflater.from(context).inflate(R.layout.superplayer_vod_player_normal, this);

        mBlueVideoIntegralCountContainer = findViewById(R.id.blue_video_view_container);

        // 添加看台积分，直播间积分容器
        mLookTvIntegralCountContainer = findViewById(R.id.looktv_integral_view_container);
        mLiveRoomIntegralCountContainer = findViewById(R.id.liveroom_integral_view_container);

        mMuteView = findViewById(R.id.play_video_voice);
        mMuteView.setOnClickListener(this);
        // PlayLoading wraps the inflated loading view. updatePlayState and replay show and hide it
        // through this wrapper and its getView.
        mPlayLoading = new PlayLoading(findViewById(R.id.play_video_loading));
        mLayoutTop = (RelativeLayout) findViewById(R.id.superplayer_rl_top);
        mLayoutTop.setOnClickListener(this);
        mLayoutBottom = findViewById(R.id.superplayer_ll_bottom);
        mNormalLayoutBottom = findViewById(R.id.superplayer_normal_ll_bottom);
        mAiRankLayoutBottom = findViewById(R.id.superplayer_ai_rank_ll_bottom);
        mLayoutBottom.setOnClickListener(this);
        playerVideoShare = findViewById(R.id.player_video_share);
        playerVideoShare.setOnClickListener(this);

        mLayoutReplay = findViewById(R.id.superplayer_ll_replay);
        mLayoutFail = (LinearLayout) findViewById(R.id.superplayer_ll_retry);
        mLayoutDataNetwork = (LinearLayout) findViewById(R.id.superplayer_ll_data_network);
        findViewById(R.id.view_jky_player_tv_continue).setOnClickListener(this);
        findViewById(R.id.superplayer_iv_replay).setOnClickListener(this);
        findViewById(R.id.superplayer_ll_data_network_continue).setOnClickListener(this);
        mVodStatusViewGroup = findViewById(R.id.superplayer_vod_statusId);

        // 分享按钮
        mShareView = findViewById(R.id.view_jky_player_iv_share);
        mShareView.setOnClickListener(this);

        mIvBack = (ImageView) findViewById(R.id.superplayer_iv_back);
        mIvLock = findViewById(R.id.superplayer_iv_lock);
        mTvTitle = (TextView) findViewById(R.id.superplayer_tv_title);
        mIvPause = (ImageView) findViewById(R.id.superplayer_iv_pause);
        mIvAiRankPause = findViewById(R.id.superplayer_ai_rank_iv_pause);
        mIvDanmu = findViewById(R.id.superplayer_iv_danmuku);
        mIvMore = findViewById(R.id.superplayer_iv_more);
        mIvLeBo = findViewById(R.id.view_jky_player_iv_lebo);
        mIvSnapshot = findViewById(R.id.superplayer_iv_snapshot);
        mTvCurrent = (TextView) findViewById(R.id.superplayer_tv_current);
        mTvAiRankRemain = findViewById(R.id.superplayer_ai_rank_tv_remain);
        mTvDuration = (TextView) findViewById(R.id.superplayer_tv_duration);
        mSeekBarProgress = (SeekBar) findViewById(R.id.superplayer_seekbar_progress);
        // Must follow the mLayoutBottom lookup, since it installs touch listeners on that bar and
        // its direct children.
        forbidSwipeLeftSliding();
        // Runs before this class is registered as the seek-bar listener, so the reset to 0 does
        // not reach onProgressChanged.
        setProgress(0, false);
        mSeekBarProgress.setOnSeekBarChangeListener(this);
        mTvQuality = (TextView) findViewById(R.id.superplayer_tv_quality);
        mTvBackToLive = findViewById(R.id.superplayer_tv_back_to_live);
        mIvFullScreen = (ImageView) findViewById(R.id.superplayer_iv_fullscreen);
        mIvAiRankFullScreen = findViewById(R.id.superplayer_ai_rank_iv_fullscreen);
        qualityPopupWindowManager = new QualityPopupWindowManager();
        qualityPopupWindowManager.setCallback(this);

        mVodMoreView = (VodMoreView) findViewById(R.id.superplayer_vod_more);
        mVodMoreView.setCallback(this);

        mTvBackToLive.setOnClickListener(this);
        mIvLock.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mIvPause.setOnClickListener(this);
        mIvAiRankPause.setOnClickListener(this);
        mIvDanmu.setOnClickListener(this);
        mIvSnapshot.setOnClickListener(this);
        mIvMore.setOnClickListener(this);
        mIvFullScreen.setOnClickListener(this);
        mIvAiRankFullScreen.setOnClickListener(this);

        mTvQuality.setOnClickListener(this);

        guideView = findViewById(R.id.superplayer_guideviewId);
        mLeboCastingView = findViewById(R.id.lebo_casting);
        mPreviousRecordTimeView = findViewById(R.id.superplayer_large_tv_previous_record_time);

        guideView.setOnClickListener(this);
        mTvVttText = findViewById(R.id.superplayer_large_tv_vtt_text);
        mTvVttText.setOnClickListener(this);

        if (mDefaultVideoQuality != null) {
            mTvQuality.setText(mDefaultVideoQuality.title);
        }
        // These two layouts are what the brightness, volume and seek gesture callbacks in
        // initialize draw on.
        mGestureVolumeBrightnessProgressLayout = (VolumeBrightnessProgressLayout) findViewById(R.id.superplayer_gesture_progress);
        mGestureVideoProgressLayout = (VideoProgressLayout) findViewById(R.id.superplayer_video_progress_layout);
        mIvWatermark = (ImageView) findViewById(R.id.superplayer_large_iv_water_mark);
    }

    /**
     * PLAYING or LOADING asks the callback to pause, hides the replay overlay and shows the
     * controls. PAUSE or END asks it to resume. mCurrentPlayState itself only changes when
     * updatePlayState later reports the new state.
     */
    private void togglePlayState() {
        switch (mCurrentPlayState) {
            case PLAYING:
            case LOADING:
                if (mControllerCallback != null) {
                    mControllerCallback.onPause();
                }
                mLayoutReplay.setVisibility(View.GONE);
                show();
                break;

            case PAUSE:
            case END:
                if (mControllerCallback != null) {
                    mControllerCallback.onResume();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Unlocked, it flips between show and an animated hide based on isShowing. Locked, it only
     * re-shows the lock button and restarts its five-second timer. In both cases an open more
     * panel is closed.
     */
    private void toggle() {
        if (!mLockScreen) {
            if (isShowing) {
                hide(true);
            } else {
                show();
            }
        } else {
            showLockView(true);
            if (mHideLockViewRunnable != null) {
                removeCallbacks(mHideLockViewRunnable);
                postDelayed(mHideLockViewRunnable, DELAY_HIDE_LOCK_VIEW_TIME);
            }
        }
        if (mVodMoreView.getVisibility() == VISIBLE) {
            mVodMoreView.setVisibility(GONE);
        }
    }

    /**
     * Only stores the bitmap and position; nothing is drawn here.
     */
    @Override
    public void setWatermark(Bitmap bitmap, float x, float y) {
        mWaterMarkBmp = bitmap;
        mWaterMarkBmpY = y;
        mWaterMarkBmpX = x;
    }

    @Override
    public void show() {
        // Subject-card and first-live banner sources never show the controls through this method.
        if(mPlaySource == VideoSourceType.NEWS_LIST_VIDEO_SUBJECT_CARD.getType() || mPlaySource == VideoSourceType.NEWS_LIST_BANNER_FIRST_LIVE.getType()){
            return;
        }
        if (!mShowController) return;
        isShowing = true;
        // In window mode the top bar stays hidden unless videoMode is "1"; fullscreen always shows
        // it here.
        if (TextUtils.equals("1", videoMode) && getPlayerMode() == SuperPlayerDef.PlayerMode.WINDOW) {
            mLayoutTop.setVisibility(VISIBLE);
        } else {
            mLayoutTop.setVisibility(getPlayerMode() == SuperPlayerDef.PlayerMode.WINDOW ? GONE : VISIBLE);
        }
        // Animates only when the bar was hidden, so repeated calls while visible just restart the
        // hide timer.
        if (mLayoutBottom.getVisibility() != VISIBLE) {
            mLayoutBottom.setVisibility(View.VISIBLE);
            //简单地给控制栏添加上下浮入浮出动画。
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.player_slide_in_from_bottom);
            mLayoutBottom.startAnimation(animation);
        }
        startHidePost();
        showLockView(true);
        // The back-to-live button appears with the bottom bar only during time-shifted live
        // playback.
        if (mPlayType == SuperPlayerDef.PlayerType.LIVE_SHIFT) {
            if (mLayoutBottom.getVisibility() == VISIBLE) {
                mTvBackToLive.setVisibility(VISIBLE);
            }
        }

        // 乐播投屏
        if (mShowLeBoCast) {
            if (getPlayerMode() == SuperPlayerDef.PlayerMode.WINDOW) {
                findViewById(R.id.view_jky_player_iv_lebo_small).setVisibility(VISIBLE);
            } else {
                findViewById(R.id.view_jky_player_iv_lebo_small).setVisibility(GONE);
            }
        }
    }

    /**
     * In fullscreen a portrait video, meaning height greater than width such as 1080x1920, never
     * gets the lock button. Landscape video follows the argument, and window mode hides it. With
     * both sizes still 0 the video counts as landscape.
     */
    private void showLockView(boolean visibility) {
        if (mCurrentPlayMode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            if (mVideoHeight > mVideoWidth) {
                //全屏状态下，竖直视频的情况，不展示锁屏按钮
                mIvLock.setVisibility(View.GONE);
            } else {
                mIvLock.setVisibility(visibility ? View.VISIBLE : View.GONE);
            }
        } else {
            mIvLock.setVisibility(View.GONE);
        }
    }

    /**
     * Removing before posting makes the hide delay count from the latest call instead of running
     * once per call.
     */
    public void startHidePost() {
        if (mHideViewRunnable != null) {
            removeCallbacks(mHideViewRunnable);
            postDelayed(mHideViewRunnable, DELAY_HIDE_VIEW_TIME);
        }
    }

    /**
     * clearAnim true plays the slide-out animation after hiding the bar; false hides it instantly.
     * Besides the bars, it closes the quality popup and key-frame text, hides the lock,
     * back-to-live and small cast icons.
     */
    @Override
    public void hide(boolean clearAnim) {
        isShowing = false;


        if (TextUtils.equals("1", videoMode) && getPlayerMode() == SuperPlayerDef.PlayerMode.WINDOW) {
            mLayoutTop.setVisibility(VISIBLE);
        } else {
            mLayoutTop.setVisibility(View.GONE);
        }

        if (mLayoutBottom.getVisibility() == VISIBLE) {
            mLayoutBottom.setVisibility(GONE);
            if (clearAnim) {
                //简单地给控制栏添加上下浮入浮出动画。
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.player_slide_out_to_bottom);
                mLayoutBottom.startAnimation(animation);
            }
        }
        qualityPopupWindowManager.hide();
        mTvVttText.setVisibility(GONE);
        showLockView(false);

        if (mPlayType == SuperPlayerDef.PlayerType.LIVE_SHIFT) {
            mTvBackToLive.setVisibility(GONE);
        }

        // 乐播投屏
        if (mShowLeBoCast && getPlayerMode() == SuperPlayerDef.PlayerMode.WINDOW) {
            findViewById(R.id.view_jky_player_iv_lebo_small).setVisibility(GONE);
        }
    }

    /**
     * Sets the top bar directly, bypassing mShowController and play-source checks.
     */
    public void showTop(boolean isShow) {
        mLayoutTop.setVisibility(isShow ? VISIBLE : View.GONE);
    }

    /**
     * Only frees the thumbnail sprite; views and posted runnables are left as they are.
     */
    @Override
    public void release() {
        releaseTXImageSprite();
    }

    /**
     * The switch compares against the previous mCurrentPlayState, which is replaced only at the
     * end. Each branch also picks the overlay shown in mVodStatusViewGroup: loading, replay, retry
     * or none.
     */
    @Override
    public void updatePlayState(SuperPlayerDef.PlayerState playState) {
        switch (playState) {
            case PAUSE:
                togglePauseViewStatus(false);
                // A pause reported after a pause, error, end or failure returns here without
                // showing controls. mCurrentPlayState then keeps its earlier value.
                if (mCurrentPlayState == SuperPlayerDef.PlayerState.PAUSE ||
                        mCurrentPlayState == SuperPlayerDef.PlayerState.ERROR ||
                        mCurrentPlayState == SuperPlayerDef.PlayerState.END ||
                        mCurrentPlayState == SuperPlayerDef.PlayerState.FAIL
                ) {
                    return;
                }
                mPlayLoading.hidePlayLoading();
                toggleStatusView(null,false);
                show();
                break;
            case END:
                // Clears any animation on the replay overlay before toggleStatusView shows it.
                mLayoutReplay.clearAnimation();
                mPlayLoading.hidePlayLoading();
                toggleStatusView(mLayoutReplay,true);
                break;
            case LOADING:
            case START:
            case PREPARED:
                togglePauseViewStatus(false);
                mPlayLoading.showPlayLoading();
                toggleStatusView(mPlayLoading.getView(),true);
                break;
            case PLAYING:
                togglePauseViewStatus(true);
                mPlayLoading.hidePlayLoading();
                toggleStatusView(null,false);
                break;
            case STOP:
            // STOP and FAIL both show the retry overlay; ERROR falls to the default branch and
            // only hides the loading view.
            case FAIL:
                mPlayLoading.hidePlayLoading();
                toggleStatusView(mLayoutFail,true);
                break;
            default:
                mPlayLoading.hidePlayLoading();
                break;
        }
        mCurrentPlayState = playState;
    }

    /**
     * Created only by setVerticalLiveMode; in other modes the seek gesture uses
     * mGestureVideoProgressLayout instead.
     */
    private ShortVideoProgressLayout  mShortGestureVideoProgressLayout;
    private VolumeBrightnessProgressLayout mGestureVolumeBrightnessProgressLayout;
    private VideoProgressLayout            mGestureVideoProgressLayout;
    /**
     * Created by setOpenPreViewPlayerVideoMode. Once set, updateVideoProgress feeds it progress
     * and times on every update.
     */
    private PreViewPlayVideoBottomView     mPreViewLayoutBottom;
    private TextView                       mPreviousRecordTimeView;

   /**
    * true means playing, so the buttons show the pause icon; false shows the play icon. For
    * subject-card sources the external icon held in iconWeakReference is switched too, if still
    * alive. Any exception is ignored.
    */
   private void togglePauseViewStatus(boolean show) {
        try {
            if (show) {
                mIvPause.setImageResource(R.drawable.play_pause_icon);
                mIvAiRankPause.setImageResource(R.drawable.play_pause_icon);
                if (mPlaySource == VideoSourceType.NEWS_LIST_VIDEO_SUBJECT_CARD.getType() && iconWeakReference != null && iconWeakReference.get() != null) {
                    iconWeakReference.get().setImageResource(R.mipmap.news_play_pause);
                }
            } else {
                mIvPause.setImageResource(R.drawable.play_play_icon);
                mIvAiRankPause.setImageResource(R.drawable.play_play_icon);
                if (mPlaySource == VideoSourceType.NEWS_LIST_VIDEO_SUBJECT_CARD.getType() && iconWeakReference != null && iconWeakReference.get() != null) {
                    iconWeakReference.get().setImageResource(R.mipmap.news_play_icon);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void setVideoQualityList(List<VideoQuality> list) {
        // The caller's list is stored and reversed in place. Resetting mFirstShowQuality makes the
        // next popup reselect the default quality by title.
        mVideoQualityList = list;
        //清晰度排序
        Collections.reverse(mVideoQualityList);
        mFirstShowQuality = false;
    }

    @Override
    public void updateTitle(String title) {
        mTvTitle.setText(title);
    }

    // 视频播放中，更新视频进度
    @Override
    public void updateVideoProgress(long current, long duration) {
        // Clamps both values to zero or more, derives the bar ratio, then updates the preview bar,
        // seek bar and texts. For VOD, current 30 and duration 120 give ratio 0.25, which is
        // progress 25 on a bar with max 100.
        mProgress = current < 0 ? 0 : current;
        mDuration = duration < 0 ? 0 : duration;
        //播放中收到进度更新时隐藏loading
        if (mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING && mPlayLoading != null && mPlayLoading.isRunning()) {
            mPlayLoading.hidePlayLoading();
        }
        if (!mIsChangingSeekBarProgress) {//非手动滚动
            mTvCurrent.setText(formattedTime(mProgress));
            // Uses the unclamped arguments, so remaining time reflects the raw values from the
            // player.
            mTvAiRankRemain.setText(formattedTime(duration - current));
        }
        float ratio;
        if (mDuration > 0) {
            ratio = (float) mProgress / mDuration;
        } else {
            ratio = 1f;
        }
        // Progress 0 forces an empty bar and restarts the live push-duration tracking.
        if (mProgress == 0) {
            mLivePushDuration = 0;
            ratio = 0f;
        }

        if (mPlayType == SuperPlayerDef.PlayerType.LIVE || mPlayType == SuperPlayerDef.PlayerType.LIVE_SHIFT) {
            // For live types mLivePushDuration keeps the largest progress seen. residueTime is
            // taken before the two-hour cap, for example duration 10000 and progress 9000 leave
            // 1000.
            mLivePushDuration = mLivePushDuration > mProgress ? mLivePushDuration : mProgress;
            float residueTime = mDuration - mProgress;
            int maxDiff = 2 * 60 * 60;//直播进度最大时长为2小时
            if (mDuration > maxDiff) {
                mDuration = maxDiff;
            }
            // Continuing the example, mDuration is capped to 7200 and ratio becomes 1 - 1000 /
            // 7200, about 0.86. The capped mDuration is then what mTvDuration shows.
            ratio = 1 - residueTime / mDuration;
        }
        // The preview bar receives its progress before the range check, so it is updated even when
        // the ratio is rejected below.
        if (mPreViewLayoutBottom != null) {
            int progress = Math.round(mSeekBarProgress.getMax() * ratio);
            mPreViewLayoutBottom.setProgressAndTime(progress, formattedTime(mProgress), formattedTime(mDuration));
        }

        // Written as a negated range test, so a NaN ratio such as 0/0 with zero live duration is
        // also rejected.
        if (!(ratio >= 0 && ratio <= 1)) {
            return;
        }

        int progress = Math.round(ratio * mSeekBarProgress.getMax());
        //进度条更新
        if (!mIsChangingSeekBarProgress) {
            setProgress(progress, true);
        }

        // 视频总时长
        mTvDuration.setText(formattedTime(mDuration));
    }

    /**
     * The flag goes to SeekBar.setProgress(int, boolean), whose second argument animates the
     * change. updateVideoProgress passes true and gestures pass false. Vertical live mode mirrors
     * the same value into verticalLiveSeekBar.
     */
    private void setProgress(int progress, boolean isThumbnail) {
        if (mSeekBarProgress != null) {
            mSeekBarProgress.setProgress(progress, isThumbnail);
        }
        if (isVerticalLiveMode()) {
            // 竖向直播模式同步进度条
            verticalLiveSeekBar.setProgress(progress, isThumbnail);
        }
    }

    /**
     * Stores the type used by seek math and thumbnails, then adjusts duration and back-to-live
     * visibility. LIVE also pushes progress 100 into the bars. The type is forwarded to
     * mVodMoreView in each case.
     */
    @Override
    public void updatePlayType(SuperPlayerDef.PlayerType type) {
        mPlayType = type;
        switch (type) {
            case LIVE://直播
                mTvBackToLive.setVisibility(GONE);
                mTvDuration.setVisibility(GONE);
                mVodMoreView.updatePlayType(SuperPlayerDef.PlayerType.LIVE);
                setProgress(100, false);
                break;
            case VOD://点播
                mTvBackToLive.setVisibility(GONE);
                mVodMoreView.updatePlayType(SuperPlayerDef.PlayerType.VOD);
                break;
            case LIVE_SHIFT://直播时移
                if (mLayoutBottom.getVisibility() == VISIBLE) {
                    mTvBackToLive.setVisibility(VISIBLE);
                }
                mTvDuration.setVisibility(GONE);
                mVodMoreView.updatePlayType(SuperPlayerDef.PlayerType.LIVE_SHIFT);
                break;
                default:
                    break;
        }
    }

    /**
     * Fullscreen swaps the button icon, offers the lock button, and shows the guide once,
     * recording that in shared preferences. Window mode closes the more panel and hides the lock.
     * Either way it ends with an instant hide(false).
     */
    public void changeFullAndWindowMode(SuperPlayerDef.PlayerMode mode) {
        mCurrentPlayMode = mode;
        if (mCurrentPlayMode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            mLayoutTop.setVisibility(View.VISIBLE);
            mIvFullScreen.setImageResource(R.drawable.ic_not_fullscreen);
            showLockView(true);
            if (!SharePreferencesUtils.isShowGuide(getContext())) {
                SharePreferencesUtils.setIsShowGuide(getContext(),true);
                guideView.setVisibility(VISIBLE);
            }
        } else if (mCurrentPlayMode == SuperPlayerDef.PlayerMode.WINDOW) {
            mIvFullScreen.setImageResource(R.drawable.play_fullscreen_btn);
            mLayoutTop.setVisibility(View.GONE);
            mVodMoreView.setVisibility(GONE);
            showLockView(false);
        }
        hide(false);
    }

    public SuperPlayerDef.PlayerMode getPlayerMode() {
        return mCurrentPlayMode;
    }

    @Override
    public void updateVideoQuality(VideoQuality quality) {
        // A null quality blanks the label but keeps the previous mDefaultVideoQuality.
        if (quality == null) {
            mTvQuality.setText("");
            return;
        }
        mDefaultVideoQuality = quality;
        if (mTvQuality != null) {
            mTvQuality.setText(quality.title);
        }
        if (mVideoQualityList == null || mVideoQualityList.size() == 0) return;
        int size = mVideoQualityList.size();
        for (int i = 0; i < size; i++) {
            VideoQuality q = mVideoQualityList.get(i);
            // The first list entry whose title matches the new quality becomes the popup's
            // default, by its index in the reversed list.
            if (q != null && q.title != null && q.title.equals(mDefaultVideoQuality.title)) {
                qualityPopupWindowManager.setDefaultSelectedQuality(i);
                return;
            }
        }
    }

    /**
     * Any previous sprite is released first. The gesture layout shows its progress bar only when
     * no image URLs exist. A new sprite is built only if mPlayType is already VOD, so
     * updatePlayType must run before this.
     */
    @Override
    public void updateImageSpriteInfo(PlayImageSpriteInfo info) {
        if (mTXImageSprite != null) {
            releaseTXImageSprite();
        }
        //没有缩略图资源时显示手势进度条
        mGestureVideoProgressLayout.setProgressVisibility(info == null || info.imageUrls == null || info.imageUrls.size() == 0);
        if (mPlayType == SuperPlayerDef.PlayerType.VOD) {
            mTXImageSprite = new TXImageSprite(getContext());
            if (info != null) {
                mTXImageSprite.setVTTUrlAndImageUrls(info.webVttUrl, info.imageUrls);
            } else {
                mTXImageSprite.setVTTUrlAndImageUrls(null, null);
            }
        }

    }

    private void releaseTXImageSprite() {
        if (mTXImageSprite != null) {
            mTXImageSprite.release();
            mTXImageSprite = null;
        }
    }

    /**
     * Keeps the caller's list reference; seekToKeyFramePos reads it later.
     */
    @Override
    public void updateKeyFrameDescInfo(List<PlayKeyFrameDescInfo> list) {
        mTXPlayKeyFrameDescInfoList = list;
    }

    /**
     * Consumes every event by returning true, so moves and the final up keep arriving here. On
     * ACTION_UP after a seek gesture it clamps the detector's progress, maps it to a time and
     * seeks, with the same two-hour live window as the gesture. For VOD, 600 of 1000 with
     * mDuration 300 seeks to 180.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 横竖屏模式通用手势
        if (mGestureDetector != null) {
            mGestureDetector.onTouchEvent(event);
        }

        if (!mLockScreen && !isLive() && event.getAction() == MotionEvent.ACTION_UP && mVideoGestureDetector != null && mVideoGestureDetector.isVideoProgressModel()
                && (getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN || isVerticalLiveMode())) {
            int progress = mVideoGestureDetector.getVideoProgress();
            if (progress > mSeekBarProgress.getMax()) {
                progress = mSeekBarProgress.getMax();
            }
            if (progress < 0) {
                progress = 0;
            }
            setProgress(progress, false);
            float ratio = progress * 1.0f / mSeekBarProgress.getMax();
            int time;
            if (mPlayType == SuperPlayerDef.PlayerType.LIVE || mPlayType == SuperPlayerDef.PlayerType.LIVE_SHIFT) {
                if (mLivePushDuration > 2 * 60 * 60) {
                    time = (int) (mLivePushDuration - (1 - ratio) * 2 * 60 * 60);
                } else {
                    time = (int) (mLivePushDuration * ratio);
                }
            } else {
                time = (int) (ratio * mDuration);
            }
            if (mControllerCallback != null) {
                mControllerCallback.onSeekTo(time);
            }
            mIsChangingSeekBarProgress = false;
        }
        // 事件结束回调
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (mGestureDetectorListener != null) {
                mGestureDetectorListener.onClearScreenTouchUp(event, 0, getHeight());
            }
        }

        // A press cancels the pending hide and lifting posts it again, so controls stay up while a
        // finger rests on the view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mHideViewRunnable);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            postDelayed(mHideViewRunnable, DELAY_HIDE_VIEW_TIME);
        }

        return true;
    }

    /**
     * Routes every clickable control by view id. Back and title both report back with the current
     * mode, the two pause buttons share togglePlayState, and replay, continue and data-network
     * continue all call replay.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.superplayer_iv_back || id == R.id.superplayer_tv_title) {
            if (mControllerCallback != null) {
                mControllerCallback.onBackPressed(mCurrentPlayMode);
            }
        } else if ((id == R.id.superplayer_iv_pause || id == R.id.superplayer_ai_rank_iv_pause)) {
            togglePlayState();
        } else if (id == R.id.superplayer_iv_danmuku) {
            toggleBarrage();
        } else if (id == R.id.superplayer_iv_snapshot) {
            if (mControllerCallback != null) {
                mControllerCallback.onSnapshot();
            }
        } else if (id == R.id.superplayer_iv_more) {
            showMoreView();
        } else if (id == R.id.superplayer_tv_quality) {
            showQualityView();
        } else if (id == R.id.superplayer_iv_lock) {
            toggleLockState();
        } else if (id == R.id.superplayer_iv_replay || id == R.id.view_jky_player_tv_continue || id == R.id.superplayer_ll_data_network_continue) {
            replay();
        } else if (id == R.id.superplayer_tv_back_to_live) {
            if (mControllerCallback != null) {
                mControllerCallback.onResumeLive();
            }
        } else if (id == R.id.superplayer_large_tv_vtt_text) {
            seekToKeyFramePos();
        } else if (id == R.id.superplayer_iv_fullscreen || id == R.id.superplayer_ai_rank_iv_fullscreen) {
            if (mControllerCallback != null) {
                // For the AI-rank source the fullscreen buttons report a dedicated click;
                // otherwise they request the opposite of the current mode.
                if (mPlaySource == VideoSourceType.NEWS_LIST_VIDEO_TYPE_AI_RANK_PLAY.getType()) {
                    mControllerCallback.onAiRankFullScreenClick();
                } else {
                    mControllerCallback.onSwitchPlayMode(getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN ? SuperPlayerDef.PlayerMode.WINDOW : SuperPlayerDef.PlayerMode.FULLSCREEN);
                }
            }
        } else if (id == R.id.play_video_voice) {
            // 横竖屏声音静音点击事件
            CloudPlayerMuteUtils.muteVolume(audioManager, mMuteView,!SuperPlayerGlobalConfig.isIsMute());
            if (mVodMoreView != null) {
                mVodMoreView.updateCurrentVolume();
            }
        } else if (id == R.id.view_jky_player_iv_share) {
            //分享按钮
            if (mControllerCallback != null) {
                mControllerCallback.sharePoint();
            }
        } else if (id == R.id.player_video_share) {
            playerVideoShare.setVisibility(View.GONE);
        } else if (id == R.id.superplayer_guideviewId) {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Flips the barrage flag, swaps the icon to match, then reports the new state to the callback.
     */
    private void toggleBarrage() {
        mBarrageOn = !mBarrageOn;
        if (mBarrageOn) {
            mIvDanmu.setImageResource(R.drawable.superplayer_ic_danmuku_on);
        } else {
            mIvDanmu.setImageResource(R.drawable.superplayer_ic_danmuku_off);
        }

        if (mControllerCallback != null) {
            mControllerCallback.onDanmuToggle(mBarrageOn);
        }
    }

    /**
     * The controls slide out before the more panel appears, so the two are never on screen
     * together from this path.
     */
    private void showMoreView() {
        hide(true);
        mVodMoreView.setVisibility(VISIBLE);
    }

    /**
     * Does nothing for a missing list or a single entry. On the first open after a new list, it
     * preselects the entry matching mDefaultVideoQuality by title. The popup is then anchored
     * under mTvQuality.
     */
    private void showQualityView() {
        if (mVideoQualityList == null || mVideoQualityList.size() <= 1) return;
        //只有一条且没有标题时不弹出
        if (mVideoQualityList.size() == 1 && (mVideoQualityList.get(0) == null ||
                TextUtils.isEmpty(mVideoQualityList.get(0).title))) {
            return;
        }
        if (!mFirstShowQuality && mDefaultVideoQuality != null) {
            int size = mVideoQualityList.size();
            for (int i = 0; i < size; i++) {
                VideoQuality q = mVideoQualityList.get(i);
                if (q != null && q.title != null && q.title.equals(mDefaultVideoQuality.title)) {
                    qualityPopupWindowManager.setDefaultSelectedQuality(i);
                    break;
                }
            }
            mFirstShowQuality = true;
        }
        qualityPopupWindowManager.setVideoQualityList(mVideoQualityList);
        qualityPopupWindowManager.show(mTvQuality);
    }

    /**
     * Locking hides the mute button and controls but keeps the lock button up. Unlocking brings
     * both back. Either way the lock button is shown and its hide timer restarted first.
     */
    public void toggleLockState() {
        mLockScreen = !mLockScreen;
        showLockView(true);

        if (mHideLockViewRunnable != null) {
            removeCallbacks(mHideLockViewRunnable);
            postDelayed(mHideLockViewRunnable, DELAY_HIDE_LOCK_VIEW_TIME);
        }
        if (mLockScreen) {
            mMuteView.setVisibility(GONE);
            mIvLock.setImageResource(R.drawable.superplayer_ic_player_lock);
            hide(true);
            showLockView(true);
        } else {
            mMuteView.setVisibility(VISIBLE);
            mIvLock.setImageResource(R.drawable.superplayer_ic_player_unlock);
            show();
        }
    }

    /**
     * Shows the loading view, then asks the callback to resume.
     */
    private void replay() {
        toggleView(mPlayLoading.getView(), true);
        if (mControllerCallback != null) {
            mControllerCallback.onResume();
        }
    }

    /**
     * With no key-frame list it seeks to 0. Otherwise it takes the time at mSelectedPos, seeks,
     * resumes, and hides the key-frame text and status overlays.
     */
    private void seekToKeyFramePos() {
        float time = 0.0f;
        if (mTXPlayKeyFrameDescInfoList != null) {
            time = mTXPlayKeyFrameDescInfoList.get(mSelectedPos).time;
        }
        if (mControllerCallback != null) {
            mControllerCallback.onSeekTo((int) time);
            mControllerCallback.onResume();
        }
        mTvVttText.setVisibility(GONE);
        toggleView(mVodStatusViewGroup, false);
    }

    /**
     * Maps progress to time, for example 250 of 1000 with mDuration 200 gives 50, and shows the
     * sprite's thumbnail for it. A null bitmap leaves the previous thumbnail in place.
     */
    private void setThumbnail(int progress) {
        float ratio = (float) progress / mSeekBarProgress.getMax();
        float time = mDuration * ratio;
        if (mTXImageSprite != null) {
            Bitmap bitmap = mTXImageSprite.getThumbnail(time);
            if (bitmap != null) {
                mGestureVideoProgressLayout.setThumbnail(bitmap);
            }

        }
    }

    /**
     * This and the next two callbacks from mVodMoreView only forward the choice to
     * mControllerCallback when one is set.
     */
    @Override
    public void onSpeedChange(float speedLevel) {
        if (mControllerCallback != null) {
            mControllerCallback.onSpeedChange(speedLevel);
        }
    }

    @Override
    public void onMirrorChange(boolean isMirror) {
        if (mControllerCallback != null) {
            mControllerCallback.onMirrorToggle(isMirror);
        }
    }

    @Override
    public void onHWAcceleration(boolean isAccelerate) {
        if (mControllerCallback != null) {
            mControllerCallback.onHWAccelerationToggle(isAccelerate);
        }
    }

    /**
     * Updates the label and popup selection first, then notifies the callback and closes the
     * popup.
     */
    @Override
    public void onQualitySelect(VideoQuality quality) {
        updateVideoQuality(quality);
        if (mControllerCallback != null) {
            mControllerCallback.onQualityChange(quality);
        }
        qualityPopupWindowManager.hide();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Thumbnails are fetched only for user drags during VOD, not for programmatic progress
        // changes.
        if (fromUser && mPlayType == SuperPlayerDef.PlayerType.VOD) {
            setThumbnail(progress);
        }
        // During a drag the texts track the finger: progress 30 of 100 with mDuration 200 shows 60
        // elapsed and 140 remaining.
        if (mIsChangingSeekBarProgress) {
            float ratio = (float) progress / mSeekBarProgress.getMax();
            float second = ratio * mDuration;
            mTvCurrent.setText(formattedTime((long) second));
            mTvAiRankRemain.setText(formattedTime((long) ((1 - ratio) * mDuration)));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops progress updates from moving the bar and cancels the pending hide while the finger
        // is down.
        mIsChangingSeekBarProgress = true;
        removeCallbacks(mHideViewRunnable);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The flag is cleared before the null-type return, so a drag always ends, but the hide is
        // then not reposted.
        mIsChangingSeekBarProgress = false;
        int progress = seekBar.getProgress();
        int max = seekBar.getMax();
        int time;
        if (mPlayType == null) {
            return;
        }
        switch (mPlayType) {
            case VOD://当前播放类型为点播
                // VOD seeks to the fraction of mDuration, for example 250 of 1000 with mDuration
                // 200 seeks to 50, then resumes and clears the status overlays.
                if (progress >= 0 && progress <= max) {
                    toggleView(mVodStatusViewGroup, false);
                    float ratio = (float) progress / max;
                    time = (int) (ratio * mDuration);
                    if (mControllerCallback != null) {
                        mControllerCallback.onSeekTo(time);
                        mControllerCallback.onResume();
                    }
                }
                break;
            case LIVE:
            case LIVE_SHIFT:
                mPlayLoading.showPlayLoading();
                if (mLivePushDuration > 2 * 60 * 60) {
                    // Live seeks show loading first. Beyond 7200 the bar covers the last 7200:
                    // progress 50 of 100 with mLivePushDuration 9000 seeks to 9000 - 50 * 7200 /
                    // 100 = 5400. Shorter streams use progress / max of mLivePushDuration.
                    time = (int) (mLivePushDuration - (max - progress) * 2 * 60 * 60 * 1.0f / max);
                } else {
                    time = (int) (progress * mLivePushDuration * 1.0f / max);
                }
                if (mControllerCallback != null) {
                    mControllerCallback.onSeekTo(time);
                }
                break;
            default:
                break;
        }
        postDelayed(mHideViewRunnable, DELAY_HIDE_VIEW_TIME);
    }

    /**
     * Static with a weak reference, so a pending post does not hold the player strongly. If the
     * player is gone it does nothing.
     */
    private static class HideLockViewRunnable implements Runnable {
        private WeakReference<NormalPlayer> mWefControllerFullScreen;

        public HideLockViewRunnable(NormalPlayer controllerFullScreen) {
            this.mWefControllerFullScreen = new WeakReference<>(controllerFullScreen);
        }

        @Override
        public void run() {
            if (mWefControllerFullScreen != null && mWefControllerFullScreen.get() != null) {
                mWefControllerFullScreen.get().showLockView(false);
            }
        }
    }

    /**
     * Besides storing the flag, disabling it hides the controls at once without animation.
     */
    public void setShowController(boolean b) {
        mShowController = b;
        if (!b) hide(false);
    }

    /**
     * Same effect as setShowController.
     */
    public void Showtop(boolean showController) {
        mShowController = showController;
        if (!showController) hide(false);
    }

    /**
     * False until showQualityView preselects the default once; setVideoQualityList resets it.
     */
    private boolean mFirstShowQuality;
    /**
     * Set from outside and separate from mPlayType. It blocks seek gestures and the ACTION_UP
     * seek.
     */
    boolean isLive;

    public void setLive(boolean isLive) {
        this.isLive = isLive;
    }

    public boolean isLive() {
        return isLive;
    }

    /**
     * A null model changes nothing. Otherwise it stores the play source and tap prohibition, then
     * sets the views that depend on the source: preview hides bars and status items, four sources
     * show the more button, and AI rank swaps in its own bottom bar.
     */
    public void handlerUIByData(SuperPlayerModel mMultiVideoModel) {
        if (mMultiVideoModel == null) {
            return;
        }
        mPlaySource = mMultiVideoModel.playSource;
        mIsProhibitedSingleTapConfirmed = mMultiVideoModel.isProhibitedSingleTapConfirmed; //禁止单击

        //UI视频区域处理
        // 预览模式不需要显示的按钮
        if (mPlaySource == VideoSourceType.NEWS_LIST_BANNER_PREVIEW.getType()) {
            mLayoutBottom.setVisibility(View.GONE);
            mIvMore.setVisibility(View.GONE);
            mLayoutTop.setVisibility(View.GONE);
            mMuteView.setVisibility(View.GONE);
            View viewById = findViewById(R.id.superplayer_vod_status_item);
            if (viewById != null) {
                viewById.setVisibility(View.GONE);
            }
        }else{
            View viewById = findViewById(R.id.superplayer_vod_status_item);
            if (viewById != null) {
                viewById.setVisibility(View.VISIBLE);
            }
        }
        if(mPlaySource == VideoSourceType.NEWS_LIVE.getType()
                || mPlaySource == VideoSourceType.POPULAR_SHOW_LIVE.getType()
                || mPlaySource == VideoSourceType.NODE_LIST_VOD_MODE.getType()
                || mPlaySource == VideoSourceType.LIVE_LIST.getType()
                ){
            mIvMore.setVisibility(View.VISIBLE);
        }else{
            mIvMore.setVisibility(View.GONE);
        }

        if (mPlaySource == VideoSourceType.NEWS_LIST_VIDEO_TYPE_AI_RANK_PLAY.getType()) {
            mNormalLayoutBottom.setVisibility(View.GONE);
            mAiRankLayoutBottom.setVisibility(View.VISIBLE);
        } else {
            mNormalLayoutBottom.setVisibility(View.VISIBLE);
            mAiRankLayoutBottom.setVisibility(View.GONE);
        }
    }
    /**
     * Takes effect on the next show or hide, which are the only places the small cast icon is
     * toggled.
     */
    public void setLeBoCasting(boolean showLeBoCast) {
        mShowLeBoCast = showLeBoCast;
    }
    /**
     * Divided by 1000 before formatting, and reset to 0 once the resume hint has been shown.
     */
    long mPreviousRecordTime;

    public void setPlayPreviousTimeRecord(long previousTime) {
        mPreviousRecordTime = previousTime;
    }

    /**
     * Picks the time to announce: the on-screen current time, or else the formatted record time
     * when the text is empty or "00:00"; 95000 becomes formattedTime(95). With nothing usable it
     * returns. With a record pending it shows the hint and controls and hides the hint after five
     * seconds; otherwise it hides any hint.
     */
    public void handlerPreviousRecordTime() {
        String currentTime = mTvCurrent.getText().toString();
        if (StringUtil.isEmpty(currentTime) || TextUtils.equals(currentTime, "00:00")) {
            if (mPreviousRecordTime > 0) {
                currentTime = formattedTime((long) (mPreviousRecordTime / 1000f));
            }
            if (StringUtil.isEmpty(currentTime) || TextUtils.equals(currentTime, "00:00")) return;
        }
        if (mPreviousRecordTime > 0) {
            mPreviousRecordTime = 0;
            if (mPreviousRecordTimeView.getVisibility() != VISIBLE) mPreviousRecordTimeView.setVisibility(VISIBLE);
            mPreviousRecordTimeView.setText("已为您定位至" + currentTime);
            show();

            mPreviousRecordTimeView.removeCallbacks(previousRecordTimeViewRunnable);
            mPreviousRecordTimeView.postDelayed(previousRecordTimeViewRunnable, 5 * 1000);
        } else {
            if (mPreviousRecordTimeView.getVisibility() == VISIBLE) mPreviousRecordTimeView.setVisibility(GONE);
        }
    }

    /**
     * Hides the resume hint; reposted with removal first so only the latest five-second delay
     * runs.
     */
    private Runnable previousRecordTimeViewRunnable = new Runnable() {
        @Override
        public void run() {
            if (mPreviousRecordTimeView != null)
                mPreviousRecordTimeView.setVisibility(GONE);
        }
    };

    /**
     * Weak so the player does not keep an external icon alive. togglePauseViewStatus switches it
     * for subject-card sources.
     */
    WeakReference<ImageView> iconWeakReference;
    public void setIconView(ImageView imageView) {
        iconWeakReference = new WeakReference<>(imageView);
    }

    /**
     * 点播重播、重试、网络异常、缓冲等状态toggle处理
     * */
    public void toggleStatusView(View view,boolean show){
        //隐藏
        if(view == null){
            // A null view hides the whole status group regardless of show. INVISIBLE rather than
            // GONE keeps its layout space.
            mVodStatusViewGroup.setVisibility(INVISIBLE);
            return;
        }
        if (show) {
            //控制各自点播状态父布局显示
            mVodStatusViewGroup.setVisibility(VISIBLE);
            // Children are matched by id, so the requested view is visible and every other child
            // is hidden through toggleView.
            for (int i = 0; i < mVodStatusViewGroup.getChildCount(); i++) {
                View child = mVodStatusViewGroup.getChildAt(i);
                //如果当前id与传递id相同，则显示，其余隐藏
                toggleView(child, child.getId() == view.getId());
            }
        } else {//不显示
            mVodStatusViewGroup.setVisibility(INVISIBLE);
        }
    }

    public boolean ismIsVideoPrepared() {
        return mIsVideoPrepared;
    }

    public long getProgress() {
        return mProgress;
    }

    public VideoQuality getVideoQuality() {
        return mDefaultVideoQuality;
    }

    /**
     * Also replaced by setVerticalLiveMode; onDown, onSingleTapConfirmed and onTouchEvent report
     * to it.
     */
    private SuperPlayerView.OnGestureDetectorListener mGestureDetectorListener;

    public void setGestureDetectorListener(SuperPlayerView.OnGestureDetectorListener listener) {
        mGestureDetectorListener = listener;
    }

    /**
     * Vertical live mode is on exactly when a vertical seek bar has been supplied.
     */
    private boolean isVerticalLiveMode() {
        return verticalLiveSeekBar != null;
    }

    /**
     * 开启竖向直播模式，并添加居中的手势进度视图
     * @param seekBar
     * @param listener
     */
    public void setVerticalLiveMode(SeekBar seekBar, SuperPlayerView.OnGestureDetectorListener listener) {
        // After this, setProgress mirrors into seekBar, onDown limits drag starts to the middle
        // band, and seek gestures draw on a new centred ShortVideoProgressLayout added to this
        // view.
        verticalLiveSeekBar = seekBar;
        mGestureDetectorListener = listener;
        mShortGestureVideoProgressLayout = new ShortVideoProgressLayout(getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mShortGestureVideoProgressLayout.setGravity(Gravity.CENTER);

        addView(mShortGestureVideoProgressLayout, params);
    }

    /**
     * Only "1" changes behaviour: in window mode show and hide keep the top bar visible.
     */
    public void setVideoDetailMode(String videoMode) {
        this.videoMode = videoMode;
    }

    /**
     * Set from outside and read through ismIsVideoPrepared; no logic here depends on it.
     */
    boolean mIsVideoPrepared;

    public void setIsVideoPrepared(boolean isPrepared) {
        mIsVideoPrepared = isPrepared;
    }

    /**
     * 预览模式设置：锁定手势，并用预览底部栏替换原底部进度栏
     */
    public void setOpenPreViewPlayerVideoMode(){
        // Locking gesture handling keeps taps from seeking or scrolling. The container is emptied
        // before the preview bar, reused across calls, is added back. Giving mLayoutBottom
        // zero-size params removes it from the layout without changing its visibility.
        mLockScreen = true;
        FrameLayout superplayer_previewPlayVideoBottomView_itemId = findViewById(R.id.superplayer_previewPlayVideoBottomView_itemId);
        superplayer_previewPlayVideoBottomView_itemId.removeAllViews();
        if(mPreViewLayoutBottom == null){
            mPreViewLayoutBottom = new PreViewPlayVideoBottomView(getContext());
        }
        if(mLayoutBottom != null && mLayoutBottom.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0, 0);
            mLayoutBottom.setLayoutParams(layoutParams);
        }
        superplayer_previewPlayVideoBottomView_itemId.addView(mPreViewLayoutBottom);
    }

    /**
     * Touches on the bottom bar or any direct child present at setup ask the parent not to
     * intercept. Returning false lets the touched view handle the event normally.
     */
    private void forbidSwipeLeftSliding(){
        mLayoutBottom.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // 当在某个view中滑动时，请求所有的父view不要拦截事件
                getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        for (int i = 0; i < mLayoutBottom.getChildCount(); i++) {
           mLayoutBottom.getChildAt(i).setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // 当在某个view中滑动时，请求所有的父view不要拦截事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            });
        }
    }

    /**
     * Read by showLockView; both default to 0, which counts as a landscape video.
     */
    int mVideoWidth,mVideoHeight;
    public void setVideoWidthAndHeight(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
    }

    public boolean ismLockScreen() {
        return mLockScreen;
    }

    public View getLeboCastingView() {
        return mLeboCastingView;
    }

    public FrameLayout getBlueVideoIntegralContainer() {
        return mBlueVideoIntegralCountContainer;
    }

    public FrameLayout getLookTvIntegralContainer(){
        return mLookTvIntegralCountContainer;
    }

    public FrameLayout getLiveRoomIntegralContainer(){
        return mLiveRoomIntegralCountContainer;
    }
}
