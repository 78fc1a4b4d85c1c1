/*
 * Keeps one shared audio player for news items, together with the current item, an ordered play
 * list and a history of recently played pubIds that is stored in key-value storage. A caller
 * builds a NewsAudioDataBean, either through playAudio or through setUpPlayAudioData from a list
 * entry, and passes it to setNewsAudioDataBean. That method stops the previous item, hands the
 * player to AppPlayerManager when the floating ball is enabled, starts playback, records the pubId
 * and updates the list index. Player callbacks go to onPlayView, onPauseView and the single
 * IPlayerObserver. When a track ends and showAudioTools is set, playback moves on through
 * playNext, which only works once setupAudioData has filled the list.
 */
package com.fenmevik.chinabluenews.personid;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenmevik.chinabluenews.ai.AutoRemovingBlockingQueue;
import com.fenmevik.chinabluenews.audio.NewsAudioDataBean;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.mvp.BasePresenter;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.floatingview.FloatingView;
import com.fenmevik.chinabluenews.newsdetail.CommonNewsDetailActivity;
import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.superplayer.TxBroadcastPlayer;
import com.tencent.liteav.demo.superplayer.TxBroadcastPlayerCallBack;
import com.tencent.liteav.demo.superplayer.model.SuperPlayerObserver;
import com.tencent.liteav.demo.superplayer.model.utils.CloudPlayerMuteUtils;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import top.onecity.lxh.baselibrary.utils.KVUtils;
import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class PersonalPlayAudioUtils {

    /**
     * Being static and mutable, this flag also controls auto-advance in onPlayEnd, presenter
     * registration and channel/index tracking for the single instance, and a change takes effect
     * on the next call that reads it.
     */
    public static boolean showAudioTools = true;//是否在首页展示音频悬浮球
    private NewsAudioDataBean mNewsAudioDataBean;
    private NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean mCurContentsInfo;
    private TxBroadcastPlayerCallBack mBroadcastPlayer;
    private IPlayerObserver mIPlayerObserver;
    /**
     * Created in initLogs with 30 as its constructor argument, filled from the "audio_play" key
     * and written back only when saveAudioPlayLogs is called.
     */
    private AutoRemovingBlockingQueue<String> mRecentPlayAudio;

    protected List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> mCurPlayListData = new ArrayList<>();// 管理播放数据
    private String mChannelId;
    /**
     * Position of the current item in mCurPlayListData, or -1 when getCurPlayIndex finds no match;
     * it starts at 0 before anything plays.
     */
    private int mCurPlayIndex;

    public NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean getCurContentsInfo() {
        return mCurContentsInfo;
    }

    /**
     * The result is true only when a current bean exists and its pubId equals pubId, whatever the
     * play type is; pubId must be non-null or equals throws.
     */
    public boolean isCurNews(String pubId) {
        if (showAudioTools) {//获取当前精灵球信息
            if (AppPlayerManager.PLAY_TYPE_AUDIO
                    == AppPlayerManager.getInstance().getPlayingType()) {
                if (mNewsAudioDataBean != null) {
                    return pubId.equals(mNewsAudioDataBean.getPubId());
                }
            }
        }
        return mNewsAudioDataBean != null && pubId.equals(mNewsAudioDataBean.getPubId());
    }

    /**
     * The player is non-null once the constructor has run, because initAudio creates one when
     * AppPlayerManager gives none.
     */
    public void playPath() {
        if (mNewsAudioDataBean != null) {
            getBroadcastPlayer().play(mNewsAudioDataBean.getPlayPath());
        }
    }

    /**
     * The route extra is mCurContentsInfo, which only setUpPlayAudioData assigns, while the guard
     * checks mNewsAudioDataBean.
     */
    public void goToDetail() {
        if (mNewsAudioDataBean != null) {
            ARouter.getInstance()
                    .build("/mine/audio_play_activity")
                    .withSerializable("data", mCurContentsInfo)
                    .withInt("key_int1", 1)
                    .navigation();
        }
    }

    /**
     * Holder idiom: the JVM creates INSTANCE lazily and once on first access, so the first
     * getInstance call runs initAudio, which reads storage and builds the player.
     */
    private static class BroadcastPlayerManagerHolder {
        private static final PersonalPlayAudioUtils INSTANCE = new PersonalPlayAudioUtils();
    }

    public static PersonalPlayAudioUtils getInstance() {
        return BroadcastPlayerManagerHolder.INSTANCE;
    }

    private PersonalPlayAudioUtils() {
        initAudio();
    }

    public TxBroadcastPlayerCallBack getBroadcastPlayer() {
        return mBroadcastPlayer;
    }

    public void setIPlayerObserver(IPlayerObserver iPlayerObserver) {
        mIPlayerObserver = iPlayerObserver;
    }

    public NewsAudioDataBean getNewsAudioDataBean() {
        return mNewsAudioDataBean;
    }

    /**
     * A null bean only shows a toast and keeps the current item. Re-sending the current pubId and
     * channelId while audio is the playing type resumes instead of restarting. Both pubIds on the
     * stored and new bean must be non-null here.
     */
    public void setNewsAudioDataBean(NewsAudioDataBean newsAudioDataBean){
        if (newsAudioDataBean == null) {
            ToastUtils.show("当前无法播放，请换一个吧");
            return;
        }
        if (AppPlayerManager.getInstance().getPlayingType()
                == AppPlayerManager.PLAY_TYPE_AUDIO) {
            if (mNewsAudioDataBean != null
                    && mNewsAudioDataBean.getPubId().equals(newsAudioDataBean.getPubId())
                    && TextUtils.equals(mNewsAudioDataBean.getChannelId(), newsAudioDataBean.getChannelId())) {
                if (!isAudioPlaying()) {
                    mBroadcastPlayer.resume();
                }
                return;
            }
        }
        // Tells the observer the outgoing item stopped before it is replaced, so UI bound to that
        // pubId can reset; nothing is sent after onStopView has cleared the bean.
        if (mIPlayerObserver != null && mNewsAudioDataBean != null) {
            mIPlayerObserver.onStop(mNewsAudioDataBean.getPubId());
        }

        this.mNewsAudioDataBean = newsAudioDataBean;

        // If another play type is active, it is paused and this player is registered under
        // "news_audio". If audio is already active, the manager's info is refreshed only when its
        // pubId differs.
        if (AppPlayerManager.NEED_SHOW && showAudioTools) {
            if (AppPlayerManager.getInstance().getPlayingType()
                    != AppPlayerManager.PLAY_TYPE_AUDIO) {
                AppPlayerManager.getInstance().pause();
                AppPlayerManager.getInstance()
                        .addToBroadcastPlayerManager("news_audio",
                                getBroadcastPlayer());
                AppPlayerManager.getInstance().setAudioDemandPlayInfo(mNewsAudioDataBean);
            } else {
                if (AppPlayerManager.getInstance().getNewsAudioDataBean() == null
                        || !AppPlayerManager.getInstance().getNewsAudioDataBean().getPubId()
                        .equals(mNewsAudioDataBean.getPubId())) {
                    AppPlayerManager.getInstance().setAudioDemandPlayInfo(mNewsAudioDataBean);
                }
            }
            FloatingView.get().playProgress().setVisibility(View.GONE);
        }
        playPath();
        // The pubId is recorded on every start, so list buttons can later show it as played.
        mRecentPlayAudio.add(mNewsAudioDataBean.getPubId());

        // Recomputes mCurPlayIndex from the pubId, so playNext and playPre step from this item; an
        // item that is not in the list gives -1.
        setCurPlayChannelId(newsAudioDataBean.getChannelId(), newsAudioDataBean.getPubId());

        // When the global mute flag is set, muting is applied again after the new track starts.
        if (SuperPlayerGlobalConfig.isIsMute()) {
            CloudPlayerMuteUtils.muteVolume(
                    (AudioManager) NewsApplication.getAppContext()
                            .getSystemService(Context.AUDIO_SERVICE),
                    null,
                    false);
        }
    }
    /**
     * Acts only when the state differs, so repeated calls to doPause or doPlay do nothing.
     */
    public void doPause(){
        if (mBroadcastPlayer != null && mNewsAudioDataBean != null){
            if (isAudioPlaying()){
                mBroadcastPlayer.pause();
            }
        }
    }
    public void doPlay(){
        if (mBroadcastPlayer != null && mNewsAudioDataBean != null){
            if (!isAudioPlaying()){
                mBroadcastPlayer.resume();
            }
        }
    }
    /**
     * Must run before anything touches mRecentPlayAudio, which is why initAudio calls it first;
     * stored logs are added back in their saved order.
     */
    private void initLogs() {
        mRecentPlayAudio = new AutoRemovingBlockingQueue<>(30);
        String s = KVUtils.get().getString("audio_play");
        if (!TextUtils.isEmpty(s)) {
            AudioPlayLogs logs = JSON.parseObject(s, AudioPlayLogs.class);
            for (String log : logs.getLogs()) {
                mRecentPlayAudio.add(log);
            }
        }
    }

    /**
     * With the floating ball enabled, the player registered under "news_audio" is reused. Only
     * when that yields null, or the feature is off, is a new TxBroadcastPlayer created, and the
     * observer below is attached only in that case.
     */
    private void initAudio() {
        initLogs();
        if (AppPlayerManager.NEED_SHOW && showAudioTools ) {
            AppPlayerManager.getInstance()
                    .setCurPageName(CommonNewsDetailActivity.class.getName());
            mBroadcastPlayer =
                    AppPlayerManager.getInstance()
                            .getBroadcastPlayer("news_audio", "txtest");
        }
        if (null == mBroadcastPlayer) {
            mBroadcastPlayer = new TxBroadcastPlayer(NewsApplication.getAppContext());
            //设置监听
            mBroadcastPlayer.setObserver(new SuperPlayerObserver() {

                @Override
                public void onPlayBegin(String playUrl) {
                    onPlayView();
                }

                @Override
                public void onPlayStart() {
                    if (mIPlayerObserver != null && mNewsAudioDataBean != null) {
                        mIPlayerObserver.onPlay(mNewsAudioDataBean.getPubId());
                    }
                    onPlayView();
                }

                @Override
                public void onPlayPause() {
                    if (mIPlayerObserver != null && mNewsAudioDataBean != null) {
                        mIPlayerObserver.onPause(mNewsAudioDataBean.getPubId());
                    }
                    onPauseView();
                }

                @Override
                public void onPlayEnd() {
                    // On end, the observer hears onStop first; then either the next list item
                    // plays, wrapping to the first, or the paused view is shown.
                    if (mIPlayerObserver != null && mNewsAudioDataBean != null) {
                        mIPlayerObserver.onStop(mNewsAudioDataBean.getPubId());
                    }
                    if (showAudioTools){
                        playNext();
                    }else {
                        onPauseView();
                    }

                }

                @Override
                public void onPlayFail() {
                    if (mIPlayerObserver != null) {
                        mIPlayerObserver.onFail();
                    }
                    onPauseView();
                }

                @Override
                public void onPlayProgress(long playCurrent, long duration) {
                    if (mIPlayerObserver != null) {
                        mIPlayerObserver.onPlayProgress(playCurrent, duration);
                    }
                }

                @Override
                public void onFirstFrame() {
                    onPlayView();
                }
            });
        }
    }

    /**
     * Notifies the observer, pauses a running on-demand player and sets the floating icon to
     * pause. While picture-in-picture mode is on, it posts "pause" on the
     * "PictureInPictureActions" channel.
     */
    public void onPlayView() {
        if (mIPlayerObserver != null) {
            if (mNewsAudioDataBean != null) {
                mIPlayerObserver.onPlay(mNewsAudioDataBean.getPubId());
            }
        }
        if (AppPlayerManager.NEED_SHOW && showAudioTools) {
            if (AppPlayerManager.PLAY_TYPE_NEW_DEMAND
                    == AppPlayerManager.getInstance().getPlayingType()) {
                FloatingView.get().setStatusView(R.mipmap.float_pause);
                AppPlayerManager.getInstance().pauseTempPlayer();
            }
        }
        if (AppPlayerManager.isInPictureInPictureMode) {
            LiveEventBus
                    .get("PictureInPictureActions")
                    .post("pause");
        }
    }

    public void onPauseView() {
        if (mIPlayerObserver != null) {
            if (mNewsAudioDataBean != null) {
                mIPlayerObserver.onPause(mNewsAudioDataBean.getPubId());
            }
        }
        if (AppPlayerManager.NEED_SHOW && showAudioTools) {
            if (AppPlayerManager.PLAY_TYPE_AUDIO
                    == AppPlayerManager.getInstance().getPlayingType()) {
                FloatingView.get().setStatusView(R.mipmap.float_play);
            }
        }
    }

    /**
     * Clearing the bean makes isCurNews false and makes doPause and doPlay no-ops, and the next
     * setNewsAudioDataBean sends no onStop for the cleared item.
     */
    public void onStopView() {
        if (mIPlayerObserver != null) {
            if (mNewsAudioDataBean != null) {
                mIPlayerObserver.onStop(mNewsAudioDataBean.getPubId());
            }
        }
        if (AppPlayerManager.NEED_SHOW && showAudioTools) {
            if (AppPlayerManager.PLAY_TYPE_AUDIO
                    == AppPlayerManager.getInstance().getPlayingType()) {
                FloatingView.get().setStatusView(R.mipmap.float_play);
            }
        }
        FloatingView.get().setFloatingViewVisible(View.GONE);
        mNewsAudioDataBean = null;
    }

    public void updateFloatingView() {
        if (AppPlayerManager.NEED_SHOW && showAudioTools) {
            if (AppPlayerManager.PLAY_TYPE_AUDIO
                    == AppPlayerManager.getInstance().getPlayingType()) {
                FloatingView.get().setStatusView(R.mipmap.float_play);
            }
        }
    }

    public boolean isAudioPlaying() {
        return mBroadcastPlayer != null
                && mBroadcastPlayer.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING;
    }

    /**
     * Builds a bean without a channelId, so the resume check in setNewsAudioDataBean matches on
     * pubId and two null channelIds. A null channelPubId becomes the string "null" through
     * concatenation. An empty or null playPath shows a toast for 1000 ms instead.
     */
    public static void playAudio(View view,
                                 String playPath,
                                 String newsUrl,
                                 String pubId,
                                 String title,
                                 String channelPubId,
                                 String newsType) {
        if (!TextUtils.isEmpty(playPath)) {
            NewsAudioDataBean newsAudioDataBean = new NewsAudioDataBean();
            newsAudioDataBean.setPubId(pubId);
            newsAudioDataBean.setTitle(title);
            newsAudioDataBean.setNavId(channelPubId + "");
            newsAudioDataBean.setNewsType(newsType);
            newsAudioDataBean.setCover(newsUrl);
            newsAudioDataBean.setMorningNews(
                    (NewsType.MORNING_NEWS.getType() + "").equals(newsType));
            newsAudioDataBean.setPlayPath(playPath);
            PersonalPlayAudioUtils.getInstance().setNewsAudioDataBean(newsAudioDataBean);
            System.out.println("当前音频信息：" + newsAudioDataBean);
        } else {
            ToastUtil.show(view.getContext(), "音频内容丢了", 1000);
        }
    }

    /**
     * Presenters keyed by type; addListPresenter stores one only while showAudioTools is true, and
     * a second put for the same type replaces the first.
     */
    private HashMap<String, BasePresenter> sPresenterHashMap = new HashMap<>();

    public BasePresenter getListPresenter(String type) {
        return sPresenterHashMap.get(type);
    }

    public void removeListPresenter(String type) {
    }

    public void addListPresenter(String type, BasePresenter presenter) {
        if (showAudioTools) {
            sPresenterHashMap.put(type, presenter);
        }
    }
    public String getChannelId() {
        return mChannelId;
    }

    /**
     * Does nothing while showAudioTools is false, leaving mChannelId and mCurPlayIndex at their
     * old values.
     */
    public void setCurPlayChannelId(String channelId, String pubId) {
        if (showAudioTools) {
            this.mChannelId = channelId;
            mCurPlayIndex = getCurPlayIndex(pubId);
        }
    }
    /**
     * The index is recomputed from the pubId only when it is -1 and an observer is set.
     */
    public void playNext() {
        if (mIPlayerObserver != null) {
            if (mNewsAudioDataBean != null) {
                mIPlayerObserver.onStop(mNewsAudioDataBean.getPubId());
                if (mCurPlayIndex == -1){
                    mCurPlayIndex = getCurPlayIndex(mNewsAudioDataBean.getPubId());
                }
            }
        }

        final int size = mCurPlayListData.size();
        // Wraps at the end. With size 3, index 2 becomes 3, which equals size, so it resets to 0.
        // An index of -1 becomes 0 and plays the first item. For an empty list, -1 becomes 0,
        // which equals size 0 and stays 0, then fails the size check, so nothing plays.
        mCurPlayIndex++;
        if (mCurPlayIndex == size) {
            mCurPlayIndex = 0;
        }
        // Can be false after a refresh shrinks the list below the stored index, for example index
        // 5 with size 3 gives 6, and then nothing plays.
        if (mCurPlayIndex < size) {
            NewsAudioDataBean data = setUpPlayAudioData(mCurPlayListData.get(mCurPlayIndex));
            // A null entry, or one with no audios, stops playback and clears the current item.
            if (data == null){
                ToastUtils.show("播放失败，请稍后再试");
                onStopView();
                return;
            }
            PersonalPlayAudioUtils.getInstance()
                    .setNewsAudioDataBean(data);
        }
    }

    public void playPre() {
        if (mIPlayerObserver != null) {
            if (mNewsAudioDataBean != null) {
                mIPlayerObserver.onStop(mNewsAudioDataBean.getPubId());
                if (mCurPlayIndex == -1){
                    mCurPlayIndex = getCurPlayIndex(mNewsAudioDataBean.getPubId());
                }
            }
        }

        // Wraps at the start: index 0 becomes -1 and then size-1, so with 3 items it plays index
        // 2.
        mCurPlayIndex--;
        if (mCurPlayIndex < 0) {
            mCurPlayIndex = mCurPlayListData.size() - 1;
        }
        // 播放列表为空时没有上一个
        if (mCurPlayIndex < 0) {
            return;
        }
        NewsAudioDataBean data = setUpPlayAudioData(mCurPlayListData.get(mCurPlayIndex));
        if (data == null){
            ToastUtils.show("播放失败，请稍后再试");
            onStopView();
            return;
        }
        PersonalPlayAudioUtils.getInstance()
                .setNewsAudioDataBean(data);
    }


    /**
     * Linear scan that returns the first match; every list entry must have a non-null pubId.
     */
    public int getCurPlayIndex(String pubId) {
        if (mCurPlayListData.size() > 0) {
            int i = 0;
            for (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean datum : mCurPlayListData) {
                if (datum.getPubId().equals(pubId)) {
                    return i;
                }
                i++;
            }
        }
        return -1;
    }
    public AutoRemovingBlockingQueue<String> getRecentPlayAudio() {
        return mRecentPlayAudio;
    }

    /**
     * Copies the queue in its stream order into a new log and writes it as JSON under the key that
     * initLogs reads. An empty queue writes an empty log.
     */
    public void saveAudioPlayLogs() {
        AudioPlayLogs logs = new AudioPlayLogs();
        if (mRecentPlayAudio.getQueue().size() > 0) {
            Iterator<String> iterator = mRecentPlayAudio.getQueue().stream().iterator();
            logs.getLogs().add(iterator.next());
            while (iterator.hasNext()) {
                logs.getLogs().add(iterator.next());
            }
        }
        String s = JSON.toJSONString(logs);
        KVUtils.get().putString("audio_play", s);
    }
    /**
     * With refresh the list is replaced, otherwise new items are appended. After a replace,
     * mCurPlayIndex may point at a different item until setCurPlayChannelId runs again.
     */
    public void setupAudioData(List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> data,
                               boolean refresh) {
        if (refresh){
            mCurPlayListData.clear();
        }
        if (data != null&&data.size() > 0){
            mCurPlayListData.addAll(data);
        }
    }

    /**
     * Returns null for a null item or an empty audio list; getAudios must not be null. It sets
     * mCurContentsInfo and calls updateInfo before the returned bean is played, while
     * mNewsAudioDataBean still holds the previous item. The first audio URL is used.
     */
    public NewsAudioDataBean setUpPlayAudioData(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean news) {
        if (news == null || news.getAudios().isEmpty()) {
            return null;
        }
        mCurContentsInfo = news;
        NewsAudioDataBean newsAudioDataBean = new NewsAudioDataBean();
        newsAudioDataBean.setPubId(news.getPubId());
        newsAudioDataBean.setChannelId(news.getChannelId());
        newsAudioDataBean.setTitle(news.getTitle());
        newsAudioDataBean.setCover(news.getThumbnail());
        newsAudioDataBean.setNewsType(news.getNewsType());
        newsAudioDataBean.setPlayPath(news.getAudios().get(0).getUrl());
        if (mIPlayerObserver != null){
            mIPlayerObserver.updateInfo();
        }
        return newsAudioDataBean;
    }

    /**
     * Only one observer is held; setIPlayerObserver replaces the previous one. onPlayProgress
     * defaults to doing nothing, so implementers may skip it.
     */
    public interface IPlayerObserver {
        void onPlay(String pubId);

        void onPause(String pubId);

        void onStop(String pubId);

        void onFail();

        void updateInfo();

        default void onPlayProgress(long currentTime, long totalTime) {
        }
    }

}
