/*
 * Tracks every audio and video source the app can play and which one currently feeds the global
 * floating window, all through the single instance returned by getInstance. The static play type
 * picks the active family: positive types send pause, start and stop to the current
 * TxBroadcastPlayerCallBack, while zero and negative types send them to the current
 * SuperPlayerView. Pages first register players under string keys. They then call a set...PlayInfo
 * or set...Bean method, which pauses or stops the previous source, selects the matching player,
 * stores the item being played and refreshes the window's cover, title and tap target. TV players
 * can move between their page container and the floating container. The closed-page name, the page
 * id and the temporary player decide when the window may reappear and which players must stay
 * silent.
 */
package com.fenmevik.chinabluenews.broadcast;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.audio.NewsAudioDataBean;
import com.fenmevik.chinabluenews.baoliao.BaoLiaoActivity;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.detail.BlueMediaPlusChannelNewsActivity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.NewsColumnListActivityBlue;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.BlueChannelNewsActivity;
import com.fenmevik.chinabluenews.floatingview.FloatingView;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.looktv.Entity.TVLiveChannelListItem;
import com.fenmevik.chinabluenews.morningnews.MorningNewsSubjectActivity;
import com.fenmevik.chinabluenews.newsdetail.CommonNewsDetailActivity;
import com.fenmevik.chinabluenews.newsdetail.NewsDetailVideoBean;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.PersonalDetailActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.SearchActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.SubjectActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.SubjectFusionActivity;
import com.fenmevik.chinabluenews.oldstruct.datamodel.LiveMoreLinesItem;
import com.fenmevik.chinabluenews.oldstruct.mine.footmark.MyFootmarkActivity;
import com.fenmevik.chinabluenews.oldstruct.model.BroadcastDetailModel;
import com.fenmevik.chinabluenews.oldstruct.model.tv.RadioDemandDetailBean;
import com.fenmevik.chinabluenews.oldstruct.model.tv.TvChannelVideoBean;
import com.fenmevik.chinabluenews.oldstruct.model.tv.TvRadioChannelBean;
import com.fenmevik.chinabluenews.oldstruct.view.BroadcastFragment;
import com.fenmevik.chinabluenews.oldstruct.view.RadioTvFragment;
import com.fenmevik.chinabluenews.personid.PersonalPlayAudioUtils;
import com.fenmevik.chinabluenews.push.ForegroundTopPushDialogActivity;
import com.fenmevik.chinabluenews.scrollnews.ScrollNewsActivity;
import com.fenmevik.chinabluenews.service.ControlManager;
import com.fenmevik.chinabluenews.service.PlayServiceManager;
import com.fenmevik.chinabluenews.shortvideo.videocolumn.VideoColumnDetailActivity;
import com.fenmevik.chinabluenews.utils.PlayAudioUtils;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.TxBroadcastPlayerCallBack;
import com.xinlan.utilstools.BtnClickUtils;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;
import com.zhouwei.mzbanner.MzBannerView2;

import java.util.HashMap;

import top.onecity.lxh.baselibrary.ioc.ViewUtils;

/**
 * 处理app音视频播放问题
 */

public class AppPlayerManager {

    /**
     * The sign of a play type decides the player family. Values above zero are driven through
     * mTxBroadcastPlayer and values of zero or below through mCurTvPlayer, in pause, start, stop,
     * getPlaying and the status-view click handler.
     */
    public static int PLAY_TYPE_RADIO_LIVE = 1;
    public static int PLAY_TYPE_RADIO_DEMAND = 2;
    public static int PLAY_TYPE_NEW_DEMAND = 3;
    public static int PLAY_TYPE_AUDIO=4;
    public static int PLAY_TYPE_AUDIO_LIVE=5;
    public static int PLAY_TYPE_TV_LIVE = -1;
    public static int PLAY_TYPE_TV_DEMAND = -3;
    public static int PLAY_TYPE_TV_LIVE_DEMAND = -2;
    public static int PLAY_TYPE_LIVEROOM = -4;
    public static int PLAY_TYPE_MOUTH = -5;
    public static int PLAY_TYPE_NEWS_DETAIL_VIDEO = -6;  // 资讯视频
    public static int PLAY_TYPE_VIDEO_NEWS_DETAIL= -7;  // 视频小视频
    public static int PLAY_TYPE_TV_LIVE_DETAIL= -8;
    /**
     * Starts at 0, and doClose resets it to 0. No constant equals 0, so the next setPlayingType
     * call with any listed type always passes its same-type check. Meanwhile 0 falls into the
     * TV/video branch of pause, start and stop.
     */
    private static int PLAY_TYPE;    //播放类型

    /**
     * While true, setFloatingViewVisible ignores every request, so the floating window keeps
     * whatever visibility it had when picture-in-picture began.
     */
    public static boolean isInPictureInPictureMode = false;  // 是否开启小窗模式
    /**
     * Same gate as isInPictureInPictureMode: false turns setFloatingViewVisible into a no-op for
     * both showing and hiding.
     */
    public static boolean NEED_SHOW = true;    //是否允许显示悬浮窗
    public static boolean SHOW_NEW_VERSION = true;
    /**
     * Held only so closeInPictActivity can finish it later. setInPictActivity replaces an earlier
     * reference without finishing that activity.
     */
    public static AppCompatActivity mInPictActivity;
    /**
     * Pending hide task posted by the status listener in addToTvPlayerManager. It is kept in a
     * field so a later play event can cancel it with removeCallbacks before its 3 second delay
     * ends.
     */
    Runnable mRunnable;

    public static void setInPictActivity(AppCompatActivity mActivity) {
        mInPictActivity = mActivity;
    }
    /**
     * Clears the picture-in-picture flag before finishing, so floating-window requests are
     * honoured again. With no stored activity the method returns early and the flag is left as it
     * was.
     */
    public static void closeInPictActivity() {
        if (mInPictActivity == null) return;
        isInPictureInPictureMode = false;
        mInPictActivity.finish();
        mInPictActivity = null;
    }

    /**
     * Private, so the holder class below is the only place an instance is created.
     */
    private AppPlayerManager() {

    }

    /**
     * 播放的音视频频道
     */
    private TvRadioChannelBean.DataBean.TvRadioChannelListBean mRadioChannelListBean;
    /**
     * Current programme of the radio live channel. When it is null the channel itself counts as
     * live and the window shows the channel name.
     */
    private BroadcastDetailModel.LivePragramListBean mCurrRadioProgramItem;
    /**
     * 播放的音视频回放？
     */
    private RadioDemandDetailBean.DataBean.TvReplayOrderListBean mPlayDemandInfo;
    /**
     * 当前电视播放器
     */
    private SuperPlayerView mCurTvPlayer;
    /**
     * 当前频道的信息
     */
    private TvRadioChannelBean.DataBean.TvRadioChannelListBean mTvChannelListBean;
    /**
     * Programme chosen for a TV live replay. The channel-only setTvLivePlayInfo overload sets it
     * to null, and showFloatingView reads its name only for PLAY_TYPE_TV_LIVE_DEMAND.
     */
    private TVLiveChannelListItem.LivePragramListBean mCurrTvProgramItem;
    private TvChannelVideoBean.DataBean.TvReplayOrderListBean mTvReplayOrderListBean;
    private NewsDetailVideoBean mVideoNewsDetailVideoBean;  //  独立点击 资讯页视频  ,由新闻视频传递进来的
    private NewsAudioDataBean mNewsAudioDataBean;
    private LiveMoreLinesItem.DataBean.MoreLinesListBean mMoreLinesListBean;
    private  NewsDetailVideoBean mNewsDetailVideoBean;  //  独立点击 资讯页视频

