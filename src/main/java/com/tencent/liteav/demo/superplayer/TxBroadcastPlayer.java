/*
 * Wraps one TXVodPlayer for on-demand playback and turns its callbacks into SuperPlayerObserver
 * notifications. Callers start playback through playWithModel, either directly or through the play
 * overloads. It stops any previous session, picks the URL from the model's multi-URL list or
 * single url, starts the vod player, and then pushes the type, a zeroed progress and the quality
 * list to the observer. The SDK reports back through onPlayEvent, which maps event codes onto
 * PlayerState values. updatePlayerState stores each state and passes it to the observer and to
 * BroadcastIntegralManager's start/pause. A partial wake lock is created by the first play(String)
 * call, acquired by later ones, and released by justStop and stop.
 */
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.liteav.demo.superplayer.SuperPlayerDef.PlayerMode;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef.PlayerState;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef.PlayerType;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel.SuperPlayerURL;
import com.tencent.liteav.demo.superplayer.interal.BroadcastIntegralManager;
import com.tencent.liteav.demo.superplayer.model.SuperPlayerObserver;
import com.tencent.liteav.demo.superplayer.model.entity.VideoQuality;
import com.tencent.liteav.demo.superplayer.model.net.LogReport;
import com.tencent.liteav.demo.superplayer.model.protocol.PlayCdn;
import com.tencent.liteav.demo.superplayer.model.protocol.PlayInfoParams;
import com.tencent.liteav.demo.superplayer.model.utils.VideoQualityUtils;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXBitrateItem;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.xinlan.utilstools.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves as both the public control interface and the SDK's vod listener; it registers itself as
 * listener in initVodPlayer and again before every startPlay.
 */
public class TxBroadcastPlayer implements TxBroadcastPlayerCallBack, ITXVodPlayListener {
    private static final String TAG = "TxBroadcastPlayer";
    private Context           mContext;
    private TXVodPlayConfig   mVodPlayConfig;
    private TXLivePlayConfig  mLivePlayConfig;
    private TXVodPlayer       mVodPlayer;
    private SuperPlayerModel  mCurrentModel;

    private SuperPlayerObserver mObserver;

    private PlayerType    mCurrentPlayType = PlayerType.VOD;
    private PlayerMode    mCurrentPlayMode = PlayerMode.WINDOW;
    /**
     * Read by pause and resume, which do nothing once this is FAIL.
     */
    private PlayerState   mCurrentPlayState = PlayerState.PLAYING;
    /**
     * -1 means no session is being timed; playWithModel stamps these and reportPlayTime uploads
     * and resets them.
     */
    private long          mReportLiveStartTime = -1;
    private long          mReportVodStartTime = -1;
    private long          mMaxLiveProgressTime;
    private String        mCurrentPlayVideoURL;
    private int           mSeekPos;
    /**
     * When true, the PREPARED event pulls the supported bitrates from the player and publishes
     * them as qualities.
     */
    private boolean       mIsMultiBitrateStream;//是否是多码率
    PlayCdn mPlayCdn;
    /**
     * Selects the live branch in playWithModel and makes justStop skip stopPlay.
     */
    private boolean islive;
    /**
     * Null until setWakeMode runs, so every release site checks for null first.
     */
    private PowerManager.WakeLock mWakeLock = null;
    public TxBroadcastPlayer(Context context){
        initialize(context);
    }
    private void initialize(Context context){
        mContext = context;
        if (mPlayCdn == null) {
            mPlayCdn = new PlayCdn();
        }
        initVodPlayer(mContext);
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        if (event != TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            Log.i("PlayerDebug", "TXVodPlayer onPlayEvent event: " + event + ", " + param.getString(TXLiveConstants.EVT_MSG));
        }

        if (event != TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            updatePlayerState(event+"");
        }
        switch (event) {
            case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED:
                updatePlayerState(PlayerState.PREPARED);
                if (mIsMultiBitrateStream) {
                    List<TXBitrateItem> bitrateItems = mVodPlayer.getSupportedBitrates();
                    if (bitrateItems == null || bitrateItems.size() == 0) {
                        return;
                    }
                    // Sorting first makes index i, passed to convertToVideoQuality, follow
                    // TXBitrateItem's natural order rather than the SDK's listing order.
                    Collections.sort(bitrateItems);
                    List<VideoQuality> videoQualityList = new ArrayList<VideoQuality>();
                    for (int i = 0, n = bitrateItems.size(); i < n; i++) {
                        TXBitrateItem bitrateItem = bitrateItems.get(i);
                        VideoQuality quality = VideoQualityUtils.convertToVideoQuality(bitrateItem, i);
                        videoQualityList.add(quality);
                    }
                    updateVideoQualityList(videoQualityList,null);
                }
                break;
            case TXLiveConstants.PLAY_EVT_VOD_LOADING_END:
                if (player.isPlaying()) {
                    updatePlayerState(PlayerState.PLAYING);
                }
                break;
            case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME:
                // updatePlayerState records FIRST_FRAME as PLAYING when an observer is set.
                updatePlayerState(PlayerState.FIRST_FRAME);
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                updatePlayerState(PlayerState.PLAYING);
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
                int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION);
                // A zero duration in the bundle falls back to the player's own duration, truncated
                // to whole seconds by the int cast.
                int v = duration == 0 ? (int) mVodPlayer.getDuration() : duration;
                updatePlayProgress(progress, v);
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_END:
                updatePlayerState(PlayerState.END);
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_LOADING: //显示loading
                updatePlayerState(PlayerState.LOADING);
                break;
            default:
                break;
        }
        // Negative codes are SDK errors: after the switch the player is stopped, the state becomes
        // FAIL, and code 40001 carries the SDK message to the observer.
        if (event < 0) {
            justStop();
            updatePlayerState(PlayerState.FAIL);
            onCustomHandler(40001, param.getString(TXLiveConstants.EVT_MSG));
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }

