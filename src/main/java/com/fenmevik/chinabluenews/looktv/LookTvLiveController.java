/*
 * Moves one shared SuperPlayerView between a top live-channel container and the video items of a
 * RecyclerView feed, and builds the stream lists it plays. The scroll listener decides where the
 * player goes. When scrolling stops, the player belongs in the top container if the scroll offset
 * is under a threshold scaled to screen width. Otherwise it belongs in the fully visible
 * bottom-list video item nearest the vertical middle, which is started through that holder's item
 * click. Live data takes this path: mChannelCdnStreams holds one M3u8Bean per CDN, updateCdnStream
 * picks one, setSingleCdnStream rebuilds mChannelStreams and plays it, and makePlayUrl derives
 * look-back URLs from mChannelStreams. The fields isCurrentLive,
 * mCurStreamRate/mCurStreamRateIndex, lastedPlayingPos and mLivePragramListBean carry state
 * between these calls.
 */
package com.fenmevik.chinabluenews.looktv;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cjt2325.cameralibrary.util.ScreenUtils;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.looktv.Entity.TVLiveChannelListItem;
import com.fenmevik.chinabluenews.looktv.holder.LookTvNewsBottomHolder;
import com.fenmevik.chinabluenews.looktv.presenter.ProgramAndUrlPresenter;
import com.fenmevik.chinabluenews.receiver.IVideoStatusChange2;
import com.fenmevik.chinabluenews.utils.HeartUtils;
import com.fenmevik.chinabluenews.utils.PlayerConverterUtil;
import com.fenmevik.chinabluenews.utils.PlayerShareUtils;
import com.hjq.toast.ToastUtils;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.VideoSourceType;
import com.tencent.liteav.demo.superplayer.model.VideoPopupRateType;
import com.tencent.liteav.demo.superplayer.model.entity.BaseVideoUrlsBean;
import com.xinlan.utilstools.DateUtils;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registered as a child attach listener, every detached child view takes the player out of the
 * bottom list through removeBodyListPlay.
 */
public class LookTvLiveController implements RecyclerView.OnChildAttachStateChangeListener {
    private RecyclerView mRecyclerView;
    /**
     * The container and player are held weakly, and each access goes through get() with a null
     * check before use.
     */
    WeakReference<FrameLayout> mTopVideoContainer;
    WeakReference<SuperPlayerView> mSuperPlayer;
    /**
     * -1 means nothing has played yet. playVideo stores the list position it started, and the
     * top-player paths store 0.
     */
    int lastedPlayingPos = -1;
    private Context mContext;
    /**
     * setSingleCdnStream sets this to true and makePlayUrl sets it from its argument. The
     * idle-scroll handler reads it to choose between playLiveProgram and replaying
     * mLivePragramListBean.
     */
    public boolean isCurrentLive = true;//true实况直播，false回看
    /**
     * Indexed by mCurCdnIndex. While it is empty, returning to the top area asks mIChannelStatus
     * to playDefault instead of a live or look-back stream.
     */
    ArrayList<ProgramAndUrlPresenter.M3u8Bean> mChannelCdnStreams = new ArrayList<>();
    /**
     * setSingleCdnStream refills this in ascending rate-index order. makePlayUrl copies it rather
     * than changing it, so the live URLs stay available.
     */
    List<BaseVideoUrlsBean> mChannelStreams = new ArrayList<>();//SuperPlayer设置的播放数据, 切换清晰度的列表
    /**
     * updateCdnStream resets it to 0 when asked for an index outside mChannelCdnStreams.
     */
    public int mCurCdnIndex;//cdn索引

    /**
     * 记录当前ui上显示的清晰度，540p、720p...
     */
    private String mCurStreamRate;

    /**
     * 记录当前ui上显示的清晰度的索引，540p（1），720p（2）...
     */
    private int mCurStreamRateIndex;

    /**
     * Host callback that the idle-scroll handler uses to start the default channel or the current
     * live program when the top area comes back into view. It may be null, and each call site
     * checks it.
     */
    IChannelStatus mIChannelStatus;

    public IChannelStatus getIChannelStatus() {
        return mIChannelStatus;
    }

    public void setIChannelStatus(IChannelStatus iChannelStatus) {
        mIChannelStatus = iChannelStatus;
    }

    /**
     * Gives list-level control of the player. playVideo and removeBodyListPlay attach or detach
     * through it, and it is also a second route to the same SuperPlayerView.
     */
    IVideoStatusChange2 mVideoPlayStatus;
    /**
     * Only stores references. setRecyclerView must be called before any scroll-driven switching
     * happens, and until then isFirstLiveRange reports true.
     */
    public LookTvLiveController(Context context, FrameLayout frameLayout, SuperPlayerView superPlayerView, IVideoStatusChange2 videoPlayStatus) {
        mContext = context;
        mTopVideoContainer = new WeakReference<>(frameLayout);
        mSuperPlayer = new WeakReference<>(superPlayerView);
        mVideoPlayStatus = videoPlayStatus;
    }