    /**
     * Broadcast player that pause, start and stop drive for positive play types. The
     * set...PlayInfo methods reassign it from mTxBroadcastPlayerHashMap whenever the play type
     * changes.
     */
    private TxBroadcastPlayerCallBack mTxBroadcastPlayer;
    /**
     * The keys read in this class are "live", "radio_channel_demand", "news_audio" and
     * "news_demand". A put under an existing key replaces the earlier player.
     */
    private HashMap<String, TxBroadcastPlayerCallBack> mTxBroadcastPlayerHashMap = new HashMap<>(2);
    /**
     * TV and video players keyed by page type, such as "live" or "live_detail".
     * addToTvPlayerManager keeps the first player registered under a key until that key is
     * removed.
     */
    private HashMap<String, SuperPlayerView> mTvPlayerHashMap = new HashMap<>(2);
    /**
     * Banner player recorded by addBannerPlayer. pauseBannerPlayer detaches and releases it
     * whenever main playback starts.
     */
    private SuperPlayerView mSuperPlayerView;
    private MzBannerView2 mBannerView;

    public TvRadioChannelBean.DataBean.TvRadioChannelListBean getTvChannelListBean() {
        return mTvChannelListBean;
    }

    public LiveMoreLinesItem.DataBean.MoreLinesListBean getMoreLinesListBean() {
        return mMoreLinesListBean;
    }

    /**
     * Called when leaving a live room for TV live. Afterwards the live-room tap handler and
     * doClose's live-room check no longer see the old room.
     */
    public void cleanMoreLinesListBean() {
        mMoreLinesListBean = null;
    }

    public RadioDemandDetailBean.DataBean.TvReplayOrderListBean getPlayDemandInfo() {
        return mPlayDemandInfo;
    }

    public NewsAudioDataBean getNewsAudioDataBean() {
        return mNewsAudioDataBean;
    }

    /**
     * Initialization-on-demand holder: the JVM creates INSTANCE on the first getInstance call, and
     * class initialization guarantees this happens once even across threads.
     */
    private static class BroadcastPlayerManagerHolder {
        private final static AppPlayerManager INSTANCE = new AppPlayerManager();
    }

    public static final AppPlayerManager getInstance() {
        return BroadcastPlayerManagerHolder.INSTANCE;
    }

    /**
     * 设置广播直播播放信息
     *
     * @param channel
     * @param currProgram
     */
    public void setBroadcastLivePlayInfo(TvRadioChannelBean.DataBean.TvRadioChannelListBean channel,
                                         BroadcastDetailModel.LivePragramListBean currProgram) {
        //暂停音频播放
        TxBroadcastPlayerCallBack player = getBroadcastPlayer("news_audio", "txtest");
        // getBroadcastPlayer ignores the second argument. The audio news player is stopped
        // outright, not paused, before radio live takes over.
        if (player != null && player.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
            player.stop();
        }

        // Pause the outgoing broadcast player before mTxBroadcastPlayer may be replaced below,
        // since nothing here refers to it after the swap.
        if (mTxBroadcastPlayer != null && mTxBroadcastPlayer.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
            mTxBroadcastPlayer.pause();
        }
        //如果播放的不是广播直播，切换
        if (PLAY_TYPE != PLAY_TYPE_RADIO_LIVE) {
            // The player is swapped only on a type change, so repeated calls for different radio
            // channels reuse the same "live" player. setPlayingType runs last, and its pause()
            // still sees the old PLAY_TYPE. Coming from a video type it pauses the TV player;
            // coming from another audio type it pauses the broadcast player just selected here.
            // Both apply only while the floating view is visible.
            mTxBroadcastPlayer = getBroadcastPlayer("live", "tx");
        }
        //设置播放信息
        mRadioChannelListBean = channel;
        mCurrRadioProgramItem = currProgram;
        // Hide the floating video container, because radio shows only cover and title in the
        // window.
        FrameLayout layout = getFloatingPlayerLayout();
        if (layout != null && layout.getVisibility() == View.VISIBLE) {
            layout.setVisibility(View.GONE);
        }
        //更新悬浮窗的状态
        boolean isLive = true;
        // Example: a programme whose live flag equals the "直播" literal gives isLive true and the
        // channel name as title. Any other flag gives false and the programme name. With no
        // programme, isLive stays true.
        if (mCurrRadioProgramItem != null) {
            isLive = "直播".equals(mCurrRadioProgramItem.getLiveFlag());
        }
        // When mCurrRadioProgramItem is null, isLive is true, so the ternary never reads the
        // programme name.
        FloatingView.get().updateViewInfo(mRadioChannelListBean.getLogo(),
                isLive ? mRadioChannelListBean.getChannelName() : mCurrRadioProgramItem.getName(), isLive);
        //更改播放类型为音视频广播直播
        setPlayingType(PLAY_TYPE_RADIO_LIVE);
    }

    /**
     * 设置广播点播信息
     *
     * @param demandInfo
     */
    public void setBroadcastDemandPlayInfo(RadioDemandDetailBean.DataBean.TvReplayOrderListBean demandInfo) {

        //暂停音频播放
        TxBroadcastPlayerCallBack player = getBroadcastPlayer("news_audio", "txtest");
        // Same exclusivity step as the radio live setter: the audio news player is stopped before
        // the replay starts.
        if (player != null && player.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
            player.stop();
        }

        if (mTxBroadcastPlayer != null && mTxBroadcastPlayer.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
            mTxBroadcastPlayer.pause();
        }
        //如果播放的不是点播
        if (PLAY_TYPE != PLAY_TYPE_RADIO_DEMAND) {
            // Replays use their own "radio_channel_demand" player. Switching back to radio live
            // therefore selects the "live" player again instead of reusing this one.
            mTxBroadcastPlayer = getBroadcastPlayer("radio_channel_demand", "tx");
        }
        //设置播放信息
        mPlayDemandInfo = demandInfo;
        //隐藏旧的悬浮窗
        FrameLayout layout = getFloatingPlayerLayout();
        if (layout.getVisibility() == View.VISIBLE) {
            layout.setVisibility(View.GONE);
        }
        //更新悬浮窗的状态
        FloatingView.get().updateViewInfo(demandInfo.getVideo().getVideoThumbnail(), demandInfo.getTitle(), false);
        //更改播放类型为音视频广播点播
        setPlayingType(PLAY_TYPE_RADIO_DEMAND);
        // The listener reads mPlayDemandInfo at tap time, so a later replay changes where a tap
        // leads without registering a new listener. The fast-double-click check drops repeated
        // taps.
        FloatingView.get().setContentViewListener(view -> {
            if (!BtnClickUtils.isFastDoubleClick()) {
                DispatchActivity.launchToBroadcastOnDemandDetailActivity(mPlayDemandInfo.getNewsChannelId(),
                        mPlayDemandInfo.getPubId(), mPlayDemandInfo.getTitle(), null);
            }
        });

    }

    /**
     * 设置点播信息
     *
     */
    public void setAudioDemandPlayInfo(NewsAudioDataBean newsAudioDataBean) {

        //播放前停止广播点播
        TxBroadcastPlayerCallBack player = getBroadcastPlayer("radio_channel_demand", "txtest");
        // This setter stops the radio replay player, the reverse of the radio setters, which stop
        // the audio news player.
        if (player != null && player.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
            player.stop();
        }

        if (mTxBroadcastPlayer != null && mTxBroadcastPlayer.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
            mTxBroadcastPlayer.pause();
        }
        // Audio news uses the "news_audio" player. If PLAY_TYPE_AUDIO is already active, the
        // current player is reused.
        if (PLAY_TYPE != PLAY_TYPE_AUDIO) {
            mTxBroadcastPlayer = getBroadcastPlayer("news_audio", "tx");
        }
        mNewsAudioDataBean = newsAudioDataBean;
        // Also pauses any temporary player, such as a banner video, so its sound does not overlap
        // the audio.
        pauseTempPlayer();
        if (getFloatingPlayerLayout().getVisibility() == View.VISIBLE) {
            getFloatingPlayerLayout().setVisibility(View.GONE);
        }
        setPlayingType(PLAY_TYPE_AUDIO);
        FloatingView.get().updateViewInfo(mNewsAudioDataBean.getCover(), mNewsAudioDataBean.getTitle(), false,true);
        FloatingView.get().setContentViewListener(view -> {
            if (!BtnClickUtils.isFastDoubleClick()) {
                PersonalPlayAudioUtils.getInstance().goToDetail();
            }
        });

    }

