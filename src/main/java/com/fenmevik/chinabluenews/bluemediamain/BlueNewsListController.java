/*
 * Drives inline video playback in a news feed list: it picks which on-screen item should play,
 * starts the right player for it and tears playback down when items leave the screen. When
 * scrolling stops, onScrollStateChanged finds the video item nearest the middle of the fully
 * visible range and calls that holder's performItemClickListener. Holders route back into the
 * four-argument onItemClicked, which sends the item to playVideo, playVideo2, playPreViewVideo or
 * handlerAlphaVideo. These share one player obtained from mIVideoStatusChange, plus a preview
 * player and a gift overlay view that are created lazily and reused. mPlayingPos and
 * mCurrentRankPos carry the playing position between calls, and removeListPlay is the common
 * teardown used by detach callbacks, scroll cleanup and player callbacks.
 */
package com.fenmevik.chinabluenews.bluemediamain;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cjt2325.cameralibrary.util.ScreenUtils;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluehotranklist.HotAiPlayRankHolder;
import com.fenmevik.chinabluenews.bluehotranklist.hotplayrank.HotPlayRankHolder;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.bean.VideoAreaBean;
import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter.CategoryAdapter;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.AdvertisementPicScrollHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.AlphaVideoHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.LiveHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.PersonalVideoHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.VideoNewsItemBindingHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.VideoSubjectHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.YinshiLiveHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.banner.NewBannerHolder;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.JustColumnLiveHolder;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.JustColumnVideoBigPicHolder;
import com.fenmevik.chinabluenews.morningnews.holder.MorningNewsItemHolder;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.WrapAdapter;
import com.fenmevik.chinabluenews.popularshow.IPopularShowListControl;
import com.fenmevik.chinabluenews.receiver.IVideoStatusChange2;
import com.fenmevik.chinabluenews.shortvideo.channeldetail.ShortVideoChannelAdapter;
import com.fenmevik.chinabluenews.shortvideo.fullscreenplay.ShortVideoManager;
import com.fenmevik.chinabluenews.shortvideo.fullscreenplay.ShortVideoTxPlayerActivity;
import com.fenmevik.chinabluenews.ui.VideoGiftView;
import com.fenmevik.chinabluenews.utils.CustomDownloadManager;
import com.fenmevik.chinabluenews.utils.HeartUtils;
import com.fenmevik.chinabluenews.utils.HolderHeartUtils;
import com.fenmevik.chinabluenews.utils.NewsHistoryUtils;
import com.fenmevik.chinabluenews.utils.PlayerConverterUtil;
import com.fenmevik.chinabluenews.utils.PlayerShareUtils;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.hjq.toast.ToastUtils;
import com.zenbefen.android.chinablue.databinding.ItemAdvertisementPicScrollBinding;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.ss.ugc.android.alpha_player.IPlayerAction;
import com.ss.ugc.android.alpha_player.model.ScaleType;
import com.tencent.liteav.demo.superplayer.PreviewPlayerView;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.VideoSourceType;
import com.tencent.liteav.demo.superplayer.model.VideoPopupRateType;
import com.tencent.liteav.demo.superplayer.model.entity.BaseVideoUrlsBean;
import com.xinlan.utilstools.BtnClickUtils;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;
import top.onecity.lxh.baselibrary.ioc.ViewUtils;

/**
 * Serves both as the list's child attach/detach listener and as the item click listener for
 * binding adapters. Its two- and three-argument onItemClicked open detail screens, and the
 * four-argument one starts inline playback.
 */
public  class BlueNewsListController  implements RecyclerView.OnChildAttachStateChangeListener , IBindingItemClickListener<ViewTypeItem> {


    /**
     * True while an AdvertisementPicScrollHolder is believed to be on screen. It is set on attach
     * and by the scan in refreshAdvertisementPicScrollerY, and cleared on detach, so onScrolled
     * only runs the parallax work while such a card may be visible.
     */
    boolean isExistAdvertisementPicScrollWindow;
    private Context mContext;
    /**
     * Owner of the shared list player. onScrollStateChanged and the play methods call it without a
     * null check, so those paths need a constructor that sets it.
     */
    IVideoStatusChange2 mIVideoStatusChange;
    private SmartRefreshLayout mSmartRefreshLayout;
    private NewBlueNewsColumnListEntity mListData;
    /**
     * Holds at most one RecyclerView, because setRecyclerView ignores every call after the first.
     * Detach handling, alpha download completion and banner preview removal all read element 0 or
     * iterate this list.
     */
    private ArrayList<RecyclerView> mRecyclerViews;
    /**
     * Compared with "JustColumnNewsListFragment" in the preview and single-player paths when an
     * item has no videos.
     */
    String sourceFragment;
    /**
     * Created on first use by playPreViewVideo and reused afterwards. A non-null parent means it
     * is currently mounted inside a list item.
     */
    PreviewPlayerView previewPlayerView = null;
    /**
     * Alpha gift player, created on first use by handlerAlphaVideo and reused. A non-null parent
     * means it is mounted in an item, which is the condition removeVideoGiftView and the scroll
     * cleanup check.
     */
    VideoGiftView videoGiftView = null;

    /**
     * Passed to attachToList in playVideo only; empty unless the three-argument constructor is
     * used.
     */
    private String mListType="";
    /**
     * Leaves mIVideoStatusChange null, so only the click-to-detail paths and removeListPlay (which
     * null-checks it) work with an instance built this way.
     */
    public BlueNewsListController(Context mContext) {
        this.mContext = mContext;
    }

    public BlueNewsListController(Context mContext, IVideoStatusChange2 mIVideoStatusChange) {
        this.mContext = mContext;
        this.mIVideoStatusChange = mIVideoStatusChange;
    }

    public BlueNewsListController(Context mContext, IVideoStatusChange2 mIVideoStatusChange, String mListType) {
        this.mContext = mContext;
        this.mIVideoStatusChange = mIVideoStatusChange;
        this.mListType = mListType;
    }

    public NewBlueNewsColumnListEntity getListData() {
        return mListData;
    }

    public void setListData(NewBlueNewsColumnListEntity mListData) {
        this.mListData = mListData;
    }

    public IVideoStatusChange2 getVideoStatusListen() {
        return mIVideoStatusChange;
    }

    public void setRefreshView(SmartRefreshLayout mSmartRefreshLayout) {
        this.mSmartRefreshLayout = mSmartRefreshLayout;
    }