    public IVideoStatusChange2 getVideoStatusListen() {
        return mVideoPlayStatus;
    }
    /**
     * Each call adds another scroll listener to the given RecyclerView. The listener's own
     * recyclerView argument is used for layout queries, and mRecyclerView is used for offsets.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // 0/1 flag so the start-then-pause sequence below runs only once per stay in the list
            // area. It is cleared when the player is brought back from the floating window at the
            // top.
            int forFloatingView=0;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When the floating window shows non-TV-live content, or the app is in
                // picture-in-picture, scrolling must not move the player. At most it drops a
                // floating player that is no longer playing.
                if ((AppPlayerManager.getInstance().getVisibilityStatus() && AppPlayerManager.getInstance().getPlayingType() != AppPlayerManager.PLAY_TYPE_TV_LIVE) || AppPlayerManager.isInPictureInPictureMode) {
                    if (!AppPlayerManager.getInstance().havePlaying()) {
                        AppPlayerManager.getInstance().removePlayerFromFloating(true);
                    }
                    return;
                }
                // A non-TV-live playback running in this player is left where it is.
                if (AppPlayerManager.getInstance().getPlayingType() != AppPlayerManager.PLAY_TYPE_TV_LIVE && mSuperPlayer.get() != null && mSuperPlayer.get().isPlaying()) {
                    return;
                }
                //首页直播播放场景
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mTopVideoContainer.get() != null && getVideoStatusListen() != null && mSuperPlayer.get() != null) {
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisibleCompletelyItemPosition = manager.findFirstCompletelyVisibleItemPosition();
                    int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                    int endVisibleCompletelyItemPosition = manager.findLastCompletelyVisibleItemPosition();
                    manager.findLastVisibleItemPosition();
                    boolean needShow = AppPlayerManager.NEED_SHOW;
                    // Top branch: item 0 is at least partly visible and the offset is still inside
                    // the live range.
                    if (firstVisibleItemPosition == 0 && isFirstLiveRange()) {
                        AppPlayerManager.getInstance().setTvTopLive(true);
                        removeBodyListPlay();
                        // The player is already in the top container and playing, so nothing
                        // changes and no restart occurs.
                        if (mTopVideoContainer.get().getChildCount() > 0 && mSuperPlayer.get().isPlaying()) {
                            return;
                        }
                        //浮窗播放中时，把播放器移回顶部
                        if (needToFloating()) {
                            if (mSuperPlayer.get().isLive() || mSuperPlayer.get().getPlayerState() != SuperPlayerDef.PlayerState.END) {
                                AppPlayerManager.getInstance().start();
                            }
                            AppPlayerManager.getInstance().removePlayerFromFloating(true);
                            forFloatingView=0;
                            return;
                        }

                        // A floating window already visible with floating enabled leaves the
                        // player alone. Otherwise the top player is shown and a source is chosen
                        // below.
                        if (needShow && AppPlayerManager.getInstance().getVisibilityStatus()) {
                        } else {
                            if (needShow) {
                                AppPlayerManager.getInstance().showFloatingView();
                            }
                            mSuperPlayer.get().setVisibility(View.VISIBLE);
                            mTopVideoContainer.get().setVisibility(View.VISIBLE);
                            // Source choice: no CDN data calls playDefault, live mode calls
                            // playLiveProgram, and look-back mode replays the last program given
                            // to makePlayUrl.
                            if (mChannelCdnStreams.size() == 0) {
                                if (null != mIChannelStatus) {
                                    mIChannelStatus.playDefault();
                                }
                            } else {
                                if (isCurrentLive) {
                                    if (null != mIChannelStatus) {
                                        mIChannelStatus.playLiveProgram();
                                    }
                                } else {
                                    makePlayUrl(false, mLivePragramListBean);
                                }
                            }
                        }
                    } else {
                        // List branch: the top area has been scrolled past, so the top-live flag
                        // is cleared before a list item is considered.
                        AppPlayerManager.getInstance().setTvTopLive(false);
                        // No video item is fully visible. The player is detached from the list
                        // unless it still sits in the top container and the offset is under the
                        // threshold.
                        if (!isExitsVideoScreen(firstVisibleCompletelyItemPosition, endVisibleCompletelyItemPosition)) {
                            int scrollY = mRecyclerView.computeVerticalScrollOffset();
                            // Same threshold as isFirstLiveRange. For example, a 1080 px wide
                            // screen gives 210 * 1080 / 375 = 604 px.
                            int offset = (int) (210f * ScreenUtils.getScreenWidth(mContext) / 375f);
                            if (firstVisibleItemPosition == 0 && scrollY < offset) {
                                if (mTopVideoContainer.get().getChildCount() > 0) return;
                            }
                            removeBodyListPlay();
                        }

                        //播放最接近屏幕中间的视频
                        int pos = getDistanceMiddleMiniVideosPos(firstVisibleCompletelyItemPosition, endVisibleCompletelyItemPosition);
                        // At the bottom of the list (no further downward scroll), the item before
                        // the last fully visible one is used instead of the middle-closest item.
                        View childView0 = manager.findViewByPosition(recyclerView.canScrollVertically(1) ? pos : endVisibleCompletelyItemPosition - 1);
                        if (null != childView0) {
                            // Only bottom-news holders are auto-started here. Header video items
                            // are counted by isVideoItem but never started from this point.
                            if (recyclerView.getChildViewHolder(childView0) instanceof LookTvNewsBottomHolder) {
                                //判断该item是否已在播放
                                LookTvNewsBottomHolder holder1 = (LookTvNewsBottomHolder) recyclerView.getChildViewHolder(childView0);
                                ViewGroup frameLayout = holder1.mHolderBinding.blueAdapterPlayVideo;
                                // The item's own container already holds the playing player, so it
                                // is left running.
                                if (null != frameLayout && frameLayout.getChildCount() > 0 && mSuperPlayer.get().isPlaying()) {

                                } else {
                                    // If floating is supported and TV live is still playing, the
                                    // player moves to the floating window. If it is not playing
                                    // afterwards, start runs once and pause is posted 80 ms later.
                                    // Without floating support, a playing player is simply paused.
                                    if (needShow) {
                                        if (needToFloating() && AppPlayerManager.getInstance().havePlaying()) {
                                            AppPlayerManager.getInstance().addPlayerToFloating();
                                            if(!AppPlayerManager.getInstance().havePlaying()&&forFloatingView==0) {
                                                forFloatingView=1;
                                                //先 play 再 pause
                                                AppPlayerManager.getInstance().start();
                                                mRecyclerView.postDelayed(() -> AppPlayerManager.getInstance().pause(), 80);
                                            }
                                        }
                                    } else {
                                        if (mSuperPlayer.get().isPlaying()) {
                                            mSuperPlayer.get().onPause();
                                        }
                                    }

                                    // Auto-start only when no visible floating window is playing.
                                    // The current playback is paused first, then the holder's item
                                    // click path is triggered.
                                    if (autoPlay()) {
                                        if (mSuperPlayer.get().isPlaying()) {
                                            mSuperPlayer.get().onPause();
                                        }
                                        holder1.performItemClickListener();
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll delta, so each check here is cheap state reading with no
                // layout searches.
                if (mSuperPlayer.get()==null)
                    return;
                //顶部播放器滚出直播区域时的处理
                if (mTopVideoContainer.get() != null && mTopVideoContainer.get().getChildCount() != 0 && (AppPlayerManager.getInstance().getPlayingType() == AppPlayerManager.PLAY_TYPE_TV_LIVE || AppPlayerManager.getInstance().getPlayingType() == 0)) {
                    boolean needSwtichVideo = mSuperPlayer.get().isPlaying() && mTopVideoContainer.get().getChildCount() > 0;
                    // Once the top player has left the live range while playing, it moves to the
                    // floating window if floating applies; otherwise it is paused.
                    if (needSwtichVideo && !isFirstLiveRange()) {
                        if (mSuperPlayer.get().isPlaying()) {
                            if (needToFloating()) {
                                AppPlayerManager.getInstance().addPlayerToFloating();
                            } else {
                                mSuperPlayer.get().onPause();
                            }
                        } else {
                            if (mSuperPlayer.get().getPlayerState() != SuperPlayerDef.PlayerState.PAUSE) {
                                mSuperPlayer.get().releasePlayer();
                            }
                        }
                    } else {
                        // Back inside the range, or not playing: a TV-live floating window, if
                        // any, gives the player back.
                        if (needToFloating()) {
                            AppPlayerManager.getInstance().removePlayerFromFloating(true);
                        }
                    }
                }
            }
        });
    }

    /**
     * True only when floating playback is enabled, the floating window is visible, and the content
     * is TV live.
     */
    private boolean needToFloating() {
        return AppPlayerManager.NEED_SHOW && AppPlayerManager.getInstance().getVisibilityStatus()
                && AppPlayerManager.getInstance().getPlayingType() == AppPlayerManager.PLAY_TYPE_TV_LIVE;
    }

