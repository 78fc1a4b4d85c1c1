/*
 * Shows one news-list node as a swipeable picture carousel or, when the node's first item is a
 * live room, as a single live card with an enter button. In carousel mode it tries to play a short
 * video preview inside the current page: it pauses the carousel, attaches one reusable
 * SuperPlayerView to that page's preview frame, and later detaches it and restarts the carousel.
 * Attempts are made when paging settles, when the carousel becomes visible in the window, when an
 * autoscroll event arrives on the event bus, and once after a bind that carries the node's refresh
 * flag. The bound node (mData), the player, the visibility and mode flags, and two timer runnables
 * posted on the carousel view are shared by all of these paths.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.banner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.NavigationTopBgManager;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.BlueItemContentNewBanner831Binding;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.VideoSourceType;
import com.xinlan.utilstools.BtnClickUtils;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;
import com.zhouwei.mzbanner.MzBannerView2;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.lang.ref.WeakReference;
import java.util.List;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;
import top.onecity.lxh.baselibrary.ioc.ViewUtils;

/**
 * The holder is reused for different nodes, so per-node state is reset in onBindViewHolder.
 * Listeners that outlive a bind read mData when they fire, so they always act on the node most
 * recently bound.
 */
public class NewBannerHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean, BlueItemContentNewBanner831Binding> {

    /**
     * Passed to Utils.setGrayModel for the overlay views and to every page holder the carousel
     * creates.
     */
    boolean mColorFul;
    /**
     * Set to true on every bind and overwritten by each autoscroll event that passes the filters;
     * checkVideoPlay returns false while it is false.
     */
    boolean isUserVisible;
    /**
     * Found lazily by getRecyclerView and then cached for the holder's lifetime.
     */
    RecyclerView recyclerView;
    /**
     * Created by initPlayer on the first preview and reused after that; detachBannerPrePlayer
     * releases it but keeps the object.
     */
    SuperPlayerView superPlayerView;
    NewBlueNewsColumnListEntity.DataBean.NodeListBean mData;

    /**
     * Turns true on the first onPageScrolled callback. From then on later binds add no further
     * page-change listener, and only later callbacks apply the title fade.
     */
    private boolean isInit = false;
    /**
     * True when the first content's newsType is the live-room type; the bus observer ignores every
     * event while it is set.
     */
    private boolean isLiveBannerMode = false;
    /**
     * Written only by the custom touch listener. While it is false, onPageScrolled keeps the
     * carousel fully opaque and skips updateBannerViewAlpha.
     */
    private boolean isTouching = false;

