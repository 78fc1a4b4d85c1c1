/*
 * Holds the one shared news-audio playback state: the item selected for playback, the Tencent
 * broadcast player, an optional list-page observer and an optional play-state icon. Callers pick
 * audio through playAudio or playMorningNewsAudio, which build a bean and pass it to
 * setNewsAudioDataBean. That method tells the observer the old item stopped, hands the bean to
 * AppPlayerManager when the floating panel is enabled, starts playback and records the item's
 * position in its list. When the player is created here, its callbacks drive onPlayView and
 * onPauseView. On end, setNextPlay moves on through the list of the presenter registered under the
 * current navId.
 */
package com.fenmevik.chinabluenews.utils;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.fenmevik.chinabluenews.audio.NewsAudioDataBean;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.map.mvp.BasePresenter;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.floatingview.FloatingView;
import com.fenmevik.chinabluenews.morningnews.MorningNewsSubjectActivity;
import com.fenmevik.chinabluenews.newsdetail.CommonNewsDetailActivity;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.superplayer.TxBroadcastPlayer;
import com.tencent.liteav.demo.superplayer.TxBroadcastPlayerCallBack;
import com.tencent.liteav.demo.superplayer.model.SuperPlayerObserver;
import com.tencent.liteav.demo.superplayer.model.utils.CloudPlayerMuteUtils;
import com.soldemex.trafficsound.R;

import java.util.HashMap;
import java.util.List;

import top.onecity.lxh.baselibrary.utils.ToastUtil;
import top.onecity.lxh.baselibrary.utils.ViewUtil;

public class PlayAudioUtils {

    /**
     * The item currently selected for playback; null until a bean is set and again after
     * onStopView. Other methods match items against it by pubId, and setNewsAudioDataBean also
     * matches by navId.
     */
    private NewsAudioDataBean mNewsAudioDataBean;
    /**
     * Static switch read by most methods; when false, list presenters are not stored, navId and
     * index tracking is skipped, and the end of playback only shows the paused state instead of
     * moving to the next item.
     */
    public static boolean showAudioTools = true; // 音频功能是否开启
    /**
     * Play-state icon of a detail page, set through setReadNewsPlaySound and dropped once an item
     * with another pubId is selected.
     */
    ImageView mReadNewsPlaySound;
    /**
     * Either the player supplied by AppPlayerManager or one created in initAudio; never reassigned
     * after construction.
     */
    private TxBroadcastPlayerCallBack mBroadcastPlayer;
    private IPlayerObserver mIPlayerObserver;

    /**
     * 判断当前的新闻是否在播放
     */
    public boolean isCurNews(String pubId) {
        // The pubId argument must be non-null because equals is called on it; the result is true
        // whenever it matches the selected item's pubId.
        if (showAudioTools && AppPlayerManager.PLAY_TYPE_NEW_DEMAND == AppPlayerManager.getInstance().getPlayingType()
                && mNewsAudioDataBean != null && pubId.equals(mNewsAudioDataBean.getPubId())) {
            return true;
        }
        if (mNewsAudioDataBean != null && pubId.equals(mNewsAudioDataBean.getPubId())) {
            return true;
        }
        return false;
    }

    /**
     * 播放音频
     */
    public void playPath() {
        // Does nothing when no item is selected; otherwise plays the item's path on the player set
        // up in the constructor.
        if (mNewsAudioDataBean != null) {
            getBroadcastPlayer().play(mNewsAudioDataBean.getPlayPath());
        }
    }