    /**
     * False exactly when floating is enabled, the floating window is visible and something is
     * playing there, so a list item never takes over an active floating playback.
     */
    private boolean autoPlay() {
        return !(AppPlayerManager.NEED_SHOW && AppPlayerManager.getInstance().havePlaying() && AppPlayerManager.getInstance().getVisibilityStatus());
    }

    /**
     * 判断可见范围内是否有视频View;
     *
     * @param lastVisibleItemPosition  起始全部可见位置
     * @param endVisibleItemPosition   最后全部可见位置
     */
    private boolean isExitsVideoScreen(int lastVisibleItemPosition, int endVisibleItemPosition) {
        // Walks each fully visible position from first to last and stops at the first video item.
        // Any exception during the walk makes the result false.
        try {
            LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            int length = endVisibleItemPosition - lastVisibleItemPosition + 1;
            int startPos =lastVisibleItemPosition;
            for (int i = 0; i < length; i++) {
                View child = manager.findViewByPosition(startPos);
                if (isVideoItem(mRecyclerView.getChildViewHolder(child))) {
                    return true;
                }
                startPos++;
            }
        } catch (Exception e) {
        }
        return false;
    }
    /**
     * Returns the fully visible video item whose vertical center is nearest half the scroll
     * extent. For example, with an extent of 1600 the middle is 800. An item at y=200 with height
     * 400 (center 400, diff 400) loses to one at y=700 with height 400 (center 900, diff 100).
     * Ties keep the earlier position, and -1 means no video item was found.
     */
    private int getDistanceMiddleMiniVideosPos(int lastVisibleItemPosition, int endVisibleItemPosition) {
        try {
            LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            int length = endVisibleItemPosition - lastVisibleItemPosition + 1;
            float scrollExtent = mRecyclerView.computeVerticalScrollExtent();

            int middle = (int) (scrollExtent / 2);


            int startPos = lastVisibleItemPosition;
            int minDiffPos = -1;
            int minDiffValue = -1;
            for (int i = 0; i < length; i++) {
                View child = manager.findViewByPosition(startPos);
                if (isVideoItem(mRecyclerView.getChildViewHolder(child))) {
                    View v = manager.findViewByPosition(startPos);
                    float pos = v.getY();
                    float vHeight = v.getHeight();
                    pos = pos + vHeight / 2;


                    if (minDiffValue == -1) {
                        minDiffValue = (int) Math.abs(pos - middle);
                        minDiffPos = startPos;
                    } else {
                        int tempDiff = (int) Math.abs(pos - middle);
                        if (tempDiff < minDiffValue) {
                            minDiffValue = tempDiff;
                            minDiffPos = startPos;
                        }
                    }
                }
                startPos++;
            }
            return minDiffPos;
        } catch (Exception e) {
        }
        // Reached only when the walk throws. In that case it falls back to the midpoint of the two
        // positions, e.g. (3 + 7) / 2 = 5.
        return (lastVisibleItemPosition + endVisibleItemPosition) / 2;
    }


