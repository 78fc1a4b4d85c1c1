/*
 * Drives the controls layer of a short-video player by turning player callbacks into UI state and
 * user input into calls on mControllerCallback. updatePlayState, updatePlayType and
 * updateVideoProgress keep the state, duration and position that the seek code later reads back.
 * Taps toggle play and pause. Horizontal drags that start inside a vertical band are routed
 * through VideoGestureDetector to seek, as are releases of either seek bar.
 * mIsChangingSeekBarProgress is set while a drag is active, so player progress updates cannot move
 * the bars under the user's finger. seekbarStyle chooses which of two bottom control containers
 * and seek bars is live.
 */
package com.tencent.liteav.demo.superplayer.ui.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.liteav.demo.superplayer.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef.PlayerState;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef.PlayerType;
import com.tencent.liteav.demo.superplayer.model.entity.PlayImageSpriteInfo;
import com.tencent.liteav.demo.superplayer.model.entity.PlayKeyFrameDescInfo;
import com.tencent.liteav.demo.superplayer.model.entity.VideoQuality;
import com.tencent.liteav.demo.superplayer.model.net.LogReport;
import com.tencent.liteav.demo.superplayer.model.utils.DisplayUtil;
import com.tencent.liteav.demo.superplayer.model.utils.VideoGestureDetector;
import com.tencent.liteav.demo.superplayer.ui.view.PlayLoading;
import com.tencent.liteav.demo.superplayer.ui.view.ShortVideoProgressLayout;
import com.tencent.liteav.demo.superplayer.ui.view.VodMoreView;
import com.tencent.rtmp.TXImageSprite;
import com.xinlan.utilstools.ScreemUtils;
import com.xinlan.utilstools.StringUtil;

import java.util.List;

public class ShortVideoPlayer extends AbsPlayer implements View.OnClickListener, VodMoreView.Callback, SeekBar.OnSeekBarChangeListener
{
    /**
     * Same values as Android's View.GONE, View.VISIBLE and View.INVISIBLE, so setVisibility calls
     * in this class can use either form.
     */
    private static final int GONE = 8;
    private static final int VISIBLE = 0;
    private static final int INVISIBLE = 4;

    // UI控件
    private ShortVideoProgressLayout mGestureVideoProgressLayout;
    private TextView                 mTitleTextView;
    private TextView                 mNextTitleTextView;
    private ImageView                replayImageView;
    private TextView                 mTempTextView;
    private ImageView                mTitleMoreImageView;
    private TextView                 likeCount;
    private TextView                 videoComment;
    private TextView                 shareTextView;
    private ImageView                mIvPause;
    private ImageView                mCenterIvPause;
    private ImageView                mFullScreenView;
    private TextView                 mTvCurrent;
    private TextView                 mTvDuration;
    private SeekBar                  mSeekBarProgress;
    private SeekBar                  mSeekBarProgress1;
    public PlayLoading               mPlayLoading;
    private ViewGroup                mVodStatusViewGroup;
    private ViewGroup                mLayoutReplay;
    private LinearLayout             mLayoutFail;
    private LinearLayout             mLayoutDataNetwork;
    private ImageView                mIvWatermark;
    
    // 手势控制相关
    private GestureDetector          mGestureDetector;
    private VideoGestureDetector     mVideoGestureDetector;
    
    // 数据相关
    private PlayerState              mCurrentPlayState = PlayerState.END;
    /**
     * Last position and duration passed to updateVideoProgress, kept non-negative; every seek-time
     * calculation multiplies a bar ratio by mDuration.
     */
    private long                     mProgress;
    private long                     mDuration;
    /**
     * Largest position seen while playing live; it is reset to 0 whenever a position of 0 arrives,
     * and live seeks are scaled against it.
     */
    private long                     mLivePushDuration;
    private boolean                  mFirstShowQuality;
    /**
     * True from drag start (seek bar touch or seek gesture) until release; while set,
     * updateVideoProgress returns early and onProgressChanged shows the dragged time.
     */
    private boolean                  mIsChangingSeekBarProgress;
    /**
     * While false, PREPARED and START show the loading indicator.
     */
    boolean                          mIsVideoPrepared;
    private List<VideoQuality>       mVideoQualityList;
    private PlayerType               mPlayType;
    
    // 关键帧信息与缩略图
    private List<PlayKeyFrameDescInfo> mTXPlayKeyFrameDescInfoList;
    private TXImageSprite      mTXImageSprite;
    
    // 水印相关
    private Bitmap                   mWaterMarkBmp;
    private float                    mWaterMarkBmpX;
    private float                    mWaterMarkBmpY;
    private Drawable                 mLookDetailDrawable;
    