    /**
     * 跳转到当前音频所在页详情
     */
    public void goToDetail() {
        if (mNewsAudioDataBean != null) {
            // An item counts as morning news if its flag is set or its newsType holds the
            // morning-news type number as text.
            if (mNewsAudioDataBean.isMorningNews() || ("" + NewsType.MORNING_NEWS.getType()).equals(this.mNewsAudioDataBean.getNewsType())) {
                if (NewsApplication.getTopActivityName().contains("MorningNewsSubjectActivity")) {
                    // Skips relaunching when the top activity is already the subject page for this
                    // pubId; the cast relies on the name check just above.
                    if (((MorningNewsSubjectActivity) NewsApplication.getPushUseTopActivity()).getSubjectId().equals(mNewsAudioDataBean.getPubId())) {
                        return;
                    }
                }
                MorningNewsSubjectActivity.StartSubjectActivity(NewsApplication.getPushUseTopActivity(), mNewsAudioDataBean.getPubId(), false);
            } else {
                if (NewsApplication.getTopActivityName().contains("CommonNewsDetailActivity")) {
                    // Opens the detail page for the item's pubId and navId from the top activity
                    // in single-top mode.
                    DispatchActivity.launchToNewsDetailForSingleTop(mNewsAudioDataBean.getPubId(),
                            NewsApplication.getPushUseTopActivity(), mNewsAudioDataBean.getNavId());
                } else {
                    DispatchActivity.launchToNewsDetailForSingleTop(mNewsAudioDataBean.getPubId(),
                            NewsApplication.getPushUseTopActivity(), mNewsAudioDataBean.getNavId());
                }
            }
        }
    }

    /**
     * Holder idiom: INSTANCE, and so initAudio, is created on the first getInstance call, and
     * class initialization makes it a single instance across threads.
     */
    private static class BroadcastPlayerManagerHolder {
        private static final PlayAudioUtils INSTANCE = new PlayAudioUtils();
    }

    public static final PlayAudioUtils getInstance() {
        return BroadcastPlayerManagerHolder.INSTANCE;
    }

    public TxBroadcastPlayerCallBack getBroadcastPlayer() {
        return mBroadcastPlayer;
    }

    public void setIPlayerObserver(IPlayerObserver IPlayerObserver) {
        this.mIPlayerObserver = IPlayerObserver;
    }

    public NewsAudioDataBean getNewsAudioDataBean() {
        return mNewsAudioDataBean;
    }