    private void initVodPlayer(Context context) {
        mVodPlayer = new TXVodPlayer(context);
        SuperPlayerGlobalConfig prefs = SuperPlayerGlobalConfig.getInstance();
        mVodPlayConfig = new TXVodPlayConfig();

        //设置视频缓存的路径及总缓存的数量
        File f = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, in which case no
        // cache folder is configured.
        if (f != null) {
            mVodPlayConfig.setCacheFolderPath(f.getPath() + "/txcache");
        }
        mVodPlayConfig.setMaxCacheItems(prefs.maxCacheItem);
        mVodPlayer.setConfig(mVodPlayConfig);
        mVodPlayer.setRenderMode(prefs.renderMode);
        mVodPlayer.setVodListener(this);
        mVodPlayer.enableHardwareDecode(prefs.enableHWAcceleration);
    }

    /**
     * Only records the URL; an empty one marks FAIL and reports code 20001.
     */
    private void playLiveURL(String url, int type) {
        mCurrentPlayVideoURL = url;

        if (StringUtil.isEmpty(url)) {
            mCurrentPlayState = PlayerState.FAIL;
            onCustomHandler(20001, "直播播放失败，直播链接为空");
        }
    }

    private void playVodURL(String url) {
        mCurrentPlayVideoURL = url;
        // Fails before touching the player, so an empty URL never reaches startPlay.
        if (StringUtil.isEmpty(url)) {
            mCurrentPlayState = PlayerState.FAIL;
            onCustomHandler(20001, "播放视频失败，播放链接为空");
            return;
        }


        if (null != mVodPlayer) {
            // Start time 0 makes each call, including reStart, begin from the start of the media.
            mVodPlayer.setStartTime(0);
            mVodPlayer.setVodListener(this);
            mCurrentPlayVideoURL = url;
            int result = mVodPlayer.startPlay(url);
            // startPlay returns 0 on success; any other result leaves the state unchanged and
            // sends no START.
            if (result == 0) {
                updatePlayerState(PlayerState.START);
            }
        }
    }

    /**
     * Uploads whole elapsed seconds for each timed session; for example, a start 12,500 ms ago
     * gives 12. Resetting to -1 makes each session upload once, even though stop and justStop both
     * call this.
     */
    private void reportPlayTime() {
        if (mReportLiveStartTime != -1) {
            long time = (System.currentTimeMillis() - mReportLiveStartTime) / 1000;
            LogReport.getInstance().uploadLogs("superlive", time, 0);
            mReportLiveStartTime = -1;
        }
        if (mReportVodStartTime != -1) {
            long time = (System.currentTimeMillis() - mReportVodStartTime) / 1000;
            LogReport.getInstance().uploadLogs("supervod", time, 0);
            mReportVodStartTime = -1;
        }
    }

    private void updatePlayProgress(long curr, long duration) {
        if (mObserver != null) {
            mObserver.onPlayProgress(curr, duration);
        }
    }

    /**
     * The observer is notified even when the type is unchanged.
     */
    private void updatePlayerType(PlayerType type) {
        if (type != mCurrentPlayType) {
            mCurrentPlayType = type;
        }
        if (mObserver != null) {
            mObserver.onPlayerTypeChange(type);
        }
    }

