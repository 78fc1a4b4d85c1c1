/*
 * Plays both on-demand and live sources through one TXVodPlayer, turning player SDK events into
 * SuperPlayerObserver callbacks and a tracked PlayerState. playWithModel picks a URL from the
 * model's quality list, preferring the saved TV rate for TV sources. playVodURL then decides
 * whether to resume from a saved position and whether to route through playCdnUrl, which may ask a
 * remote endpoint for a replacement host before starting. onPlayEvent sends state and progress
 * back out and, for some sources, stores the playback position keyed by the original URL so a
 * later play can resume. Call setObserver before playback, since the resume path calls the
 * observer without a null check.
 */
package com.tencent.liteav.demo.superplayer.model;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.VideoSourceType;
import com.tencent.liteav.demo.superplayer.model.entity.CdnEntity;
import com.tencent.liteav.demo.superplayer.model.entity.VideoQuality;
import com.tencent.liteav.demo.superplayer.model.net.HttpURLClient;
import com.tencent.liteav.demo.superplayer.model.protocol.PlayCdn;
import com.tencent.liteav.demo.superplayer.model.utils.PlayerBtnClickUtils;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.xinlan.utilstools.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频播放器
 * 点播和直播都通过 TXVodPlayer 播放
 */
public class SuperPlayerImpl2 implements SuperPlayer,
        ITXVodPlayListener {
    /**
     * Log tag for TXCLog in onPlayEvent.
     */
    private static final String TAG = "SuperPlayerImpl";

    /**
     * URL substrings checked by playCdnUrl: only a URL that contains TV_VIDEO and neither
     * TV_VIDEO_1 nor TV_VIDEO_2 goes through the CDN lookup.
     */
    private static final String TV_VIDEO = ".tvsite.example";
    private static final String TV_VIDEO_1 = "img02.tvsite.example";
    private static final String TV_VIDEO_2 = "img.tvsite.example";

    private Context mContext;

    private TXVodPlayer mVodPlayer;

    // 当前的播放类型
    private SuperPlayerDef.PlayerType mCurrentPlayType = SuperPlayerDef.PlayerType.VOD;
    // 当前的窗口模式
    private SuperPlayerDef.PlayerMode mCurrentPlayMode = SuperPlayerDef.PlayerMode.WINDOW;
    // 当前的播放地址
    private String mCurrentPlayVideoURL;
    /**
     * The URL as requested, before any CDN host rewrite; it is the key for saved positions and
     * what reStart and enableHardwareDecode replay, while mCurrentPlayVideoURL may hold the
     * rewritten URL.
     */
    private String mCurrentOriginVideoURL;

    // 当前的播放状态
    private SuperPlayerDef.PlayerState mCurrentPlayState = SuperPlayerDef.PlayerState.STOP;
    private SuperPlayerModel mCurrentModel;
    private VideoQuality mVideoQuality;

    private SuperPlayerObserver mObserver;
    private TXVodPlayConfig mVodPlayConfig;
    private TXCloudVideoView mVideoView;
    /**
     * Set by enableHardwareDecode and cleared on the next first I-frame, where the player seeks
     * back to mSeekPos.
     */
    private boolean mChangeHWAcceleration;//是否切换硬件加速

    /**
     * Set only by setLive; playWithModel reads it to choose LIVE or VOD, and it turns off position
     * saving for NEWS_LIVE sources.
     */
    private boolean isLive;

    private int mSeekPos;

    /**
     * Created once in initialize; playCdnUrl does nothing while it is null.
     */
    PlayCdn mPlayCdn;

    /**
     * 初始化播放器
     *
     * @param context
     */
    public SuperPlayerImpl2(Context context, TXCloudVideoView videoView) {
        // The player is built here, so the video view must already exist when the constructor
        // runs.
        initialize(context, videoView);
    }

    private void initialize(Context context, TXCloudVideoView videoView) {
        mContext = context;
        mVideoView = videoView;
        if (mPlayCdn == null) {
            mPlayCdn = new PlayCdn();
        }
        initVodPlayer(mContext);
    }

    /**
     * 初始化 VodPlayer
     *
     * @param context 上下文
     */
    private void initVodPlayer(Context context) {
        // Cache, max items, render mode and hardware decoding all come from the global config
        // singleton at creation time.
        mVodPlayer = new TXVodPlayer(context);
        SuperPlayerGlobalConfig prefs = SuperPlayerGlobalConfig.getInstance();
        mVodPlayConfig = new TXVodPlayConfig();
        File sdcardDir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable; the cache folder
        // is then left at the SDK default.
        if (sdcardDir != null) {
            mVodPlayConfig.setCacheFolderPath(sdcardDir.getPath() + "/txcache");
        }
        mVodPlayConfig.setMaxCacheItems(prefs.maxCacheItem);
        mVodPlayer.setConfig(mVodPlayConfig);
        mVodPlayer.setRenderMode(prefs.renderMode);
        // This object receives all player events, which are handled in onPlayEvent.
        mVodPlayer.setVodListener(this);
        mVodPlayer.enableHardwareDecode(prefs.enableHWAcceleration);
        mVodPlayer.setPlayerView(mVideoView);
    }

    /**
     * Picks the URL to play and the default quality, starts playback, then notifies the observer
     * of the type, a zero progress and the quality list.
     */
    public void playWithModel(SuperPlayerModel model) {
        mCurrentModel = model;
        VideoQuality defaultVideoQuality = null;
        String playUrl = null;
        List<VideoQuality> list = new ArrayList<>();
        int videoQualityIndex = 0;
        String tvRateType = SuperPlayerGlobalConfig.getTvRateType(mContext);
        // Only these two sources honour the quality name saved by switchStream.
        boolean isTvVideo = model.playSource == VideoSourceType.NODE_LIST_VOD_MODE.getType()
                || model.playSource == VideoSourceType.LOOK_TV_VIDEO.getType();
        if (model.multiURLs != null && !model.multiURLs.isEmpty()) { //有清晰度列表
            for (SuperPlayerModel.SuperPlayerURL p : model.multiURLs) { //循环清晰度列表
                // A name match beats the index and overwrites playDefaultIndex. Example: qualities
                // SD, HD, FHD, playDefaultIndex 0, saved HD: index 0 sets SD, index 1 matches and
                // sets HD with default 1, index 2 fails both tests, so HD plays.
                if (TextUtils.equals(p.qualityName, tvRateType) && isTvVideo) {
                    playUrl = p.url;
                    model.playDefaultIndex = videoQualityIndex;
                }else if (videoQualityIndex == model.playDefaultIndex) { //如果清晰度列表的index等于默认要播放的index
                    playUrl = p.url;
                }
                list.add(new VideoQuality(videoQualityIndex++, p.qualityName, p.url));
            }
            // playDefaultIndex must lie inside the list here, or list.get throws.
            defaultVideoQuality = list.get(model.playDefaultIndex);
        } else if (!TextUtils.isEmpty(model.url)) {
            playUrl = model.url;
        }

        // Both branches end in playVodURL; only the reported player type differs.
        if (isLive) {
            playLiveURL(playUrl);
        } else {
            playVodURL(playUrl);
        }
        this.updatePlayerType(isLive ? SuperPlayerDef.PlayerType.LIVE : SuperPlayerDef.PlayerType.VOD); // 更新播放类型
        this.updatePlayProgress(0, 0); // 更新进度条
        this.updateVideoQualityList(list,defaultVideoQuality); // 更新清晰度列表

    }


    /**
     * Unlike stop, passes false to stopPlay and sends no state update.
     */
    public void onlyStop() {
        mVodPlayer.stopPlay(false);
    }

    // ============================== playVODURL 方法 ===============================

    /**
     * 播放点播视频文件
     *
     * @param url 点播地址
     */
    private void playVodURL(String url) {
        // Both URLs are reset before the empty check, so reStart replays whatever was last
        // requested, even an empty value.
        mCurrentPlayVideoURL = url;
        mCurrentOriginVideoURL = url;
        // An empty URL sets FAIL and reports code 20001 with the empty-link message.
        if(StringUtil.isEmpty(url)){
            mCurrentPlayState = SuperPlayerDef.PlayerState.FAIL;
            onCustomHandler(20001,"播放视频失败，播放链接为空");
            return;
        }
        if (null != mVodPlayer) {
            // Resets any start time left by switchStream so a plain play begins at zero.
            mVodPlayer.setStartTime(0);
            mVodPlayer.setVodListener(this);
            // Episode-list sources resume from the position saved for the original URL, tell the
            // observer when it is above zero, and go through the CDN path.
            if(mCurrentModel!=null&&mCurrentModel.playSource== VideoSourceType.NODE_LIST_VOD_MODE.getType()){ //如果视频单集列表
                long currentTime = SuperPlayerGlobalConfig.getInstance().getVideoRecordUrl(mContext, mCurrentOriginVideoURL);
                if(currentTime>0){
                    mObserver.onPlayPreviousTimeRecord(currentTime);
                }
                mVodPlayer.setStartTime(currentTime);
                playCdnUrl(url);
            }else {
                // Non-live NEWS_LIVE sources resume the same way but start the URL directly.
                if (mCurrentModel!=null&&mCurrentModel.playSource == VideoSourceType.NEWS_LIVE.getType()&&!isLive) {
                    long currentTime = SuperPlayerGlobalConfig.getInstance().getVideoRecordUrl(mContext, mCurrentOriginVideoURL);
                    if(currentTime>0){
                        mObserver.onPlayPreviousTimeRecord(currentTime);
                    }
                    mVodPlayer.setStartTime(currentTime);
                    // START is reported only when startPlay returns 0.
                    if(mVodPlayer.startPlay(url)==0){
                        updatePlayerState(SuperPlayerDef.PlayerState.START);
                    }
                } else {
                    mCurrentPlayVideoURL = url;
                    if(mVodPlayer.startPlay(url)==0){
                        updatePlayerState(SuperPlayerDef.PlayerState.START);
                    }
                }
            }
        }
    }

    /**
     * 播放直播视频
     *
     * @param url 直播地址
     */
    private void playLiveURL(String url) {
        // Live playback shares every rule of playVodURL, including resume and the CDN path,
        // depending on the model's source.
        playVodURL(url);
    }

    // ============================== 更新状态 方法 ===============================


    /**
     * 视频播放进度更新
     *
     * @param playable 视频播放进度
     * @param duration 视频总长度
     */
    private void updatePlayProgress(long playable, long duration) {
        // Values arrive in seconds, converted from milliseconds in onPlayEvent.
        if (null != mObserver) {
            mObserver.onPlayProgress(playable, duration);
        }


    }

    /**
     * 视频播放类型更新
     *
     * @param playerType 视频播放器类型
     */
    private void updatePlayerType(SuperPlayerDef.PlayerType playerType) {
        // The observer is told even when the type has not changed.
        if (playerType != mCurrentPlayType) {
            mCurrentPlayType = playerType;
        }
        if (null != mObserver) {
            mObserver.onPlayerTypeChange(playerType);
        }
    }

    /**
     * 视频播放状态更新
     *
     * @param state 视频播放状态
     */
    private void updatePlayerState(SuperPlayerDef.PlayerState state) {
        // The state is stored before the observer check, so getPlayerState follows changes even
        // without an observer.
        mCurrentPlayState = state;

        if (null == mObserver) {
            return;
        }

        switch (state) {
            case START:
                mObserver.onPlayStart();
                break;

            case PREPARED:
                mObserver.onPlayPrepare("");
                break;

            case PLAYING:
                mObserver.onPlayBegin("");
                break;
            case FIRST_FRAME:
                // Stored as PLAYING only when an observer is set; without one the earlier return
                // leaves FIRST_FRAME stored.
                mCurrentPlayState= SuperPlayerDef.PlayerState.PLAYING;
                mObserver.onFirstFrame();
                break;

            case PAUSE:
                mObserver.onPlayPause();
                break;

            case LOADING:
                mObserver.onPlayLoading();
                break;

            case END:
                mObserver.onPlayEnd();
                break;

            case STOP:
                mObserver.onPlayStop();
                break;

            case FAIL:
                mObserver.onPlayFail();
                break;

            default:
                break;
        }
    }

    /**
     * 切换码率 开始的通知
     *
     * @param isAuto 是已设置码率，还是自动码率
     * @param type   播放器类型
     * @param record 切换码率的实体
     */
    private void updateStreamStartStatus(boolean isAuto, SuperPlayerDef.PlayerType type, VideoQuality record) {
        // Called by switchStream with isAuto true after a quality change starts.
        if (null != mObserver) {
            mObserver.onSwitchStreamStart(isAuto, type, record);
        }
    }

    /**
     * 切换码率 结束的通知
     *
     * @param success 是否成功
     * @param type    播放器类型
     * @param record  切换码率的实体
     */
    private void updateStreamEndStatus(boolean success, SuperPlayerDef.PlayerType type, VideoQuality record) {
        if (null != mObserver) {
            mObserver.onSwitchStreamEnd(success, type, record);
        }

    }

    /**
     * 视频清晰度列表更新
     *
     * @param quality  视频清晰度列表
     * @param defaultQuality 默认的视频清晰度
     */
    private void updateVideoQualityList(List<VideoQuality> quality,VideoQuality defaultQuality) {
        if (null != mObserver) {
            mObserver.onVideoQualityListChange(quality,defaultQuality);
        }
    }

    // ============================== 其他方法 ===============================

    private void onCustomHandler(int code,String msg){
        // FAIL is set here only when an observer exists, so callers that must always fail set the
        // state themselves first.
        if(null != mObserver){
            mObserver.onCustomHandler(code,msg);
            mCurrentPlayState= SuperPlayerDef.PlayerState.FAIL;
        }
    }
    private void playModeVideo(SuperPlayerModel model) {
        if (model.multiURLs != null && !model.multiURLs.isEmpty()) {
            for (int i = 0; i < model.multiURLs.size(); i++) {
                if(i==model.playDefaultIndex){
                    playVodURL(model.multiURLs.get(i).url);
                }
            }
        }else if(!TextUtils.isEmpty(model.url)){
            playVodURL(model.url);
        }
    }

    // =============================== 操作播放状态的方法实现 =======================

    @Override
    public void play(SuperPlayerModel model) {
        playWithModel(model);
    }

    @Override
    public SuperPlayerModel getCurrentPlayerModel() {
        // Returns an empty model rather than null, so the event handlers can read playSource
        // before any play.
        return (mCurrentModel == null) ? new SuperPlayerModel() : mCurrentModel;
    }

    @Override
    public void reStart() {
        // Replays the original URL; for VOD, autoplay is switched on first.
        if (mCurrentPlayType == SuperPlayerDef.PlayerType.LIVE ||
                mCurrentPlayType == SuperPlayerDef.PlayerType.LIVE_SHIFT) {
            playLiveURL(mCurrentOriginVideoURL);
        } else {
            if (mVodPlayer != null) {
                mVodPlayer.setAutoPlay(true);
            }
            playVodURL(mCurrentOriginVideoURL);
        }
    }

    @Override
    public void pause() {
        // Ignored after a failure, so a failed player is never reported as paused.
        if (mCurrentPlayState==SuperPlayerDef.PlayerState.FAIL) return;
        mVodPlayer.pause();
        updatePlayerState(SuperPlayerDef.PlayerState.PAUSE);
    }

    @Override
    public void pauseVod() {
        // The player is paused only for VOD, but PAUSE is reported for every type.
        if(mCurrentPlayType== SuperPlayerDef.PlayerType.VOD){
            mVodPlayer.pause();
        }
        updatePlayerState(SuperPlayerDef.PlayerState.PAUSE);
    }

    @Override
    public void resume() {
        // Ignored after a failure, like pause.
        if (mCurrentPlayState== SuperPlayerDef.PlayerState.FAIL) return;
        mVodPlayer.resume();
        updatePlayerState(SuperPlayerDef.PlayerState.PLAYING);
    }

    @Override
    public void resumeLive() {
        resume();
    }

    @Override
    public void destroy() {
    }

    @Override
    public void stop() {
        if (mVodPlayer != null) {
            // Passes true to stopPlay, unlike onlyStop, and then reports STOP.
            mVodPlayer.stopPlay(true);
        }
        updatePlayerState(SuperPlayerDef.PlayerState.STOP);
    }

    @Override
    public void switchPlayMode(SuperPlayerDef.PlayerMode playMode) {
        // Only records the mode; the player itself is not touched.
        if (mCurrentPlayMode == playMode) {
            return;
        }
        mCurrentPlayMode = playMode;
    }

    @Override
    public void enableHardwareDecode(boolean enable) {
        // For VOD, the position is kept as whole seconds (12.7 becomes 12), playback restarts from
        // the original URL, and the first I-frame seeks back there. Other types replay the whole
        // current model.
        if (mCurrentPlayType == SuperPlayerDef.PlayerType.VOD) {
            mChangeHWAcceleration = true;
            mVodPlayer.enableHardwareDecode(enable);
            mSeekPos = (int) mVodPlayer.getCurrentPlaybackTime();
            onlyStop();
            playVodURL(mCurrentOriginVideoURL);
        } else {
            mVodPlayer.enableHardwareDecode(enable);
            playWithModel(mCurrentModel);
        }
    }

    @Override
    public void setPlayerView(TXCloudVideoView videoView) {
        mVodPlayer.setPlayerView(videoView);
    }

    @Override
    public void seek(int position) {
        if (mVodPlayer != null) {
            mVodPlayer.seek(position);
        }
        if (null != mObserver) {
            mObserver.onSeek(position);
        }
    }

    @Override
    public void snapshot(TXLivePlayer.ITXSnapshotListener listener) {
        // Types other than VOD and LIVE get a null snapshot right away.
        if (mCurrentPlayType == SuperPlayerDef.PlayerType.VOD ||
                mCurrentPlayType == SuperPlayerDef.PlayerType.LIVE) {
            mVodPlayer.snapshot(listener);
        } else {
            listener.onSnapshot(null);
        }
    }

    @Override
    public void setRate(float rate) {
        // Speed changes apply only to VOD and are dropped for other types.
        if (mCurrentPlayType == SuperPlayerDef.PlayerType.VOD) {
            mVodPlayer.setRate(rate);
        }
    }

    @Override
    public void setMirror(boolean isMirror) {
        if (mVodPlayer != null) {
            mVodPlayer.setMirror(isMirror);
        }
    }

    /**
     * mCurrentModel must be set, since it is read before any null check. TV sources save the
     * chosen title so the next playWithModel picks it again.
     */
    @Override
    public void switchStream(VideoQuality quality) {
        mVideoQuality = quality;

        boolean isTvVideo = mCurrentModel.playSource == VideoSourceType.NODE_LIST_VOD_MODE.getType()
                || mCurrentModel.playSource == VideoSourceType.LOOK_TV_VIDEO.getType();
        if(isTvVideo)
        SuperPlayerGlobalConfig.setTvRateType(mContext,quality.title);
        if (mCurrentPlayType == SuperPlayerDef.PlayerType.VOD) {
            if (mVodPlayer != null) {
                // A quality with its own URL restarts at the current position on that URL, going
                // through the CDN path for episode lists. A quality without one switches in-stream
                // by bitrate index.
                if (quality.url != null) {
                    float time = mVodPlayer.getCurrentPlaybackTime();
                    mVodPlayer.stopPlay(true);
                    mVodPlayer.setStartTime(time);
                    mCurrentPlayVideoURL = quality.url;
                    mCurrentOriginVideoURL = quality.url;
                    if(mCurrentModel!=null&&mCurrentModel.playSource== VideoSourceType.NODE_LIST_VOD_MODE.getType()){ //单集视频列表走 CDN 地址
                        playCdnUrl(quality.url);
                    }else {
                        mVodPlayer.startPlay(quality.url);
                    }
                } else {
                    mVodPlayer.setBitrateIndex(quality.index);
                }
                updateStreamStartStatus(true, SuperPlayerDef.PlayerType.VOD, quality);
            }
        } else {
            // Live qualities restart through playLiveURL, which resets the start time to zero.
            if (mVodPlayer != null &&
                    !TextUtils.isEmpty(quality.url)) {
                playLiveURL(quality.url);
            }
        }
    }

    @Override
    public String getPlayURL() {
        return mCurrentPlayVideoURL;
    }

    @Override
    public SuperPlayerDef.PlayerMode getPlayerMode() {
        return mCurrentPlayMode;
    }

    @Override
    public SuperPlayerDef.PlayerState getPlayerState() {
        return mCurrentPlayState;
    }

    @Override
    public SuperPlayerDef.PlayerType getPlayerType() {
        return mCurrentPlayType;
    }

    @Override
    @Deprecated
    public TXLivePlayer getLivePlayer() {
        // Always null; all playback uses the VOD player.
        return null;
    }

    @Override
    public TXVodPlayer getVodPlayer() {
        return mVodPlayer;
    }

    @Override
    public void setObserver(SuperPlayerObserver observer) {
        mObserver = observer;
    }

    @Override
    public void setLive(boolean isLive) {
        // Must be called before play, because playWithModel reads isLive when it chooses the path
        // and type.
        this.isLive = isLive;
        this.updatePlayerType(isLive ? SuperPlayerDef.PlayerType.LIVE : SuperPlayerDef.PlayerType.VOD); // 更新播放类型
    }

    // =========================== ITXVodPlayListener ===============================

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        // Progress events fire often, so they are not logged.
        if (event != TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) { // 播放进度事件不打印
            TXCLog.d(TAG, "TXVodPlayer onPlayEvent event: " + event + ", " + param.getString("EVT_MSG"));
        }
        switch (event) {
            case TXLiveConstants.PLAY_EVT_PLAY_LOADING:
                updatePlayerState(SuperPlayerDef.PlayerState.LOADING);//loading
                break;
            case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED: {
                updatePlayerState(SuperPlayerDef.PlayerState.PREPARED);//已加载
            }
            break;
            case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME:
                updatePlayerState(SuperPlayerDef.PlayerState.FIRST_FRAME);//第一帧渲染完毕,已开始播放
                // Completes the hardware-decode switch by seeking back to the saved position once
                // frames render again.
                if (mChangeHWAcceleration){
                    seek(mSeekPos);
                    mChangeHWAcceleration = false;
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                updatePlayerState(SuperPlayerDef.PlayerState.PLAYING);//播放开始，说明加载完毕可以开始播放了
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_END:
                updatePlayerState(SuperPlayerDef.PlayerState.END);
                // Reads as episode list OR (NEWS_LIVE AND not live); for these the saved position
                // is reset to 0 at the end, so the next play starts over.
                if (mContext!=null&&(getCurrentPlayerModel().playSource== VideoSourceType.NODE_LIST_VOD_MODE.getType()||getCurrentPlayerModel().playSource== VideoSourceType.NEWS_LIVE.getType()&&!isLive)){ //单集视频，对视频地址对应播放时间进行缓存处理
                    SuperPlayerGlobalConfig.getInstance().updateVideoRecord(mContext,mCurrentOriginVideoURL,0);
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                // Milliseconds become whole seconds by integer division, e.g. 65432 ms gives 65.
                int progress = param.getInt("EVT_PLAY_PROGRESS_MS");
                int duration = param.getInt("EVT_PLAY_DURATION_MS");
                int playable = progress / 1000;
                updatePlayProgress(playable, duration/1000);
                if(mContext!=null&&(getCurrentPlayerModel().playSource== VideoSourceType.NODE_LIST_VOD_MODE.getType()||getCurrentPlayerModel().playSource== VideoSourceType.NEWS_LIVE.getType()&&!isLive)) { //单集视频，对视频地址对应播放时间进行缓存处理
                    // Within the last two seconds the saved position is reset; e.g. duration
                    // 600000 and progress 598500 differ by 1500, so 0 is stored.
                    if (duration - progress < 2000) { //判断当前播放是否到了尾部
                        SuperPlayerGlobalConfig.getInstance().updateVideoRecord(mContext,mCurrentOriginVideoURL,0);
                    } else {
                        if(progress > 5 * 1000){ //播放超过五秒后才存储
                            // Saving starts only after five seconds and is gated by isFastClick
                            // with 1000 and its own key, which keeps writes from running on every
                            // event.
                            if(PlayerBtnClickUtils.isFastClick(1000,"updateVideoRecord")) { //限制存储频率
                                SuperPlayerGlobalConfig.getInstance().updateVideoRecord(mContext, mCurrentOriginVideoURL, playable);
                            }
                        }
                    }
                }
                break;
            case TXLiveConstants.PLAY_EVT_VOD_LOADING_END:
                updatePlayerState(SuperPlayerDef.PlayerState.PLAYING);
                break;
        }

        // Any negative event stops the player without a STOP update and reports code 40001 with
        // the event message.
        if(event<0){
            onlyStop();
            onCustomHandler(40001,param.getString("EVT_MSG"));
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {

    }

    /**
     * 替换新的Url
     */
    public void playCdnUrl(String  url){
        // Decides per URL whether to play directly or first fetch a replacement host, then starts
        // playback with the result.
        Log.i("cdn","do VideoPlayAspect");
        if(mPlayCdn==null){
            return;
        }
        if(StringUtil.isEmpty(url)){
            mCurrentPlayState= SuperPlayerDef.PlayerState.FAIL;
            onCustomHandler(20001,"播放视频失败，播放链接为空");
            return;
        }
        // URLs outside the marked host, or on the two excluded hosts, play as given with no
        // lookup.
        if(url.contains(TV_VIDEO_1)||url.contains(TV_VIDEO_2)||!url.contains(TV_VIDEO)){
            if(mVodPlayer.startPlay(url)==0){
                updatePlayerState(SuperPlayerDef.PlayerState.START);
            }
            return;
        }
        // START is sent at once, before the asynchronous lookup; after the lookup it is sent again
        // only on the main thread.
        updatePlayerState(SuperPlayerDef.PlayerState.START);
        String cdnRequestUrl = "http://newsapp-api.tvsite.example/portal/api/cdnUrl";
        Log.i("cdn","cdnRequestUrl="+cdnRequestUrl);
        HttpURLClient.getInstance().requestCdnUrl(cdnRequestUrl, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Drops a stale response: if another URL was requested meanwhile,
                // mCurrentPlayVideoURL no longer equals url.
                if(!TextUtils.equals(mCurrentPlayVideoURL,url)){
                    return;
                }
                Log.i("cdn","mCurrentPlayVideoURL="+mCurrentPlayVideoURL+",url="+url);
                try{
                    CdnEntity cdnEntity = new Gson().fromJson(response.body(), CdnEntity.class);
                    Log.i("cdn","result="+response.body());
                    // Status "0" means use the returned host. Any other status, or any exception
                    // in parsing or reading data, falls back to the model's own configured host.
                    if("0".equals(cdnEntity.getStatus())){ //替换新的url地址
                        StringBuffer buffer = new StringBuffer(url);
                        // The regex replaces the optional scheme plus everything up to the first
                        // slash, keeping the path, so the returned value must carry its own
                        // scheme. replaceFirst treats $ and backslash in it as special.
                        String cdnUrl = buffer.toString().replaceFirst("(http://|https://)?([^/]*)",cdnEntity.getData().getCdnHostUrl());
                        if(StringUtil.isNotEmpty(cdnUrl)){
                            // Only the played URL changes; mCurrentOriginVideoURL stays the key
                            // for saved positions.
                            mCurrentPlayVideoURL = cdnUrl;
                            int i = mVodPlayer.startPlay(cdnUrl);
                            if(Thread.currentThread() == Looper.getMainLooper().getThread()&&i==0){
                                updatePlayerState(SuperPlayerDef.PlayerState.START);
                            }
                        }
                    }else { //用户自定义请求返回用户自定义cdn地址
                        playCdnUrlUserConfig(url);
                    }
                }catch (Exception e){
                    playCdnUrlUserConfig(url);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network errors fall back the same way, with the same stale-request guard.
                if(!TextUtils.equals(mCurrentPlayVideoURL,url)){
                    return;
                }
                playCdnUrlUserConfig(url);
            }
        });

    }

    /**
     * Rewrites the host with mCurrentModel.configCdnUrl using the same regex. Without one, sets
     * FAIL and reports code 20001 with the empty-link message.
     */
    private void playCdnUrlUserConfig(String url) {
        if(mCurrentModel!=null&&StringUtil.isNotEmpty(mCurrentModel.configCdnUrl)){
            StringBuffer buffer = new StringBuffer(url);
            String cdnUrl = buffer.toString().replaceFirst("(http://|https://)?([^/]*)",mCurrentModel.configCdnUrl);
            Log.i("cdn","cdnRequestUrl1="+cdnUrl);
            mCurrentPlayVideoURL = cdnUrl;
            if(mVodPlayer.startPlay(cdnUrl)==0){
                updatePlayerState(SuperPlayerDef.PlayerState.START);
            }
        }else {
            mCurrentPlayState= SuperPlayerDef.PlayerState.FAIL;
            onCustomHandler(20001,"播放视频失败，播放链接为空");
        }
    }
}
