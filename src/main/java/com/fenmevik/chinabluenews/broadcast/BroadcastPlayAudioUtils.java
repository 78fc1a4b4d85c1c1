/*
 * Keeps one process-wide audio player for on-demand news audio and drives it from a single current
 * NewsAudioDataBean. Callers pass an item to setNewsAudioDataBean, either directly, through
 * playAudio, or through playNext and playPre over the list loaded by setupAudioData. That call
 * reports the old item as stopped, hands the player to AppPlayerManager when the floating tools
 * are shown, starts playback and records the pubId in a capped recent-play queue. Player callbacks
 * go through onPlayView and onPauseView, which notify the one IPlayerObserver and set the
 * FloatingView icon. Many branches check the static showAudioTools flag, and initAudio reads it
 * once, when getInstance is first called.
 */
package com.fenmevik.chinabluenews.broadcast;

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
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.floatingview.FloatingView;
import com.fenmevik.chinabluenews.newsdetail.CommonNewsDetailActivity;
import com.fenmevik.chinabluenews.personid.AudioPlayLogs;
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

/**
 * 音频播放功能
 */

public class BroadcastPlayAudioUtils {

    /**
     * Recent pubIds, created with capacity argument 30 and filled from key "audio_play" in
     * initLogs; it is written back only when saveAudioPlayLogs is called.
     */
    private AutoRemovingBlockingQueue<String> mRecentPlayAudio;

    /**
     * Item now loaded: null before the first setNewsAudioDataBean and again after onStopView, and
     * every observer call that reports a pubId is skipped while it is null.
     */
    private NewsAudioDataBean mNewsAudioDataBean;

    /**
     * Set once in initAudio, either from AppPlayerManager or as a new TxBroadcastPlayer, and never
     * replaced afterwards.
     */
    private TxBroadcastPlayerCallBack mBroadcastPlayer;

    /**
     * Single listener slot; setting another replaces the previous one.
     */
    private IPlayerObserver mIPlayerObserver;

    //列表：每个列表对应一个presenter 且只有一个列表 这样在处理音频播放的时候比较方便
    public static boolean showAudioTools;
    /**
     * Keyed by the caller's activity string; entries are only stored while showAudioTools is true.
     */
    private HashMap<String, BasePresenter> sPresenterHashMap = new HashMap<>();
    /**
     * Playlist walked by playNext and playPre; replaced or extended by setupAudioData and emptied
     * by onStopView.
     */
    protected List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> mCurPlayListData = new ArrayList<>();

    private String mChannelId;
    /**
     * Position of the current item in mCurPlayListData, or -1 when its pubId is not in the list.
     */
    private int mCurPlayIndex;
    /**
     * List entry last converted by setUpPlayAudioData; it is the extra that goToDetail passes on.
     */
    private NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean mCurContentsInfo;

    /**
     * Private, so the holder's INSTANCE is the only object and initAudio runs just once.
     */
    private BroadcastPlayAudioUtils() {
        initAudio();
    }

    public NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean getCurContentsInfo() {
        return mCurContentsInfo;
    }

    //判断是否是当前播放的音频
    public boolean isCurNews(String pubId) {
        if (showAudioTools) {
            if (AppPlayerManager.PLAY_TYPE_RADIO_DEMAND == AppPlayerManager.getInstance().getPlayingType()) {
                if (mNewsAudioDataBean != null) {
                    return pubId.equals(mNewsAudioDataBean.getPubId());
                }
            }
        }
        return mNewsAudioDataBean != null && pubId.equals(mNewsAudioDataBean.getPubId());
    }

    /**
     * Starts the loaded item's path on the player; does nothing while no item is loaded.
     */
    public void playPath() {
        if (mNewsAudioDataBean != null) {
            getBroadcastPlayer().play(mNewsAudioDataBean.getPlayPath());
        }
    }

    //跳转到详情页面
    public void goToDetail() {
        if (mNewsAudioDataBean != null) {
            // The "data" extra is mCurContentsInfo, which is null when playback began through
            // playAudio without any list entry converted.
            ARouter.getInstance().build("/mine/audio_play_activity").withSerializable("data", mCurContentsInfo).withInt("key_int1", 1)
                    .navigation();
        }
    }

