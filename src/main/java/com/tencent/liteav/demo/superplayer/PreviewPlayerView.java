/*
 * Shows a muted-by-default video preview in a RelativeLayout. It inflates a layout holding the
 * video surface, a first-frame placeholder image and a blurred cover image, and drives a
 * SuperPlayerImpl2 bound to that surface. Player callbacks reach mSuperPlayerObserver, which
 * updates isVideoPrepared and isEnd, hides or shows the placeholder and picks a render mode. The
 * observer then forwards to four optional single-method listeners. Service mode "1" caps the
 * preview: once reported progress passes mSharePlayRange, playback stops and completion is
 * reported. Playback controls delegate to mSuperPlayer, and some of them guard against a null vod
 * player.
 */
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.liteav.demo.superplayer.model.SuperPlayer;
import com.tencent.liteav.demo.superplayer.model.SuperPlayerImpl2;
import com.tencent.liteav.demo.superplayer.model.SuperPlayerObserver;
import com.tencent.liteav.demo.superplayer.model.entity.PlayImageSpriteInfo;
import com.tencent.liteav.demo.superplayer.model.entity.PlayKeyFrameDescInfo;
import com.tencent.liteav.demo.superplayer.model.entity.VideoQuality;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class PreviewPlayerView extends RelativeLayout {

    private Context mContext;
    private ViewGroup mRootView;
    private TXCloudVideoView mTXCloudVideoView;
    private ImageView firstFrameView;
    private ImageView blurImageView;

    private SuperPlayer mSuperPlayer;

    /**
     * Set true in onPlayPrepare and cleared in onPlayStart, so it reflects the latest start.
     */
    boolean isVideoPrepared;
    /**
     * Reset by both muted play methods but not by playNoMute. It is set only by onPlayEnd, so
     * stopping at the preview cap leaves it false even though onComplete fires.
     */
    boolean isEnd;

    public interface OnPrepareListenner {
        void prepare();
    }

    public interface OnPlayBeginListenner {
        void onPlayBegin(String url);
    }

    public interface OnErrorListenner {
        void onError();
    }

    public interface OnCompleteListenner {
        void onComplete();
    }

    OnPrepareListenner onPrepareListenner;
    OnPlayBeginListenner onPlayBeginListenner;
    OnErrorListenner onErrorListenner;
    OnCompleteListenner onCompleteListenner;

    private SuperPlayerObserver mSuperPlayerObserver = new SuperPlayerObserver() {
        @Override
        public void onPlayBegin(String playURL) {
        }

        @Override
        public void onPlayPause() {
        }

        @Override
        public void onPlayStop() {
        }

        @Override
        public void onPlayLoading() {
        }

        @Override
        public void onPlayStart() {
            isVideoPrepared = false;
        }

        @Override
        public void onPlayProgress(long current, long duration) {
            // TextUtils.equals returns false for a null mode, so the cap applies only after
            // setServiceMode("1", ...). Example: with the default range of 20, progress 21 stops
            // the player and calls onComplete, while progress 20 does not.
            if (TextUtils.equals("1", mServiceMode)) {
                if (current > mSharePlayRange) {
                    ondestroy();
                    if (onCompleteListenner != null)
                        onCompleteListenner.onComplete();
                }
            }
        }

        @Override
        public void onPlayPrepare(String playURL) {
            isVideoPrepared = true;
            // Mode "2" always fills the surface. In mode "1" a 1920x1080 video fills the surface,
            // while a 720x1280 video uses ADJUST; with both sizes 0, 0 < 0 is false, so ADJUST is
            // chosen. Any other mode leaves the render mode unchanged.
            if (TextUtils.equals("2", mServiceMode)) {
                setScaleType(SCALETYPE_FILL);
            } else if (TextUtils.equals("1", mServiceMode)) {
                if (PreviewPlayerView.this.getVideoHeight() < PreviewPlayerView.this.getVideoWidth()) {//横向自适应填充
                    setScaleType(SCALETYPE_FILL);
                } else {//视频为纵向时，竖屏播放
                    setScaleType(SCALETYPE_ADJUST);
                }
            }


            if (onPrepareListenner != null) {
                onPrepareListenner.prepare();
            }
        }

        @Override
        public void onFirstFrame() {
            super.onFirstFrame();
            // Hides the placeholder once real frames are drawn; onPlayFail shows it again.
            if (firstFrameView != null) {
                firstFrameView.setVisibility(View.INVISIBLE);
            }
            if (onPlayBeginListenner != null) {
                // The listener receives an empty string, not the playing URL.
                onPlayBeginListenner.onPlayBegin("");
            }
        }

        @Override
        public void onPlayFail() {
            if (firstFrameView != null) {
                firstFrameView.setVisibility(View.VISIBLE);
            }
            if (onErrorListenner != null)
                onErrorListenner.onError();
        }

        @Override
        public void onPlayEnd() {
            isEnd = true;
            if (onCompleteListenner != null) {
                onCompleteListenner.onComplete();
            }
        }

        @Override
        public void onPlayTimeShiftLive(TXLivePlayer txLivePlayer, String playURL) {
        }

        @Override
        public void onCustomHandler(int type, String msg) {
            // Only these three codes are reported as errors; every other custom type is ignored.
            switch (type) {
                case 10001:
                case 40001:
                case 40002:
                    if (onErrorListenner != null)
                        onErrorListenner.onError();
                    break;
            }
        }

        @Override
        public void onSeek(int position) {

        }

        @Override
        public void onVideoImageSpriteAndKeyFrameChanged(PlayImageSpriteInfo imageSpriteInfo, List<PlayKeyFrameDescInfo> keyFrameDescList) {

        }

        @Override
        public void onSwitchStreamStart(boolean result, SuperPlayerDef.PlayerType playerType, VideoQuality quality) {

        }

        @Override
        public void onSwitchStreamEnd(boolean result, SuperPlayerDef.PlayerType playerType, VideoQuality quality) {

        }

        @Override
        public void onVideoQualityListChange(List<VideoQuality> qualityList, VideoQuality defaultQuality) {

        }

        @Override
        public void onPlayerTypeChange(SuperPlayerDef.PlayerType playerType) {

        }
    };

    private String mServiceMode = null;

    /**
     * The default preview limit, compared directly with the progress value; setServiceMode
     * replaces it when its second argument parses as a long.
     */
    public long mSharePlayRange = 20;

    public static final String SCALETYPE_FILL = "SCALETYPE_FILL";
    public static final String SCALETYPE_ADJUST = "SCALETYPE_ADJUST";

    public PreviewPlayerView(Context context) {
        super(context);
        initialize(context);
    }

    public PreviewPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    public PreviewPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    private void initialize(Context context) {
        mContext = context;
        initView();
        initPlayer();
    }

    private void initView() {
        mRootView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.superplayer_preview_view, null);
        mTXCloudVideoView = (TXCloudVideoView) mRootView.findViewById(R.id.superplayer_cloud_video_view);
        firstFrameView = (ImageView) mRootView.findViewById(R.id.first_frame);
        blurImageView = (ImageView) mRootView.findViewById(R.id.blurImg);
        addView(mRootView);
    }

    private void initPlayer() {
        // Keeps the screen awake while this view is shown, for as long as it is attached.
        setKeepScreenOn(true);
        mSuperPlayer = new SuperPlayerImpl2(mContext, mTXCloudVideoView);
        mSuperPlayer.setObserver(mSuperPlayerObserver);
    }

    /**
     * Any exception from setting the resource is swallowed, and the previous image stays.
     */
    public void setFirstFrameView(int redId) {
        try {
            if (firstFrameView != null) {
                firstFrameView.setImageResource(redId);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Mutes the vod player and resets isEnd, then plays. It also loads the cover with a blur
     * radius of 200 into the background image, caching both the source and the transformed result
     * on disk.
     */
    public void play(String url, String coverUrl) {
        isEnd = false;
        // getVodPlayer is dereferenced without a null check here, unlike in setLoop and isPlaying.
        mSuperPlayer.getVodPlayer().setMute(true);
        SuperPlayerModel model = new SuperPlayerModel();
        model.url = url;
        mSuperPlayer.play(model);

        Glide.with(getContext()).load(coverUrl)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new BlurTransformation(200))
                )
                .into(blurImageView);
    }

    public void play(String url) {
        isEnd = false;
        mSuperPlayer.getVodPlayer().setMute(true);
        SuperPlayerModel model = new SuperPlayerModel();
        model.url = url;
        mSuperPlayer.play(model);
    }

    public void setLoop(boolean loop) {
        if (mSuperPlayer != null) {
            if (mSuperPlayer.getVodPlayer() != null) {
                mSuperPlayer.getVodPlayer().setLoop(loop);
            }
        }
    }

    /**
     * Leaves the mute state and isEnd as earlier calls left them.
     */
    public void playNoMute(String url) {
        SuperPlayerModel model = new SuperPlayerModel();
        model.url = url;
        mSuperPlayer.play(model);
    }


    public void onPause() {
        mSuperPlayer.pause();
    }

    public boolean isPlaying() {
        if (mSuperPlayer != null) {
            if (mSuperPlayer.getVodPlayer() != null) {
                return mSuperPlayer.getVodPlayer().isPlaying();
            }
        }
        return false;
    }

    /**
     * Returns -1 when there is no vod player. The float duration is truncated, so 12.9 becomes 12.
     */
    public long getDuration() {
        if (mSuperPlayer != null) {
            if (mSuperPlayer.getVodPlayer() != null) {
                return (long) mSuperPlayer.getVodPlayer().getDuration();
            }
        }
        return -1;
    }

    public void onResume() {
        mSuperPlayer.resume();
    }

    public void seekTo(int playTime) {
        mSuperPlayer.seek(playTime);
    }

    public boolean isVideoPrepared() {
        return isVideoPrepared;
    }

    public void setOnPrepareListenner(OnPrepareListenner onPrepareListenner) {
        this.onPrepareListenner = onPrepareListenner;
    }

    public void setOnPlayBeginListenner(OnPlayBeginListenner onPlayBeginListenner) {
        this.onPlayBeginListenner = onPlayBeginListenner;
    }

    public void setOnErrorListenner(OnErrorListenner onErrorListenner) {
        this.onErrorListenner = onErrorListenner;
    }

    public void setOnCompleteListenner(OnCompleteListenner onCompleteListenner) {
        this.onCompleteListenner = onCompleteListenner;
    }

    public boolean isPlayComplete() {
        return isEnd;
    }

    public SuperPlayerDef.PlayerState getPlayerState() {
        return mSuperPlayer.getPlayerState();
    }

    /**
     * Returns 0 without a vod player, and onPlayPrepare treats that as a non-landscape video.
     */
    public int getVideoWidth() {

        if (mSuperPlayer.getVodPlayer() != null) {
            return mSuperPlayer.getVodPlayer().getWidth();
        }
        return 0;

    }

    public int getVideoHeight() {

        if (mSuperPlayer.getVodPlayer() != null) {
            return mSuperPlayer.getVodPlayer().getHeight();
        }
        return 0;

    }

    /**
     * Does nothing for any string other than the two constants, or when there is no vod player.
     */
    public void setScaleType(String scaleType) {
        if (mSuperPlayer.getVodPlayer() != null) {
            if (SCALETYPE_FILL.equals(scaleType)) {
                mSuperPlayer.getVodPlayer().setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
            } else if (SCALETYPE_ADJUST.equals(scaleType)) {
                mSuperPlayer.getVodPlayer().setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
            }
        }
    }

    /**
     * The second argument is parsed as the preview limit. A null or non-numeric value such as
     * "abc" throws, and the exception is swallowed, so the previous limit stays.
     */
    public void setServiceMode(String mServiceMode, String scaleType) {
        this.mServiceMode = mServiceMode;
        try {
            mSharePlayRange = Long.valueOf(scaleType);
        } catch (Exception e) {

        }
    }

    /**
     * The instanceof test is false for null, so it covers a missing player. The progress callback
     * also calls this method when the preview cap is reached.
     */
    public void ondestroy() {
        if (mSuperPlayer != null && mSuperPlayer instanceof SuperPlayerImpl2) {
            ((SuperPlayerImpl2) mSuperPlayer).stop();
        }
    }

}