    // 播放事件传递
    private void updatePlayerState(String eventString) {
        if (mObserver == null) return;
        mObserver.onPlayEvent(eventString);
    }
    /**
     * The state is stored even with no observer, so getPlayerState stays current; the observer
     * callbacks and the integral manager are only reached when an observer is set.
     */
    private void updatePlayerState(final PlayerState playState) {
        mCurrentPlayState = playState;
        if (mObserver == null) {
            return;
        }
        switch (mCurrentPlayState) {
            case START:
                mObserver.onPlayStart();
                break;
            case PREPARED:
                mObserver.onPlayPrepare(getPlayName());
                break;
            case PLAYING:
                mObserver.onPlayBegin(getPlayName());

                BroadcastIntegralManager.getInstance().start();
                break;
            case FIRST_FRAME:
                mCurrentPlayState = PlayerState.PLAYING;
                mObserver.onFirstFrame();
                BroadcastIntegralManager.getInstance().start();
                break;
            case PAUSE:
                mObserver.onPlayPause();

                BroadcastIntegralManager.getInstance().pause();
                break;
            case LOADING:
                mObserver.onPlayLoading();

                break;
            case END:
                mObserver.onPlayEnd();

                BroadcastIntegralManager.getInstance().pause();
                break;
            case STOP:
                mObserver.onPlayStop();

                BroadcastIntegralManager.getInstance().pause();
                break;
            case FAIL:
                mObserver.onPlayFail();

                BroadcastIntegralManager.getInstance().pause();
                break;
        }
    }

    private void updateVideoQualityList(List<VideoQuality> list, VideoQuality vq) {
        if (null != mObserver) {
            mObserver.onVideoQualityListChange(list, vq);
        }
    }

    /**
     * The FAIL state is set here only when an observer exists, which is why playVodURL assigns
     * FAIL itself first.
     */
    private void onCustomHandler(int code, String msg) {
        if (null != mObserver) {
            mObserver.onCustomHandler(code, msg);
            mCurrentPlayState = PlayerState.FAIL;
        }
    }

    private String getPlayName() {
        return mCurrentModel != null && !TextUtils.isEmpty(mCurrentModel.title) ? mCurrentModel.title : "";
    }

    private boolean isRTMPPlay(String videoURL) {
        if (!TextUtils.isEmpty(videoURL) && videoURL.startsWith("rtmp")) {
            return true;
        }
        return false;
    }


    /**
     * Passes true to stopPlay, where stop passes false. It sends no STOP state, so playWithModel
     * can call it silently before starting a new URL.
     */
    public void justStop() {
        if (null != mVodPlayer) {

            if (!islive) {
                mVodPlayer.stopPlay(true);
            }
        }
        reportPlayTime();

        if (mWakeLock!=null){
            mWakeLock.release();
        }
    }


    // =================================控制外层暴露接口=================================
    public void setWakeMode(Context context) {

        PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
                TxBroadcastPlayer.class.getName());
        // 不计数：一次 release 即释放唤醒锁