    /**
     * Stores the bean first and, unlike the other audio setters, stops no other registered player.
     * It only pauses the temp player and the current broadcast player before selecting the
     * "news_demand" player.
     */
    public void setNewsDemandPlayInfo(NewsAudioDataBean dataBean) {
        mNewsAudioDataBean = dataBean;
        pauseTempPlayer();
        if (mTxBroadcastPlayer != null && mTxBroadcastPlayer.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
            mTxBroadcastPlayer.pause();
        }
        //如果播放的不是音频点播
        if (PLAY_TYPE != PLAY_TYPE_NEW_DEMAND) {
            mTxBroadcastPlayer = getBroadcastPlayer("news_demand", "tx");
        }
        if (getFloatingPlayerLayout().getVisibility() == View.VISIBLE){
            getFloatingPlayerLayout().setVisibility(View.GONE);
        }
        setPlayingType(PLAY_TYPE_NEW_DEMAND);
        FloatingView.get().updateViewInfo(dataBean.getCover(), dataBean.getTitle(), true ,true);
        // A tap opens the detail through PlayAudioUtils, whereas PLAY_TYPE_AUDIO opens it through
        // PersonalPlayAudioUtils.
        FloatingView.get().setContentViewListener(v -> {
            if (!BtnClickUtils.isFastDoubleClick()) {
                PlayAudioUtils.getInstance().goToDetail();
            }
        });

    }