    /**
     * 滚动距离是否仍在顶部直播区域内
     */
    public boolean isFirstLiveRange() {
        // Without a RecyclerView the list counts as still at the top. The threshold is 210/375 of
        // the screen width. For example, a width of 750 gives 420, so an offset of 419 is in range
        // and 420 is not.
        if (mRecyclerView == null) {
            return true;
        }
        int scrollY = mRecyclerView.computeVerticalScrollOffset();
        ScreenUtils.getScreenWidth(mContext);
        int offset = (int) (210f * ScreenUtils.getScreenWidth(mContext) / 375f);
        if (scrollY >= offset / 1) {
            return false;
        }
        return true;
    }

    /**
     * 是否是含有video播放的View
     */
    private boolean isVideoItem(RecyclerView.ViewHolder viewHolder) {
        // View types here are layout resource ids. The two-header live layout and the bottom news
        // layout are the ones that host a player.
        int itemViewType = viewHolder.getItemViewType();
        return itemViewType == R.layout.item_live_two_header || itemViewType == R.layout.item_look_tv_news_bottom;
    }


    /**
     * Attachment needs no handling; only detachment affects playback.
     */
    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    /**
     * 底部列表item 视图移除时 触发
     */
    @Override
    public void onChildViewDetachedFromWindow(View view) {
        // Fires for any child leaving the window, video item or not, so every detach takes the
        // player out of the list.
        removeBodyListPlay();

    }

    /**
     * Does nothing when no status listener is set.
     */
    public void removeBodyListPlay() {
        if (getVideoStatusListen() != null) {
            getVideoStatusListen().detachFromList();
        }
    }