        mWakeLock.setReferenceCounted(false);
    }

    @Override
    public void play(String url) {
        if (mWakeLock==null){
            setWakeMode(mContext);
        }else {
            if (!mWakeLock.isHeld()){
                mWakeLock.acquire();
            }
        }
        SuperPlayerModel model = new SuperPlayerModel();
        model.url = url;
        playWithModel(model);
    }

    @Override
    public void play(String url, String title) {
        SuperPlayerModel model = new SuperPlayerModel();
        model.url = url;
        model.title = title;
        playWithModel(model);
    }

    @Override
    public void play(int appid, String fileID) {
        SuperPlayerModel model = new SuperPlayerModel();
        model.appId = appid;
        model.url = fileID;
        playWithModel(model);
    }

    @Override
    public void play(int appid, String videoId, String pSign) {
        // The id and signature travel in model.videoId; playWithModel keeps the model as
        // mCurrentModel but takes its URL only from multiURLs or url.
        SuperPlayerVideoId superPlayerVideoId = new SuperPlayerVideoId();
        superPlayerVideoId.fileId = videoId;
        superPlayerVideoId.pSign = pSign;

        SuperPlayerModel model = new SuperPlayerModel();
        model.appId = appid;
        model.videoId = superPlayerVideoId;
        playWithModel(model);
    }

    @Override
    public void reStart() {
        if (mCurrentPlayType == PlayerType.LIVE || mCurrentPlayType == PlayerType.LIVE_SHIFT) {
            if (isRTMPPlay(mCurrentPlayVideoURL)) {
                playLiveURL(mCurrentPlayVideoURL, 0);
            }
        } else {
            if (null != mVodPlayer) mVodPlayer.setAutoPlay(true);
            playVodURL(mCurrentPlayVideoURL);
        }
    }

    @Override
    public void pause() {
        if (mCurrentPlayState == PlayerState.FAIL) {
            return;
        }
        if (mCurrentPlayType == PlayerType.VOD) {
            mVodPlayer.pause();
        }
        updatePlayerState(PlayerState.PAUSE);
    }

    @Override
    public void pauseVod() {
        if (mCurrentPlayType == PlayerType.VOD) {
            mVodPlayer.pause();
        }
        updatePlayerState(PlayerState.PAUSE);
    }

    @Override
    public void resume() {

        if (mCurrentPlayState == PlayerState.FAIL) {
            return;
        }
        if (mCurrentPlayType == PlayerType.VOD) {
            mVodPlayer.resume();
        }
        updatePlayerState(PlayerState.PLAYING);
    }

    @Override
    public void resumeLive() {
            updatePlayerType(PlayerType.LIVE);
    }

    @Override
    public void stop() {
        if (null != mVodPlayer) {
            mVodPlayer.stopPlay(false);
        }
        updatePlayerState(PlayerState.STOP);
        reportPlayTime();

        if (mWakeLock!=null){
            mWakeLock.release();
        }

    }

    @Override
    public void destroy() {
    }

    @Override
    public void switchPlayMode(PlayerMode playMode) {
        if (mCurrentPlayMode == playMode) {
            return;
        }
        mCurrentPlayMode = playMode;
    }

    /**
     * Calls justStop first so the previous session is stopped and its time uploaded before the
     * start timestamps are overwritten.
     */
    public void playWithModel(SuperPlayerModel model) {
        mCurrentModel = model;
        justStop();
        PlayInfoParams params = new PlayInfoParams();
        params.appId = model.appId;
        String url = null;
        VideoQuality defaultVideoQuality = null;
        ArrayList<VideoQuality> videoQualityList = new ArrayList();

        // 多码率
        if (null != model.multiURLs && !model.multiURLs.isEmpty()) {
            int index = 0;
            for (SuperPlayerURL playURL : model.multiURLs) {
                if (index == model.playDefaultIndex) {
                    url = playURL.url;
                }
                VideoQuality quality = new VideoQuality(index++, playURL.qualityName, playURL.url);
                videoQualityList.add(quality);
            }
            // A playDefaultIndex outside the list throws IndexOutOfBoundsException here, before
            // any playback starts.
            defaultVideoQuality = videoQualityList.get(model.playDefaultIndex);
        } else if (!TextUtils.isEmpty(model.url)) {
            url = model.url;
        }


        if (islive){
            if (isRTMPPlay(url)) {
                mReportLiveStartTime = System.currentTimeMillis();
                playLiveURL(url, 0);
            } else {
                mReportLiveStartTime = System.currentTimeMillis();
                playLiveURL(url, 3);
            }
        }else {
            mReportVodStartTime = System.currentTimeMillis();
            playVodURL(url);
        }

        if (!islive){
            if (isRTMPPlay(url)){

            }else {

            }
        }

        updatePlayerType(islive ? PlayerType.LIVE : PlayerType.VOD);
        // Zeroed progress resets the observer's bar. A single-URL model sends an empty quality
        // list with a null default.
        updatePlayProgress(0, 0);
        updateVideoQualityList(videoQualityList, defaultVideoQuality);
    }

    @Override
    public void seek(int position) {
        if (mCurrentPlayType == PlayerType.VOD) {
            if (null != mVodPlayer) {
                mVodPlayer.seek(position / 1000);
            }
        }
        if (null != mObserver) {
            mObserver.onSeek(position);
        }
    }

    @Override
    public long getDuration() {
        return (long)mVodPlayer.getDuration()*1000;
    }

    @Override
    public long getCurrentPosition() {
        // Truncated to whole seconds before scaling to milliseconds, like getDuration.
        return (long)mVodPlayer.getCurrentPlaybackTime()*1000;
    }

    @Override
    public int getBufferPercentage() {
        // Returns the buffered duration truncated to whole seconds and multiplied by 1000.
        return (int) mVodPlayer.getBufferDuration()*1000;
    }

    @Override
    public String getPlayURL() {
        return mCurrentPlayVideoURL;
    }

    @Override
    public PlayerMode getPlayerMode() {
        return mCurrentPlayMode;
    }

    @Override
    public PlayerState getPlayerState() {
        return mCurrentPlayState;
    }

    @Override
    public PlayerType getPlayerType() {
        return mCurrentPlayType;
    }

    @Override
    public void setObserver(SuperPlayerObserver observer) {
        mObserver = observer;
    }

    @Override
    public void setLive(boolean isshow){
        islive=false;
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        mVodPlayer.setAutoPlay(autoPlay);
    }

    @Override
    public void setSpeed(float speedLevel) {
        mVodPlayer.setRate(speedLevel);
    }
}