    /**
     * 设置播放类型
     *
     * @param type
     */
    public void setPlayingType(int type) {
        //相同的播放来源，不再继续
        if (type == PLAY_TYPE) {
            return;
        }
        // pause() runs before PLAY_TYPE changes, so it acts on the outgoing family. It does
        // nothing while the floating view is hidden, because pause returns early in that case.
        pause();

        //如果播放电视直播且前一个是直播间，则关闭前一个直播间
        if (type == PLAY_TYPE_TV_LIVE || type == PLAY_TYPE_TV_LIVE_DEMAND || type == PLAY_TYPE_TV_LIVE_DETAIL) {
            // Leaving a live room for TV live takes the room's player out of the floating window,
            // paused, and releases it. The page's TV player is then selected by key:
            // PLAY_TYPE_TV_LIVE_DETAIL and PLAY_TYPE_TV_LIVE_DEMAND pick "live_detail",
            // PLAY_TYPE_TV_LIVE picks "live". If nothing is registered under that key, getTvPlayer
            // leaves mCurTvPlayer null.
            if (PLAY_TYPE == PLAY_TYPE_LIVEROOM) {
                removePlayerFromFloating(false);
                cleanMoreLinesListBean();
                if (mCurTvPlayer != null) {
                    mCurTvPlayer.releasePlayer();
                }

                getTvPlayer(type == PLAY_TYPE_TV_LIVE_DETAIL || type == PLAY_TYPE_TV_LIVE_DEMAND? "live_detail":"live");
            }
        }

        // Any switch to a type other than the short-video one drops the short-video bean, and
        // doClose clears it as well.
        if (type != PLAY_TYPE_VIDEO_NEWS_DETAIL ) {
            mVideoNewsDetailVideoBean = null;
        }
        PLAY_TYPE = type;
        // With no status view, no click handler is set, but PLAY_TYPE has already been updated
        // above.
        if (FloatingView.get().getPlayStatusView() == null) return;
        // The lambda reads PLAY_TYPE when tapped, so the branch follows the type current at click
        // time. On the RadioTvFragment page the TV player toggles itself through doPauseOrStart
        // rather than through this class's pause and start.
        FloatingView.get().getPlayStatusView().setOnClickListener(v -> {
            if (PLAY_TYPE > 0) {
                FloatingView.get().checkFloatingViewUI();
                if (mTxBroadcastPlayer != null && mTxBroadcastPlayer.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
                    pause();
                } else {
                    start();
                }
            } else {
                if (mCurTvPlayer != null) {
                    if (mCurPageName.equals(RadioTvFragment.class.getName())) {
                        mCurTvPlayer.doPauseOrStart();
                    } else {
                        if (mCurTvPlayer.isPlaying()) {
                            pause();
                        } else {
                            start();
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取播放类型
     *
     * @return
     */
    public int getPlayingType() {
        return PLAY_TYPE;
    }

    /**
     * Returns null when FloatingView has no player root view yet, which is why many callers check
     * the result.
     */
    public FrameLayout getFloatingPlayerLayout() {
        //浮窗播放器容器
        return FloatingView.get().getPlayerRootView();
    }

    /**
     * 获取电视直播播放器
     *
     * @return
     */
    public SuperPlayerView getTvPlayer(String type) {
        // The lookup is assigned to mCurTvPlayer before the null check. An unknown key therefore
        // leaves no current TV player, while mCurPlayerTypeName keeps its old key.
        mCurTvPlayer = mTvPlayerHashMap.get(type);
        if (mCurTvPlayer == null) {
            return null;
        }
        mCurPlayerTypeName=type;
        return mCurTvPlayer;
    }

    /**
     * Lookup only: unlike getTvPlayer, it leaves the current player and its key unchanged.
     */
    public SuperPlayerView getPlayer(String type) {
        SuperPlayerView player = mTvPlayerHashMap.get(type);
        if (player == null) {
            return null;
        }
        return player;
    }

    /**
     * Shows the window and sets the status icon from havePlaying: the pause icon while anything
     * plays, the play icon otherwise. It then refills cover and title from the bean stored for the
     * current play type.
     */
    public void showFloatingView() {
        setFloatingViewVisible(View.VISIBLE);
        if (havePlaying()) {
            FloatingView.get().setStatusView(R.mipmap.float_pause);
        } else {
            FloatingView.get().setStatusView(R.mipmap.float_play);
        }

        if (PLAY_TYPE == PLAY_TYPE_RADIO_LIVE) {
            if (mCurrRadioProgramItem != null) {
                FloatingView.get().updateViewInfo(mRadioChannelListBean.getLogo(),
                        mCurrRadioProgramItem.getName(), "直播".equals(mCurrRadioProgramItem.getLiveFlag()));
            } else {
                FloatingView.get().updateViewInfo(mRadioChannelListBean.getLogo(),
                        mRadioChannelListBean.getChannelName(), true);
            }
        } else if (PLAY_TYPE == PLAY_TYPE_RADIO_DEMAND) {
            // For both audio replay types the text is refreshed only while the broadcast player is
            // playing. Otherwise the window keeps what it last showed.
            if (mTxBroadcastPlayer.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
                if (mPlayDemandInfo == null) {
                    return;
                }
                FloatingView.get().updateViewInfo(mPlayDemandInfo.getVideo().getVideoThumbnail(),
                        mPlayDemandInfo.getTitle(), false);
            }
        } else if (PLAY_TYPE == PLAY_TYPE_TV_LIVE || PLAY_TYPE == PLAY_TYPE_TV_LIVE_DETAIL) {
            FloatingView.get().updateViewInfo(mTvChannelListBean.getLogo(),
                    mTvChannelListBean.getChannelName(),
                    true);
        } else if (PLAY_TYPE == PLAY_TYPE_TV_LIVE_DEMAND) {
            FloatingView.get().updateViewInfo(mTvChannelListBean.getLogo(),
                    mCurrTvProgramItem.getName(), false);
        } else if (PLAY_TYPE == PLAY_TYPE_NEWS_DETAIL_VIDEO) {
            FloatingView.get().updateViewInfo(mNewsDetailVideoBean.getThumbnail(),
                    mNewsDetailVideoBean.getTitle(), false);
        } else if (PLAY_TYPE == PLAY_TYPE_VIDEO_NEWS_DETAIL) {
            FloatingView.get().updateViewInfo(mVideoNewsDetailVideoBean.getThumbnail(),
                    mVideoNewsDetailVideoBean.getTitle(), false);
        } else if (PLAY_TYPE == PLAY_TYPE_TV_DEMAND) {
            // Re-binds the window's progress view to the current TV player before the text is
            // updated.
            mCurTvPlayer.setFloatingProgress(FloatingView.get().playProgress());
            FloatingView.get().updateViewInfo(mTvReplayOrderListBean.getChannelLogo(),
                    mTvReplayOrderListBean.getChannelName(), false);
        } else if (PLAY_TYPE == PLAY_TYPE_NEW_DEMAND) {
            if (mTxBroadcastPlayer.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
                if (mNewsAudioDataBean == null) {
                    return;
                }
                FloatingView.get().updateViewInfo(mNewsAudioDataBean.getCover(),
                        mNewsAudioDataBean.getTitle(), true , true);
            }
        }

    }

    /**
     * 设置电视直播播放信息
     *
     * @param channelListBean
     * @param programItem
     */
    public void setTvLivePlayInfo(TvRadioChannelBean.DataBean.TvRadioChannelListBean channelListBean,
                                  TVLiveChannelListItem.LivePragramListBean programItem
            , String type) {
        // A programme item means a replay of a live programme, so this overload always sets
        // PLAY_TYPE_TV_LIVE_DEMAND. The channel and programme are stored before that call.
        mTvChannelListBean = channelListBean;
        mCurrTvProgramItem = programItem;
        setPlayingType(PLAY_TYPE_TV_LIVE_DEMAND);

        setFloatingViewVisible(View.VISIBLE);
        FloatingView.get().setStatusView(R.mipmap.float_pause);
        // The task runs 500 ms later on the progress view and reads mCurTvPlayer at that moment,
        // so it binds whichever TV player is current then.
        FloatingView.get().playProgress().postDelayed(() -> {
            mCurTvPlayer.setFloatingProgress(FloatingView.get().playProgress());
        }, 500);
        FloatingView.get().updateViewInfo(mTvChannelListBean.getLogo(), programItem.getName(),
                "直播".equals(programItem.getLiveFlag()));
        FloatingView.get().setContentViewListener(view -> {
            // The type "oss" disables taps entirely. Otherwise a tap opens the live page only on
            // Android 8.0 (API 26) or later, and only when a last top activity exists. The route
            // here carries no channel extras.
            if (TextUtils.equals(type, "oss")) return;
            if (!BtnClickUtils.isFastDoubleClick()) {
                if (mTvChannelListBean == null) return;

                if (PLAY_TYPE == PLAY_TYPE_TV_LIVE_DEMAND) {
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                        if (NewsApplication.getUseLastTopActivity()!=null){
                            pause();
                            getInstance().setFloatingViewVisible(View.GONE);
                            ARouter.getInstance()
                                    .build("/news/tv_living_activity")
                                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .navigation(NewsApplication.getUseLastTopActivity());
                        }
                    }

                }

            }
        });
    }

    /**
     * 设置电视直播播放信息
     *
     * @param channelListBean
     * @param type
     */
    public void setTvLivePlayInfo(boolean isTvDetail, TvRadioChannelBean.DataBean.TvRadioChannelListBean channelListBean
            , String type) {
        // Clears the programme so showFloatingView uses the channel name. isTvDetail picks
        // PLAY_TYPE_TV_LIVE_DETAIL or PLAY_TYPE_TV_LIVE.
        mTvChannelListBean = channelListBean;
        mCurrTvProgramItem = null;
        setPlayingType(isTvDetail ? PLAY_TYPE_TV_LIVE_DETAIL : PLAY_TYPE_TV_LIVE);
        setFloatingViewVisible(View.VISIBLE);
        FloatingView.get().setStatusView(R.mipmap.float_pause);
        FloatingView.get().updateViewInfo(mTvChannelListBean.getLogo(),
                mTvChannelListBean.getChannelName(), true);

        // The empty listener replaces any expand listener registered earlier.
        FloatingView.get().setFloatingViewExpandListener(isExpand -> {

        });

        FloatingView.get().setContentViewListener(view -> {
            if (TextUtils.equals(type, "oss")) return;
            if (!BtnClickUtils.isFastDoubleClick()) {
                if (mTvChannelListBean == null) return;
                if (PLAY_TYPE == PLAY_TYPE_TV_LIVE || PLAY_TYPE == PLAY_TYPE_TV_LIVE_DETAIL) {
                    // Opens the live page with channel id, name and position only while something
                    // plays. It does not do so when isTvTopLive is true and RadioTvFragment is the
                    // current page, where the player is already on screen.
                    if (havePlaying() && (!isTvTopLive || !mCurPageName.equals(RadioTvFragment.class.getName()))) {
                        ARouter.getInstance()
                                .build("/news/tv_living_activity")
                                .withString("channel_id", mTvChannelListBean.getChannelId())
                                .withString("name", mTvChannelListBean.getChannelName())
                                .withInt("position", mTvChannelListBean.getPlayPosition())
                                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .navigation(NewsApplication.getUseLastTopActivity());
                    }
                }
            }
        });
    }

    /**
     * True while the TV player is shown in its own page rather than in the floating window.
     * enterTvLive sets it, addPlayerToFloating clears it, and the status listener moves a
     * PLAY_TYPE_TV_LIVE player into the window only while it is false.
     */
    private boolean isTvTopLive;

    public void setTvTopLive(boolean isTopLive) {
        isTvTopLive = isTopLive;
    }

    /**
     * 直播间 进入电视直播中
     *
     * @param isTvDetail
     * @return
     */

    public boolean enterTvLive(boolean isTvDetail) {

        // Acts only when a TV channel is stored and one of the three TV live types is active.
        // Otherwise it returns false and changes nothing.
        if (mTvChannelListBean != null && (PLAY_TYPE == PLAY_TYPE_TV_LIVE || PLAY_TYPE == PLAY_TYPE_TV_LIVE_DEMAND || PLAY_TYPE == PLAY_TYPE_TV_LIVE_DETAIL)) {

            isTvTopLive = true;

            if (mCurTvPlayer != null) {
                mCurTvPlayer.setShowController(true);
            }


            // A remembered source container that already holds a child needs no moving, so only
            // playback is adjusted. The detail page gets just the play icon, and other pages
            // resume.
            if (mSourcePlayerLayout != null && mSourcePlayerLayout.getChildCount() > 0) {
                if (!isTvDetail)
                    start();
                else {
                    if (FloatingView.get() != null)
                        FloatingView.get().setStatusView(R.mipmap.float_play);
                }

            } else {
                // Otherwise the player is taken back from the floating window with true, which
                // skips the pause inside removePlayerFromFloating; the detail page then pauses it
                // explicitly. A replay restarts only when its position is not 0, so a replay that
                // never began stays paused.
                removePlayerFromFloating(true);
                if (isTvDetail) {
                    pause();
                } else {
                    if (PLAY_TYPE==PLAY_TYPE_TV_LIVE){
                        start();
                    }else if (PLAY_TYPE==PLAY_TYPE_TV_LIVE_DEMAND) {
                        if (mCurTvPlayer.getCurrentPosition(true)!=0){
                            start();
                        }
                    }

                }
            }
            // On every successful path the floating video container is hidden and the window is
            // collapsed to the screen edge. showFloatingView then refreshes its icon and text.
            FrameLayout layout = getFloatingPlayerLayout();

            if (layout != null) {
                layout.setVisibility(View.GONE);
            }
            if (FloatingView.get() != null) {
                FloatingView.get().showing(false);
                FloatingView.get().toEdge();
            }
            showFloatingView();
            return true;
        } else {
            return false;
        }
    }

    /**
     * setPlayingType runs before the bean is stored, so its pause still acts on the previous type.
     */
    public void setTvReplayOrderListBean(TvChannelVideoBean.DataBean.TvReplayOrderListBean replayOrderListBean) {
        setPlayingType(PLAY_TYPE_TV_DEMAND);

        mTvReplayOrderListBean = replayOrderListBean;
    }

    public NewsDetailVideoBean getNewsDetailVideoBean() {
        return mNewsDetailVideoBean;
    }

    public NewsDetailVideoBean getVideoNewsDetailVideoBean() {
        return mVideoNewsDetailVideoBean;
    }

    /**
     * 资讯详情视频
     *
     * @param newsDetailVideoBean
     */
    public void setNewsDetailVideoBean(NewsDetailVideoBean newsDetailVideoBean) {
        // A null bean is ignored completely, including the play type.
        if (newsDetailVideoBean == null) return;
        this.setPlayingType(PLAY_TYPE_NEWS_DETAIL_VIDEO);

        mNewsDetailVideoBean = newsDetailVideoBean;
        setFloatingViewVisible(View.VISIBLE);

        FloatingView.get().setStatusView(R.mipmap.float_pause);
        //更新小窗数据
        FloatingView.get().updateViewInfo(mNewsDetailVideoBean.getThumbnail(), mNewsDetailVideoBean.getTitle(), false);

        // The call is the same whichever activity is on top: it opens the news detail in
        // single-top mode with the stored pub id and nav id.
        FloatingView.get().setContentViewListener(v -> {
            if (BtnClickUtils.isFastDoubleClick()) return;
            if (mNewsDetailVideoBean == null) return;
            if (PLAY_TYPE == PLAY_TYPE_NEWS_DETAIL_VIDEO) {
                if (NewsApplication.getTopActivityName().contains("CommonNewsDetailActivity")) {
                    DispatchActivity.launchToNewsDetailForSingleTop(mNewsDetailVideoBean.getPubId(), NewsApplication.getPushUseTopActivity(),mNewsDetailVideoBean.getNavId());
                } else {
                    DispatchActivity.launchToNewsDetailForSingleTop(mNewsDetailVideoBean.getPubId(), NewsApplication.getPushUseTopActivity(),mNewsDetailVideoBean.getNavId());
                }
            }
        });
    }

    public void setVideoDetailVideoBean(NewsDetailVideoBean newsDetailVideoBean) {
        // Unlike setNewsDetailVideoBean, a null here clears the stored bean and leaves the play
        // type and window untouched.
        if (newsDetailVideoBean == null) {
            mVideoNewsDetailVideoBean = null;
            return;
        }
        this.setPlayingType(PLAY_TYPE_VIDEO_NEWS_DETAIL);

        mVideoNewsDetailVideoBean = newsDetailVideoBean;
        setFloatingViewVisible(View.VISIBLE);

        FloatingView.get().setStatusView(R.mipmap.float_pause);
        //更新小窗数据
        FloatingView.get().updateViewInfo(mVideoNewsDetailVideoBean.getThumbnail(), mVideoNewsDetailVideoBean.getTitle(), false);

        FloatingView.get().setContentViewListener(v -> {
            if (BtnClickUtils.isFastDoubleClick()) return;
            if (mVideoNewsDetailVideoBean == null) return;
            if (PLAY_TYPE == PLAY_TYPE_VIDEO_NEWS_DETAIL) {
                DispatchActivity.launchVideoDetailActivity(mVideoNewsDetailVideoBean.getPubId(), NewsApplication.getPushUseTopActivity());
            }
        });
    }

    /**
     * 关闭
     */
    public void doClose() {
        // Audio types are stopped unless the current page is BroadcastFragment, where playback
        // continues after the window closes. Video types are stopped only if the floating video
        // container is showing, or if a live room in the "BGF_FM_IM_AUDIO_LIVE_MODE" custom mode
        // is active.
        if (PLAY_TYPE > 0) {
            if (!mCurPageName.equals(BroadcastFragment.class.getName())) {
                stop();
            }
        } else {
            if (getFloatingPlayerLayout() != null && getFloatingPlayerLayout().getVisibility() == View.VISIBLE) {
                // The no-argument overload takes the player out of the floating container without
                // returning it to its page.
                getInstance().removePlayerFromFloating();
                stop();
            }else {
                if (mMoreLinesListBean!=null){
                    String customMode = mMoreLinesListBean.getCustomMode();
                    if (TextUtils.equals(customMode,"BGF_FM_IM_AUDIO_LIVE_MODE")&&PLAY_TYPE==PLAY_TYPE_LIVEROOM){
                        stop();
                    }
                }
            }
        }
        // The short-video player is released and unregistered under its current key, so a later
        // page must register a new one.
        if (PLAY_TYPE == PLAY_TYPE_VIDEO_NEWS_DETAIL) {
            removeTvPlayerFromManager(mCurPlayerTypeName);
        }
        setFloatingViewVisible(View.GONE);
        // Remembering the closing page makes setFloatingViewVisible refuse to show the window
        // again on this page until setCurPageName reports a page change.
        mClosePageName = mCurPageName;
        mPlayDemandInfo = null;
        mVideoNewsDetailVideoBean = null;
        mNewsDetailVideoBean=null;
        // Resetting to 0 makes the next setPlayingType call run its full switch whatever type it
        // receives.
        PLAY_TYPE = 0;
        PlayAudioUtils.getInstance().onStopView();
        PersonalPlayAudioUtils.getInstance().onStopView();

        //关闭服务
        PlayServiceManager.getInstance().stopService();
    }

    /**
     * 设置直播间数据
     *
     * @param bean
     */
    public void setLiveRoomData(LiveMoreLinesItem.DataBean.MoreLinesListBean bean, String... subName) {
        // A live status of "1" means live. Any other value is treated as a replay, and the
        // window's progress view is then bound to the current TV player, which must already be
        // set. Example: subName "A" replaces the bean's title with "A".
        mMoreLinesListBean = bean;
        boolean isLive = "1".equals(bean.getLiveStatus());
        setPlayingType(PLAY_TYPE_LIVEROOM);
        if (!isLive) mCurTvPlayer.setFloatingProgress(FloatingView.get().playProgress());
        if (subName == null || subName.length <= 0)
            FloatingView.get().updateViewInfo(bean.getLiveRoomLogo(), bean.getTitle(), isLive);
        else
            FloatingView.get().updateViewInfo(bean.getLiveRoomLogo(), subName[0], isLive);
        // The tap reads mMoreLinesListBean at tap time. It opens the FM IM room variant, using the
        // top activity or the view's context when there is none, or else the regular live-room
        // detail.
        FloatingView.get().setContentViewListener(v -> {
                    if (BtnClickUtils.isFastDoubleClick()) return;
                    if (mMoreLinesListBean == null) return;
                    if (PLAY_TYPE == PLAY_TYPE_LIVEROOM) {
                        if (TextUtils.equals(mMoreLinesListBean.getCustomMode(), "BGF_FM_IM_AUDIO_LIVE_MODE")) {
                            DispatchActivity.launchToBgfFMImLiveRoomDetail(NewsApplication.getPushUseTopActivity()!=null?NewsApplication.getPushUseTopActivity():v.getContext(), mMoreLinesListBean.getIsVip(), mMoreLinesListBean.getPubId());
                        } else {
                            DispatchActivity.launchToLiveRoomDetail(mMoreLinesListBean.getPubId(), mMoreLinesListBean.getIsVip(), v.getContext());
                        }
                    }
                }
        );
    }

    /**
     * True only when the current type equals the given constant.
     */
    public boolean checkPlayerStatus(int properties) {
        return PLAY_TYPE == properties;
    }

    public String getPageId() {
        return mPageId;
    }

    /**
     * Page id recorded by setPopularMouthData. Calls to removePlayerFromFloating that pass a page
     * id act only when it matches.
     */
    private String mPageId;

    /**
     * A null contentsBean still records the page id but leaves the type and window unchanged.
     * Otherwise cover and title come from the video at index 0.
     */
    public void setPopularMouthData(String pageUUId, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean) {
        mPageId = pageUUId;
        if (contentsBean != null) {
            setPlayingType(PLAY_TYPE_MOUTH);
            FloatingView.get().updateViewInfo(contentsBean.getVideos(0).getVideoThumbnail(), contentsBean.getVideos(0).getTitle(), true);
            setFloatingViewVisible(View.VISIBLE);
        }
    }

    /**
     * 更新下一个是否可点击状态
     *
     * @param flag
     */
    public void updateNextStatus(boolean flag) {
        // Only the audio news replay window tracks a next-button state. For other types the flag
        // is ignored.
        if (PLAY_TYPE == PLAY_TYPE_NEW_DEMAND) {
            ImageView playNextView = FloatingView.get().getPlayNextView();
            if (playNextView == null) return;
            playNextView.setImageResource(flag ? R.mipmap.float_play_next : R.mipmap.float_play_no_next);
            playNextView.setEnabled(flag);
        }

    }

    /**
     * 关联
     *
     * @param mVideoView
     */
    public void addBannerPlayer(SuperPlayerView mVideoView, MzBannerView2 bannerView2) {
        // Kept so any later start() can release the banner's video and restart the banner
        // carousel.
        this.mSuperPlayerView = mVideoView;
        this.mBannerView = bannerView2;
    }


    /**
     * 保存播放器到广播播放器集合中
     *
     * @param type
     * @param player
     */
    public void addToBroadcastPlayerManager(String type, TxBroadcastPlayerCallBack player) {
        // The player does not become current here. A set...PlayInfo method selects it by key when
        // its type is entered.
        mTxBroadcastPlayerHashMap.put(type, player);
    }

    /**
     * 移除保存播放器
     *
     * @param type
     */
    public void removeTvPlayerFromManager(String type) {
        // Releases the player before removing its entry. An unknown key does nothing.
        if (mTvPlayerHashMap.containsKey(type)) {
            mTvPlayerHashMap.get(type).releasePlayer();
            mTvPlayerHashMap.remove(type);
        }
    }

    /**
     * Releases mCurTvPlayer rather than the map entry, then removes the key mCurPlayerTypeName.
     * The mCurTvPlayer field itself still points at the released player.
     */
    public void removeLastTvPlayerFromManager() {
        if (mTvPlayerHashMap.containsKey(mCurPlayerTypeName)) {
            mCurTvPlayer.releasePlayer();
            mTvPlayerHashMap.remove(mCurPlayerTypeName);
        }
    }

    /**
     * With needRelease false, the player leaves the map but is not released.
     */
    public void removeTvPlayerFromManager(String type, boolean needRelease) {
        if (mTvPlayerHashMap.containsKey(type)) {
            if (needRelease) mTvPlayerHashMap.get(type).releasePlayer();
            mTvPlayerHashMap.remove(type);
        }
    }

    /**
     * Key of mCurTvPlayer, set by addToTvPlayerManager and by successful getTvPlayer lookups.
     */
    private String mCurPlayerTypeName;

    /**
     * 保存播放器到电视播放器管理器中
     *
     * @param type
     * @param superPlayerView
     */
    public void addToTvPlayerManager(String type, SuperPlayerView superPlayerView) {
        // First registration wins: a second player under the same key is ignored and does not
        // become current.
        if (mTvPlayerHashMap.containsKey(type)) return;
        mTvPlayerHashMap.put(type, superPlayerView);
        mCurTvPlayer = superPlayerView;
        mCurPlayerTypeName = type;

        // The callbacks below read the mCurTvPlayer field, not the view being registered. Events
        // from any registered player therefore act on whichever player is current when they fire.
        mCurTvPlayer.onFloatPlayBeginFrame(new SuperPlayerView.OnFloatPlayBeginListener() {
            @Override
            public void onPlayBeginFrame() {
                // Video that starts while the top activity is ChannelNodeVideoListActivity is
                // paused at once, both on its first frame and on each play event.
                if (channelNodeVideoListActivity()) {
                    pause();
                }
            }
        });
        mCurTvPlayer.setIPlayStatusChange(isPlaying -> {
            // When playback stops while the app is in the background, two usage reports are sent.
            if (NewsApplication.isBackground() && !isPlaying) {
                CztvHttpRequest.reportData("bg-stop");
                CztvHttpRequest.reportAppUseTime(false,"bg-start");
            }
            if (channelNodeVideoListActivity() && isPlaying) {
                pause();
                return;
            }
            if (getFloatingPlayerLayout() == null) return;
            if (isPlaying) {

                // Cancel a pending 3 second hide so a quick resume keeps the window open.
                if (mRunnable != null) mCurTvPlayer.removeCallbacks(mRunnable);

                FloatingView.get().setStatusView(R.mipmap.float_pause);
                // A player hidden by that task is made visible again, together with the floating
                // container.
                if (mCurTvPlayer.getVisibility() == View.GONE) {
                    mCurTvPlayer.setVisibility(View.VISIBLE);
                    FrameLayout mPlayerRootView = getFloatingPlayerLayout();
                    if (mPlayerRootView != null)
                        mPlayerRootView.setVisibility(View.VISIBLE);
                }
                // A TV live player that plays outside its own page is moved into the floating
                // window.
                if (!isTvTopLive && PLAY_TYPE == PLAY_TYPE_TV_LIVE) {
                    addPlayerToFloating();
                }
                if (getFloatingPlayerLayout() != null) {
                    if (FloatingView.get() != null && getFloatingPlayerLayout().getVisibility() == View.VISIBLE) {
                        FloatingView.get().showing(true);
                    }
                }
                // Playing here pauses the temp player, keeping the two exclusive.
                pauseTempPlayer();

            } else {
                // The play icon appears only when neither family is playing.
                if (!AppPlayerManager.getInstance().havePlaying()) {
                    FloatingView.get().setStatusView(R.mipmap.float_play);
                }
                //暂停3秒后仍未播放则隐藏小窗播放器
                if (getFloatingPlayerLayout() != null) {
                    if (getFloatingPlayerLayout().getVisibility() == View.VISIBLE) {

                        // Example: a pause at t=0 posts this task. If play resumes before t=3 s
                        // the task is removed; otherwise at t=3 s the player and container are
                        // hidden and the window moves to the edge. The task also does nothing if
                        // the player is playing again when it runs.
                        mRunnable = () -> {
                            if (mCurTvPlayer == null || mCurTvPlayer.isPlaying()) return;
                            mCurTvPlayer.setVisibility(View.GONE);
                            FrameLayout mPlayerRootView = getFloatingPlayerLayout();
                            if (mPlayerRootView != null) mPlayerRootView.setVisibility(View.GONE);
                            if (FloatingView.get() != null) {
                                FloatingView.get().showing(false);
                                FloatingView.get().toEdge();
                            }
                        };
                        mCurTvPlayer.postDelayed(mRunnable, 3000);
                    }
                }
            }
        });
        mCurTvPlayer.setPlayerViewCallback(new SuperPlayerView.OnSuperPlayerViewCallback() {

            @Override
            public void onStartFullScreenPlay() {
                // Entering full screen hides the floating window and leaving it shows it again,
                // subject to setFloatingViewVisible's gates.
                AppPlayerManager.this.setFloatingViewVisible(View.GONE);
            }

            @Override
            public void onStopFullScreenPlay() {
                AppPlayerManager.this.setFloatingViewVisible(View.VISIBLE);
            }

            @Override
            public void onClickFloatCloseBtn() {

            }

            @Override
            public void onClickSmallReturnBtn() {

            }

            @Override
            public void onStartFloatWindowPlay() {

            }
        });
    }

    /**
     * 获取广播播放器
     *
     * @param type
     * @return
     */
    public TxBroadcastPlayerCallBack getBroadcastPlayer(String type, String param) {
        // Only the key is used; the second argument has no effect on the result.
        return mTxBroadcastPlayerHashMap.get(type);
    }

    /**
     * 将播放器 设置 Pause
     */
    public void pause() {
        // While the floating view is hidden, nothing happens at all: no listener callback, player
        // pause, icon change or service pause.
        if (AppPlayerManager.getInstance().getVisibilityStatus() == false) {
            return;
        }
        if (mPlayStatusChangeListener != null) mPlayStatusChangeListener.statusChange(false);
        if (PLAY_TYPE > 0) {
            if (mTxBroadcastPlayer != null) {
                mTxBroadcastPlayer.pause();
            }
        }
        else {
            if (mCurTvPlayer != null) {
                // After pausing, the container is hidden 3 seconds later if playback has not
                // resumed. A null container returns here and skips the icon and service updates
                // below.
                mCurTvPlayer.onPause();

                final FrameLayout playerRootView = getFloatingPlayerLayout();
                if (playerRootView == null) return;
                playerRootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!mCurTvPlayer.isPlaying()) {
                            playerRootView.setVisibility(View.GONE);
                            FloatingView.get().showing(false);
                        }
                    }
                }, 3000);
            }
        }
        if (FloatingView.get() != null)
            FloatingView.get().setStatusView(R.mipmap.float_play);
        PlayServiceManager.getInstance().pausePlay();
    }


    /**
     * 将播放器 设置 Start
     */
    public void start() {
        // The listener hears true even when there is no player to resume.
        if (mPlayStatusChangeListener != null) mPlayStatusChangeListener.statusChange(true);
        if (PLAY_TYPE > 0) {
            if (mTxBroadcastPlayer != null) {
                mTxBroadcastPlayer.resume();
                FloatingView.get().setStatusView(R.mipmap.float_pause);
            }
        } else {
            if (mCurTvPlayer != null) {
                mCurTvPlayer.justResume();
                FloatingView.get().setStatusView(R.mipmap.float_pause);
                FrameLayout layout = getFloatingPlayerLayout();
                if (layout == null) return;
                // The container is shown only when it holds a view, that is, the player moved in
                // by addPlayerToFloating.
                if (layout.getChildCount() > 0) {
                    layout.setVisibility(View.VISIBLE);
                    FloatingView.get().showing(true);
                }
            }
        }
        // Starting the main player pauses the temp and banner players; addTempPlayer handles the
        // reverse direction.
        pauseTempPlayer();
        pauseBannerPlayer();
        // The playback service is started only while the floating view is visible.
        if (getVisibilityStatus()) {
            PlayServiceManager.getInstance().startPlay();
        }
    }

    /**
     * The cast assumes the banner player's parent is a FrameLayout. The player is detached and
     * released, then the banner carousel restarts.
     */
    private void pauseBannerPlayer() {
        if (mSuperPlayerView != null && mSuperPlayerView.isPlaying()) {
            if (mSuperPlayerView.getParent() != null) ((FrameLayout) mSuperPlayerView.getParent()).removeView(mSuperPlayerView);
            mSuperPlayerView.releasePlayer();
            mBannerView.start();
        }
    }

    public void pauseTempPlayer() {
        if (mTempPlayer != null && mTempPlayer.isPlaying()) {
            // A banner whose first item is live is detached through the page's video status
            // listener instead of being paused directly.
            if (mTempPlayer.isBannerFirstLive()) {
                detachFromList();
            } else {
                mTempPlayer.onPause();
            }
        }
    }

    public void detachFromList() {
        try {
            // Any failure, such as a context that is not a BaseActivity, is swallowed and the temp
            // player is left as it was.
            BaseActivity activity = (BaseActivity) ViewUtils.findAppCompatActivity(mTempPlayer.getContext());
            activity.getVideoStatusListen().detachFromList();
        } catch (Exception e) {

        }
    }

    /**
     * 将播放器 设置 Stop
     */
    public void stop() {
        // Video types are only paused here. Releasing TV players is left to release and the
        // removeTvPlayerFromManager methods.
        if (PLAY_TYPE > 0) {
            if (mTxBroadcastPlayer != null) {
                mTxBroadcastPlayer.stop();
            }
        } else {
            if (mCurTvPlayer != null) {
                mCurTvPlayer.onPause();
            }
        }
    }

    /**
     * 广播播放业务暂停广播播放
     */
    public void pauseBroadcast() {
        // Touches only the broadcast player, without the visibility check, listener callback, icon
        // or service updates that pause performs.
        if (mTxBroadcastPlayer != null && mTxBroadcastPlayer.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
            mTxBroadcastPlayer.pause();
        }
    }



    /**
     * 将播放器 设置 release
     */
    public void release() {
        // stop() covers only the active family. The calls below stop the broadcast player and
        // release the TV player whatever the type, though the released TV player stays in the map
        // and in mCurTvPlayer.
        stop();
        setFloatingViewVisible(View.GONE);

        if (mTxBroadcastPlayer != null) {
            mTxBroadcastPlayer.stop();
        }

        if (mCurTvPlayer != null) {
            mCurTvPlayer.releasePlayer();
        }
    }

    /**
     * Page on which the user last closed the window. setCurPageName resets it to "".
     */
    private String mClosePageName = "";
    private String mCurPageName = "";

    /**
     * 设置悬浮窗视图是否可见
     *
     * @param visible
     */
    public void setFloatingViewVisible(int visible) {


        // Example: doClose on page P sets mClosePageName to P. A later VISIBLE request while still
        // on P is dropped unless P is CommonNewsDetailActivity, while GONE requests always pass
        // this check.
        if (!NEED_SHOW || isInPictureInPictureMode) return;
        if (!mCurPageName.equals("") && mCurPageName.equals(mClosePageName) && visible == View.VISIBLE) {
            if (!CommonNewsDetailActivity.class.getName().equals(mCurPageName))//新闻详情不限制
                return;
        }
        if (FloatingView.get() != null) {
            FloatingView.get().setFloatingViewVisible(visible);
        }

    }

    public interface FloatingViewVisibleListener{
        void visible(boolean isShow);
    }



    /**
     * 播放状态的接口
     */
    private OnIPlayStatusChangeListener mPlayStatusChangeListener;

    public void setOnIPlayStatusChangeListener(OnIPlayStatusChangeListener playStatusChangeListener) {
        mPlayStatusChangeListener = playStatusChangeListener;
    }

    /**
     * Entering any page clears the closed-page block. The getInstance prefix refers to this same
     * instance.
     */
    public void setCurPageName(String pageName) {
        mClosePageName = "";
        getInstance().mCurPageName = pageName;
    }

    public interface OnIPlayStatusChangeListener {
        void statusChange(boolean playing);
    }

    /**
     * 临时播放器 例如banner
     */
    private SuperPlayerView mTempPlayer;

    /**
     * When this temp player starts, the main and banner players are paused. Together with start,
     * this keeps the temp player and the main players exclusive in both directions.
     */
    public void addTempPlayer(SuperPlayerView tempPlayer) {
        mTempPlayer = tempPlayer;
        mTempPlayer.setIPlayStatusChange(new SuperPlayerView.IPlayStatusChange() {
            @Override
            public void statusChange(boolean playing) {
                if (playing) {
                    pause();
                    pauseBannerPlayer();
                }
            }
        });
    }

    /**
     * 当前页面名称
     */
    public String getCurPageName() {
        return mCurPageName;
    }

    /**
     * Drops only the reference; the status listener set on the view stays attached.
     */
    public void removeTempPlayer() {
        if (mTempPlayer != null) {
            mTempPlayer = null;
        }
    }

    /**
     * True only if FloatingView exists, has a root view and that view is VISIBLE. pause, start and
     * addPlayerToFloating all depend on it.
     */
    public boolean getVisibilityStatus() {
        return FloatingView.get() != null && FloatingView.get().getView() != null &&
                FloatingView.get().getView().getVisibility() == View.VISIBLE;
    }

    /**
     * 将播放器移入悬浮窗
     */
    public void addPlayerToFloating() {
        // Shows the container first. The current TV player moves in only when the container is
        // empty and the player sits in a FrameLayout, and that parent is remembered in
        // mSourcePlayerLayout for the way back.
        FrameLayout floatingPlayerLayout = getFloatingPlayerLayout();
        if (floatingPlayerLayout == null) return;
        floatingPlayerLayout.setVisibility(View.VISIBLE);

        boolean b = floatingPlayerLayout.getChildCount() == 0;
        boolean b1 = mCurTvPlayer.getParent() != null;
        boolean b2 = mCurTvPlayer.getParent() instanceof FrameLayout;
        if (mCurTvPlayer != null && b && b1 && b2) {
            FrameLayout parent = (FrameLayout) mCurTvPlayer.getParent();
            mSourcePlayerLayout = parent;
            mSourcePlayerLayout.removeView(mCurTvPlayer);
            // An Android view can have one parent, so the player is removed from its page before
            // addView. MATCH_PARENT makes it fill the window.
            floatingPlayerLayout.addView(mCurTvPlayer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            mCurTvPlayer.setShowController(false);
            if (FloatingView.get() != null) {
                FloatingView.get().showing(true);
            }
            isTvTopLive = false;
            FloatingView.get().checkFloatingViewUI2();
        }

        // If the floating view is not visible at this point, the player is stopped rather than
        // left playing unseen.
        if (getVisibilityStatus() == false) {
            stop();
        }

    }

    /**
     * Page container the TV player came from. removePlayerFromFloating puts the player back here,
     * and enterTvLive checks it for children.
     */
    private FrameLayout mSourcePlayerLayout;

    /**
     * 从悬浮窗移除播放器并驻场页面容器
     */
    public void removePlayerFromFloating(boolean needPause, String... pageId) {

        // With a page id given, only the page that set mPageId through setPopularMouthData may
        // take the player back.
        if (pageId != null && pageId.length > 0) {
            if (!pageId[0].equals(mPageId)) return;
        }
        FrameLayout floatingPlayerLayout = getFloatingPlayerLayout();
        if (floatingPlayerLayout == null) return;
        if (mCurTvPlayer != null) {
            mCurTvPlayer.setShowController(true);
        }

        if (floatingPlayerLayout.getChildCount() == 0) {
            floatingPlayerLayout.setVisibility(View.GONE);
            return;
        }
        if (mCurTvPlayer != null) {
            // needPause false pauses the player and shows the play icon; true leaves playback
            // running.
            if (!needPause) {
                mCurTvPlayer.onPause();
                FloatingView.get().setStatusView(R.mipmap.float_play);
            }
            try {
                if (mSourcePlayerLayout != null) {
                    // Clearing the floating container first lets addView succeed. If the player's
                    // parent is some other view, addView throws IllegalStateException and the
                    // catch swallows it.
                    if (((FrameLayout) mCurTvPlayer.getParent()) != null) {
                        floatingPlayerLayout.removeAllViews();
                    }
                    mSourcePlayerLayout.addView(mCurTvPlayer);
                    mCurTvPlayer.setVisibility(View.VISIBLE);
                    mSourcePlayerLayout.setVisibility(View.VISIBLE);
                }
                floatingPlayerLayout.setVisibility(View.GONE);

                mCurTvPlayer.setShowController(true);
                if (FloatingView.get() != null)
                    FloatingView.get().showing(false);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Takes the player out of the floating container without returning it to mSourcePlayerLayout,
     * leaving it with no parent.
     */
    public void removePlayerFromFloating() {
        FrameLayout floatingPlayerLayout = getFloatingPlayerLayout();
        if (floatingPlayerLayout == null) return;
        if (mCurTvPlayer != null) {
            mCurTvPlayer.setShowController(true);
        }
        floatingPlayerLayout.setVisibility(View.GONE);
        if (floatingPlayerLayout.getChildCount() == 0) {
            return;
        }
        if (mCurTvPlayer != null) {
            FloatingView.get().setStatusView(R.mipmap.float_play);
            floatingPlayerLayout.removeView(mCurTvPlayer);
            FloatingView.get().showing(false);
        }
    }


    /**
     * Checks the family named by playType, not the current PLAY_TYPE.
     */
    public boolean getPlaying(int playType) {
        boolean isPlaying = false;
        if (playType > 0) {
            if (mTxBroadcastPlayer != null && mTxBroadcastPlayer.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
                isPlaying = true;
            }
        } else {
            if (mCurTvPlayer != null && mCurTvPlayer.isPlaying()) {
                isPlaying = true;
            }
        }
        return isPlaying;
    }

    /**
     * True when either the broadcast player or the current TV player is playing, regardless of
     * PLAY_TYPE.
     */
    public boolean havePlaying() {
        if (mTxBroadcastPlayer != null && mTxBroadcastPlayer.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
            return true;
        }
        return mCurTvPlayer == null || !mCurTvPlayer.isPlaying() ? false : true;

    }

    /**
     * Forwards next/previous availability to the service listener if one is set; with none, the
     * call is dropped.
     */
    public void noNext(boolean isNoNext) {
        if (mServicePlayerListener != null) {
            mServicePlayerListener.noNext(isNoNext);
        }
    }

    public void noPrevious(boolean isNoNext) {
        if (mServicePlayerListener != null) {
            mServicePlayerListener.noPrevious(isNoNext);
        }
    }

    ControlManager.PlayerListener mServicePlayerListener;

    public void setEngineEventListener(ControlManager.PlayerListener listener) {
        mServicePlayerListener = listener;
    }

    /**
     * The int casts keep values up to Integer.MAX_VALUE, which in milliseconds is about 24.8 days.
     */
    public void onPlayProgress(long position, long duration) {

        if (mServicePlayerListener != null) {
            mServicePlayerListener.onUpdatePregress((int) position, (int) duration);
        }

    }

    /**
     * An empty or unavailable top activity name gives false.
     */
    public boolean channelNodeVideoListActivity() {
        String name = getTopActivityName();
        if (TextUtils.isEmpty(name)) return false;
        return name.contains("ChannelNodeVideoListActivity");
    }

    /**
     * Any exception, such as no top activity, is swallowed and null is returned.
     */
    public String getTopActivityName() {
        String localClassName = null;
        try {
            localClassName = NewsApplication.getPushUseTopActivity().getLocalClassName();
        } catch (Exception e) {

        }
        return localClassName;
    }

    public boolean nextActivityNeedFloatingView() {
        return needFloatingView(getTopActivityName(), null);
    }

    /**
     * 需要展示全局悬浮窗
     *
     * @return
     */
    public boolean needFloatingView(String simpleName, Activity activity) {
        // Double negation: returns true when the activity is an instance of any listed type. A
        // non-null activity decides alone, and the name is checked only when activity is null.
        if (activity != null) {
            return !(!(activity instanceof NewsColumnListActivityBlue) &&
                    !(activity instanceof SubjectActivity) &&
                    !(activity instanceof ScrollNewsActivity) &&
                    !(activity instanceof BlueChannelNewsActivity) &&
                    !(activity instanceof BaoLiaoActivity) &&
                    !(activity instanceof BlueMediaPlusChannelNewsActivity) &&
                    !(activity instanceof CommonNewsDetailActivity) &&
                    !(activity instanceof MorningNewsSubjectActivity) &&
                    !(activity instanceof SearchActivity) &&
                    !(activity instanceof MyFootmarkActivity)&&
                    !(activity instanceof ForegroundTopPushDialogActivity)&&
                    !(activity instanceof PersonalDetailActivity)&&
                    !(activity instanceof VideoColumnDetailActivity)&&
                    !(activity instanceof SubjectFusionActivity))
                    ;
        }
        // Substring match, so "SubjectActivity" also matches MorningNewsSubjectActivity. The name
        // list has "MainActivity" but lacks the BaoLiao, Search, MyFootmark and
        // ForegroundTopPushDialog activities, so the two paths can disagree. An empty name gives
        // false.
        if (StringUtil.isNotEmpty(simpleName))
            return !(!simpleName.contains("NewsColumnListActivityBlue") &&
                    !simpleName.contains("SubjectActivity") &&
                    !simpleName.contains("SubjectFusionActivity") &&
                    !simpleName.contains("ScrollNewsActivity") &&
                    !simpleName.contains("BlueChannelNewsActivity") &&
                    !simpleName.contains("BlueMediaPlusChannelNewsActivity") &&
                    !simpleName.contains("MorningNewsSubject") &&
                    !simpleName.contains("MainActivity") &&
                    !simpleName.contains("CommonNewsDetailActivity")&&
                    !simpleName.contains("PersonalDetailActivity") &&
                    !simpleName.contains("VideoColumnDetailActivity"));
        return false;
    }

    public void updatePlayer() {
    }
}