    private int                  mTwoLineWidth;
    /**
     * Vertical band, in view pixels, where a drag may seek; a 0 for either edge makes the gesture
     * code fall back to the middle third of the view.
     */
    int                          mSeekBarGestureTop;
    int                          mSeekBarGestureBottom;

    public boolean     isEn;
    /**
     * 0 selects the default bottom bar and mSeekBarProgress, 1 selects the alternate bar and
     * mSeekBarProgress1.
     */
    private int seekbarStyle;

    public ShortVideoPlayer(Context context) {
        super(context);
        initialize(context);
    }

    public ShortVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public ShortVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }
    
    /**
     * Inflates the views first, because the gesture callbacks read mSeekBarProgress and the other
     * views built there.
     */
    private void initialize(Context context) {
        initView(context);
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            
            private boolean isStartGestureDrag;// 按下位置是否在进度手势区域内
            // Decided once per gesture: true when the first scroll step moved at least as far
            // horizontally as vertically.
            private boolean toSeek;
            private boolean firstTouch;
            
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A confirmed single tap toggles play or pause and restarts the 5000 ms auto-hide
                // timer, provided one exists.
                togglePlayState();
                show();
                if (mHideViewRunnable != null) {
                    removeCallbacks(mHideViewRunnable);
                    postDelayed(mHideViewRunnable, 5000);
                }
                return true;
            }
            
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (null == e1 || null == e2) {
                    return false;
                }
                // firstTouch is set in onDown, so only the first scroll step of each gesture fixes
                // the drag direction.
                if (firstTouch) {
                    firstTouch = false;
                    toSeek = Math.abs(distanceX) >= Math.abs(distanceY);
                }

                // Only horizontal drags that began inside the seek band reach the seek detector
                // and keep the parent from intercepting. Any other drag lets the parent view take
                // the touch stream.
                if (toSeek&&isStartGestureDrag && mVideoGestureDetector != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    mVideoGestureDetector.check(0, e1, e2, distanceX, distanceY);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            };

            @Override
            public boolean onDoubleTap(MotionEvent e) {

                return true;
            }

            @Override
            public boolean onDown(MotionEvent event) {
                if (mVideoGestureDetector != null) {
                    // Restarts seek tracking from the current position of the default bar, with
                    // the view width as the full drag range.
                    mVideoGestureDetector.reset(getWidth(), mSeekBarProgress.getProgress());
                }
                // Claims the touch stream immediately when the press lands inside the seek band,
                // before any scroll direction is known.
                isStartGestureDrag = isSeekBarGestureRange(event.getY());
                firstTouch = true;
                getParent().requestDisallowInterceptTouchEvent(isStartGestureDrag);
                return true;
            }

            private boolean isSeekBarGestureRange(float y) {
                // Uses the band from setFullScreenIconPosition when both edges are set.
                if (mSeekBarGestureTop > 0 && mSeekBarGestureBottom > 0) {
                    return y >= mSeekBarGestureTop && y <= mSeekBarGestureBottom;
                } else {
                    // Fallback band is the middle third; for a 1800 px tall view that is y from
                    // 600 to 1200.
                    return y >= (getHeight() / 3f) && y <= (getHeight() / 3f)* 2;
                }
            }
        });
        mGestureDetector.setIsLongpressEnabled(false); // 关闭长按手势
        mVideoGestureDetector = new VideoGestureDetector(getContext());
        mVideoGestureDetector.setVideoGestureListener(new VideoGestureDetector.VideoGestureListener() {
            @Override
            public void onSeekGesture(int progress) {
                // 展示拖动区域
                mIsChangingSeekBarProgress = true;
                // Clamps the gesture position to [0, max] of the active bar before showing it.
                // With max 100, a value of 150 becomes 100, ratio 1.0, and the popup shows the
                // full mDuration.
                if (mGestureVideoProgressLayout != null) {
                    int sMax = seekbarStyle == 0 ? mSeekBarProgress.getMax() : mSeekBarProgress1.getMax();
                    if (progress > sMax) {
                        progress = sMax;
                    }
                    if (progress < 0) {
                        progress = 0;
                    }
                    mGestureVideoProgressLayout.setProgress(progress);
                    mGestureVideoProgressLayout.show();
                    int max = seekbarStyle == 0 ? mSeekBarProgress.getMax() : mSeekBarProgress1.getMax();
                    float ratio = (float)progress / max;
                    float time = ratio * mDuration;
                    mGestureVideoProgressLayout.setTimeText(formattedTime((long) time));
                }
                // Both bars get the value so that they agree whichever style is active.
                if (mSeekBarProgress != null) {
                    mSeekBarProgress.setProgress(progress);
                }
                if (mSeekBarProgress1 != null) {
                    mSeekBarProgress1.setProgress(progress);
                }
            }
            /**
             * 亮度改变回调
             * @param percent 显示亮度百分比
             */
            @Override
            public void onBrightnessGesture(float percent) {
            }
            
            /**
             * 音量改变回调
             * @param percent 系统音量百分比
             * @param volume  系统音量值
             */
            @Override
            public void onVolumeGesture(float percent, int volume) {
            }
        });
        
    }
    
    /**
     * Must run before any other method, since every view field is assigned here.
     */
    private void initView(Context context) {
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        LayoutInflater.from(context).inflate(R.layout.superplayer_vod_player_shortvideo, this);
        // UI容器，即view对象
        mPlayLoading = new PlayLoading((ImageView) findViewById(R.id.play_video_loading));
        mFullScreenView = (ImageView) findViewById(R.id.superplayer_video_fullscreenId);
        mTitleTextView = (TextView)findViewById(R.id.video_title);
        mTempTextView = (TextView)findViewById(R.id.video_title1);
        mNextTitleTextView = (TextView) findViewById(R.id.next_video_title);
        mTitleMoreImageView = (ImageView)findViewById(R.id.video_title_more);
        likeCount =  (TextView)findViewById(R.id.like_count);
        videoComment =  (TextView)findViewById(R.id.video_comment);
        shareTextView =  (TextView)findViewById(R.id.video_shareId);
        mLayoutReplay = (ViewGroup) findViewById(R.id.superplayer_ll_replay);
        mLayoutFail = (LinearLayout) findViewById(R.id.superplayer_ll_retry);
        mLayoutDataNetwork = (LinearLayout) findViewById(R.id.superplayer_ll_data_network);
        findViewById(R.id.view_jky_player_tv_continue).setOnClickListener(this);
        findViewById(R.id.superplayer_ll_data_network_continue).setOnClickListener(this);
        replayImageView = (ImageView) findViewById(R.id.superplayer_iv_replay);
        replayImageView.setOnClickListener(this);
        mVodStatusViewGroup = (ViewGroup) findViewById(R.id.superplayer_vod_statusId);
        mGestureVideoProgressLayout = (ShortVideoProgressLayout) findViewById(R.id.superplayer_video_progress_layout);
        mIvPause = (ImageView) findViewById(R.id.superplayer_iv_pause);
        mCenterIvPause = (ImageView) findViewById(R.id.app_video_play1);
        mTvCurrent = (TextView) findViewById(R.id.superplayer_tv_current);
        mTvDuration = (TextView) findViewById(R.id.superplayer_tv_duration);
        mSeekBarProgress = (SeekBar) findViewById(R.id.superplayer_seekbar_progress);
        mSeekBarProgress1 = (SeekBar) findViewById(R.id.app_video_seekBar1);
        // SeekBar
        mSeekBarProgress.setProgress(0);
        mSeekBarProgress.setOnSeekBarChangeListener(this);
        mSeekBarProgress1.setOnSeekBarChangeListener(this);
        // View及View事件
        mIvPause.setOnClickListener(this);

        mIvWatermark = (ImageView) findViewById(R.id.superplayer_large_iv_water_mark);

        mLookDetailDrawable = getResources().getDrawable(R.drawable.ic_shorvideo_detail);
        mLookDetailDrawable.setBounds(0, 0, mLookDetailDrawable.getIntrinsicWidth(), mLookDetailDrawable.getIntrinsicHeight());
        // Twice the usable line width: the screen width less 30 dp, doubled.
        mTwoLineWidth = (2 * (ScreemUtils.getWidthInPx() - DisplayUtil.dp2px(getContext(), 30)));
    }

    /**
     * Places the full-screen icon under a landscape video that is letterboxed inside a taller
     * player, and narrows the seek band to the picture. Here width and height are the video's own
     * size.
     */
    public void setFullScreenIconPosition(int width, int height) {
        // Hides the icon and clears the band when the video is at least as tall, relative to its
        // width, as the player, or is square or portrait.
        if (height * 1.0f / width <= getHeight() * 1.0f / getWidth() || height * 1.0f / width >= 1f) {
            mSeekBarGestureTop = 0;
            mSeekBarGestureBottom = 0;
            mFullScreenView.setVisibility(GONE);
            return;
        }
        int playerHeight = getHeight();
        // Video height once scaled to the screen width; a 1920x1080 video on a 1080 px wide screen
        // gives 607.
        int videoHeight = (int) (height * 1.0f / width * DisplayUtil.getScreenWidth(getContext()));
        if (playerHeight > videoHeight) {
            // The picture sits 40% of the way down the spare space. A 2000 px player with a 607 px
            // picture gives a band from 557 to 1164.
            mSeekBarGestureTop = (int) ((playerHeight - videoHeight) * 0.4f);
            mSeekBarGestureBottom = mSeekBarGestureTop + videoHeight;
            // The icon sits 18 dp below the bottom edge of the picture; layout params are only
            // reassigned when the margin actually changes.
            int top = mSeekBarGestureBottom + DisplayUtil.dp2px(getContext(), 18);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mFullScreenView.getLayoutParams();
            if (lp.topMargin != top) {
                lp.topMargin = top;
                mFullScreenView.setLayoutParams(lp);
            }
            mFullScreenView.setVisibility(VISIBLE);
        } else {
            mFullScreenView.setVisibility(GONE);
        }
    }

    /**
     * 切换播放状态
     */
    private void togglePlayState() {
        // Reads the state stored by updatePlayState. END and PAUSE resume, PLAYING and LOADING
        // pause, and other states do nothing.
        switch (mCurrentPlayState) {
            case END:
            case PAUSE:
                if (mControllerCallback != null) {
                    mControllerCallback.onResume();
                }
                break;
            case PLAYING:
            case LOADING:
                if (mControllerCallback != null) {
                    mControllerCallback.onPause();
                }
                // Pausing hides the replay panel.
                mLayoutReplay.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        show();
    }
    
    @Override
    public void setWatermark(Bitmap watermark, float x, float y) {
        mWaterMarkBmp = watermark;
        mWaterMarkBmpY = y;
        mWaterMarkBmpX = x;
    }
    
    @Override
    public void hide(boolean isCloseDanmu) {
        super.hide(isCloseDanmu);
    }

    @Override
    public void release() {
        releaseTXImageSprite();

    }

    @Override
    public void show() {

    }

    @Override
    public void updatePlayState(final PlayerState playState) {
        // Maps each player state onto the pause icon, the centre play icon, the loading indicator
        // and the status panel. Each case leaves exactly one status child visible, or hides the
        // panel.
        switch (playState) {
            case PLAYING:
                mIvPause.setImageResource(R.drawable.play_pause_icon);
                mCenterIvPause.setVisibility(GONE);
                mPlayLoading.hidePlayLoading();
                toggleStatusView(null, false);
                break;
            case LOADING:
                mIvPause.setImageResource(R.drawable.play_pause_icon);
                mCenterIvPause.setVisibility(GONE);
                mPlayLoading.showPlayLoading();
                toggleStatusView(mPlayLoading.getView(), true);
                break;
            case PAUSE:
                mIvPause.setImageResource(R.drawable.play_play_icon);
                // The centre play icon is only shown in the alternate style.
                if(seekbarStyle==1){
                    mCenterIvPause.setVisibility(VISIBLE);
                }
                mPlayLoading.hidePlayLoading();
                toggleStatusView(null, false);
                break;
            case PREPARED:
            case START:
                mIvPause.setImageResource(R.drawable.play_play_icon);
                mCenterIvPause.setVisibility(GONE);
                // Loading stays up until the video is flagged prepared through setIsVideoPrepared.
                if(!mIsVideoPrepared){
                    mPlayLoading.showPlayLoading();
                    toggleStatusView(mPlayLoading.getView(), true);
                }
                mNextTitleTextView.setVisibility(View.GONE);
                // Restores the bottom controls, which startPlayNextVideo hides while the next
                // title is shown; calling getSeekStyleContainer also hides the inactive container.
                if(getSeekStyleContainer().getVisibility() == View.GONE){
                    getSeekStyleContainer().setVisibility(View.VISIBLE);
                }
                break;
            case END:
            case STOP:
                // Clears any animation running on the replay panel before showing it.
                mLayoutReplay.clearAnimation();
                mCenterIvPause.setVisibility(GONE);
                toggleStatusView(mLayoutReplay, true);
                break;
            case FAIL:
                mCenterIvPause.setVisibility(GONE);
                toggleStatusView(mLayoutFail, true);
                break;
            default:
                break;
        }
        // Stored last, after the UI update, so togglePlayState acts on the newest state.
        mCurrentPlayState = playState;
    }

    @Override
    public void updateTitle(String title) {
        
    }
    
    @Override
    public void setVideoQualityList(List<VideoQuality> list) {
        // Resets the first-show flag whenever a new quality list arrives.
        mVideoQualityList = list;
        mFirstShowQuality = false;
    }
    
    @Override
    public void updateVideoProgress(long current, long duration) {
        // Ignores player progress while the user drags, so the bars and time text keep the dragged
        // position.
        if (mIsChangingSeekBarProgress) {
            return;
        }
        // Negative positions count as 0; a negative duration is also stored as 0.
        if (current < 0) {
            current = 0;
        }
        mProgress = current;
        mDuration = (duration < 0 ? 0 : duration);
        // 更新进度
        if (!mIsChangingSeekBarProgress) {
            mTvCurrent.setText(formattedTime(current));
        }
        // 更新进度条
        float progress = mDuration > 0 ? (float) mProgress / (float) mDuration : 1;
        // The VOD ratio is position over duration, or 1 when duration is 0, and it is forced to 0
        // at position 0. For example, 30 of 120 gives 0.25, which is 25 on a bar with max 100.
        if(mProgress == 0) {
            mLivePushDuration = 0;
            progress = 0;
        }
        // For live, the bar shows how close the position is to the end, measured over a window of
        // at most 7200. For duration 10000 and position 9000: pass is 1000, duration becomes 7200,
        // and the ratio is 1 - 1000/7200 ≈ 0.86.
        if (mPlayType == SuperPlayerDef.PlayerType.LIVE || mPlayType == SuperPlayerDef.PlayerType.LIVE_SHIFT) {
            // 记录直播推流的最大时长
            mLivePushDuration = mLivePushDuration <= mProgress ? mProgress : mLivePushDuration;
            long pass = mDuration - mProgress;
            // Caps the stored mDuration itself, so later seek math and the duration label use the
            // capped value.
            if(mDuration>7200) mDuration=7200;  // 时长上限为7200
            progress = 1 - (float)pass / mDuration;
        }
        // Ratios outside [0, 1] leave the bars and the duration label as they are.
        if (progress >= 0 && progress <= 1) {
            int value = Math.round(progress * (seekbarStyle == 0 ? mSeekBarProgress.getMax() : mSeekBarProgress1.getMax()));
            if (!mIsChangingSeekBarProgress) mSeekBarProgress1.setProgress(value);
            if (!mIsChangingSeekBarProgress) mSeekBarProgress.setProgress(value);
            mTvDuration.setText("/ " + formattedTime(mDuration));
        }
    }
    
    @Override
    public void updateVideoQuality(VideoQuality quality) {

    }
    
    @Override
    public void updatePlayType(PlayerType playType) {
        mPlayType = playType;
        // Live hides the duration label and puts the default bar at 100. Live shift only hides the
        // label, and VOD shows it again.
        switch (playType) {
            case LIVE:
                mTvDuration.setVisibility(View.GONE);
                mSeekBarProgress.setProgress(100);
                break;
            case LIVE_SHIFT:
                mTvDuration.setVisibility(View.GONE);
                break;
            case VOD:
                mTvDuration.setVisibility(View.VISIBLE);
            default:
                break;
        }
    }

    @Override
    public void updateImageSpriteInfo(final PlayImageSpriteInfo info) {
        // Any previous sprite is released first, so at most one is held.
        if (null != mTXImageSprite) {
            releaseTXImageSprite();
        }
        // Thumbnails are only created for VOD; other play types end with no sprite.
        if (mPlayType == SuperPlayerDef.PlayerType.VOD) {
            mTXImageSprite = new TXImageSprite(getContext());
            if (null != info) {
                LogReport.getInstance().uploadLogs("image_sprite", 0, 0);
                mTXImageSprite.setVTTUrlAndImageUrls(info.webVttUrl, info.imageUrls);
            } else {
                // A VOD sprite is still created with no info, given null URLs.
                mTXImageSprite.setVTTUrlAndImageUrls(null, null);
            }
        }
    }

    private void releaseTXImageSprite() {
        if (null != mTXImageSprite) {
            mTXImageSprite.release();
            mTXImageSprite = null;
        }
    }

    @Override
    public void updateKeyFrameDescInfo(List<PlayKeyFrameDescInfo> keyFrameDescInfoList) {
        mTXPlayKeyFrameDescInfoList = keyFrameDescInfoList;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event reaches the gesture detector first; this returns true, so the view consumes
        // the whole touch stream.
        if (mGestureDetector != null) {
            mGestureDetector.onTouchEvent(event);
        }
        // On release after a seek gesture, the final gesture position is clamped to the active
        // bar, written to it, and turned into a seek target.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mVideoGestureDetector != null && mVideoGestureDetector.isVideoProgressModel()) {
                int sMax, itemProgress;
                itemProgress = mVideoGestureDetector.getVideoProgress();
                if (seekbarStyle == 0) {
                    sMax = mSeekBarProgress.getMax();
                } else {
                    sMax = mSeekBarProgress1.getMax();
                }
                if (itemProgress > sMax) {
                    itemProgress = sMax;
                }
                if (itemProgress < 0) {
                    itemProgress = 0;
                }
                if (seekbarStyle == 1) {
                    mSeekBarProgress1.setProgress(itemProgress);
                } else {
                    mSeekBarProgress.setProgress(itemProgress);
                }
                // 手势拖动结束，计算seek位置
                float ratio;
                int progress = -1;
                ratio = (float) itemProgress * 1.0f / (seekbarStyle == 1 ? mSeekBarProgress1.getMax() : mSeekBarProgress.getMax());
                // Live targets scale against the live push duration. When it exceeds 7200, the bar
                // covers only the last 7200: for 9000 and a ratio of 0.5, that is 9000 - 3600 =
                // 5400. Otherwise the bar is linear, so 3000 × 0.5 = 1500. VOD simply uses ratio ×
                // mDuration.
                if (mPlayType == PlayerType.LIVE || mPlayType == PlayerType.LIVE_SHIFT) {
                    //直播推流
                    if (mLivePushDuration > 7200) {
                        progress = (int) (mLivePushDuration - (1 - ratio) * 7200);
                    } else {
                        progress = (int) (mLivePushDuration * ratio);
                    }
                } else {
                    // 点播
                    progress = (int) (ratio * mDuration);
                }
                if (mControllerCallback != null) {
                    Log.i("\u5567\u5567\u5567", "onSeekTo=" + progress);
                    mControllerCallback.onSeekTo(progress);
                }
                // Ends the drag so updateVideoProgress can move the bars again.
                mIsChangingSeekBarProgress = false;
            }
        }
        // The auto-hide timer is held while a finger is down and restarted for 5000 ms on release.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            removeCallbacks(mHideViewRunnable);
        }else if(event.getAction() == MotionEvent.ACTION_UP){
            postDelayed(mHideViewRunnable, 5000);
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        // The replay button, the continue button and the data-network continue button all lead to
        // replay.
        final int id = view.getId();
        if (id == R.id.superplayer_iv_pause) { //播放、暂停
            togglePlayState();
        } else if (id == R.id.superplayer_iv_replay || id == R.id.view_jky_player_tv_continue) {  // 重播
            replay();
        } else if (id == R.id.superplayer_ll_data_network_continue) {  // 重新播放
            replay();
        }
    }

    /**
     * Shows the loading view, then asks the controller to resume; there is no seek back to the
     * start here.
     */
    private void replay() {
        // UI
        toggleView(mPlayLoading.getView(), true);
        // 重播
        if (mControllerCallback != null) {
            mControllerCallback.onResume();
        }
    }
    
    private void setThumbnail(int progress) {
        // Maps the bar position to a time against the default bar's max and asks the sprite for
        // that frame; with no sprite, nothing happens.
        float ratio = (float)progress / mSeekBarProgress.getMax();
        float time = ratio * mDuration;
        if (null != mTXImageSprite) {
            mTXImageSprite.getThumbnail(time);
        }
    }
    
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
    
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // 更新缩略图
        if (fromUser && mPlayType == SuperPlayerDef.PlayerType.VOD) {
            // Thumbnails only follow user drags on VOD, where a sprite exists.
            setThumbnail(progress);
        }
        // 切换文字
        if (mIsChangingSeekBarProgress) {
            // While dragging, the current-time label follows the thumb instead of the player.
            float ratio = (float)progress / (seekbarStyle == 1 ? mSeekBarProgress1.getMax() : mSeekBarProgress.getMax());
            long time = (long) (ratio * mDuration);
            mTvCurrent.setText(formattedTime(time));
        }
        // Each bar change rechecks whether the next-video title should be shown.
        startPlayNextVideo();
        // The gesture popup uses the max of the bar that fired, not the active style's bar.
        if (mGestureVideoProgressLayout != null && fromUser) {
            float ratio = (float)progress / seekBar.getMax();
            float time = ratio * mDuration;
            mGestureVideoProgressLayout.setTimeText(formattedTime((long) time));
            mGestureVideoProgressLayout.setProgress(progress);
        }
    }
    
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Blocks player progress updates and the auto-hide timer for the length of the drag.
        mIsChangingSeekBarProgress = true;
        removeCallbacks(mHideViewRunnable);
    }
    
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The flag is cleared first, so startPlayNextVideo below can act on the released position.
        mIsChangingSeekBarProgress = false;
        int progress = seekBar.getProgress();
        int max = seekBar.getMax();
        // With no play type yet, no seek is sent and the auto-hide timer is not restarted.
        if(mPlayType == null){
            return;
        }
        switch (mPlayType) {
            case VOD:
                // VOD seeks to ratio × mDuration and then resumes, so a seek made while paused
                // also starts playback.
                if (progress >= 0 && progress <= max) {
                    toggleView(mVodStatusViewGroup, false);
                    // 开始播放
                    float ratio = (float)progress / max;
                    int time = (int) (ratio * mDuration);
                    if (mControllerCallback != null) {
                        Log.i("\u5567\u5567\u5567", "onStopTrackingTouch=" + time);
                        mControllerCallback.onSeekTo(time);
                        mControllerCallback.onResume();
                    }
                    startPlayNextVideo();
                }
                break;
            case LIVE:
            case LIVE_SHIFT:
                // 显示加载动画
                mPlayLoading.showPlayLoading();
                {
                    // Live is linear over the push duration by default. For example, progress 75
                    // of 100 with 3000 pushed gives 2250.
                    int time = (int) (progress * mLivePushDuration * 1.0f / max);
                    // Past 7200 pushed, the bar spans only the last 7200: with 9000 pushed,
                    // progress 75 of 100 gives 9000 - 25 × 72 = 7200.
                    if (mLivePushDuration > 7200) {
                        time = (int) (mLivePushDuration - (max - progress) * 7200 * 1.0f / max);
                    }
                    if (mControllerCallback != null) {
                        mControllerCallback.onSeekTo(time);
                    }
                }
                break;
        }
        // Restarts the 5000 ms auto-hide timer that onStartTrackingTouch removed.
        postDelayed(mHideViewRunnable, 5000);
    }
    
    /**
     * 展示状态切换视图
     */
    public void toggleStatusView(View showView, boolean isShow) {
        // A null view with isShow false just hides the panel; with isShow true, showView is
        // dereferenced below.
        if (showView == null) {
            mVodStatusViewGroup.setVisibility(View.INVISIBLE);
        }
        if (isShow) {
            mVodStatusViewGroup.setVisibility(View.VISIBLE);
            // Children are matched by id, so only the child with the same id as showView stays
            // visible.
            for (int i = 0; i < mVodStatusViewGroup.getChildCount(); i++) {
                View v = mVodStatusViewGroup.getChildAt(i);
                toggleView(v, v.getId() == showView.getId());
            }
        } else {
            mVodStatusViewGroup.setVisibility(INVISIBLE);
        }
    }

    public void setIsEn(boolean isEn) {
        this.isEn = isEn;
    }

    public boolean getIsEn() {
        return isEn;
    }

    public void setVideoTitle(String videoTitle){
        // An empty or null title hides both the title and its more icon; otherwise the text is
        // laid out through setPostNextTextView.
        if (TextUtils.isEmpty(videoTitle)) {
            mTitleTextView.setVisibility(View.GONE);
            mTitleMoreImageView.setVisibility(View.GONE);
        } else {
            mTitleTextView.setVisibility(View.VISIBLE);
            mTitleMoreImageView.setVisibility(View.VISIBLE);
            setPostNextTextView(videoTitle);
            if (isEn) {
                mTitleMoreImageView.setImageResource(R.mipmap.img_detail_more_en);
            }
        }
    }

    public void setNextVideoTitle(String title) {
        // The title is stored but kept hidden; startPlayNextVideo reveals it near the end of
        // playback.
        mNextTitleTextView.setVisibility(View.GONE);
        mNextTitleTextView.setText(title);
    }

    public void setPostNextTextView(String videoTilte) {
        // Null becomes an empty string, so the builder and substring below always have text.
        videoTilte = TextUtils.isEmpty(videoTilte) ? "" : videoTilte;
        final StringBuilder builder = new StringBuilder(videoTilte);
        // mTempTextView measures the title, with a fixed six-character suffix appended, in up to
        // three lines; the line count for the visible title is chosen from the result.
        mTempTextView.setLines(3);
        mTempTextView.setText(builder.toString() + "222222");
        // Waits 100 ms so the temp view has been laid out and getLayout is non-null; it gives up
        // if the layout is still missing.
        mTempTextView.postDelayed(()-> {
            if (mTempTextView == null || getContext() == null) return;
            Layout tempLayout = mTempTextView.getLayout();
            if (tempLayout == null) return;
            // Two measured lines: the title gets three lines when the second line is ellipsized,
            // or when the second line is within 6 px as wide as the first. Otherwise it gets two.
            if (tempLayout.getLineCount() == 2) {
                boolean nextTitle2Lines = tempLayout.getEllipsisStart(1) > 0;
                if (!nextTitle2Lines) {
                    int firstLineWidth = (int) tempLayout.getLineWidth(0);
                    int secondLineWidth = (int) tempLayout.getLineWidth(1);
                    if (firstLineWidth - secondLineWidth < 6) {
                        mTitleTextView.setLines(3);
                    }else{
                        mTitleTextView.setLines(2);
                    }
                } else {
                    mTitleTextView.setLines(3);
                }
            } else if (tempLayout.getLineCount() > 2) {
                mTitleTextView.setLines(3);
                boolean threeLines = tempLayout.getEllipsisStart(2) > 0;
                String finalText = threeLines ?
                        builder.substring(0, tempLayout.getLineEnd(1) + tempLayout.getEllipsisStart(2) - (getIsEn() ? 16 : 7)) :
                        builder.toString();
                finalText = finalText + (threeLines ? "..." : "");
                mTitleTextView.setText(finalText);
                return;
            } else {
                // A single measured line still reserves two lines for the title.
                mTitleTextView.setLines(2);
            }
            mTitleTextView.setText(builder);
        },100);
    }

    public void handlerInitEnMode() {
        // Switches the action labels, text sizes, detail drawable and replay image between the
        // English and Chinese resources; likeCount's tag records which mode was applied.
        likeCount.setText(getIsEn() ? "0" : "点赞");
        likeCount.setTag(getIsEn());
        videoComment.setText(getIsEn() ? "Comment" : "评论");
        videoComment.setTextSize(getIsEn() ? 11.0f : 13.0f);
        likeCount.setTextSize(getIsEn() ? 11.0f : 13.0f);
        shareTextView.setTextSize(getIsEn() ? 11.0f : 13.0f);
        shareTextView.setText(getIsEn() ? "Share" : "分享");
        mLookDetailDrawable = getResources().getDrawable(getIsEn() ? R.drawable.ic_shorvideo_detail_en : R.drawable.ic_shorvideo_detail);
        mLookDetailDrawable.setBounds(0, 0, mLookDetailDrawable.getIntrinsicWidth(), mLookDetailDrawable.getIntrinsicHeight());
        replayImageView.setImageResource(getIsEn() ? R.drawable.player_replay_btn_en : R.drawable.player_replay_btn);
    }

    /**
     * Only ever shows the replay panel; passing false does nothing.
     */
    public void showPlayAgainBtn(boolean isShow) {
        if (isShow) {
            toggleStatusView(mLayoutReplay, isShow);
        }
    }

    /**
     * @param style 0 默认进度条，1 进度条不响应触摸
     */
    public void setSeekbarStyle(int style) {
        // Setting the current style again does nothing; the initial style is 0.
        if (style == seekbarStyle) return;
        this.seekbarStyle = style;
        if (style == 1) {
            // In style 1 the alternate bar swallows every touch, so it only displays progress.
            mSeekBarProgress1.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            // Swaps which bottom container is visible; going back to style 0 only swaps the
            // containers.
            findViewById(R.id.play_control_bottom_root).setVisibility(GONE);
            findViewById(R.id.play_control_bottom_root1).setVisibility(VISIBLE);
        } else if (style == 0) {
            findViewById(R.id.play_control_bottom_root).setVisibility(VISIBLE);
            findViewById(R.id.play_control_bottom_root1).setVisibility(GONE);
        }

    }

    private void startPlayNextVideo() {
        if (mNextTitleTextView == null || mNextTitleTextView.getText() == null
                || StringUtil.isEmpty(mNextTitleTextView.getText().toString())) return;
        // Requires a non-empty next title. When no drag is active and 5 or fewer units remain, the
        // title slides in and the bottom controls hide; this happens once, while the title is
        // hidden.
        if (!mIsChangingSeekBarProgress && mDuration - mProgress <= 5) {
            if (mNextTitleTextView.getVisibility() != View.VISIBLE) {
                mNextTitleTextView.setVisibility(View.VISIBLE);
                getSeekStyleContainer().setVisibility(View.GONE);
                mNextTitleTextView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.player_slide_in_from_bottom));
            }
        } else if (mNextTitleTextView.getVisibility() == View.VISIBLE) {
            // Moving back from the end, or dragging, hides the title again and restores the
            // controls.
            mNextTitleTextView.setVisibility(View.GONE);
            getSeekStyleContainer().setVisibility(View.VISIBLE);
        }
    }

    public View getSeekStyleContainer() {
        // Returns the container for the current style and hides the other one as a side effect;
        // any style other than 1 is treated as 0.
        switch (seekbarStyle) {
            default:
            case 0:
                findViewById(R.id.play_control_bottom_root1).setVisibility(GONE);
                return findViewById(R.id.play_control_bottom_root);
            case 1:
                findViewById(R.id.play_control_bottom_root).setVisibility(GONE);
                return findViewById(R.id.play_control_bottom_root1);
        }
    }

    /**
     * Read by updatePlayState for PREPARED and START to decide whether to show loading.
     */
    public void setIsVideoPrepared(boolean bo){
        mIsVideoPrepared = bo;
    }

    public boolean ismIsVideoPrepared(){
        return mIsVideoPrepared;
    }

    public void handlerExitFullScreenPlay(PlayerState state) {
    }
}