    /**
     * Only the first RecyclerView is registered. Later calls return early without adding a scroll
     * listener, so a second list never drives autoplay through this controller.
     */
    public void setRecyclerView(RecyclerView mRecyclerView) {
        if (this.mRecyclerViews == null) {
            this.mRecyclerViews = new ArrayList<>(1);
        }

        if (mRecyclerViews.size() > 0) {
            return;
        }
        mRecyclerViews.add(mRecyclerView);
        // Forwards scroll-state changes with isforce false, so autoplay also waits for the refresh
        // layout to be idle. Per-pixel scrolls are used only to keep ad image parallax in step.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                BlueNewsListController.this.onScrollStateChanged(recyclerView, newState, false);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isExistAdvertisementPicScrollWindow) {
                    refreshAdvertisementPicScrollerY(recyclerView);
                }
            }
        });
    }

    /**
     * Decides autoplay when a list settles. With isforce true, a caller can run the selection even
     * while a pull-to-refresh is in progress or no refresh layout was set.
     */
    public void onScrollStateChanged(RecyclerView recyclerView, int newState,boolean isforce) {

        // While the global floating player is shown and playing, list autoplay is skipped so the
        // two players do not compete.
        if (AppPlayerManager.NEED_SHOW && AppPlayerManager.getInstance().havePlaying()) {
            return;
        }

        // A non-empty list type reported by the player owner turns scroll-driven autoplay off for
        // this list.
        if (!TextUtils.isEmpty(mIVideoStatusChange.getListType())) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Staggered grids only get their span assignments refreshed; the autoplay logic below
        // assumes a LinearLayoutManager and is never reached for them.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            ((StaggeredGridLayoutManager) layoutManager).invalidateSpanAssignments();
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager != null) {
            // Because && binds tighter than ||, this reads as (refresh layout present and in state
            // None) or isforce.
            if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.None||isforce) {
                int offset = recyclerView.computeVerticalScrollOffset();
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

                // Recomputes the ad parallax and the isExistAdvertisementPicScrollWindow flag
                // before choosing a video item.
                refreshAdvertisementPicScrollerY(recyclerView);

                boolean isVideoView = false;
                // Starts from the fully visible range. A banner in ui mode 2 at either edge is
                // then counted as if fully visible, so a partly clipped banner can still be
                // chosen.
                int firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();

                int firstVisibleItemPosition0 = linearLayoutManager.findFirstVisibleItemPosition();
                View firstView0 = layoutManager.findViewByPosition(firstVisibleItemPosition0);
                if (firstView0 != null) {
                    RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(firstView0);

                    if (childViewHolder.getItemViewType() == R.layout.blue_item_content_new_banner831) {
                        if (((NewBannerHolder)childViewHolder).getUiMode() == 2) {
                            firstCompletelyVisibleItemPosition = firstVisibleItemPosition0;
                        }
                    }
                }

                int lastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();

                int  lastVisibleItemPosition0 = linearLayoutManager.findLastVisibleItemPosition();
                View lastView0 = layoutManager.findViewByPosition(lastVisibleItemPosition0);
                if (lastView0 != null) {
                    RecyclerView.ViewHolder childViewHolder2 = recyclerView.getChildViewHolder(lastView0);
                    if (childViewHolder2.getItemViewType() == R.layout.blue_item_content_new_banner831) {
                        if (((NewBannerHolder)childViewHolder2).getUiMode() == 2) {
                            lastCompletelyVisibleItemPosition = lastVisibleItemPosition0;
                        }
                    }
                }


                // When nothing is fully visible, the last position can come back lower than the
                // first (for example -1 against 4), so it is clamped to the first to keep the
                // range non-negative in length.
                if (lastCompletelyVisibleItemPosition < firstCompletelyVisibleItemPosition) {
                    lastCompletelyVisibleItemPosition = firstCompletelyVisibleItemPosition;
                }
                // Midpoint of the fully visible range. Example: first 3 and last 8 give (8 - 3) /
                // 2 + 3 = 5. Integer division rounds toward the upper item.
                int catcherIndex = (lastCompletelyVisibleItemPosition - firstCompletelyVisibleItemPosition) / 2 + firstCompletelyVisibleItemPosition;


                // Defaults to the midpoint, but it is only used when the loop below finds a video
                // item.
                int abi1 = catcherIndex;


                // Picks the video item closest to the midpoint. The strict < comparison keeps the
                // earlier position on ties. Example: video items at 4 and 7 with midpoint 5 give
                // distances 1 and 2, so position 4 wins; with items at 4 and 6, position 4 still
                // wins.
                try {
                    int tempDiffer = -1;
                    for (int i = firstCompletelyVisibleItemPosition; i < lastCompletelyVisibleItemPosition + 1; i++) {
                        View view = linearLayoutManager.findViewByPosition(i);
                        if (view != null) {
                            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                            if (isVideoItem(holder)) {

                                if (tempDiffer == -1) {
                                    tempDiffer = Math.abs(i - catcherIndex);
                                    abi1 = i;
                                } else {
                                    if (Math.abs(i - catcherIndex) < tempDiffer) {
                                        tempDiffer = Math.abs(i - catcherIndex);
                                        abi1 = i;
                                    }
                                }

                                isVideoView = true;
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.i("张三", "ee=" + e.getMessage());
                }


                // A video item was found, so its holder is asked to start playback through its own
                // click path, which ends in onItemClicked with the play container views.
                if (isVideoView) {
                    View cacheView = linearLayoutManager.findViewByPosition(abi1);
                    // The chosen view may have been laid out away between the scan and now;
                    // nothing plays in that case.
                    if (cacheView == null) return;
                    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(cacheView);

                    boolean isAlphaVieo = holder.getItemViewType() == R.layout.item_alpha_video;

                    // In picture-in-picture mode only alpha video items may start; every other
                    // type is left alone.
                    if (!isAlphaVieo && AppPlayerManager.isInPictureInPictureMode) {
                        return;
                    }

                    // A live item only starts when it has height. A heartbeat is then begun for
                    // its data id, and when the callback reports it is no longer running, the item
                    // is collapsed to zero height and list playback is stopped on the view's
                    // thread.
                    if (holder.getItemViewType() == R.layout.blue_item_content_live) {
                        LiveHolder liveHolder = (LiveHolder) holder;
                        if (cacheView.getHeight() > 0) {
                            liveHolder.performItemClickListener();
                            try {
                                HolderHeartUtils.startHeart(liveHolder.getCurPosData().getId(), new HolderHeartUtils.LookTypeCallback() {
                                    @Override
                                    public void show(boolean isRuning) {
                                        if (!isRuning) {
                                            cacheView.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Log.i("LiveHolder", "stopHeart-----");
                                                    cacheView.getLayoutParams().height = 0;
                                                    removeListPlay();
                                                }
                                            });
                                        }
                                    }
                                });
                            } catch (Exception e) {

                            }
                        }

                    } else if (holder.getItemViewType() == R.layout.justcolumn_content_live) {
                        // The remaining branches simply trigger each holder's own click handling.
                        // A type in isVideoItem with no branch here would be selected but never
                        // started.
                        JustColumnLiveHolder justColumnLiveHolder = (JustColumnLiveHolder) holder;
                        justColumnLiveHolder.performItemClickListener();
                    } else if (holder.getItemViewType() == R.layout.item_hot_play_rank) {
                        HotPlayRankHolder hotPlayRankHolder = (HotPlayRankHolder) holder;
                        hotPlayRankHolder.performItemClickListener();
                    } else if (holder.getItemViewType() == R.layout.justcolumn_video_big_pic) {
                        JustColumnVideoBigPicHolder justColumnVideoBigPicHolder = (JustColumnVideoBigPicHolder) holder;
                        justColumnVideoBigPicHolder.performItemClickListener();
                    } else if (holder.getItemViewType() == R.layout.item_blue_video_look_tv) {
                        JustColumnVideoBigPicHolder justColumnVideoBigPicHolder = (JustColumnVideoBigPicHolder) holder;
                        justColumnVideoBigPicHolder.performItemClickListener();
                    } else if (holder.getItemViewType() == R.layout.blue_item_content_news_video) {
                        VideoNewsItemBindingHolder videoNewsItemBindingHolder = (VideoNewsItemBindingHolder) holder;
                        videoNewsItemBindingHolder.performItemClickListener();
                    } else if (holder.getItemViewType() == R.layout.item_yinshi_live) {
                        YinshiLiveHolder yinshiHolder = (YinshiLiveHolder) holder;
                        yinshiHolder.performItemClickListener();
                    } else if (holder.getItemViewType() == R.layout.morning_item_content_recommend) {
                        MorningNewsItemHolder morningNewsItemHolder = (MorningNewsItemHolder) holder;
                        morningNewsItemHolder.performItemClickListener();
                    } else if (holder.getItemViewType() == R.layout.item_alpha_video) {
                        //只有完整显示在列表中时才播放
                        if (cacheView.getTop() > 0 && cacheView.getBottom() <= recyclerView.getHeight()) {
                            AlphaVideoHolder alphaVideoHolder = (AlphaVideoHolder) holder;
                            alphaVideoHolder.performItemClickListener();
                        }
                    } else if (holder.getItemViewType() == R.layout.item_ai_hot_play_rank) {
                        HotAiPlayRankHolder hotAiPlayRankHolder = (HotAiPlayRankHolder) holder;
                        hotAiPlayRankHolder.performItemClickListener();
                    } else if (holder.getItemViewType() == R.layout.blue_item_personal_video) {
                        PersonalVideoHolder personalVideoHolder = (PersonalVideoHolder) holder;
                        personalVideoHolder.performItemClickListener();
                    } else if (holder.getItemViewType() == R.layout.blue_item_content_video_subject) {
                        VideoSubjectHolder videoSubjectHolder = (VideoSubjectHolder) holder;
                        videoSubjectHolder.performItemClickListener();
                    }else if (holder.getItemViewType() == R.layout.blue_item_content_new_banner831) {
                        NewBannerHolder newBannerHolder = (NewBannerHolder) holder;
                        newBannerHolder.performItemClickListener();
                    }
                    // Returning here means the cleanup below runs only when no video item was
                    // among the fully visible positions.
                    return;
                }


                // Cleanup uses the loosely visible range. Playback stops only when neither the
                // first nor the last visible item is a video item; items in between are not
                // checked.
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();

                View firstView = layoutManager.findViewByPosition(firstVisibleItemPosition);
                View lastView = layoutManager.findViewByPosition(lastVisibleItemPosition);

                if (firstView != null && lastView != null) {

                    RecyclerView.ViewHolder firstHolder = recyclerView.getChildViewHolder(firstView);
                    RecyclerView.ViewHolder lastHolder = recyclerView.getChildViewHolder(lastView);

                    // Each flag is true when that player's view is mounted in an item, so
                    // removeListPlay is called only when something is actually showing.
                    boolean isPlayer = mIVideoStatusChange.getPlayer() != null && mIVideoStatusChange.getPlayer().getParent() != null;
                    boolean isPre = this.previewPlayerView != null && this.previewPlayerView.getParent() != null;
                    boolean isAlpha = videoGiftView != null && videoGiftView.getParent() != null;


                    if (!(isVideoItem(firstHolder) || isVideoItem(lastHolder))) {
                        if (isPlayer || isPre || isAlpha) {
                            removeListPlay();
                        }
                    }
                }
            }
        }
    }


    /**
     * Scrolls the image inside each visible ad card in proportion to the card's vertical position
     * in the list, giving a parallax effect. It also rewrites isExistAdvertisementPicScrollWindow
     * from what it finds, so the flag goes false once no such card is on screen.
     */
    private void refreshAdvertisementPicScrollerY(RecyclerView recyclerView) {
        try {
            // The cast fails for non-linear layout managers; the surrounding catch makes the
            // method do nothing in that case.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            List<AdvertisementPicScrollHolder> holders = new ArrayList<>();
            for (int i = firstVisibleItemPosition; i < lastVisibleItemPosition + 1; i++) {
                View view = linearLayoutManager.findViewByPosition(i);
                if (view != null) {
                    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                    if (holder instanceof AdvertisementPicScrollHolder) {
                        holders.add((AdvertisementPicScrollHolder) holder);
                    }
                }
            }

            isExistAdvertisementPicScrollWindow = holders.size() > 0;
            for (AdvertisementPicScrollHolder holder : holders) {
                ItemAdvertisementPicScrollBinding itemAdvertisementPicScrollBinding = holder.mHolderBinding;
                int top = itemAdvertisementPicScrollBinding.getRoot().getTop();
                int bottom = itemAdvertisementPicScrollBinding.getRoot().getBottom();
                int srollerHeight = itemAdvertisementPicScrollBinding.itemAdvertisementPicScroller.getHeight();
                int imgHeight = itemAdvertisementPicScrollBinding.itemAdvertisementPicScrollImg.getHeight();
                int rootHeight = itemAdvertisementPicScrollBinding.getRoot().getHeight();

                // An 18 dp margin at both list edges, inside which the image is pinned to its
                // start or its end.
                float lastoffset = DisplayUtil.dip2px(recyclerView.getContext(), 18);

                // Only images taller than their scroll window can move; otherwise the card is left
                // untouched.
                if (imgHeight > 0 && imgHeight > srollerHeight) {

                    // Near the top edge the image shows its start, near the bottom edge its end,
                    // and in between it moves linearly. Example: list height 2000, card height
                    // 400, margin 54 px, card top 800, image 1200 and window 400 give (800 - 54) /
                    // (2000 - 400 - 108) * 800 = 746 / 1492 * 800 = 400.
                    if (top <= lastoffset) {
                        //卡片靠近顶部时滚到图片起始位置
                        itemAdvertisementPicScrollBinding.itemAdvertisementPicScroller.scrollTo(0, 0);
                    } else if (bottom >= recyclerView.getHeight() - lastoffset) {
                        //卡片靠近底部时滚到图片末尾
                        itemAdvertisementPicScrollBinding.itemAdvertisementPicScroller.scrollTo(0, imgHeight - srollerHeight);
                    } else {
                        //当图片只显示半张时,动态滚到相应比例的位置
                        int scrollerY = (int) ((top - lastoffset) / ((recyclerView.getHeight() - (float) rootHeight) - (lastoffset * 2)) * (imgHeight - srollerHeight));
                        itemAdvertisementPicScrollBinding.itemAdvertisementPicScroller.scrollTo(0, scrollerY);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Registers a separate scroll listener for a staggered-grid list with a header. When it
     * settles and no refresh is running, it reports through the callback whether the list has
     * scrolled past the header area; it does nothing unless the global player flag NEED_SHOW is
     * set.
     */
    public void setRecyclerViewForPopularHeadLive(RecyclerView recyclerview, View headView, IPopularShowListControl iPopularShowListControl) {
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (!TextUtils.isEmpty(mIVideoStatusChange.getListType())) {
                    return;
                }

                if (newState == RecyclerView.SCROLL_STATE_IDLE && mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.None) {

                    // The cast assumes a StaggeredGridLayoutManager; any other manager would throw
                    // from inside the listener.
                    StaggeredGridLayoutManager sgvm = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                    int columnNum = sgvm.getSpanCount();
                    int[] firstItemInEachColumn = new int[columnNum];//每一列第一个可见item的索引
                    sgvm.findFirstVisibleItemPositions(firstItemInEachColumn);

                    float screenWidth = ScreenUtils.getScreenWidth(mContext);
                    int mContentRecommendContainerHeight = 0;
                    // The header height is taken as 197/350 of the screen width. Example: 1080 px
                    // wide gives 1080 * 197 / 350 = 607.9, truncated to 607.
                    float roundnum = (screenWidth * 197f) / 350f;
                    mContentRecommendContainerHeight = (int) (roundnum / 1f);

                    int offset = recyclerView.computeVerticalScrollOffset();

                    // The callback gets false while the first column still shows item 0 and the
                    // scroll offset is within the header height, and true otherwise.
                    if (columnNum > 0 && firstItemInEachColumn[0] == 0 && offset <= mContentRecommendContainerHeight) {
                        if (AppPlayerManager.NEED_SHOW && iPopularShowListControl != null) {
                            iPopularShowListControl.callBack(false);
                        }
                    } else {
                        if (AppPlayerManager.NEED_SHOW && iPopularShowListControl != null) {
                            iPopularShowListControl.callBack(true);
                        }
                    }
                }
            }
        });
    }

    /**
     * The set of item types scroll handling may autoplay. A banner qualifies only when its ui mode
     * is non-zero; the recommend-video layout that the detach handlers stop on is not in this set,
     * so scroll handling never selects it.
     */
    private boolean isVideoItem(RecyclerView.ViewHolder holder) {
        if (holder == null) return false;
        if (holder.getItemViewType() == R.layout.blue_item_content_new_banner831) {
            return ((NewBannerHolder)holder).getUiMode() != 0;
        } else {
            return holder.getItemViewType() == R.layout.blue_item_content_live ||
                    holder.getItemViewType() == R.layout.justcolumn_content_live ||
                    holder.getItemViewType() == R.layout.item_hot_play_rank ||
                    holder.getItemViewType() == R.layout.justcolumn_video_big_pic ||
                    holder.getItemViewType() == R.layout.item_yinshi_live ||
                    holder.getItemViewType() == R.layout.item_alpha_video ||
                    holder.getItemViewType() == R.layout.item_blue_video_look_tv ||
                    holder.getItemViewType() == R.layout.morning_item_content_recommend ||
                    holder.getItemViewType() == R.layout.item_ai_hot_play_rank||
                    holder.getItemViewType() == R.layout.blue_item_personal_video||
                    holder.getItemViewType() == R.layout.blue_item_content_video_subject||
                    holder.getItemViewType() == R.layout.blue_item_content_news_video;
        }
    }

    @Override
    public void handlerChildViewDetached(RecyclerView recyclerView, View view) {
        // Stops list playback when a recommend-video item leaves the list; every other type is
        // ignored here.
        if (recyclerView.getChildViewHolder(view).getItemViewType() == R.layout.blue_item_content_recommend_video) {
            removeListPlay();
        }
    }

    /**
     * Raises the ad parallax flag as soon as an ad card attaches, so onScrolled starts updating it
     * before the next idle scan. The parent check limits this to views of the registered list, or
     * views already detached.
     */
    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        if (mRecyclerViews != null)
            for (RecyclerView recyclerView : mRecyclerViews) {
                ViewParent viewParent = view.getParent();
                if (viewParent == null || viewParent == recyclerView) {
                    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                    if (holder instanceof AdvertisementPicScrollHolder) {
                        isExistAdvertisementPicScrollWindow = true;
                    }
                }
            }


    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        handlerOnChildViewDetached(view);
    }

    /**
     * Runs the check 60 ms after detachment on the view's message queue. It then acts only if the
     * view has no parent or still belongs to the registered list, so a view re-attached elsewhere
     * in that time is ignored.
     */
    public void handlerOnChildViewDetached(View view) {
        view.postDelayed(() -> {
            if (mRecyclerViews != null) {

                for (RecyclerView recyclerView : mRecyclerViews) {
                    ViewParent viewParent = view.getParent();
                    if (viewParent == null || viewParent == recyclerView) {
                        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);

                        switch (holder.getItemViewType()) {
                            case R.layout.blue_item_content_news_video:
                            case R.layout.blue_item_content_new_banner831:
                            case R.layout.blue_item_content_live:
                            case R.layout.justcolumn_content_live:
                            case R.layout.item_hot_play_rank:
                            case R.layout.justcolumn_video_big_pic:
                            case R.layout.item_yinshi_live:
                            case R.layout.item_alpha_video:
                            case R.layout.morning_item_content_recommend:
                            case R.layout.item_ai_hot_play_rank:
                            case R.layout.blue_item_personal_video:
                            case R.layout.blue_item_content_video_subject:
                            case R.layout.blue_item_content_recommend_video:
                                // Any video-type item leaving stops the shared list playback,
                                // whether or not it was the playing one. Live, second live and
                                // video subject holders also reset their own state afterwards.
                                removeListPlay();
                                if (holder.getItemViewType() == R.layout.blue_item_content_live) {
                                    LiveHolder liveHolder = (LiveHolder) holder;
                                    liveHolder.onRemoveListPlay();
                                }else if (holder.getItemViewType() == R.layout.item_yinshi_live){
                                    YinshiLiveHolder yinshiLiveHolder = (YinshiLiveHolder) holder;
                                    yinshiLiveHolder.onRemoveListPlay();
                                }else if (holder.getItemViewType() == R.layout.blue_item_content_video_subject){
                                    VideoSubjectHolder videoSubjectHolder = (VideoSubjectHolder) holder;
                                    videoSubjectHolder.onRemoveListPlay();
                                }

                                break;
                            case R.layout.item_advertisement_pic_scroll:
                                // Clears the flag so onScrolled stops parallax work until an
                                // attach or idle scan finds an ad card again.
                                isExistAdvertisementPicScrollWindow = false;
                                break;
                        }


                    }
                }
            }
        }, 60);


    }

    /**
     * Removes every child of the preview's parent frame, not only the preview, then destroys its
     * player. The field keeps the instance, so playPreViewVideo reuses it later.
     */
    public void removePreViewPlay() {
        if (this.previewPlayerView != null && this.previewPlayerView.getParent() != null) {
            FrameLayout frameLayout = (FrameLayout) this.previewPlayerView.getParent();
            frameLayout.removeAllViews();
            previewPlayerView.ondestroy();
        }

    }

    /**
     * Tears down the gift overlay only if it is mounted. It releases the player controller,
     * empties the host frame and restores the item's own controls: the recover container is made
     * visible and the loading and close views are hidden. Finally it unregisters the alpha video
     * download hook.
     */
    public void removeVideoGiftView() {
        if (videoGiftView != null) {
            if (videoGiftView.getParent() != null) {


                FrameLayout frameLayout = (FrameLayout) videoGiftView.getParent();
                videoGiftView.releasePlayerController();

                frameLayout.removeAllViews();

                // The item's controls are looked up from the frame's parent, one level above where
                // the gift view was mounted.
                if (frameLayout.getParent() != null) {
                    ViewGroup viewGroup = (ViewGroup) frameLayout.getParent();

                    ViewGroup itemAlphaVideoPlayerRecover = viewGroup.findViewById(R.id.blue_adapter_player_recover);
                    View itemAlphaVideoCloseId = viewGroup.findViewById(R.id.item_alpha_video_closeId);
                    View itemAlphaVideoShowClickId = viewGroup.findViewById(R.id.item_alpha_video_show_clickId);
                    View itemAlphaVideoLoadingId = viewGroup.findViewById(R.id.item_alpha_video_loadingId);

                    if (itemAlphaVideoPlayerRecover != null) {
                        if (itemAlphaVideoPlayerRecover.getVisibility() != View.VISIBLE) {
                            itemAlphaVideoPlayerRecover.setVisibility(View.VISIBLE);
                        }
                    }

                    if (itemAlphaVideoLoadingId != null) {
                        if (itemAlphaVideoLoadingId.getVisibility() == View.VISIBLE) {
                            itemAlphaVideoLoadingId.setVisibility(View.GONE);
                        }
                    }

                    if (itemAlphaVideoCloseId != null) {
                        if (itemAlphaVideoCloseId.getVisibility() == View.VISIBLE) {
                            itemAlphaVideoCloseId.setVisibility(View.GONE);
                        }
                    }


                }

                CustomDownloadManager.getInstance().unregisterNewsListAlphaVideo();
            }
        }
    }

    /**
     * Common teardown for all three players. It returns early in fullscreen mode, which also
     * leaves the preview and gift views running. Otherwise it detaches the shared player, resets
     * mPlayingPos to -1 and cancels both heartbeat helpers. mCurrentRankPos is not reset here.
     */
    public void removeListPlay() {

        //全屏模式下不移除列表播放
        if (mIVideoStatusChange != null && mIVideoStatusChange.getPlayer() != null && mIVideoStatusChange.getPlayer().getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            return;
        }

        if (mIVideoStatusChange != null) {
            mIVideoStatusChange.detachFromList();
            mPlayingPos = -1;
            HeartUtils.cancel();
        }
        removePreViewPlay();
        removeVideoGiftView();

        HolderHeartUtils.stop();
    }

    /**
     * Opens the detail screen for a tapped row after a double-tap guard. It records the item's pub
     * id in read history and refreshes the row through the stored adapter, presumably so the row
     * can show its read state. For a node list, i indexes into its contents, and the row is not
     * refreshed for look types "1" and "29".
     */
    @Override
    public void onItemClicked(int i, ViewTypeItem model) {
        if (BtnClickUtils.isFastDoubleClick()) {
            return;
        }

        if (model instanceof NewBlueNewsColumnListEntity.DataBean.NodeListBean) {
            NewBlueNewsColumnListEntity.DataBean.NodeListBean nodelist = (NewBlueNewsColumnListEntity.DataBean.NodeListBean) model;


            try {
                // An out-of-range index or a missing contents list throws here, is caught and
                // printed, and no screen opens.
                NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = nodelist.getContents().get(i);
                if (!NewsHistoryUtils.judgeIsInHistory(contentsBean.getPubId())) {
                    NewsHistoryUtils.addHistory(contentsBean.getPubId());
                }


                if (!TextUtils.equals("1", nodelist.getLookType()) && !TextUtils.equals("29", nodelist.getLookType())) {
                    if (mCommonBindRecyclerAdapterdapter != null) {
                        mCommonBindRecyclerAdapterdapter.notifyItemChanged(i);
                    }
                }

                StartNewsActivityUtils.StartNewsActivity(mContext, contentsBean);

            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {


            try {
                // Any model that is not a node list is treated as a ContentsBean.
                NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) model;
                if (!NewsHistoryUtils.judgeIsInHistory(contentsBean.getPubId())) {
                    NewsHistoryUtils.addHistory(contentsBean.getPubId());
                }

                if (mCommonBindRecyclerAdapterdapter != null) {
                    mCommonBindRecyclerAdapterdapter.notifyItemChanged(i);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            StartNewsActivityUtils.StartNewsActivity(mContext, (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) model);

        }


    }

    /**
     * Entry point for inline playback, called from holders with the container to mount a player in
     * (parentView) and the cover to hide (childView). It dispatches by data type and view or
     * display type to the multi-stream player, the single-stream player, the preview player or the
     * alpha gift player.
     */
    @Override
    public void onItemClicked(int position, ViewTypeItem dataBean, ViewGroup parentView, ViewGroup childView) {


        if (dataBean instanceof NewBlueNewsColumnListEntity.DataBean.NodeListBean) {
            NewBlueNewsColumnListEntity.DataBean.NodeListBean nodelist = (NewBlueNewsColumnListEntity.DataBean.NodeListBean) dataBean;

            // View type "4" plays the first content through playVideo and tags it with parent look
            // type "4", which playVideo treats as live.
            if ("4".equals(nodelist.getViewType())) {
                NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean oldContentBean = nodelist.getContents().get(0);
                oldContentBean.setCustomParentLookType("4");

                playVideo(position, parentView, childView, oldContentBean);
            } else if (TextUtils.equals("28", nodelist.getViewType())) {

                if (nodelist.getContents() != null &&
                        nodelist.getContents().size() > 0
                ) {
                    handlerAlphaVideo(position, parentView, childView, nodelist.getContents().get(0));
                }

            } else if (nodelist.isCustomBannerLiveType()) {

                if (nodelist.getContents() != null &&
                        nodelist.getContents().size() > 0
                ) {
                    playVideo2(position, parentView, childView, nodelist.getContents().get(0));
                }


            }

        } else if (dataBean instanceof NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) {

            NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean holderData = (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) dataBean;
            // These display, view and column types use playVideo2, which keeps one player per page
            // and skips restarting an item already playing.
            if (TextUtils.equals("66666_like_hot_play_video", holderData.getDisplayType()) ||
                    TextUtils.equals("66666_look_tv_news_bottom", holderData.getDisplayType()) ||
                    TextUtils.equals("JustColumnDisplayType6", holderData.getViewType()) ||
                    TextUtils.equals("12", holderData.getColumnType()) ||
                    TextUtils.equals("looktype_16_6", holderData.getDisplayType()) ||
                    TextUtils.equals("CUSTOM_AI_PLAY_RANK_TYPE", holderData.getCustomSourceDisplayType()) ||
                    TextUtils.equals("morning_news_item", holderData.getDisplayType()) ||
                    TextUtils.equals("CUSTOM_PERSONAL_VIDEO", holderData.getDisplayType())) {


                playVideo2(position, parentView, childView, holderData);
            }
            else if (TextUtils.equals("6",holderData.getDisplayType())){
                playPreViewVideo(position, parentView, childView, holderData);
            }

            else {

                playVideo(position, parentView, childView, holderData);
            }
        }
        else if (dataBean instanceof VideoAreaBean.DataDTO) {
            // A broadcast area is converted into a ContentsBean whose videos list has one entry
            // per channel, so playVideo's getVideos(position) picks the tapped channel.
            try {
                VideoAreaBean.DataDTO holderData = (VideoAreaBean.DataDTO) dataBean;
                VideoAreaBean.DataDTO.BroadcastChannelListDTO listDTO = holderData.getBroadcastChannelList().get(position);
                NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean oldContentBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
                oldContentBean.setCustomParentLookType(dataBean.getViewType());
                // When the tapped channel has no stream paths, the videos list is left unset and
                // playVideo decides what to show.
                if (listDTO.getVideo() == null ||  listDTO.getVideo().getVideoPath()==null || listDTO.getVideo().getVideoPath().size()<=0){

                }else{
                    List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.VideosBean> videosBeans = new ArrayList<>();
                    for (VideoAreaBean.DataDTO.BroadcastChannelListDTO listDTO0 : holderData.getBroadcastChannelList()) {
                        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.VideosBean videosBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.VideosBean();
                        // Channels without video still add an empty VideosBean, which keeps list
                        // indexes aligned with channel positions.
                        if (listDTO0.getVideo() == null ||  listDTO0.getVideo().getVideoPath()==null){

                        }else {
                            List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.VideosBean.VideoPathBean> pathBeans = new ArrayList<>();
                            for (VideoAreaBean.DataDTO.BroadcastChannelListDTO.VideoDTO.VideoPathDTO pathDTO : listDTO0.getVideo().getVideoPath()) {
                                NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.VideosBean.VideoPathBean pathBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.VideosBean.VideoPathBean();

                                // Each channel path is copied field by field (url, stream type,
                                // md5) into the feed's path bean type that the player conversion
                                // reads.
                                pathBean.setPlayUrl(pathDTO.getUrl());
                                pathBean.setStreamType(pathDTO.getStreamType());
                                pathBean.setMd5(pathDTO.getMd5());

                                pathBeans.add(pathBean);
                            }
                            videosBean.setVideoPath(pathBeans);
                            videosBean.setVideoThumbnail(listDTO0.getVideo().getVideoThumbnail());
                        }
                        videosBeans.add(videosBean);

                    }
                    oldContentBean.setVideos(videosBeans);

                }

                playVideo(position, parentView, childView, oldContentBean);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Click handler used by adapters that pass themselves in. For node lists, look type "10000"
     * routes to the hot comment list screen using app config values and reports the card click.
     * Look types "5" and "24", or "14" with page-up-down "1", open full-screen short video
     * starting at index i. Everything else records history, opens the detail screen and refreshes
     * the row.
     */
    @Override
    public void onItemClicked(int i, ViewTypeItem model, RecyclerView.Adapter adapter) {
        if (model instanceof NewBlueNewsColumnListEntity.DataBean.NodeListBean) {
            NewBlueNewsColumnListEntity.DataBean.NodeListBean nodelist = (NewBlueNewsColumnListEntity.DataBean.NodeListBean) model;
            try {
                //热评
                if ("10000".equals(nodelist.getLookType())) {
                  ARouter.getInstance()
                        .build("/news/news_list_activity")
                        .withString("id", NewsApplication.getAppConfig().getData().getHotCommentInfo().getHotCommentChannelId())
                        .withString("name", "热评")
                        .withBoolean("needUser", NewsApplication.getAppConfig().getData().getHotCommentInfo().getHotCommentNeedUserInfo())
                        .navigation(mContext);
                    CztvHttpRequest.reportData("HeadlineInnerCard");

                    return;
                }

                //短视频全屏播放
                if ("5".equals(nodelist.getLookType()) ||
                        "24".equals(nodelist.getLookType()) ||
                        (TextUtils.equals("14", nodelist.getLookType()) && TextUtils.equals("1", nodelist.getIsPageUpDown()))) {

                    ShortVideoManager.getInstance().setIndex(i);
                    ShortVideoTxPlayerActivity.start("MainActivity", nodelist.getContents(), nodelist.getMoreURL(), mContext);
                    return;
                }



                NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = nodelist.getContents().get(i);

                if (!NewsHistoryUtils.judgeIsInHistory(contentsBean.getPubId())) {
                    NewsHistoryUtils.addHistory(contentsBean.getPubId());
                }

                StartNewsActivityUtils.StartNewsActivity(mContext, contentsBean);

                adapter.notifyItemChanged(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            // For a single ContentsBean, history is recorded first and then the row is refreshed.
            try {
                NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) model;
                if (!NewsHistoryUtils.judgeIsInHistory(contentsBean.getPubId())) {
                    NewsHistoryUtils.addHistory(contentsBean.getPubId());
                }


                // A WrapAdapter's positions are offset by its headers. Example: 2 headers and i =
                // 3 refresh adapter position 5. The wrapped adapter is then used for the type
                // checks below.
                if (adapter instanceof WrapAdapter) {
                    WrapAdapter wrapAdapter = (WrapAdapter) adapter;
                    wrapAdapter.notifyItemChanged(wrapAdapter.getHeadersCount() + i);
                    adapter = wrapAdapter.getWrappedAdapter();
                } else {
                    adapter.notifyItemChanged(i);
                }
                boolean isPageUpDown = false;
                if (adapter instanceof CategoryAdapter) {
                    isPageUpDown = ((CategoryAdapter) adapter).isPageDown();
                }


                // Page-down category lists and column type "9" may open the full-screen short
                // video player. Popular-show items outside page-down mode, and anything that is
                // not short-video news, still go to the detail screen.
                if (isPageUpDown || "9".equals(contentsBean.getColumnType())) {
                    if ("PopularShowFragment".equals(contentsBean.getPageSource()) && !isPageUpDown) {
                        StartNewsActivityUtils.StartNewsActivity(mContext, contentsBean);
                        return;
                    }
                    if (!(NewsType.SHORT_VIDEO.getType() + "").equals(contentsBean.getNewsType())) {
                        StartNewsActivityUtils.StartNewsActivity(mContext, contentsBean);
                        return;
                    }

                    // The player is started with a source label chosen by adapter type. For any
                    // other adapter only the index is set and no screen opens.
                    ShortVideoManager.getInstance().setIndex(i);
                    if (adapter instanceof ShortVideoChannelAdapter) {
                        ShortVideoTxPlayerActivity.start("ShortVideoChannelActivity", mContext);
                    }else if (adapter instanceof CategoryAdapter) {
                        ShortVideoTxPlayerActivity.start(((CategoryAdapter) adapter).getListType(), mContext);
                    }
                    return;
                }


                StartNewsActivityUtils.StartNewsActivity(mContext, contentsBean);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

    }

    @Override
    public void stopPlayer() {
        // Stops list playback and also detaches any banner preview, which removeListPlay alone
        // does not touch.
        removeListPlay();

        removeBannerPreViewPlayer();
    }

    /*多视频一页播放*/
    public void playVideo(int position, ViewGroup root, ViewGroup childView, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data) {

        // Plays one of several stream paths selected by position in the shared player; used for
        // live, subject-card and ordinary video items. It first clears any banner preview. Then a
        // paused shared player is detached so a stale paused view is not reused.
        removeBannerPreViewPlayer();

        if (mIVideoStatusChange.getVideoStatus() == SuperPlayerDef.PlayerState.PAUSE) {
            mIVideoStatusChange.detachFromList();
        }
        if (root == null) {
            return;
        }


        // The play icon is optional. When it exists and every path has an empty url, it is hidden
        // and nothing plays; without the icon, playback continues with the empty urls.
        View icView = childView.findViewById(R.id.newslive_play_icon);


        // position selects which VideosBean to use, which is what lets broadcast areas map channel
        // positions to streams.
        if (data.getVideos(position).getVideoPath() == null) {
            return;
        }

        int rateCount = data.getVideos(position).getVideoPath().size();
        if (rateCount > 0) {

            int PlayUrlEmptyCount = 0;
            for (BaseVideoUrlsBean baseVideoUrlsBean : data.getVideos(position).getVideoPath()) {
                if (StringUtil.isEmpty(baseVideoUrlsBean.getPlayUrl())) {
                    PlayUrlEmptyCount++;
                }
            }

            if (icView != null) {
                if (PlayUrlEmptyCount == rateCount) {
                    icView.setVisibility(View.GONE);
                    return;
                } else {
                    icView.setVisibility(View.VISIBLE);
                }
            }

            // Live is inferred from the parent look type "4" or display type "11".
            boolean isLive = TextUtils.equals(data.getCustomParentLookType(), "4") || TextUtils.equals(data.getDisplayType(), "11");

            VideoPopupRateType<BaseVideoUrlsBean> videoPopupRateType = new VideoPopupRateType<>(mContext, data.getVideos(position).getVideoPath());
            videoPopupRateType.setIsEn(data.getIsEn());
            SuperPlayerModel superPlayerModel = PlayerConverterUtil.getVideoPop(videoPopupRateType);
            // A null model from the conversion means no playable stream, and the method stops
            // before touching the view.
            if (superPlayerModel == null) return;
            //如果列表中已经在播放url  就不用再次setVideoUrl了
            if (superPlayerModel.multiURLs != null &&
                    superPlayerModel.multiURLs.size() > superPlayerModel.playDefaultIndex &&
                    TextUtils.equals(mIVideoStatusChange.getPlayer().getCurrentPlayUrl(), superPlayerModel.multiURLs.get(superPlayerModel.playDefaultIndex).url) &&
                    mIVideoStatusChange.getPlayer().isPlaying() && root.getChildCount() > 0) {

                // Same url already playing in this container: the cover is hidden and the player
                // is left running instead of restarting.
                childView.setVisibility(View.GONE);

                return;
            }
            // Registers the shared player with the global player manager when its NEED_SHOW flag
            // is set.
            handlerGloadSound();
            if (isLive) {
                // Live items fully reset list playback first, so no other item keeps a player or
                // heartbeat.
                removeListPlay();
            }


            // Danmaku is used only for live items whose barrage flag is "1" and whose selected
            // stream has live status "1".
            boolean isHasDanmaKu = isLive && TextUtils.equals("1", data.getBarrage()) && TextUtils.equals("1", data.getVideos(position).getLiveStatus());


            if (isHasDanmaKu) {
                mIVideoStatusChange.initDanmaKuHelper();
                mIVideoStatusChange.getPlayer().controlDanmakuSwitchShow(data.getDanmaKuSwitchFlag());
                // The danmaku comment id is the comment uuid followed by the stream's custom id.
                String commentId = data.getCommentUuid() + data.getVideos(position).getCustomStreamId();
                mIVideoStatusChange.getDanmaKuHelper().getDataController().setCommentId(commentId);
            } else {
                // Without danmaku, the switch is hidden and any running danmaku request on an
                // existing data controller is stopped.
                mIVideoStatusChange.getPlayer().controlDanmakuSwitchShow(0);
                if (mIVideoStatusChange.getDanmaKuHelper().getDataController() != null) {
                    mIVideoStatusChange.getDanmaKuHelper().getDataController().stopRequestDanmaku();
                }
            }

            // The danmaku running state follows the player's switch, except that with switch flag
            // 2 it is forced off while the player mode is WINDOW.
            if (isHasDanmaKu) {

                boolean playStatusIsFull = mIVideoStatusChange.getPlayer().getPlayerMode() == SuperPlayerDef.PlayerMode.WINDOW;
                boolean danmaKuIsOpen = false;


                danmaKuIsOpen = mIVideoStatusChange.getPlayer().getDanmakuSwitch().getCheckStatus();


                if (data.getDanmaKuSwitchFlag() == 2) {

                    if (playStatusIsFull) {
                        danmaKuIsOpen = false;
                    }
                }

                mIVideoStatusChange.getDanmaKuHelper().setDanmakuRunning(danmaKuIsOpen);

            }

            root.setVisibility(View.VISIBLE);
            // The shared player is mounted into the item's container with this controller's list
            // type, and the cover is then hidden.
            mIVideoStatusChange.attachToList(root, mListType);

            childView.setVisibility(View.GONE);

            mIVideoStatusChange.getPlayer().setLive("1".equals(data.getVideos(position).getLiveStatus()));
            mIVideoStatusChange.getPlayer().setPlayerCompleteMode("0");
            // Rewrites the quality labels to resolution names when the item is in English mode,
            // before the player is started.
            handlerEnMode(data.getIsEn(), data.getVideos(position), mIVideoStatusChange.getPlayer());


            // playSource marks where the playback came from: live list, video subject card or
            // ordinary news list.
            if (isLive) {
                superPlayerModel.playSource = VideoSourceType.LIVE_LIST.getType();
            } else if (TextUtils.equals(data.getCustomParentLookType(), "10006")) {
                superPlayerModel.playSource = VideoSourceType.NEWS_LIST_VIDEO_SUBJECT_CARD.getType();

                // For subject cards, the play icon is found two levels above the cover view and
                // handed to the player.
                ImageView itemVideoSubjectPlayIcon = null;
                if (childView.getParent() != null && childView.getParent() instanceof ViewGroup) {
                    ViewGroup footerGroup = (ViewGroup) childView.getParent();
                    if (footerGroup.getParent() != null && footerGroup.getParent() instanceof ViewGroup) {
                        itemVideoSubjectPlayIcon = ((ViewGroup) footerGroup.getParent()).findViewById(R.id.video_subject_play_icon);
                    }
                }
                if (itemVideoSubjectPlayIcon != null) {
                    mIVideoStatusChange.getPlayer().setIconView(itemVideoSubjectPlayIcon);
                }
            } else {
                superPlayerModel.playSource = VideoSourceType.NEWS_LIST_VIDEO_TYPE.getType();
            }


            superPlayerModel.imgUrl = data.getVideos(position).getVideoThumbnail();
            // The quality picker is shown only when there is more than one stream path.
            if (data.getVideos(position).getVideoPath().size() == 1) {
                mIVideoStatusChange.getPlayer().showVideoQuality(false);
            } else {
                mIVideoStatusChange.getPlayer().showVideoQuality(true);
            }

            mIVideoStatusChange.getPlayer().playWithModel(superPlayerModel);

            // For live items a click is counted and a heartbeat is started once playback has
            // begun.
            if (isLive) {
                CztvHttpRequest.addClickCount(data.getPubId(), NewsType.LIVING_ROOM.getType(), data.getNewsChannelId(), data.getSiteId());
                //开始打点
                HeartUtils.startHeart(data.getNewsChannelId(), data.getBroadcastId(), NewsType.LIVING_ROOM.getType() + "");
            }

        } else {
            // No stream paths: the cover is shown again and the shared player is detached.
            childView.setVisibility(View.VISIBLE);
            mIVideoStatusChange.detachFromList();
        }
    }

    /**
     * Only registers the player when the global player manager flag NEED_SHOW is set; otherwise it
     * does nothing.
     */
    private void handlerGloadSound() {
        if (AppPlayerManager.NEED_SHOW) {
            AppPlayerManager.getInstance().addTempPlayer(mIVideoStatusChange.getPlayer());
        }
    }

    /*视频礼物*/
    private void handlerAlphaVideo(final int position, ViewGroup root, ViewGroup childView, final NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean) {
        // Starts the alpha gift animation for an item from a cached download. If the gift view is
        // already playing in this container, it only records the position. Items with no video
        // path stop list playback.
        if (root == null) {
            return;
        }

        if (contentsBean == null) {
            return;
        }

        if (videoGiftView != null && root.indexOfChild(videoGiftView) != -1 && videoGiftView.isPlaying()) {
            mCurrentRankPos = position;
            return;
        }

        if (contentsBean.getAllVideos() == null || contentsBean.getAllVideos().size() == 0 || contentsBean.getAllVideos().get(0).getVideoPath() == null || contentsBean.getAllVideos().get(0).getVideoPath().size() == 0) {
            removeListPlay();
            return;
        }


        // The gift view is created once and moved between items. Mounting it in a new container
        // first tears down every other player.
        if (videoGiftView == null) {
            videoGiftView = new VideoGiftView(root.getContext());
        }

        videoGiftView.setClickable(true);

        if (root.indexOfChild(videoGiftView) == -1) {
            removeListPlay();
            root.addView(videoGiftView);
        }

        // The first path's md5 is the download tag. The file counts as downloaded only if the key
        // is non-empty, the download record is finished and the cached file exists.
        String cacheKey = contentsBean.getAllVideos().get(0).getVideoPath().get(0).getMd5();
        View itemAlphaVideoLoadingId = childView.findViewById(R.id.item_alpha_video_loadingId);
        Progress progress = DownloadManager.getInstance().queryOne("tag=?", new String[]{cacheKey});
        File cacheFile = new File(CustomDownloadManager.getInstance().getNewsListAlphaVideoFolder(), contentsBean.getCustomFileName());

        boolean isDowned = StringUtil.isNotEmpty(cacheKey) && progress != null && progress.status == Progress.FINISH && cacheFile.exists();

        if (isDowned) {
            playAlphaVideo(position, root, childView, contentsBean);
        } else {

            // When not downloaded and no download task exists for the key, nothing plays and no
            // loading view is shown.
            DownloadTask downloadTask = OkDownload.getInstance().getTask(cacheKey);
            if (downloadTask != null) {


                if (itemAlphaVideoLoadingId != null) {
                    itemAlphaVideoLoadingId.setVisibility(View.VISIBLE);
                }


                // Unregistering by the same tag first keeps at most one listener from this
                // controller on the task.
                downloadTask.unRegister(cacheKey);
                downloadTask.register(new DownloadListener(cacheKey) {
                    @Override
                    public void onStart(Progress progress) {

                    }

                    @Override
                    public void onProgress(Progress progress) {

                    }

                    @Override
                    public void onError(Progress progress) {

                    }

                    @Override
                    public void onFinish(File file, Progress progress) {

                        // On finish, playback starts only if a list is registered and the gift
                        // view is still mounted in the same container.
                        if (mRecyclerViews == null || mRecyclerViews.size() <= 0) return;




                        if (root == null || root.indexOfChild(videoGiftView) == -1) return;

                        RecyclerView mRecyclerView = mRecyclerViews.get(0);

                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();

                        int firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                        int lastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();

                        for (int i = firstCompletelyVisibleItemPosition; i < lastCompletelyVisibleItemPosition + 1; i++) {
                            // findViewByPosition can return null here; such positions are skipped.
                            View itemView = linearLayoutManager.findViewByPosition(i);
                            if (itemView == null) continue;
                            RecyclerView.ViewHolder childViewHolder = mRecyclerView.getChildViewHolder(itemView);
                            // It also requires an alpha video item somewhere in the fully visible
                            // range; that item may differ from the one that started the download.
                            if (childViewHolder.getItemViewType() == R.layout.item_alpha_video) {
                                playAlphaVideo(position, root, childView, contentsBean);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onRemove(Progress progress) {

                    }
                });

            }
        }
    }

    /**
     * Hides the loading view, records the playing position and starts the gift animation from the
     * cached file. The controller callbacks swap the item's cover and close button around the
     * animation.
     */
    private void playAlphaVideo(final int position, ViewGroup root, ViewGroup childView, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean) {

        View itemAlphaVideoLoadingId = childView.findViewById(R.id.item_alpha_video_loadingId);
        if (itemAlphaVideoLoadingId != null) {
            itemAlphaVideoLoadingId.setVisibility(View.GONE);
        }


        mPlayingPos = position;

        try {

            AppCompatActivity findAppCompatActivity = ViewUtils.findAppCompatActivity(root.getContext());
            // On start, after 100 ms, the close button in the container's parent is shown and the
            // cover made invisible. On end, the controller is released, the close button hidden
            // and the cover restored.
            videoGiftView.initPlayerController(root.getContext(), findAppCompatActivity, new IPlayerAction() {
                @Override
                public void startAction() {
                    if (childView != null) {
                        childView.postDelayed(() -> {
                            if (root != null && root.getParent() != null) {
                                ViewGroup parentViewGroup = (ViewGroup) root.getParent();
                                View itemAlphaVideoCloseId = parentViewGroup.findViewById(R.id.item_alpha_video_closeId);
                                if (itemAlphaVideoCloseId != null) {
                                    itemAlphaVideoCloseId.setVisibility(View.VISIBLE);
                                }
                            }
                            if (childView != null) {
                                childView.setVisibility(View.INVISIBLE);
                            }
                        }, 100);
                    }
                }

                @Override
                public void endAction() {

                    if (videoGiftView != null) {
                        videoGiftView.setClickable(false);
                        videoGiftView.releasePlayerController();
                    }

                    if (root != null && root.getParent() != null) {
                        ViewGroup parentViewGroup = (ViewGroup) root.getParent();
                        View itemAlphaVideoCloseId = parentViewGroup.findViewById(R.id.item_alpha_video_closeId);
                        if (itemAlphaVideoCloseId != null) {
                            itemAlphaVideoCloseId.setVisibility(View.GONE);
                        }
                    }
                    if (childView != null) {
                        childView.setVisibility(View.VISIBLE);
                        View itemAlphaVideoShowClickId = childView.findViewById(R.id.item_alpha_video_show_clickId);
                        if (itemAlphaVideoShowClickId != null) {
                            // The click hint is shown again only when its tag holds Boolean true;
                            // the cast assumes the tag is a Boolean.
                            if (itemAlphaVideoShowClickId.getTag() != null && (boolean) itemAlphaVideoShowClickId.getTag()) {
                                itemAlphaVideoShowClickId.setVisibility(View.VISIBLE);
                            }
                        }
                    }


                }

                @Override
                public void onVideoSizeChanged(int videoWidth, int videoHeight, ScaleType scaleType) {

                }
            }, (errCode, msg, rate, bitmap, listInfo) -> {

            });

            videoGiftView.attachView();
            videoGiftView.startVideoGift(CustomDownloadManager.getInstance().getNewsListAlphaVideoFolder(), contentsBean.getCustomFileName());
            // newsType is parsed as an int. A non-numeric value throws into the surrounding catch
            // after the animation has already started.
            CztvHttpRequest.addClickCount(contentsBean.getPubId(), Integer.parseInt(contentsBean.getNewsType()), contentsBean.getNewsChannelId(), contentsBean.getSiteId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*播放预览视频*/
    private void playPreViewVideo(final int position, ViewGroup root, ViewGroup childView, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean) {
        // Plays the first path of the first video in the lightweight preview player. It returns
        // early when this container already has a playing preview. Items without videos stop all
        // list playback and show the play icon.
        if (root == null) {
            return;
        }

        if (contentsBean == null) {
            return;
        }

        if (previewPlayerView != null && root.indexOfChild(previewPlayerView) != -1 && previewPlayerView.isPlaying()) {
            mCurrentRankPos = position;
            return;
        }

        if (contentsBean.getAllVideos() == null || contentsBean.getAllVideos().size() == 0) {
            removeListPlay();
            if (childView.findViewById(R.id.newslive_play_icon) != null) {
                childView.findViewById(R.id.newslive_play_icon).setVisibility(View.VISIBLE);
            }

            if (!TextUtils.equals(sourceFragment, "JustColumnNewsListFragment") && TextUtils.equals(contentsBean.getDisplayType(), "6")) {
            }
            return;
        }

        // The url check uses getVideos() while the count comes from getVideos(0). When all urls
        // are empty, the method returns only if the play icon exists.
        int rateCount = contentsBean.getVideos(0).getVideoPath().size();
        if (rateCount > 0) {
            int PlayUrlEmptyCount = 0;
            for (BaseVideoUrlsBean baseVideoUrlsBean : contentsBean.getVideos().getVideoPath()) {
                if (TextUtils.isEmpty(baseVideoUrlsBean.getPlayUrl())) {
                    PlayUrlEmptyCount++;
                }
            }

            if (childView.findViewById(R.id.newslive_play_icon) != null) {
                if (PlayUrlEmptyCount == rateCount) {
                    return;
                } else {
                    childView.findViewById(R.id.newslive_play_icon).setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Zero stream paths: the cover and icon are restored, playback is stopped and a toast
            // is shown.
            childView.setVisibility(View.VISIBLE);
            if (childView.findViewById(R.id.newslive_play_icon) != null) {
                childView.findViewById(R.id.newslive_play_icon).setVisibility(View.VISIBLE);
            }
            removeListPlay();
            ToastUtils.show("视频不见了，看看别的吧");
            return;
        }

        mPlayingPos = position;

        // The preview player is built once. Both its completion and its error listeners stop all
        // list playback.
        if (previewPlayerView == null) {
            previewPlayerView = new PreviewPlayerView(root.getContext());
            previewPlayerView.setOnCompleteListenner(() -> {
                removeListPlay();
            });


            previewPlayerView.setOnErrorListenner(() -> {
                removeListPlay();
            });
        }


        // Mounting the preview in a new container first tears down every other player.
        if (root.indexOfChild(previewPlayerView) == -1) {
            removeListPlay();
            root.addView(previewPlayerView);
        }

        root.setVisibility(View.VISIBLE);

        try {

            // Only the first path's url is played. Service mode "1" applies the item's share play
            // time range.
            previewPlayerView.play(contentsBean.getVideos(0).getVideoPath().get(0).getPlayUrl());
            previewPlayerView.setServiceMode("1", contentsBean.getSharePlayTimeRange());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*单个视频一页播放*/
    public void playVideo2(int position, ViewGroup root, ViewGroup childView, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data) {

        // Single-player variant used for hot rank, look-TV, morning news, personal video and
        // banner live items. It avoids restarting the item that is already playing and tracks
        // mCurrentRankPos as the tapped position.
        removeBannerPreViewPlayer();

        // If the shared player is playing elsewhere and this container is empty, it is detached
        // and the rank position reset. If this container already has content while playing,
        // nothing changes.
        if (root != null && root.getChildCount() == 0 && mIVideoStatusChange.isPlaying()) {
            mCurrentRankPos = -1;
            mIVideoStatusChange.detachFromList();
        } else if (root != null && root.getChildCount() > 0 && mIVideoStatusChange.isPlaying()) {
            return;
        }
        root.setVisibility(View.VISIBLE);

        // Parsed as childCount > 0 && ((mPlayingPos == position && mCurrentRankPos == mPlayingPos)
        // || isPlaying()). Example: with a mounted player that was stopped at position 2 and both
        // fields at 2, tapping 2 again only records the position.
        if (root.getChildCount() > 0 && (mPlayingPos == position && mCurrentRankPos == mPlayingPos || mIVideoStatusChange.isPlaying())) {
            mCurrentRankPos = position;
            return;
        } else {
            mCurrentRankPos = position;
        }

        if (mIVideoStatusChange.getVideoStatus() == SuperPlayerDef.PlayerState.PAUSE) {
            mIVideoStatusChange.detachFromList();
        }

        if (root == null) {
            return;
        }

        // No videos: the shared player is detached and the play icon shown.
        if (data.getAllVideos() == null || data.getAllVideos().size() == 0) {
            mIVideoStatusChange.detachFromList();
            if (childView.findViewById(R.id.newslive_play_icon) != null) {
                childView.findViewById(R.id.newslive_play_icon).setVisibility(View.VISIBLE);
            }

            if (!TextUtils.equals(sourceFragment, "JustColumnNewsListFragment") && TextUtils.equals(data.getDisplayType(), "6")) {
            }
            return;
        }
        // When all urls are empty the method returns only if the play icon exists, as in the
        // preview path.
        int rateCount = data.getVideos(0).getVideoPath().size();
        if (rateCount > 0) {
            int PlayUrlEmptyCount = 0;
            for (BaseVideoUrlsBean baseVideoUrlsBean : data.getVideos().getVideoPath()) {
                if (TextUtils.isEmpty(baseVideoUrlsBean.getPlayUrl())) {
                    PlayUrlEmptyCount++;
                }
            }
            if (childView.findViewById(R.id.newslive_play_icon) != null) {
                if (PlayUrlEmptyCount == rateCount) {
                    return;
                } else {
                    childView.findViewById(R.id.newslive_play_icon).setVisibility(View.VISIBLE);
                }
            }
        } else {
            childView.setVisibility(View.VISIBLE);
            if (childView.findViewById(R.id.newslive_play_icon) != null) {
                childView.findViewById(R.id.newslive_play_icon).setVisibility(View.VISIBLE);
            }
            mIVideoStatusChange.detachFromList();
            return;
        }

        handlerGloadSound();


        root.setVisibility(View.VISIBLE);

        // For these item kinds a shareable item gets completion mode "1" with the share panel
        // filled in; all others use mode "0".
        if (TextUtils.equals(data.getViewType(), "JustColumnDisplayType6") || TextUtils.equals("66666_like_hot_play_video", data.getDisplayType()) || TextUtils.equals("66666_look_tv_news_bottom", data.getDisplayType()) || TextUtils.equals(NewsType.ONDEMAND.getType() + "", data.getNewsType()) || TextUtils.equals(NewsType.VIDEO_NEWS.getType() + "", data.getNewsType()) || TextUtils.equals("morning_news_item", data.getDisplayType()) || TextUtils.equals("looktype_16_6", data.getDisplayType())) {
            if (data.canShare()) {
                mIVideoStatusChange.getPlayer().setPlayerCompleteMode("1");
                initPlayerCompleteShare(data);
            } else {
                mIVideoStatusChange.getPlayer().setPlayerCompleteMode("0");
            }
        } else {
            mIVideoStatusChange.getPlayer().setPlayerCompleteMode("0");
        }

        // Unlike playVideo, the player is attached without a list type and danmaku is always
        // hidden.
        mIVideoStatusChange.attachToList(root);

        mIVideoStatusChange.getPlayer().controlDanmakuSwitchShow(0);

        mIVideoStatusChange.getPlayer().setLive("1".equals(data.getVideos(0).getLiveStatus()));
        handlerEnMode2(data);
        SuperPlayerModel superPlayerModel;
        VideoPopupRateType<BaseVideoUrlsBean> videoPopupRateType = new VideoPopupRateType<>(mContext, data.getVideos(0).getVideoPath());
        videoPopupRateType.setIsEn(data.getIsEn());
        superPlayerModel = PlayerConverterUtil.getVideoPop(videoPopupRateType);


        // The play source is chosen from the AI rank source display type, column type "12" or the
        // banner live flag, falling back to the ordinary news list.
        if (TextUtils.equals("CUSTOM_AI_PLAY_RANK_TYPE", data.getCustomSourceDisplayType())) {
            superPlayerModel.playSource = VideoSourceType.NEWS_LIST_VIDEO_TYPE_AI_RANK_PLAY.getType();
        } else if (TextUtils.equals("12", data.getColumnType())) {
            superPlayerModel.playSource = VideoSourceType.LOOK_TV_SUBSCRIBE_VIDEO_TYPE.getType();
        } else if (data.isCustomBannerLiveType()) {
            superPlayerModel.playSource = VideoSourceType.NEWS_LIST_BANNER_FIRST_LIVE.getType();
        } else {
            superPlayerModel.playSource = VideoSourceType.NEWS_LIST_VIDEO_TYPE.getType();
        }
        // The item thumbnail becomes the player's cover image.
        superPlayerModel.imgUrl = data.getThumbnail();

        mIVideoStatusChange.getPlayer().playWithModel(superPlayerModel);


        // The position is recorded only after playback starts, so early returns leave mPlayingPos
        // unchanged.
        this.mPlayingPos = position;
    }

    /**
     * Fills the player's second share view with the item's share info. It does nothing if the
     * listener, player or share view is missing.
     */
    private void initPlayerCompleteShare(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean) {
        PlayerShareUtils playerShareUtils = new PlayerShareUtils();

        if (getVideoStatusListen() == null) return;
        if (getVideoStatusListen().getPlayer() == null) return;
        if (getVideoStatusListen().getPlayer().getShareView2() == null) return;
        playerShareUtils.initShareView2(getVideoStatusListen().getPlayer().getShareView2(), contentsBean.getShareInfo());
    }

    /**
     * In English mode, the four Chinese quality labels are rewritten in place to 360p, 540p, 720p
     * and 1080p as both code type and stream type. Example: the label for the second tier becomes
     * "540p". Because the bean is mutated, a later call sees the new labels and leaves them as
     * they are.
     */
    public void handlerEnMode(boolean isEnMode, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.VideosBean videosBean, SuperPlayerView superPlayerView) {
        if (isEnMode) {
            for (int i = 0; i < videosBean.getVideoPath().size(); i++) {
                NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.VideosBean.VideoPathBean videoPathBean = videosBean.getVideoPath().get(i);
                String codeType = videoPathBean.getCodeType();


                switch (codeType) {
                    case "标清":
                        videoPathBean.setCodeType("360p");
                        videoPathBean.setStreamType("360p");
                        break;
                    case "高清":
                        videoPathBean.setCodeType("540p");
                        videoPathBean.setStreamType("540p");
                        break;
                    case "超清":
                        videoPathBean.setCodeType("720p");
                        videoPathBean.setStreamType("720p");
                        break;
                    case "蓝光":
                        videoPathBean.setCodeType("1080p");
                        videoPathBean.setStreamType("1080p");
                        break;
                    default:
                        break;
                }

            }
        }

        // The player's own English mode is set whether or not any labels changed.
        if (superPlayerView != null) {
            superPlayerView.handlerEnMode(isEnMode);
        }


    }

    /**
     * Same relabelling as handlerEnMode, applied to the item's default VideosBean with null
     * checks. It then sets the shared player's English mode if a player exists.
     */
    public void handlerEnMode2(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data) {
        if (data.getIsEn()) {
            if (data.getVideos() != null && data.getVideos().getVideoPath() != null) {
                for (int i = 0; i < data.getVideos().getVideoPath().size(); i++) {
                    NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.VideosBean.VideoPathBean videoPathBean = data.getVideos().getVideoPath().get(i);
                    String codeType = videoPathBean.getCodeType();


                    switch (codeType) {
                        case "标清":
                            videoPathBean.setCodeType("360p");
                            videoPathBean.setStreamType("360p");
                            break;
                        case "高清":
                            videoPathBean.setCodeType("540p");
                            videoPathBean.setStreamType("540p");
                            break;
                        case "超清":
                            videoPathBean.setCodeType("720p");
                            videoPathBean.setStreamType("720p");
                            break;
                        case "蓝光":
                            videoPathBean.setCodeType("1080p");
                            videoPathBean.setStreamType("1080p");
                            break;
                        default:
                            break;
                    }

                }
            }
        }

        if (mIVideoStatusChange == null || mIVideoStatusChange.getPlayer() == null) return;
        mIVideoStatusChange.getPlayer().handlerEnMode(data.getIsEn());


    }


    public int getPlayingPos() {
        return mPlayingPos;
    }

    public void setPlayingPos(int mSelPos) {
        this.mPlayingPos = mSelPos;
    }

    /**
     * Position of the item whose player was last started; -1 means none. It is reset by
     * removeListPlay.
     */
    private int mPlayingPos = -1;
    /**
     * Position last tapped in the single-player and gift paths. -1 after playVideo2 detaches a
     * player playing elsewhere; removeListPlay does not reset it.
     */
    private int mCurrentRankPos = -1;
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private boolean isRankVideoMute = true;

    public boolean isRankVideoMute() {
        return isRankVideoMute;
    }

    public void setRankVideoMute(boolean rankVideoMute) {
        isRankVideoMute = rankVideoMute;
    }

    public int getmCurrentRankPos() {
        return mCurrentRankPos;
    }

    public void setmCurrentRankPos(int mCurrentRankPos) {
        this.mCurrentRankPos = mCurrentRankPos;
    }

    public void setSourceFragment(String sourceFragment) {
        this.sourceFragment = sourceFragment;
    }

    /**
     * Plays an item's first video in a player supplied by the caller rather than the shared one,
     * with the play source given by the caller. Every successful start is counted as a live room
     * click and starts a heartbeat.
     */
    public void playVideoWithPlayer(SuperPlayerView superPlayerView, ViewGroup root, ViewGroup childView, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data, int playSource) {

        if (root == null) {
            return;
        }

        if (data.getVideos(0).getVideoPath() == null) {
            return;
        }

        int rateCount = data.getVideos(0).getVideoPath().size();
        if (rateCount > 0) {


            int PlayUrlEmptyCount = 0;
            for (BaseVideoUrlsBean baseVideoUrlsBean : data.getVideos().getVideoPath()) {
                if (TextUtils.isEmpty(baseVideoUrlsBean.getPlayUrl())) {
                    PlayUrlEmptyCount++;
                }
            }

            if (childView.findViewById(R.id.newslive_play_icon) != null) {
                if (PlayUrlEmptyCount == rateCount) {
                    childView.findViewById(R.id.newslive_play_icon).setVisibility(View.GONE);
                    return;
                } else {
                    childView.findViewById(R.id.newslive_play_icon).setVisibility(View.VISIBLE);
                }
            }

            //如果列表中已经在播放url  就不用再次setVideoUrl了
            if (TextUtils.equals(data.getVideos(0).getVideoPath().get(0).getPlayUrl(), superPlayerView.getCurrentPlayUrl()) && superPlayerView.isPlaying()) {
                return;
            }

            root.setVisibility(View.VISIBLE);

            // Removing all views from the player's old parent also clears anything else mounted
            // alongside it.
            if (superPlayerView.getParent() != null) {
                ((ViewGroup) superPlayerView.getParent()).removeAllViews();
            }
            root.addView(superPlayerView);


            childView.setVisibility(View.GONE);
            superPlayerView.setLive("1".equals(data.getVideos(0).getLiveStatus()));
            superPlayerView.setPlayerCompleteMode("0");
            handlerEnMode(data.getIsEn(), data.getVideos(0), superPlayerView);


            CztvHttpRequest.addClickCount(data.getPubId(), NewsType.LIVING_ROOM.getType(), data.getNewsChannelId(), data.getSiteId());

            //开始打点
            HeartUtils.startHeart(data.getNewsChannelId(), data.getBroadcastId(), NewsType.LIVING_ROOM.getType() + "");

            SuperPlayerModel superPlayerModel;
            VideoPopupRateType<BaseVideoUrlsBean> videoPopupRateType = new VideoPopupRateType<>(mContext, data.getVideos(0).getVideoPath());
            videoPopupRateType.setIsEn(data.getIsEn());
            superPlayerModel = PlayerConverterUtil.getVideoPop(videoPopupRateType);
            superPlayerModel.playSource = playSource;
            superPlayerModel.imgUrl = data.getThumbnail();

            superPlayerView.playWithModel(superPlayerModel);
        } else {
            childView.setVisibility(View.VISIBLE);
        }
    }





    @Override
    public void setRecyclerViewAdapter(CommonBindRecyclerAdapter adapter) {
        // Stored for the two-argument onItemClicked, which refreshes tapped rows through it.
        mCommonBindRecyclerAdapterdapter = adapter;
    }

    private CommonBindRecyclerAdapter mCommonBindRecyclerAdapterdapter;

    /**
     * Builds a multi-url model from a rate list. playDefaultIndex ends at the last entry whose
     * quality name equals the default rate type. Example: 360p, 540p and 720p with default 540p
     * give index 1. With no match the model's default index stays; with no entries multiURLs is
     * left unset.
     */
    public SuperPlayerModel getSuperPlayerModel(VideoPopupRateType videoPopupRateType) {
        SuperPlayerModel superPlayerModel = new SuperPlayerModel();
            int rateCount = videoPopupRateType.getRateTyepInfo().size();
            if (rateCount > 0) {
                List<SuperPlayerModel.SuperPlayerURL> playList = new ArrayList<>(rateCount);
                for (int j = 0; j < rateCount; j++) {

                    BaseVideoUrlsBean baseVideoUrlsBean = (BaseVideoUrlsBean) videoPopupRateType.getRateTyepInfo().get(j);
                    SuperPlayerModel.SuperPlayerURL superPlayerURL = new SuperPlayerModel.SuperPlayerURL();
                    superPlayerURL.qualityName = baseVideoUrlsBean.getCodeType();
                    superPlayerURL.url = baseVideoUrlsBean.getPlayUrl();
                    playList.add(superPlayerURL);
                    if (TextUtils.equals(baseVideoUrlsBean.getCodeType(), videoPopupRateType.getDefaultRateType())) {
                        superPlayerModel.playDefaultIndex = j;
                    }
                }
                superPlayerModel.multiURLs = playList;
            }

        return superPlayerModel;
    }

    /**
     * Asks the first banner holder in the visible range to detach its preview player, then stops
     * scanning. Any failure, such as no registered list or a non-linear layout manager, is
     * swallowed and nothing happens.
     */
    private void removeBannerPreViewPlayer() {
        try {
            RecyclerView mRecyclerView = mRecyclerViews.get(0);

            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            int firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            int lastCompletelyVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();

            for (int i = firstCompletelyVisibleItemPosition; i < lastCompletelyVisibleItemPosition + 1; i++) {
               View cacheView = linearLayoutManager.findViewByPosition(i);
               if (cacheView == null) continue;
                RecyclerView.ViewHolder childViewHolder = mRecyclerView.getChildViewHolder(cacheView);
                if (childViewHolder instanceof NewBannerHolder) {
                    ((NewBannerHolder)childViewHolder).detachBannerPrePlayer();
                    return;
                }
            }
        } catch (Exception e) {

        }

    }

}