    /**
     * 播放底部列表item的视频
     */
    public void playVideo(int position, ViewGroup parent, ViewGroup viewOuter, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean) {
        // Without a status listener or its player there is nothing to attach, so the call returns
        // with no visible change.
        if(getVideoStatusListen() == null || getVideoStatusListen().getPlayer() == null){
            return ;
        }
        SuperPlayerView mSuperPlayerView = getVideoStatusListen().getPlayer();
        // An empty parent while something plays elsewhere detaches that playback first. A repeat
        // request for the position already playing into a filled parent is ignored.
        if (null != parent && parent.getChildCount() == 0 && getVideoStatusListen().isPlaying()) {
            removeBodyListPlay();
        } else if (null != parent && parent.getChildCount() > 0 && getVideoStatusListen().isPlaying()) {
            if (position == lastedPlayingPos) {
                return;
            }
        }
        parent.setVisibility(View.VISIBLE);
        //检测播放器状态是否是暂停
        if (getVideoStatusListen().getVideoStatus() == SuperPlayerDef.PlayerState.PAUSE) {
            //停止播放器
            removeBodyListPlay();
        }
        if (parent == null) {
            return;
        }

        //无视频数据
        if(contentsBean.getAllVideos() == null || contentsBean.getAllVideos().size() == 0){
            removeBodyListPlay();
            if(viewOuter.findViewById(R.id.newslive_play_icon) != null){
                viewOuter.findViewById(R.id.newslive_play_icon).setVisibility(View.VISIBLE);
            }
            ToastUtils.show("视频不见了，看看别的吧");
            return ;
        }

        // Only the first video's path list is inspected. An empty list gives the same toast as
        // having no videos at all.
        int size = contentsBean.getVideos(0).getVideoPath().size();
        if (size >0) {
            int empty = 0;
            for (BaseVideoUrlsBean item :  contentsBean.getVideos().getVideoPath()) {
                if (TextUtils.isEmpty(item.getPlayUrl())) empty++;
            }
            // When every path has an empty play URL, it returns without a toast.
            if(empty == size){
                return ;
            }
            if(viewOuter.findViewById(R.id.newslive_play_icon) != null){
                viewOuter.findViewById(R.id.newslive_play_icon).setVisibility(View.VISIBLE);
            }
            parent.setVisibility(View.VISIBLE);
        } else {
            viewOuter.setVisibility(View.VISIBLE);
            if(viewOuter.findViewById(R.id.newslive_play_icon) != null){
                viewOuter.findViewById(R.id.newslive_play_icon).setVisibility(View.VISIBLE);
            }
            removeBodyListPlay();
            ToastUtils.show("视频不见了，看看别的吧");
            return;
        }

        // Video-like display and news types use completion mode "1" with the share view prepared,
        // and image-text items do so only when sharable. Every other type uses "0".
        if (TextUtils.equals(contentsBean.getViewType(), "JustColumnDisplayType6") || TextUtils.equals("66666_look_tv_news_bottom", contentsBean.getDisplayType()) || TextUtils.equals("" + NewsType.ONDEMAND.getType(), contentsBean.getNewsType()) || TextUtils.equals("" + NewsType.VIDEO_NEWS.getType(), contentsBean.getNewsType()) || TextUtils.equals("looktype_16_6",contentsBean.getDisplayType())) {
            if (Integer.toString(NewsType.IMAGE_TEXT.getType()).equals(contentsBean.getNewsType())) {
                if (contentsBean.canShare()) {
                    mSuperPlayerView.setPlayerCompleteMode("1");
                    initPlayerCompleteShare(contentsBean);
                } else {
                    mSuperPlayerView.setPlayerCompleteMode("0");
                }
            } else {

                mSuperPlayerView.setPlayerCompleteMode("1");
                initPlayerCompleteShare(contentsBean);
            }
        } else {
            mSuperPlayerView.setPlayerCompleteMode("0");
        }

        // With floating enabled, floating playback is stopped. If its window is visible, this
        // player is registered with it as a temporary player.
        if (AppPlayerManager.NEED_SHOW) {
            AppPlayerManager.getInstance().stop();
            if (AppPlayerManager.getInstance().getVisibilityStatus()) {
                AppPlayerManager.getInstance().addTempPlayer(mSuperPlayerView);
            }
        }
        // The player is attached to the item container before the model is built and played.
        getVideoStatusListen().attachToList(parent);

        //controlDanmakuSwitchShow 控制弹幕显示
        mSuperPlayerView.controlDanmakuSwitchShow(0);
        // Live mode follows the first video's live status, where "1" means live.
        mSuperPlayerView.setLive("1".equals(contentsBean.getVideos(0).getLiveStatus()));

        //统计
        CztvHttpRequest.addClickCount(contentsBean.getPubId(), NewsType.LIVING_ROOM.getType(), contentsBean.getNewsChannelId(), contentsBean.getSiteId());
        HeartUtils.startHeart(contentsBean.getNewsChannelId(), contentsBean.getBroadcastId(), NewsType.LIVING_ROOM.getType() + "");
        // Must run before VideoPopupRateType is built, because it rewrites the quality labels on
        // the same path list that the popup then reads.
        handlerEnMode(contentsBean.getIsEn(), contentsBean);
        VideoPopupRateType type = new VideoPopupRateType(mContext, contentsBean.getVideos(0).getVideoPath());
        type.setIsEn(contentsBean.getIsEn());
        SuperPlayerModel superPlayerModel = PlayerConverterUtil.getVideoPop(type);

        superPlayerModel.uuId = NewsApplication.getUUID();
        superPlayerModel.playSource = VideoSourceType.LOOK_TV_BOTTOM_VIDEO.getType();
        mSuperPlayerView.playWithModel(superPlayerModel);
        // Set only after playWithModel, so the early-return check above matches this position from
        // now on.
        lastedPlayingPos = position;

    }