    /**
     * Holder idiom: the JVM builds INSTANCE the first time getInstance touches this class, giving
     * a lazy singleton without explicit locking.
     */
    private static class BroadcastPlayerManagerHolder {
        private static final BroadcastPlayAudioUtils INSTANCE = new BroadcastPlayAudioUtils();
    }

    public static BroadcastPlayAudioUtils getInstance() {
        return BroadcastPlayerManagerHolder.INSTANCE;
    }

    public TxBroadcastPlayerCallBack getBroadcastPlayer() {
        return mBroadcastPlayer;
    }

    public void setIPlayerObserver(IPlayerObserver playerObserver) {
        this.mIPlayerObserver = playerObserver;
    }

    public NewsAudioDataBean getNewsAudioDataBean() {
        return mNewsAudioDataBean;
    }

    public void setNewsAudioDataBean(NewsAudioDataBean newsAudioDataBean) {
        // A null bean only shows a toast; the current playback is left as it is.
        if (newsAudioDataBean == null) {
            ToastUtils.show("当前无法播放，请换一个吧");
            return;
        }
        // Same pubId and channelId while in radio-demand mode resumes a paused player instead of
        // restarting, so the track keeps its position; TextUtils.equals counts two null channel
        // ids as equal.
        if (AppPlayerManager.PLAY_TYPE_RADIO_DEMAND == AppPlayerManager.getInstance().getPlayingType()) {
            // 播放类型一致的时候
            if (mNewsAudioDataBean != null && mNewsAudioDataBean.getPubId().equals(newsAudioDataBean.getPubId()) && TextUtils.equals(mNewsAudioDataBean.getChannelId(),
                                                                                                                           newsAudioDataBean.getChannelId())) {
                if (!isAudioPlaying()) {
                    mBroadcastPlayer.resume();
                }
                return;
            }
        }
        // The outgoing item is reported stopped before the field is overwritten, since its pubId
        // is gone afterwards.
        if (mIPlayerObserver != null) {
            if (mNewsAudioDataBean != null) {
                mIPlayerObserver.onStop(mNewsAudioDataBean.getPubId());
            }
        }
        mNewsAudioDataBean = newsAudioDataBean;

        // If another play type is active, it is paused and this player is registered under
        // "radio_channel_demand"; otherwise the manager's info is updated only when the pubId
        // differs.
        if (AppPlayerManager.NEED_SHOW && showAudioTools) {
            if (AppPlayerManager.getInstance().getPlayingType() != AppPlayerManager.PLAY_TYPE_RADIO_DEMAND) {
                AppPlayerManager.getInstance().pause();

                AppPlayerManager.getInstance().addToBroadcastPlayerManager("radio_channel_demand", getBroadcastPlayer());
                AppPlayerManager.getInstance().setAudioDemandPlayInfo(mNewsAudioDataBean);
            } else {
                if (AppPlayerManager.getInstance().getNewsAudioDataBean() == null || !AppPlayerManager.getInstance().getNewsAudioDataBean().getPubId()
                                                                                                      .equals(mNewsAudioDataBean.getPubId())) {
                    AppPlayerManager.getInstance().setAudioDemandPlayInfo(mNewsAudioDataBean);
                }
            }

            //切换当前播放时先把进度条隐藏 等到播放器播放成功再获取当前播放器的状态
            FloatingView.get().playProgress().setVisibility(View.GONE);
        }

        // Must follow the assignment above so the new item's path is played.
        playPath();

        // Added on each switch, but not on the resume path, which returns earlier.
        mRecentPlayAudio.add(mNewsAudioDataBean.getPubId());

        // Keeps the list position in step; for example, an item third in the list gives index 2,
        // and one not in the list gives -1.
        setCurPlayChannelId(newsAudioDataBean.getChannelId(), newsAudioDataBean.getPubId());

        // When the shared player config reports mute, CloudPlayerMuteUtils is called with the
        // system AudioManager after playback has started.
        if (SuperPlayerGlobalConfig.isIsMute()) {
            AudioManager audio = (AudioManager) NewsApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE);
            CloudPlayerMuteUtils.muteVolume(audio, null, false);
        }
    }

    public void doPause() {
        // Pauses only a player in PLAYING state; any other state makes this a no-op.
        if (mBroadcastPlayer != null && mNewsAudioDataBean != null) {
            if (isAudioPlaying()) {
                mBroadcastPlayer.pause();
            }
        }
    }

    /**
     * Rebuilds the queue from the JSON stored under "audio_play" in stored order; a missing or
     * empty value leaves it empty.
     */
    private void initLogs() {
        mRecentPlayAudio = new AutoRemovingBlockingQueue<>(30);
        String playLogs = KVUtils.get().getString("audio_play");
        if (!TextUtils.isEmpty(playLogs)) {
            AudioPlayLogs parse = JSON.parseObject(playLogs, AudioPlayLogs.class);
            List<String> logs = parse.getLogs();
            for (String log : logs) {
                mRecentPlayAudio.add(log);
            }
        }
    }

    private void initAudio() {
        initLogs();

        //如果初始化播放器的时候当前有音频播放 则直接获取
        if (AppPlayerManager.NEED_SHOW && showAudioTools) {
            AppPlayerManager.getInstance().setCurPageName(CommonNewsDetailActivity.class.getName());
            mBroadcastPlayer = AppPlayerManager.getInstance()
                                               .getBroadcastPlayer("radio_channel_demand", "txtest");
        }

        // The observer below is attached only to a player built here; a player taken from
        // AppPlayerManager keeps the observer it already has.
        if (mBroadcastPlayer == null) {
            mBroadcastPlayer = new TxBroadcastPlayer(NewsApplication.getAppContext());
            mBroadcastPlayer.setObserver(new SuperPlayerObserver() {
                @Override
                public void onPlayEnd() {
                    if (mIPlayerObserver != null && mNewsAudioDataBean != null) {
                        mIPlayerObserver.onStop(mNewsAudioDataBean.getPubId());
                    }
                    if (showAudioTools) {
                        playNext();
                    } else {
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
                public void onPlayBegin(String playAddr) {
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
                public void onFirstFrame() {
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
                public void onPlayProgress(long current, long duration) {
                    if (mIPlayerObserver != null) {
                        mIPlayerObserver.onPlayProgress(current, duration);
                    }
                }
            });
        }
    }

    /**
     * Reports play, and when a news-demand player is active, shows the pause icon and pauses the
     * temporary player; in picture-in-picture mode, "pause" is posted on the
     * "PictureInPictureActions" bus channel.
     */
    public void onPlayView() {
        if (mIPlayerObserver != null) {
            if (mNewsAudioDataBean != null) {
                mIPlayerObserver.onPlay(mNewsAudioDataBean.getPubId());
            }
        }
        if (AppPlayerManager.NEED_SHOW && showAudioTools) {
            if (AppPlayerManager.PLAY_TYPE_NEW_DEMAND == AppPlayerManager.getInstance().getPlayingType()) {
                FloatingView.get().setStatusView(R.mipmap.float_pause);
                AppPlayerManager.getInstance().pauseTempPlayer();
            }
        }

        if (AppPlayerManager.isInPictureInPictureMode) {
            LiveEventBus.get("PictureInPictureActions").post("pause");
        }
    }

    public void onPauseView() {
        if (mIPlayerObserver != null && mNewsAudioDataBean != null) {
            mIPlayerObserver.onPause(mNewsAudioDataBean.getPubId());
        }
        if (AppPlayerManager.NEED_SHOW && showAudioTools) {
            if (AppPlayerManager.PLAY_TYPE_RADIO_DEMAND == AppPlayerManager.getInstance().getPlayingType()) {
                FloatingView.get().setStatusView(R.mipmap.float_play);
            }
        }
    }

    /**
     * Hides the floating view in radio-demand mode and clears the item, the list entry and the
     * playlist, so the next setNewsAudioDataBean counts as a new item; the player itself is not
     * stopped here.
     */
    public void onStopView() {
        if (mIPlayerObserver != null && mNewsAudioDataBean != null) {
            mIPlayerObserver.onStop(mNewsAudioDataBean.getPubId());
        }
        if (AppPlayerManager.NEED_SHOW && showAudioTools) {
            if (AppPlayerManager.PLAY_TYPE_RADIO_DEMAND == AppPlayerManager.getInstance().getPlayingType()) {
                FloatingView.get().setStatusView(R.mipmap.float_play);
                FloatingView.get().setFloatingViewVisible(View.GONE);
            }
        }
        mNewsAudioDataBean = null;
        mCurContentsInfo = null;
        mCurPlayListData.clear();
    }

    //同步音频暂停状态
    public void updateFloatingView() {
        // Sets the play icon from the play type alone, without checking the player's state.
        if (AppPlayerManager.NEED_SHOW && showAudioTools) {
            if (AppPlayerManager.PLAY_TYPE_RADIO_DEMAND == AppPlayerManager.getInstance().getPlayingType()) {
                FloatingView.get().setStatusView(R.mipmap.float_play);
            }
        }
    }

    public boolean isAudioPlaying() {
        return mBroadcastPlayer != null && mBroadcastPlayer.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING;
    }

    /**
     * Single-item entry point with no channelId set; an empty path shows a toast and changes
     * nothing. The morning-news flag compares newsType with the enum type as a string, so if
     * getType() returned 3, newsType "3" sets it true; a null navId becomes the string "null".
     */
    public static void playAudio(View view, String playPath, String cover, String id, String title, String navId, String newsType) {
        if (TextUtils.isEmpty(playPath)) {
            ToastUtil.show(view.getContext(), "音频内容丢了", 1000);
        } else {
            NewsAudioDataBean audioDataBean = new NewsAudioDataBean();
            audioDataBean.setPubId(id);
            audioDataBean.setTitle(title);
            audioDataBean.setNavId(navId + "");
            audioDataBean.setNewsType(newsType);
            audioDataBean.setCover(cover);
            audioDataBean.setMorningNews((NewsType.MORNING_NEWS.getType() + "").equals(newsType) ? true : false);
            audioDataBean.setPlayPath(playPath);
            BroadcastPlayAudioUtils.getInstance().setNewsAudioDataBean(audioDataBean);

            System.out.println("当前音频信息：" + audioDataBean);
        }
    }

    //音频列表播放
    public BasePresenter getListPresenter(String llActivity) {
        return sPresenterHashMap.get(llActivity);
    }

    public void addListPresenter(String activity, BasePresenter listPresenter) {
        if (showAudioTools) {
            sPresenterHashMap.put(activity, listPresenter);
        }
    }

    public void removeListPresenter(String activity) {
    }

    public String getChannelId() {
        return mChannelId;
    }

    public void setCurPlayChannelId(String channelId, String pubId) {
        // Only tracked while showAudioTools is true; otherwise the channel and index keep their
        // old values.
        if (showAudioTools) {
            mChannelId = channelId;
            mCurPlayIndex = getCurPlayIndex(pubId);
        }
    }

    /**
     * Example with 4 items: index 3 becomes 4, which equals the size and wraps to 0; index -1
     * becomes 0, the first item. With an empty list, index 0 fails the size check, so nothing
     * plays. The -1 lookup only happens when an observer and item are present.
     */
    public void playNext() {
        if (mIPlayerObserver != null && mNewsAudioDataBean != null) {
            mIPlayerObserver.onStop(mNewsAudioDataBean.getPubId());
            if (mCurPlayIndex == -1) {
                mCurPlayIndex = getCurPlayIndex(mNewsAudioDataBean.getPubId());
            }
        }

        int size = mCurPlayListData.size();

        mCurPlayIndex++;

        if (mCurPlayIndex == size) {
            mCurPlayIndex = 0;
        }
        if (mCurPlayIndex < size) {
            NewsAudioDataBean newsAudioDataBean = setUpPlayAudioData(mCurPlayListData.get(mCurPlayIndex));
            if (newsAudioDataBean == null) {
                ToastUtils.show("播放失败，请稍后再试");
                onStopView();
                return;
            }
            getInstance().setNewsAudioDataBean(newsAudioDataBean);
        }
    }

    /**
     * Example with 4 items: index 0 becomes -1 and wraps to the last entry, index 3.
     */
    public void playPre() {
        if (mIPlayerObserver != null && mNewsAudioDataBean != null) {
            mIPlayerObserver.onStop(mNewsAudioDataBean.getPubId());
            if (mCurPlayIndex == -1) {
                mCurPlayIndex = getCurPlayIndex(mNewsAudioDataBean.getPubId());
            }
        }

        mCurPlayIndex--;

        if (mCurPlayIndex < 0) {
            mCurPlayIndex = mCurPlayListData.size() - 1;
        }
        NewsAudioDataBean newsAudioDataBean = setUpPlayAudioData(mCurPlayListData.get(mCurPlayIndex));
        if (newsAudioDataBean == null) {
            ToastUtils.show("播放失败，请稍后再试");
            onStopView();
            return;
        }
        getInstance().setNewsAudioDataBean(newsAudioDataBean);
    }

    public int getCurPlayIndex(String pubId) {
        // Linear scan by pubId returning the first match's position; -1 for an empty list or no
        // match.
        if (mCurPlayListData.size() > 0) {
            int index = 0;
            for (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean curPlayListData : mCurPlayListData) {
                if (curPlayListData.getPubId().equals(pubId)) {
                    return index;
                }
                ++index;
            }
        }
        return -1;
    }

    /**
     * pubId names the item whose state changed; updateInfo fires when a list entry is converted
     * before playback, and onPlayProgress is optional through its empty default.
     */
    public interface IPlayerObserver {

        void onPlay(String pubId);

        void onPause(String pubId);

        void onStop(String pubId);

        void onFail();

        void updateInfo();

        default void onPlayProgress(long progress, long duration) {

        }
    }

    public AutoRemovingBlockingQueue<String> getRecentPlayAudio() {
        return mRecentPlayAudio;
    }

    public void saveAudioPlayLogs() {
        // Copies the queue in iteration order, first element then the rest, and stores the JSON
        // under "audio_play", the key initLogs reads; an empty queue stores a log object with
        // nothing added.
        AudioPlayLogs audioPlayLogs = new AudioPlayLogs();
        if (mRecentPlayAudio.getQueue().size() > 0) {
            Iterator<String> iterator1 = mRecentPlayAudio.getQueue().stream().iterator();
            audioPlayLogs.getLogs().add(iterator1.next());
            while (iterator1.hasNext()) {
                audioPlayLogs.getLogs().add(iterator1.next());
            }
        }
        String s = JSON.toJSONString(audioPlayLogs);
        KVUtils.get().putString("audio_play", s);
    }

    public void setupAudioData(List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> data, boolean add) {
        // With add true the list is replaced, and with false data is appended; null or empty data
        // adds nothing. mCurPlayIndex is not recomputed here.
        if (add) {
            this.mCurPlayListData.clear();
        }
        if (data != null && data.size() > 0) {
            this.mCurPlayListData.addAll(data);
        }
    }

    public NewsAudioDataBean setUpPlayAudioData(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean listBean) {
        // Null or audio-less entries return null, which playNext and playPre treat as failure and
        // stop on; otherwise only the first audio URL is used, mCurContentsInfo is set and
        // updateInfo fires before playback.
        if (listBean != null && !listBean.getAudios().isEmpty()) {
            mCurContentsInfo = listBean;
            NewsAudioDataBean dataBean = new NewsAudioDataBean();
            dataBean.setPubId(listBean.getPubId());
            dataBean.setChannelId(listBean.getChannelId());
            dataBean.setTitle(listBean.getTitle());
            dataBean.setCover(listBean.getThumbnail());
            dataBean.setNewsType(listBean.getNewsType());
            dataBean.setPlayPath(listBean.getAudios().get(0).getUrl());
            if (mIPlayerObserver != null) {
                mIPlayerObserver.updateInfo();
            }
            return dataBean;
        }
        return null;
    }

}