    /**
     * Only setup that does not depend on the bound node is done here; everything that reads node
     * data happens in onBindViewHolder.
     */
    public NewBannerHolder(ViewGroup parent, int layoutId, IBindingItemClickListener itemClickListener,boolean colorful) {
        super(parent, layoutId);

        this.mColorFul = colorful;
        setBindingItemClickListener(itemClickListener);
        // The gray state of these two views is fixed once, when the holder is built, and is not
        // changed on rebind.
        Utils.setGrayModel(mHolderBinding.bannerLiveEnter, colorful);
        Utils.setGrayModel(mHolderBinding.blueAdapterPlayerRecover, colorful);

        mHolderBinding.bannerItemTitle.setLongClickable(false);

        // Registered while the holder is attached. Every attached holder receives every
        // broadcast, so events are filtered by mode, visibility and navigation id before acting.
        // Status 1 tries to start a preview; status 2 pauses the carousel and drops the preview.
        final Observer<AutoScrollStatusBean> autoScrollObserver = new Observer<AutoScrollStatusBean>() {
            @Override
            public void onChanged(AutoScrollStatusBean bean) {
                try {
                    if(isLiveBannerMode)return;
                    if (mData == null || bean == null)
                        return;
                    // Events are dropped while the carousel does not report itself visible.
                    if (mHolderBinding == null || !mHolderBinding.bannerView.ismVisible())
                        return;

                    if (!TextUtils.equals(bean.getNavigationId(), mData.getNavigationId() + ""))
                        return;
                    // The event's visibility is stored before the status is checked, so a later
                    // checkVideoPlay call from any path also sees it.
                    isUserVisible = bean.isVisible();
                    if (bean.getAutoScrollStatus() == 1) {
                        checkVideoPlay();
                    } else if (bean.getAutoScrollStatus() == 2) {
                        mHolderBinding.bannerView.pause();
                        detachBannerPrePlayer();
                    }
                } catch (Exception ignore) {
                }
            }
        };
        // observeForever has no lifecycle owner. Without the removal on detach, a holder scrolled
        // out of the list would go on receiving every event. Each attach registers the observer
        // again.
        mHolderBinding.getRoot().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                LiveEventBus.get("NEW_BLUE_COLUMN_LIST_AUTOSCROLL", AutoScrollStatusBean.class).observeForever(autoScrollObserver);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                LiveEventBus.get("NEW_BLUE_COLUMN_LIST_AUTOSCROLL", AutoScrollStatusBean.class).removeObserver(autoScrollObserver);
            }
        });
    }

    /**
     * Acts only when the live frame still holds children from an earlier live bind. It then asks
     * the hosting BaseActivity's video status listener to detach from the list; other activity
     * types and any exception leave things unchanged.
     */
    private void detachBannerLiveFromList(FrameLayout frameLayout) {
        try {
            if (frameLayout != null && frameLayout.getChildCount() > 0) {
                AppCompatActivity appCompatActivity = ViewUtils.findAppCompatActivity(mHolderBinding.getRoot().getContext());
                if (appCompatActivity instanceof BaseActivity) {
                    ((BaseActivity) appCompatActivity).getVideoStatusListen().detachFromList();
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * The mode is taken from the first content only. Live mode returns early after binding the
     * card. Carousel mode rewires its listeners, resets the pages and schedules the refresh check.
     */
    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean data, int position) {
        super.onBindViewHolder(data, position);
        this.mData = data;
        // Clears a false left over from an earlier bus event, so the new node can start a preview.
        isUserVisible = true;
        try {
            //是否是直播
            int newsType = Integer.parseInt(data.getContents().get(0).getNewsType());
            isLiveBannerMode = newsType == NewsType.LIVING_ROOM.getType();
            // The flag is written to both the node and its first item; checkVideoPlay and
            // getUiMode read it back from the node.
            data.setCustomBannerLiveType(isLiveBannerMode);
            data.getContents().get(0).setCustomBannerLiveType(isLiveBannerMode);

            if (isLiveBannerMode) {
                if (mHolderBinding.bannerView.getAdapter() != null &&
                        mHolderBinding.bannerView.getAdapter().getCount() > 0)
                    mHolderBinding.bannerView.pause();
                mHolderBinding.bannerViewItem.setVisibility(View.INVISIBLE);
                mHolderBinding.bannerLiveItem.setVisibility(View.VISIBLE);
                onBindViewHolderLive(data, position);
                // Any preview left over from a carousel bind of this holder is dropped before the
                // live card takes over.
                detachBannerPrePlayer();
                return;
            } else {
                mHolderBinding.bannerViewItem.setVisibility(View.VISIBLE);
                mHolderBinding.bannerLiveItem.setVisibility(View.GONE);
                detachBannerLiveFromList(mHolderBinding.blueAdapterPlayVideo);
            }

        } catch (Exception ignore) {
        }

        // The page index given by the carousel is passed with the current mData, so a click after
        // a rebind opens the new node's item.
        mHolderBinding.bannerView.setBannerPageClickListener((view, i) -> {
            onBindViewClicked(i, mData);
        });

        // Press tracking is enabled only for default-fragment, big-style navigations. Otherwise
        // the listener is cleared and isTouching keeps its last value.
        if(NavigationTopBgManager.getInstance().isDefaultFragment(mData.getNavigationId())&& NavigationTopBgManager.getInstance().isTopBannerBigStyleAndFestival(mData.getNavigationId())){
            mHolderBinding.bannerView.setOnCustomTouchListener(new MzBannerView2.OnCustomTouchListener() {
                @Override
                public void onTouch(MotionEvent event) {
                    // Times are in milliseconds from the press. For example, a MOVE at 250 ms sets
                    // isTouching to true, a MOVE at 150 ms sets it to false, and any UP or CANCEL
                    // sets it to false.
                    long eventTime = event.getEventTime() - event.getDownTime();
                    isTouching = eventTime > 200 && (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE);
                }
            });
        }else {
            mHolderBinding.bannerView.setOnCustomTouchListener(null);
        }


        mHolderBinding.bannerView.setVisibleBottomTitleBg(View.GONE);
        mHolderBinding.bannerView.setNewsColumnListIndicator(true);
        mHolderBinding.bannerView.setVisibleIndicatorContainer(View.GONE);
        mHolderBinding.bannerView.setIndicatorRes(R.drawable.indicator_line_unselected, R.drawable.indicator_line_selected);


        // Tapping the title overlay opens the page that is showing at that moment, using its real
        // index into the contents.
        mHolderBinding.slideTextViewFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBindViewClicked(mHolderBinding.bannerView.getCurrentRealPosition(), mData);
            }
        });

        // The factory creates a fresh page holder for each page, capturing this bind's navigation
        // id and adapter position.
        mHolderBinding.bannerView.setPages(mData.getContents(), () -> new BannerPaddingViewHolder(data.getNavigationId(), position,mColorFul));

        // The first title is shown at once; onPageSelected replaces it as pages change.
        if (mData.getContents() != null && mData.getContents().size() > 0)
            mHolderBinding.bannerItemTitle.setText(mData.getContents().get(0).getTitle());

        if (!isInit) {
            mHolderBinding.bannerView.addPageChangeListener(new MzBannerView2.OnCustomPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


                    if (isInit) {
                        // 此处用title的透明进行处理
                        float alpha = (float) (Math.abs(positionOffset - 0.5) / 0.5);
                        mHolderBinding.bannerItemTitle.setAlpha(alpha);

                        if(!isTouching){
                            mHolderBinding.bannerView.setAlpha(1.0f);
                           return;
                        }
                        updateBannerViewAlpha(positionOffset);

                    } else {
                        isInit = true;
                    }
                }

                @Override
                public void onPageSelected(int position, int realPposition) {
                    try {

                        mHolderBinding.bannerView.setAlpha(1.0F);
                        mHolderBinding.bannerItemTitle.setText(mData.getContents().get(position).getTitle());
                    } catch (Exception e) {
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // State 0 is ViewPager's idle state, so a preview is tried each time paging
                    // settles on a page.
                    if (state == 0)
                        checkVideoPlay();

                    if(NavigationTopBgManager.getInstance().isTopBannerBigStyleAndFestival(mData.getNavigationId())) {
                        // State 1 is dragging; on big-style navigations the title is hidden during
                        // a drag and shown again in any other state.
                        if (state == 1) {
                            mHolderBinding.bannerItemTitle.setVisibility(View.GONE);
                        } else {
                            mHolderBinding.bannerItemTitle.setVisibility(View.VISIBLE);
                        }
                    }


                }
            });
        }

        // Replaced on every bind. When the carousel is shown and no preview starts, autoplay
        // resumes; when it is hidden, the preview is dropped.
        mHolderBinding.bannerView.setOnWindowVisibleListener(new MzBannerView2.OnWindowVisibleListener() {
            @Override
            public void onVisibleToWindow() {
                if (BtnClickUtils.isFastClick(100, "checkVideoPlay"))
                    return;

                boolean isPlayVideo = checkVideoPlay();
                if (!isPlayVideo) {
                    mHolderBinding.bannerView.start();
                }
            }

            @Override
            public void onHideFromWindow() {
                if (BtnClickUtils.isFastClick(100, "detachBannerPrePlayer"))
                    return;

                detachBannerPrePlayer();
            }
        });

        // Deferred with post, so it runs after this bind returns. Pending timers are cancelled,
        // one preview attempt is made, and the flag is cleared so the attempt happens only once
        // for each refresh.
        mHolderBinding.bannerView.post(() -> {
            if (data.isCustomNeedRefresh()) {
                mHolderBinding.bannerView.removeCallbacks(mRunnable);
                mHolderBinding.bannerView.removeCallbacks(mStopRunnable);
                checkVideoPlay();
                data.setCustomNeedRefresh(false);
            }
        });

    }

    /**
     * Only the first content is shown. When the refresh flag is set, it is cleared and, provided
     * no app player is playing and the node is not location data, the card is auto-opened through
     * performItemClickListener.
     */
    private void onBindViewHolderLive(NewBlueNewsColumnListEntity.DataBean.NodeListBean model, int position) {
        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = model.getContents().get(0);
        //轮播图只有一个直播
        GlideUtil.loadImage(mHolderBinding.getRoot().getContext(), contentsBean.getThumbnail(), mHolderBinding.bannerLiveThumb);
        mHolderBinding.bannerLiveTitle.setText(contentsBean.getTitle());

        mHolderBinding.bannerLiveEnter.setOnClickListener(v -> onBindViewClicked(0, model));

        if (model.isCustomNeedRefresh()) {
            model.setCustomNeedRefresh(false);//标记已经处理
            if (!AppPlayerManager.getInstance().havePlaying()) {
                if (!model.isCustomLocationData()) {
                    performItemClickListener();
                }
            }
        }
    }

    /**
     * The first call walks up the view tree; later calls return the cached list.
     */
    private RecyclerView getRecyclerView() {
        if (recyclerView == null)
            recyclerView = findRecyclerView(mHolderBinding.getRoot());
        return recyclerView;
    }

    /**
     * Returns true only when a preview was started by this call; onVisibleToWindow starts the
     * carousel when it gets false. All exceptions are printed and the result is false.
     */
    public boolean checkVideoPlay() {

        try {

            if (!isUserVisible)
                return false;

            recyclerView = getRecyclerView();
            // While the list itself is scrolling, no preview is started unless a refresh is
            // pending.
            if (recyclerView != null && recyclerView.getScrollState() != 0 && !mData.isCustomNeedRefresh())
                return false;

            if (mData.isCustomBannerLiveType())
                return false;//直播不处理

            // The real position indexes mData's contents. The ViewPager's current item, used
            // below, is the key for the adapter's registered page views.
            int currentRealPosition = mHolderBinding.bannerView.getCurrentRealPosition();

            // No preview starts while the app player is playing, for location data, in
            // picture-in-picture, or while the activity's list player is playing.
            if (!AppPlayerManager.getInstance().havePlaying()
                    && !mData.isCustomLocationData() &&
                    !AppPlayerManager.isInPictureInPictureMode
                    && !isNewsListPlaying()) { //用户是否已经点击播放了
                int currentItem = mHolderBinding.bannerView.getViewPager().getCurrentItem();
                SparseArray<WeakReference<View>> registeredViews = mHolderBinding.bannerView.getAdapter().getRegisteredViews();
                // If the current page's view has not been registered yet, nothing changes.
                if (registeredViews.get(currentItem) == null)
                    return false;

                WeakReference<View> viewWeakReference = registeredViews.get(currentItem);

                View rootLayout = viewWeakReference.get();
                // A preview that is already playing on the current page is left alone.
                if (superPlayerView != null && superPlayerView.isPlaying() && rootLayout != null
                        && superPlayerView.getParent() == rootLayout.findViewById(R.id.adapter_play_pre_video))
                    return false;
                // Any earlier preview is removed before a new one can be attached to this page.
                detachBannerPrePlayer();
                List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.VideosBean.VideoPathBean> videoPath = mData.getContents().get(currentRealPosition).getVideos().getVideoPath();

                int newsType = Integer.parseInt(mData.getContents().get(currentRealPosition).getNewsType());
                // Only a non-live item whose first video path has a non-empty play URL gets a
                // preview.
                if (newsType != NewsType.LIVING_ROOM.getType() && videoPath != null && videoPath.size() != 0 && !StringUtil.isEmpty(videoPath.get(0).getPlayUrl())) {
                    if (superPlayerView != null && superPlayerView.isPlaying() && superPlayerView.getParent() != null)
                        return false;

                    if (rootLayout != null) {
                        if (superPlayerView == null) {
                            initPlayer();
                        }

                        AppPlayerManager.getInstance().addBannerPlayer(superPlayerView, mHolderBinding.bannerView);
                        // The carousel is paused so the page cannot turn while the preview is
                        // playing.
                        mHolderBinding.bannerView.pause();
                        FrameLayout frameLayout = rootLayout.findViewById(R.id.adapter_play_pre_video);
                        frameLayout.addView(superPlayerView);

                        SuperPlayerModel model = new SuperPlayerModel();
                        model.url = videoPath.get(0).getPlayUrl(); //准备轻视频
                        model.imgUrl = mData.getContents().get(currentRealPosition).getVideos().getVideoThumbnail();
                        model.playSource = VideoSourceType.NEWS_LIST_BANNER_PREVIEW.getType();

                        superPlayerView.playWithModel(model);

                        // This is a 5 s check: if the player is still not playing by then,
                        // mRunnable drops the preview and restarts the carousel.
                        mHolderBinding.bannerView.postDelayed(mRunnable, 5000);
                        return true;
                    } else {
                        // The registered view has been collected, so autoplay resumes and no
                        // preview is attached.
                        mHolderBinding.bannerView.start();
                    }


                } else {
                    // An item with no playable video only restarts autoplay, and only if it is not
                    // already running.
                    if (!mHolderBinding.bannerView.ismRunning())
                        mHolderBinding.bannerView.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Worked values: offset 0.5 gives 0.2, and offset 0.1 gives 0.8 × 0.8 + 0.2 = 0.84. Once the
     * carousel has dropped to 0.22 or below, it brightens again only when the new alpha is above
     * 0.7, which means an offset below 0.1875 or above 0.8125.
     */
    private void updateBannerViewAlpha(float positionOffset) {

        if(!NavigationTopBgManager.getInstance().isDefaultFragment(mData.getNavigationId()))return;

        if (mData != null && NavigationTopBgManager.getInstance().isTopBannerBigStyleAndFestival(mData.getNavigationId())) {
            float originalAlpha = (float) (Math.abs(positionOffset - 0.5) / 0.5) * 0.8f;
            float alpha = 0.2f + originalAlpha;
            if (mHolderBinding.bannerView.getAlpha() <= 0.22) {
                if (alpha > 0.7) {
                    mHolderBinding.bannerView.setAlpha(alpha);
                }
            } else {
                mHolderBinding.bannerView.setAlpha(alpha);
            }
        }
    }

    /**
     * On the first frame the player becomes visible and mStopRunnable is scheduled after the video
     * duration, capped at 15 s. For example, 8.5 gives 8500 ms and 40 gives 15000 ms. A gesture on
     * the player drops the preview, pauses the carousel and opens the current item.
     */
    public void initPlayer() {
        superPlayerView = new SuperPlayerView(mHolderBinding.getRoot().getContext());
        superPlayerView.setBackgroundColor(Color.TRANSPARENT);
        superPlayerView.setScaleType("SCALETYPE_ADJUST");
        superPlayerView.OnFirstFrame(new SuperPlayerView.OnFirstFrameListener() {
            @Override
            public void onFirstFrame() {
                superPlayerView.setVisibility(View.VISIBLE);
                long duration = (long) (superPlayerView.getDuration() * 1000);
                if (duration > 15 * 1000)
                    duration = 15 * 1000;

                superPlayerView.postDelayed(mStopRunnable, duration);

            }
        });
        superPlayerView.setOnGestureDetectorListener(() -> {
            try {
                detachBannerPrePlayer();

                mHolderBinding.bannerView.pause();
                onBindViewClicked(mHolderBinding.bannerView.getCurrentRealPosition(), mData);
            } catch (Exception e) {
            }
        });
    }

    /**
     * Removes the player from whatever parent holds it and cancels both timers before releasing
     * it. Without the cancel, a timer could restart the carousel after a new bind.
     */
    public void detachBannerPrePlayer() {
        try {
            if (superPlayerView != null) {
                if (superPlayerView.getParent() != null)
                    ((ViewGroup) superPlayerView.getParent()).removeView(superPlayerView);

                mHolderBinding.bannerView.removeCallbacks(mRunnable);
                mHolderBinding.bannerView.removeCallbacks(mStopRunnable);

                superPlayerView.releasePlayer();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reports the hosting activity's shared list player as playing only if it is also attached. A
     * non-BaseActivity host or a null player throws and yields false.
     */
    private boolean isNewsListPlaying() {
        try {

            Activity activity = ViewUtils.findActivity(mHolderBinding.getRoot().getContext());
            BaseActivity baseActivity = (BaseActivity) activity;
            SuperPlayerView player = baseActivity.getVideoStatusListen().getPlayer();

            return player.isPlaying() && player.getParent() != null;
        } catch (Exception e) {
        }
        return false;

    }

    /**
     * Check scheduled 5 s after a preview starts; it only acts if playback has not begun.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (!superPlayerView.isPlaying()) {
                detachBannerPrePlayer();
                mHolderBinding.bannerView.start();
            }
        }
    };

    /**
     * Runs when the first-frame timer expires, ending the preview and resuming the carousel.
     */
    private Runnable mStopRunnable = new Runnable() {
        @Override
        public void run() {
            detachBannerPrePlayer();
            mHolderBinding.bannerView.start();
        }
    };

    /**
     * Checks the view itself and up to 11 ancestors, then gives up. Reaching the top of the tree
     * yields null, and a non-View parent throws and also yields null.
     */
    private static RecyclerView findRecyclerView(View view) {
        try {
            View view_temp = view;
            int step = 0;

            while (view_temp != null && !(view_temp instanceof RecyclerView)) {
                if (step > 10) {
                    return null;
                }
                view_temp = (View) view_temp.getParent();
                step++;
            }

            return (RecyclerView) view_temp;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * In live mode the click handler also receives the live frame and recover view; in every other
     * mode this only tries a preview.
     */
    public void performItemClickListener() {
        try {
            if (getUiMode() == 1) {
                onBindViewClicked(getLayoutPosition(), mData, mHolderBinding.blueAdapterPlayVideo, mHolderBinding.blueAdapterPlayerRecover);
            } else {
                checkVideoPlay();
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Returns 1 for live mode and 2 when the current item has a non-empty play URL and is not
     * live. Every other case, including parse or index errors, returns 0.
     */
    public int getUiMode() {
        try {
            if (mData.isCustomBannerLiveType())
                return 1;

            int currentRealPosition = mHolderBinding.bannerView.getCurrentRealPosition();

            List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.VideosBean.VideoPathBean> videoPath = mData.getContents().get(currentRealPosition).getVideos().getVideoPath();
            if (videoPath != null && videoPath.size() > 0) {
                String playUrl = videoPath.get(0).getPlayUrl();
                int newsType = Integer.parseInt(mData.getContents().get(currentRealPosition).getNewsType());
                if (StringUtil.isNotEmpty(playUrl)
                        && newsType != NewsType.LIVING_ROOM.getType()) //视频&&不是直播
                {
                    return 2;
                }
            }
        } catch (Exception ignore) {
        }
        return 0;
    }

    /**
     * One instance is built for each carousel page. It inflates the page layout and loads its
     * thumbnail; page titles are shown by the outer holder.
     */
    public static class BannerPaddingViewHolder implements MZViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> {
        private ImageView mImageView;
        private TextView title;
        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean itemData;
        private String mNavigationId;
        private int mNodePosition;
        private boolean mColorFul;

        public BannerPaddingViewHolder(String navigationId, int nodePosition,boolean colorful) {
            this.mNavigationId = navigationId;
            this.mNodePosition = nodePosition;
            this.mColorFul = colorful;
        }

        @Override
        public View createView(Context context) {

            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_padding, null);
            mImageView = view.findViewById(R.id.iv_subject_item_new);
            Utils.setGrayModel(mImageView, mColorFul);
            title = view.findViewById(R.id.tv_subject_title_new);
            // For the node at list position 0 the night flag is always false; for other nodes
            // NewsListNightUtils decides from the navigation id.
            boolean isCustomIsNight = mNodePosition > 0 &&
                    NewsListNightUtils.isCustomIsProhibit(false, mNavigationId);

            NewsListNightUtils.setNavigationIdForNight(R.layout.banner_item_padding, isCustomIsNight, view);
            return view;
        }


        @Override
        public void onBind(Context context, int position, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data) {
            // The page's own title is filled but kept hidden; bannerItemTitle in the outer holder
            // shows the title instead.
            title.setText(data.getTitle());
            title.setVisibility(View.GONE);
            GlideUtil.loadImage(context, data.getThumbnail(), mImageView);
            itemData = data;
        }
    }

}