    /**
     * The share view is set up only when the listener can supply a player. Otherwise the content's
     * share info is not used.
     */
    private void initPlayerCompleteShare(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean) {
        PlayerShareUtils shareUtils = new PlayerShareUtils();
        if(getVideoStatusListen() != null && getVideoStatusListen().getPlayer() != null){
            shareUtils.initShareView2(getVideoStatusListen().getPlayer().getShareView2(), contentsBean.getShareInfo());
        }
    }


    /**
     * 涉及根据英文模式处理播放地址
     */
    public void handlerEnMode(boolean isEn, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean mData) {
        // English mode renames the four quality labels to 1080p, 720p, 540p and 360p in both code
        // and stream type. Labels outside these four stay unchanged.
        if (isEn) {
            for (int i = 0; i < mData.getVideos().getVideoPath().size(); i++) {
                NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.VideosBean.VideoPathBean item = mData.getVideos().getVideoPath().get(i);
                switch (item.getCodeType()) {
                    case "蓝光":
                        item.setCodeType("1080p");
                        item.setStreamType("1080p");
                        break;
                    case "超清":
                        item.setCodeType("720p");
                        item.setStreamType("720p");
                        break;
                    case "高清":
                        item.setCodeType("540p");
                        item.setStreamType("540p");
                        break;
                    case "标清":
                        item.setCodeType("360p");
                        item.setStreamType("360p");
                        break;
                }
            }
        }
        // The player-level English switch is applied for either value of isEn, but only when a
        // player is reachable.
        if(getVideoStatusListen() == null || getVideoStatusListen().getPlayer() == null){
            return ;
        }
        getVideoStatusListen().getPlayer().handlerEnMode(isEn);
    }

    /**
     * update cdn stream
     */
    public void updateCdnStream(int curCdnIndex, boolean isShowLoading) {
        // An in-range index plays that CDN's streams and becomes current, even if
        // setSingleCdnStream returns early. An out-of-range index resets the index to 0 without
        // playing anything.
        if (curCdnIndex < mChannelCdnStreams.size() && mTopVideoContainer != null) {
            setSingleCdnStream(mChannelStreams, mChannelCdnStreams.get(curCdnIndex), mTopVideoContainer.get(), isShowLoading);
            mCurCdnIndex = curCdnIndex;
        } else {
            mCurCdnIndex = 0;
        }
    }