    /**
     * Main entry for selecting audio. Precondition: bean and its pubId and navId are non-null, and
     * so are those of the current item, since equals is called on them.
     */
    public void setNewsAudioDataBean(NewsAudioDataBean bean) {
        // 漂浮音频控制面板存在，并且当前播放的音频和需要播放的音频是同一个音频
        if (AppPlayerManager.getInstance().getPlayingType() == AppPlayerManager.PLAY_TYPE_NEW_DEMAND
                && mNewsAudioDataBean != null && mNewsAudioDataBean.getPubId().equals(bean.getPubId())
                && mNewsAudioDataBean.getNavId().equals(bean.getNavId())) {
            // Same item already shown in the demand panel: only resume if stopped and mark the
            // icon as playing, without restarting playback or notifying the observer.
            if (!isAudioPlaying()) {
                mBroadcastPlayer.resume();
            }
            if (mReadNewsPlaySound != null) {
                mReadNewsPlaySound.setImageResource(R.mipmap.read_news_status);
            }
            return;
        }
        // A different item: reset the old page's icon to idle and drop it, so later callbacks do
        // not change the old page's view.
        if (mNewsAudioDataBean != null && !mNewsAudioDataBean.getPubId().equals(bean.getPubId())) {
            if (mReadNewsPlaySound != null) {
                mReadNewsPlaySound.setImageResource(R.mipmap.read_news_play_sound);
            }
            mReadNewsPlaySound = null;
        }
        // The old item is reported as stopped before the field is replaced, so the list page can
        // clear its row.
        if (null != mIPlayerObserver && null != mNewsAudioDataBean) {
            mIPlayerObserver.onStop(mNewsAudioDataBean.getPubId());//通知列表页图标未在播放
        }
        this.mNewsAudioDataBean = bean;
        // 对需要播放的音频进行设置
        if (AppPlayerManager.NEED_SHOW && showAudioTools) {
            if (AppPlayerManager.getInstance().getPlayingType() != (AppPlayerManager.PLAY_TYPE_NEW_DEMAND)) {
                AppPlayerManager.getInstance().pause();//暂停正在播放的音频
                AppPlayerManager.getInstance().addToBroadcastPlayerManager("news_demand", getInstance().getBroadcastPlayer());
                AppPlayerManager.getInstance().setNewsDemandPlayInfo(mNewsAudioDataBean);
            } else if (AppPlayerManager.getInstance().getNewsAudioDataBean() == null
                    || !AppPlayerManager.getInstance().getNewsAudioDataBean().getPubId().equals(mNewsAudioDataBean.getPubId())) {
                AppPlayerManager.getInstance().setNewsDemandPlayInfo(mNewsAudioDataBean);
            }
            if (!AppPlayerManager.getInstance().getVisibilityStatus()) {
                AppPlayerManager.getInstance().setFloatingViewVisible(View.VISIBLE);
            }
        }
        // Playback starts only after the manager is updated; setCurPlayNavId then finds the list
        // position, which decides whether a next item is offered.
        playPath();
        getInstance().setCurPlayNavId(bean.getNavId(), bean.getPubId());
        if (SuperPlayerGlobalConfig.isIsMute()) { // 当前为静音状态，新音频播放需要解除静音
            // Turns muting off, so a newly selected item is heard even if the player was muted
            // before.
            CloudPlayerMuteUtils.muteVolume((AudioManager) NewsApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE), null, false);
        }
    }

    public void setReadNewsPlaySound(ImageView readNewsPlaySound) {
        mReadNewsPlaySound = readNewsPlaySound;
    }

    private PlayAudioUtils() {
        initAudio();
    }

    /**
     * 获取tx云音频播放器
     */
    private void initAudio() {
        // Prefers the player managed by AppPlayerManager, and records the detail page class as its
        // current page name.
        if (AppPlayerManager.NEED_SHOW && showAudioTools) { // 播放器由AppPlayerManager管理
            AppPlayerManager.getInstance().setCurPageName(CommonNewsDetailActivity.class.getName());
            mBroadcastPlayer = AppPlayerManager.getInstance().getBroadcastPlayer("news_demand", "txtest");
        }
        // Fallback player owned here: begin, start and first frame show the playing state; pause
        // and failure show the paused state; end moves to the next item.
        if (mBroadcastPlayer == null) { // 播放器由PlayAudioUtils管理
            mBroadcastPlayer = new TxBroadcastPlayer(NewsApplication.getAppContext());
            mBroadcastPlayer.setObserver(new SuperPlayerObserver() {
                @Override
                public void onPlayBegin(String url) {
                    onPlayView();
                }

                @Override
                public void onPlayStart() {
                    onPlayView();
                }

                @Override
                public void onFirstFrame() {
                    onPlayView();
                }

                @Override
                public void onPlayEnd() {
                    // The finished item is reported as stopped before the next one is chosen.
                    if (null != mIPlayerObserver && null != mNewsAudioDataBean) {
                        mIPlayerObserver.onStop(mNewsAudioDataBean.getPubId());
                    }
                    if (showAudioTools) {
                        setNextPlay();
                    } else {
                        onPauseView();
                    }
                }

                @Override
                public void onPlayPause() {
                    onPauseView();
                }

                @Override
                public void onPlayFail() {
                    onPauseView();
                }
            });
        } else if (AppPlayerManager.getInstance().getPlayDemandInfo() != null && mNewsAudioDataBean != null
                && AppPlayerManager.getInstance().getPlayingType() == AppPlayerManager.PLAY_TYPE_NEW_DEMAND) {
            AppPlayerManager.getInstance().getPlayDemandInfo().getPubId().equals(mNewsAudioDataBean.getPubId());
        }
    }

    /**
     * 播放view
     */
    public void onPlayView() {
        if (mReadNewsPlaySound != null) {
            mReadNewsPlaySound.setImageResource(R.mipmap.read_news_status);
        }
        if (null != mIPlayerObserver && null != mNewsAudioDataBean) {
            mIPlayerObserver.onPlay(mNewsAudioDataBean.getPubId());
        }
        // In demand mode the floating view shows a pause button and the manager's temporary player
        // is paused, so only one source plays.
        if (AppPlayerManager.NEED_SHOW && showAudioTools) {
            if (AppPlayerManager.PLAY_TYPE_NEW_DEMAND == AppPlayerManager.getInstance().getPlayingType()) {
                FloatingView.get().setStatusView(R.mipmap.float_pause);
                AppPlayerManager.getInstance().pauseTempPlayer();
            }
        }
        // In picture-in-picture mode a "pause" action is posted on the event bus.
        if (AppPlayerManager.isInPictureInPictureMode) {
            LiveEventBus.get("PictureInPictureActions").post("pause");
        }
    }

    /**
     * 暂停view
     */
    public void onPauseView() {
        if (mReadNewsPlaySound != null) {
            // Redraws the icon's current drawable as a bitmap instead of switching to another
            // resource.
            mReadNewsPlaySound.setImageBitmap(ViewUtil.drawableToBitmap(mReadNewsPlaySound.getDrawable()));
        }
        if (null != mIPlayerObserver && null != mNewsAudioDataBean) {
            mIPlayerObserver.onPause(mNewsAudioDataBean.getPubId());
        }
        if (AppPlayerManager.NEED_SHOW && showAudioTools) {
            if (AppPlayerManager.PLAY_TYPE_NEW_DEMAND == AppPlayerManager.getInstance().getPlayingType()) {
                FloatingView.get().setStatusView(R.mipmap.float_play);
            }
        }
    }

    /**
     * 停止view
     */
    public void onStopView() {
        if (mReadNewsPlaySound != null) {
            mReadNewsPlaySound.setImageResource(R.mipmap.read_news_play_sound);
        }
        if (null != mIPlayerObserver && null != mNewsAudioDataBean) {
            mIPlayerObserver.onStop(mNewsAudioDataBean.getPubId());
        }
        if (AppPlayerManager.NEED_SHOW && showAudioTools) {
            if (AppPlayerManager.PLAY_TYPE_NEW_DEMAND == AppPlayerManager.getInstance().getPlayingType()) {
                FloatingView.get().setStatusView(R.mipmap.float_play);
            }
        }
        // Clearing the item makes playPath and goToDetail do nothing and isCurNews return false
        // until a new item is set.
        mNewsAudioDataBean = null;
    }

    public boolean isAudioPlaying() {
        // False when there is no player; true only in the PLAYING state, not while loading or
        // paused.
        return mBroadcastPlayer != null && mBroadcastPlayer.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING;
    }

    /**
     * Callbacks keyed by pubId so a list page can update the matching row.
     */
    public interface IPlayerObserver {
        void onPlay(String pubId);

        void onPause(String pubId);

        void onStop(String pubId);
    }

    public static void playMorningNewsAudio(View view, String playPath, String cover, String pubId, String title, String navId, String newsType) {
        // A null or empty path only shows a toast and leaves the current playback untouched; navId
        // is concatenated, so a null navId is stored as the text "null".
        if (!TextUtils.isEmpty(playPath)) {
            NewsAudioDataBean bean = new NewsAudioDataBean();
            bean.setPubId(pubId);
            bean.setTitle(title);
            bean.setNavId("" + navId);
            bean.setNewsType(newsType);
            bean.setCover(cover);
            bean.setMorningNews(true);
            bean.setPlayPath(playPath);
            getInstance().setNewsAudioDataBean(bean);
            return;
        }
        ToastUtil.show(view.getContext(), "音频内容丢了", 1000);
    }

    public static void playAudio(View view, String playPath, String cover, String pubId, String title, String navId, String newsType) {
        if (!TextUtils.isEmpty(playPath)) {
            NewsAudioDataBean bean = new NewsAudioDataBean();
            bean.setPubId(pubId);
            bean.setTitle(title);
            bean.setNavId("" + navId);
            bean.setNewsType(newsType);
            bean.setCover(cover);
            // Unlike playMorningNewsAudio, the morning flag is set only when newsType equals the
            // morning-news type as text.
            bean.setMorningNews(("" + NewsType.MORNING_NEWS.getType()).equals(newsType));
            bean.setPlayPath(playPath);
            getInstance().setNewsAudioDataBean(bean);
            System.out.println("当前音频信息：" + bean);
            return;
        }
        ToastUtil.show(view.getContext(), "音频内容丢了", 1000);
    }

    /**
     * Presenters keyed by navId; each supplies the ordered item list used to find the current
     * index and the next item.
     */
    private HashMap<String, BasePresenter> sPresenterHashMap = new HashMap<>();

    public BasePresenter getListPresenter(String navId) {
        return sPresenterHashMap.get(navId);
    }

    public void addListPresenter(String navId, BasePresenter presenter) {
        if (showAudioTools) {
            sPresenterHashMap.put(navId, presenter);
        }
    }

    public void removeListPresenter(String navId) {
    }

    private String mNavId;//当前正在播放的页面的navId
    /**
     * Position of the current item in its list, or -1 when it is not found.
     */
    private int mCurPlayIndex;

    public String getNavId() {
        return mNavId;
    }

    public void setCurPlayNavId(String navId, String pubId) {
        if (showAudioTools) {
            mNavId = navId;
            mCurPlayIndex = getCurPlayIndex(pubId);
            // Example: with 3 items, index 2 gives 3 >= 3, so it is the last item; index -1 gives
            // 0 >= 3 false, so a next item is offered.
            boolean isLast = getListPresenter(mNavId) == null || mCurPlayIndex + 1 >= getListPresenter(mNavId).getNewsAudioDataBeans().size();
            if (AppPlayerManager.NEED_SHOW) {
                AppPlayerManager.getInstance().updateNextStatus(!isLast);
            }
        }
    }

    public void setNextPlay() {
        if (null != mIPlayerObserver && null != mNewsAudioDataBean) {
            mIPlayerObserver.onStop(mNewsAudioDataBean.getPubId());
            // The observer is cleared after the notice, so the next item does not report to the
            // previous page until a new observer is set.
            mIPlayerObserver = null;
        }
        if (getListPresenter(mNavId) != null) {
            int size = getListPresenter(mNavId).getNewsAudioDataBeans().size();
            // The index moves forward before the bound check: with 3 items, index 1 plays item 2,
            // index 2 goes to 3 and stops, and index -1 starts from item 0.
            mCurPlayIndex += 1;
            if (mCurPlayIndex < size) {
                NewsAudioDataBean bean = (NewsAudioDataBean) getListPresenter(mNavId).getNewsAudioDataBeans().get(mCurPlayIndex);
                getInstance().setNewsAudioDataBean(bean);
                return;
            }
        }
        // No presenter or no next item: show the paused state and reset the icon to idle.
        onPauseView();
        if (mReadNewsPlaySound != null) {
            mReadNewsPlaySound.setImageResource(R.mipmap.read_news_play_sound);
        }
    }

    public int getCurPlayIndex(String pubId) {
        // Linear search returning the first item with this pubId; returns -1 when navId is empty,
        // no presenter is registered, or nothing matches.
        if (!TextUtils.isEmpty(mNavId) && getListPresenter(mNavId) != null) {
            List<NewsAudioDataBean> list = getListPresenter(mNavId).getNewsAudioDataBeans();
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getPubId().equals(pubId)) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

}