    /**
     * Does nothing outside the live range, without a container, without streams or without a
     * player. Otherwise it rebuilds the quality list and either shows a placeholder or plays the
     * chosen quality in the top container.
     */
    private void setSingleCdnStream(List<BaseVideoUrlsBean> channelStreams, ProgramAndUrlPresenter.M3u8Bean m3u8Bean, ViewGroup container, boolean isShowLoading) {
        //大于首页高度，码流不处理
        if (!isFirstLiveRange()) {
            return;
        }
        //请求不到码流地址
        if (container == null || m3u8Bean.getStreams() == null || m3u8Bean.getStreams().size() == 0) {
            return;
        }
        if (mSuperPlayer == null || mSuperPlayer.get() == null) return;
        // The player is switched to live before the list is rebuilt, so any later look-back must
        // set live mode again.
        mSuperPlayer.get().setLive(true);
        if (channelStreams != null) {
            channelStreams.clear();
        }
        //按m3u8资源组装码流列表
        for (String key : m3u8Bean.getStreams().keySet()) {
            BaseVideoUrlsBean item = new BaseVideoUrlsBean();
            item.setCodeType(key);
            item.setRateIndex(getStreamRateIndex(key));
            item.setPlayUrl(m3u8Bean.getStreams().get(key));
            channelStreams.add(item);
        }

        //排序
        Collections.sort(mChannelStreams, (first, last) -> first.getRateIndex() - last.getRateIndex());
        isCurrentLive = true;

        // The loading path plays a model with the literal url "noplay" instead of a stream. The
        // quality list is still rebuilt, ready for a later call.
        if (isShowLoading) {
            SuperPlayerModel superPlayerModel = new SuperPlayerModel();
            superPlayerModel.url = "noplay";
            superPlayerModel.playSource = VideoSourceType.LOOK_TV.getType();
            mSuperPlayer.get().playWithModel(superPlayerModel);
        } else {
            //确定当前清晰度
            if (TextUtils.isEmpty(mCurStreamRate)) {
                //用默认码流
                mCurStreamRate = m3u8Bean.getDefaultrate();
            } else {
                if (mSuperPlayer.get().getmNormalPlayer().getVideoQuality() != null) {
                    mCurStreamRate = VideoPopupRateType.getUrlType(mSuperPlayer.get().getmNormalPlayer().getVideoQuality().title);
                }
            }

            // Stored for makePlayUrl, which uses it to pick the matching look-back quality.
            mCurStreamRateIndex = getStreamRateIndex(mCurStreamRate);
            VideoPopupRateType videoPopupRateType = new VideoPopupRateType(mContext, channelStreams);
            videoPopupRateType.setDefaultRateType(mCurStreamRate);
            mSuperPlayer.get().showVideoQuality(true);
            // The player is attached only when the container is empty, so an existing attachment
            // is not rebuilt.
            if (mTopVideoContainer.get().getChildCount() == 0) {
                attachToHeaderList(mTopVideoContainer.get());
            }

            SuperPlayerModel superPlayerModel = PlayerConverterUtil.getVideoPop(videoPopupRateType);
            superPlayerModel.uuId = NewsApplication.getUUID();
            superPlayerModel.playSource = VideoSourceType.LOOK_TV_VIDEO.getType();
            // 0 marks the top container as the current playing position.
            lastedPlayingPos = 0;
            mSuperPlayer.get().playWithModel(superPlayerModel);
        }

    }

    /**
     * 获取码流索引
     *
     * @return 3蓝光，2超清，1高清，其他0
     */
    public int getStreamRateIndex(String key) {
        // Maps quality labels to ascending rank. 标清 and any unknown label share rank 0, so such
        // streams sort together at the front.
        int rateIndex = 0;
        switch (key) {
            case "蓝光":
                rateIndex = 3;
                break;
            case "超清":
                rateIndex = 2;
                break;
            case "高清":
                rateIndex = 1;
                break;
            case "标清":
            default:
                rateIndex = 0;
                break;
        }
        return rateIndex;
    }

    /**
     * The program last given to makePlayUrl. The idle-scroll handler replays it when returning to
     * the top in look-back mode.
     */
    TVLiveChannelListItem.LivePragramListBean mLivePragramListBean;

    /**
     * 组装回放url
     */
    public void makePlayUrl(final boolean isCurrentLive, final TVLiveChannelListItem.LivePragramListBean livePragramListBean) {
        // Needs the player, the live range, at least one live stream, the top container and a
        // context; it returns silently if any is missing.
        if(mSuperPlayer.get() == null) return;
        if (!isFirstLiveRange()) {
            return;
        }
        if (mChannelStreams == null || mChannelStreams.size() == 0 || mTopVideoContainer.get() == null || mContext == null)
            return;
        if (mSuperPlayer == null || mSuperPlayer.get() == null) return;
        // Stored before building the URLs, so a later scroll back to the top can replay this
        // program.
        this.mLivePragramListBean = livePragramListBean;
        final String startTime = livePragramListBean.getStartTime();
        final String endTime = livePragramListBean.getEndTime();
        livePragramListBean.getContId();

        // New beans are made so the look-back URLs never overwrite the live URLs in
        // mChannelStreams.
        List<BaseVideoUrlsBean> mTempChannelStreams = new ArrayList<>(mChannelStreams.size());
        // Starts as the stored rate index, or 0 when that exceeds the list size. A stream whose
        // rate index matches replaces it below.
        int selectedPos = mCurStreamRateIndex;
        if (selectedPos >= mChannelStreams.size()) {
            selectedPos = 0;
        }
        int index = 0;
        for (BaseVideoUrlsBean item : mChannelStreams) {
            BaseVideoUrlsBean newItem = new BaseVideoUrlsBean();
            newItem.setCodeType(item.getCodeType());
            newItem.setRateIndex(item.getRateIndex());
            // A timestamp conversion failure gives an empty play URL for this quality.
            newItem.setPlayUrl(makeLookBackPlayUrl(item.getPlayUrl(), startTime, endTime));
            mTempChannelStreams.add(newItem);
            if (mCurStreamRateIndex == item.getRateIndex()) {
                // This turns a rate index into a list position. For sorted rate indexes [1, 2, 3],
                // a stored value of 2 gives position 1, so the same quality stays selected in
                // the look-back popup.
                selectedPos = index;
            }
            index++;
        }
        // The parameter shadows the field here. The field takes the same value a few steps later.
        mSuperPlayer.get().setLive(isCurrentLive);

        VideoPopupRateType videoPopupRateType = new VideoPopupRateType(mContext, mTempChannelStreams);
        // The popup's default label comes from the selected position. It is always valid, because
        // selectedPos is either a loop index or 0 and the list is known to be non-empty.
        videoPopupRateType.setDefaultRateType(mTempChannelStreams.get(selectedPos).getCodeType());
        mSuperPlayer.get().showVideoQuality(true);
        if (mTopVideoContainer.get().getChildCount() == 0) {
            attachToHeaderList(mTopVideoContainer.get());
        }

        this.isCurrentLive = isCurrentLive;
        SuperPlayerModel superPlayerModel = PlayerConverterUtil.getVideoPop(videoPopupRateType);
        superPlayerModel.uuId = NewsApplication.getUUID();
        superPlayerModel.playSource = VideoSourceType.LOOK_TV_VIDEO.getType();
        mSuperPlayer.get().playWithModel(superPlayerModel);
        lastedPlayingPos = 0;
    }


    /**
     * Adds, or replaces, the two start/end query parameters with the stamps converted from the
     * program's times. Any exception is printed and gives an empty string.
     */
    private String makeLookBackPlayUrl(String url, String startTime, String endTime) {
        try {
            url = StringUtil.replaceOrAddParam(url, "lhs_start_unix_s_0", DateUtils.dateToStamp(startTime));
            url = StringUtil.replaceOrAddParam(url, "lhs_end_unix_s_0", DateUtils.dateToStamp(endTime));
            return url;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public ArrayList<ProgramAndUrlPresenter.M3u8Bean> getmChannelCdnStreams() {
        return mChannelCdnStreams;
    }

    /**
     * Replaces the list reference. setSingleCdnStream later reads entries from it by index.
     */
    public void setmChannelCdnStreams(ArrayList<ProgramAndUrlPresenter.M3u8Bean> mChannelCdnStreams) {
        this.mChannelCdnStreams = mChannelCdnStreams;
    }

    public List<BaseVideoUrlsBean> getmChannelStreams() {
        return mChannelStreams;
    }

    /**
     * Replaces the list reference. Because updateCdnStream passes this list into
     * setSingleCdnStream, the caller's list instance is cleared and refilled there.
     */
    public void setmChannelStreams(List<BaseVideoUrlsBean> mChannelStreams) {
        this.mChannelStreams = mChannelStreams;
    }

    public int getLastedPlayingPos() {
        return lastedPlayingPos;
    }

    /**
     * Setting this to the current position makes playVideo ignore a repeat request for that
     * position while it plays.
     */
    public void setLastedPlayingPos(int lastedPlayingPos) {
        this.lastedPlayingPos = lastedPlayingPos;
    }

    /**
     * Attaches the player to the top container only when that container is empty. The player's old
     * parent loses all its children, not just the player, and the floating layout is hidden.
     * Window mode and a cleared touch listener are applied in every case.
     */
    private void attachToHeaderList(ViewGroup headerLayout) {
        if (null == mSuperPlayer || null == headerLayout) return;
        if (mSuperPlayer == null || mSuperPlayer.get() == null) return;
        if (headerLayout.getChildCount() == 0) {
            if (mSuperPlayer.get().getParent() != null) {
                ((ViewGroup) (mSuperPlayer.get().getParent())).removeAllViews();
            }
            headerLayout.addView(mSuperPlayer.get());
            if (null != AppPlayerManager.getInstance().getFloatingPlayerLayout()) {
                AppPlayerManager.getInstance().getFloatingPlayerLayout().setVisibility(View.GONE);
            }
        }
        headerLayout.setVisibility(View.VISIBLE);
        mSuperPlayer.get().switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
        mSuperPlayer.get().setOnTouchListener(null);
    }
}
