/*
 * Shows one news column tab as a list fragment reached through an ARouter route; the route
 * arguments fill the @Autowired fields, and those fields choose the layout, the presenter key and
 * which host views are used. initView injects the arguments and wires up the presenter, the layout
 * manager, the scroll listener and the LiveEventBus observers. loadData and autoRefresh start
 * loading, and the presenter later reports back through showContent or getDataFail.
 * setUserVisibleHint handles visibility changes: it drives the top navigation background, banner
 * auto-scroll and pending login refreshes. For category "9" pages from PopularShowFragment, it
 * also moves a shared live player between a list header and the floating window managed by
 * AppPlayerManager. The header player comes from setBasePlayer and is started by the header's
 * click listener, which showContent and the visibility handlers fire with performClick.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.BlueAppCommonListFragment;
import com.fenmevik.chinabluenews.base.ConfigBeanManager;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.BlueNewsListController;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.NewsFragmentHeightManager;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.NavigationTopBgManager;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.contract.NewsColumnListBlueContract;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.banner.AutoScrollStatusBean;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.danmaku.DanmaKuHelper;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.WrapAdapter;
import com.fenmevik.chinabluenews.oldstruct.datamodel.NewsNavItems;
import com.fenmevik.chinabluenews.oldstruct.model.HomeIndexManager;
import com.fenmevik.chinabluenews.scrollnews.ScrollNewsActivity;
import com.fenmevik.chinabluenews.shortvideo.fullscreenplay.ShortVideoManager;
import com.fenmevik.chinabluenews.ui.BigNavigationBgView;
import com.fenmevik.chinabluenews.ui.NavigationBgView;
import com.fenmevik.chinabluenews.ui.verticaltablayout.util.DisplayUtil;
import com.fenmevik.chinabluenews.utils.PlayAudioUtils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.PopularShowLiveItemBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.VideoSourceType;
import com.tencent.liteav.demo.superplayer.ui.view.DanmaKuSwitch;
import com.soldemex.trafficsound.R;

import java.util.List;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindRecyclerAdapter;

/**
 * 新闻资讯 - 新闻列表 fragment
 *
 */
@SuppressLint("ValidFragment")
@Route(path = "/news/news_list_fragment")
public class NewsColumnListFragmentBlue extends BlueAppCommonListFragment<NewsColumnListPresenter> implements
        NewsColumnListBlueContract.View {

    /**
     * Key under which the support FragmentManager stores its child fragments in a saved-state
     * Bundle; onCreate and onSaveInstanceState strip it so child fragments are not restored.
     */
    private static final String BUNDLE_FRAGMENTS_KEY = "android:support:fragments";
    /**
     * Bound to the live header view in setHeaderData. It stays null until header data with at
     * least one video has arrived, so every use outside setHeaderData checks it for null first.
     */
    private PopularShowLiveItemBinding mHolderBinding;
    //交互的接口
    public interface CustomOnTouchListenes {
        /**
         * Receives true once when the list starts dragging or settling, and false when it goes
         * idle again.
         */
        void slideStatus(boolean isSlide);
    }

    /**
     * 二楼只在来源为 NewsFragment 时创建
     */
    public RefreshSecondFloorHelper refreshSecondFloorHelper;

    /**
     * Callback for the host: showContent receives the loaded column entity after each
     * non-early-returning showContent pass, and showNoContent (a no-op by default) runs from
     * getDataFail.
     */
    public interface OnNewsListShowContent {
        void showContent(NewBlueNewsColumnListEntity columnListEntity);

        default void showNoContent(){}
    }
    /**
     * Set through setOnNewsListShowContent; may stay null, and both callers check for that.
     */
    OnNewsListShowContent mOnNewsListShowContent;

    //悬停背景
    BigNavigationBgView mBigImgNavigationBg;
    /**
     * Host-activity views for the hover background and second floor. They are looked up only when
     * mSource is "NewsFragment" or "MainNewsFragment" and stay null otherwise, which turns the
     * NavigationTopBgManager calls into skipped branches.
     */
    NavigationBgView mNavigationBgView;
    View mReallyNavigationBg;
    SecondFloorView mSecondFloorView;


    /**
     * Created in initView. Before that it is null, which is why the event observers and the
     * visibility code guard against null.
     */
    public NewsColumnListPresenter mPresenter;
    /**
     * Built lazily in showContent once the host activity is known. For the PopularShowFragment
     * live header it is rebuilt and wired to the header view.
     */
    public BlueNewsListController mBlueNewsListController;

    /**
     * Cached cast of the host activity, taken in showContent; this code requires the host to be a
     * BaseActivity.
     */
    protected BaseActivity mBaseActivity;

    @Autowired
    public String name;

    @Autowired
    public String url;

    /**
     * Column category code. "9" and "4" give a two-column staggered grid; "9" with source
     * PopularShowFragment adds the live header; "12" auto-clicks the first item's player.
     */
    @Autowired(name = "type")
    public String categoryType;

    /**
     * Used as the tag for the list views, as the key for the presenter in PlayAudioUtils and in
     * NavigationTopBgManager lookups.
     */
    @Autowired(name = "navigation_id")
    public String mNavigationId;
    @Autowired(name = " container_holder")
    public String mContainerHolder;
    /**
     * Name of the hosting screen. "NewsFragment" and "MainNewsFragment" pick different host view
     * ids, and "PopularShowFragment" enables the live header and the classic refresh header.
     */
    @Autowired(name = "source")
    public String mSource;

    @Autowired(name = "desc")
    public String mClz;

    /**
     * Page id compared with AppPlayerManager.getPageId() to tell whether the shared player belongs
     * to this page, and appended to the presenter key.
     */
    @Autowired(name = "id")
    public String mId;

    /**
     * Tab index compared with HomeIndexManager's home page index to decide whether this is the
     * default home tab.
     */
    @Autowired(name = "position")
    public int navigationPosition;

    @Autowired(name = "target_param")
    public String mTarget;

    /**
     * "1" swaps the refresh header for a ClassicsHeader in initView.
     */
    @Autowired(name = "header")
    public String mCustomHeader;

    /**
     * Top margin applied to the root view. When it is non-zero, the grid's first row gets no extra
     * 16dp top offset and the value becomes part of the presenter key.
     */
    @Autowired(name = "margin_to_top")
    public int mMarginToTop;

    //是否要传userId
    @Autowired(name = "needUser")
    public boolean mNeedUser = false;

    /**
     *  登录后不可见时标记，待可见时再刷新
     */
    boolean isNeedLoginRefresh;
    /**
     * Notified from the scroll listener; may be null, and each call checks it.
     */
    private CustomOnTouchListenes customOnTouchListenes;
    /**
     * Kept in a field so initView can reuse the same instance and remove it before adding it, so
     * one RecyclerView never holds it twice.
     */
    RecyclerView.OnScrollListener scrollListener;

    public void setOnTouch(CustomOnTouchListenes customOnTouchListenes) {
        this.customOnTouchListenes = customOnTouchListenes;
    }

    public View mHeaderView;
    private WrapAdapter mWrapAdapter;
    private SuperPlayerView mLivePlayer;
    private DanmaKuHelper mDanmaKuHelper;
    /**
     * True while the live header is treated as on screen. The header scroll callback sets it false
     * when the header scrolls away and true when it returns, and the header click sets it true.
     */
    private boolean mTopListView = true;

    /**
     * Supplies the live player and danmaku helper used by the header. If this is never called,
     * mLivePlayer stays null and most header playback paths skip themselves.
     */
    public void setBasePlayer(SuperPlayerView player, DanmaKuHelper danmaKuHelper) {
        mLivePlayer = player;
        mDanmaKuHelper = danmaKuHelper;
    }

    /**
     * 重建时移除保存的 Fragment 状态，避免恢复旧的 Fragment
     * @param savedInstanceState
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The key is removed before super.onCreate, because super restores child fragments from
        // this Bundle.
        if (null != savedInstanceState && clearFragmentsTag()){
            savedInstanceState.remove(BUNDLE_FRAGMENTS_KEY);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // super writes the fragments key into outState first; removing it afterwards keeps it out
        // of the saved state.
        super.onSaveInstanceState(outState);
        if (null != outState && clearFragmentsTag()){
            outState.remove(BUNDLE_FRAGMENTS_KEY);
        }
    }

    /**
     * 是否需要清除管理的Fragment
     */
    protected boolean clearFragmentsTag() {
        // Subclasses can return false to keep their child fragment state across recreation.
        return true;
    }

    public static NewsColumnListFragmentBlue newInstance(NewsNavItems.NewsNodesBean newsNodesBean) {
        return (NewsColumnListFragmentBlue) ARouter.getInstance().build("/news/news_list_fragment")
                .withString("name", newsNodesBean.getNodeName())
                .withString("url", newsNodesBean.getUrl())
                .withString("type", newsNodesBean.getCategoryType())
                .navigation();
    }

    public static NewsColumnListFragmentBlue newInstance(String url, String name) {

        // This overload fixes the category type to "0", which gives the plain list layout without
        // the grid.
        return (NewsColumnListFragmentBlue) ARouter.getInstance().build("/news/news_list_fragment")
                .withString("name", name)
                .withString("url", url)
                .withString("type", "0")
                .navigation();
    }

    public static NewsColumnListFragmentBlue newInstance(String url, String name, String type) {

        return (NewsColumnListFragmentBlue) ARouter.getInstance().build("/news/news_list_fragment")
                .withString("name", name)
                .withString("url", url)
                .withString("type", type)
                .navigation();
    }

    /**
     * The int argument is not read; choosing this overload only adds header "1", which makes
     * initView install a ClassicsHeader.
     */
    public static NewsColumnListFragmentBlue newInstance(String url, String name, String type, int i) {

        return (NewsColumnListFragmentBlue) ARouter.getInstance().build("/news/news_list_fragment")
                .withString("name", name)
                .withString("url", url)
                .withString("header", "1")
                .withString("type", type)
                .navigation();
    }

    public static NewsColumnListFragmentBlue newInstance(String url, String name, String type, String desc) {

        return (NewsColumnListFragmentBlue) ARouter.getInstance().build("/news/news_list_fragment")
                .withString("name", name)
                .withString("url", url)
                .withString("desc", desc)
                .withString("type", type)
                .navigation();
    }


    @Override
    protected void initView() {
        // Injection must run first: every @Autowired field read below, including mNavigationId,
        // mSource and categoryType, is still unset before this call.
        ARouter.getInstance().inject(this);
        super.initView();
        mDataBinding.blueFragmentListItemId.setTag(mNavigationId);
        mRecyclerView.setTag(mNavigationId);
        // Safe to repeat on view recreation, because the listener is removed before it is
        // re-added.
        initRecycleViewListener();
        // This observer is bound to the fragment's lifecycle. A hidden tab
        // only sets a flag, and setUserVisibleHint later turns it into a full refresh once the tab
        // is shown.
        LiveEventBus.get("login_refresh_two_level", Object.class).observe(this, o -> {
            // A login event refreshes at once only when this tab is visible; otherwise the flag
            // defers a full autoRefresh until setUserVisibleHint(true).
            if (getUserVisibleHint()){
                isNeedLoginRefresh = false;
                if (mPresenter != null){
                    mPresenter.refreshWindow(true);
                }
            }else{
                isNeedLoginRefresh = true;
            }

        });
        // The two sources use different view ids in their host layouts. Any other source leaves
        // all four fields null.
        if (getActivity() != null){
            if (TextUtils.equals("NewsFragment",mSource)){
                mBigImgNavigationBg = getActivity().findViewById(R.id.item_navigation_bg_big);
                mNavigationBgView = getActivity().findViewById(R.id.item_navigation_bg);
                mReallyNavigationBg = getActivity().findViewById(R.id.navigation_really_itemId);
                mSecondFloorView = getActivity().findViewById(R.id.secondfloorviewId);
            }else if (TextUtils.equals("MainNewsFragment",mSource)){
                mBigImgNavigationBg = getActivity().findViewById(R.id.bgf_item_navigation_bg_big);
                mNavigationBgView = getActivity().findViewById(R.id.bgf_item_navigation_bg);
                mReallyNavigationBg = getActivity().findViewById(R.id.bgf_navigation_really_itemId);
                mSecondFloorView = getActivity().findViewById(R.id.bgf_secondfloorviewId);
            }
        }



        // The helper is created only when the remote config enables the second floor, no helper
        // exists yet and the source is "NewsFragment". onDestroyView clears it, so a recreated
        // view gets a fresh one.
        if (ConfigBeanManager.getInstance().isOpenSecondFlow() && refreshSecondFloorHelper == null && TextUtils.equals("NewsFragment", mSource)) {
            refreshSecondFloorHelper = new RefreshSecondFloorHelper(getActivity(), mDataBinding.getRoot(),
                    mNavigationId, mPullToRefreshRecyclerView);
            // The helper learns the current visibility at creation time, because
            // setUserVisibleHint may have run before it existed.
            if (getUserVisibleHint()){
                refreshSecondFloorHelper.setUserVisibleHint(getActivity(),true);
            }
            refreshSecondFloorHelper.setOnTwoLevelListenner(new RefreshSecondFloorHelper.OnTwoLevelListenner() {
                @Override
                public void openTwoLevel() {
                    // Opening the second floor treats this list as hidden, which pauses
                    // auto-scroll and stops list playback through setUserVisibleHint; closing it
                    // reverses this.
                    setUserVisibleHint(false);
                }

                @Override
                public void closeTwoLevel() {
                    setUserVisibleHint(true);
                }
            });
        }
        NewsFragmentHeightManager.marginToTopRoot(mDataBinding.getRoot(), mMarginToTop);
        if (TextUtils.equals("1", mCustomHeader) || "PopularShowFragment".equals(mSource)) {
            // The swap only happens if the layout still contains the default fresh_header view, so
            // a second pass finds nothing to replace.
            View freshHeader = mRootLayout.findViewById(R.id.fresh_header);
            if (freshHeader != null) {
                mRootLayout.removeView(freshHeader);
                mPullToRefreshRecyclerView.setRefreshHeader(new ClassicsHeader(mRootLayout.getContext()));
            }
        }
        //刷新时不禁用内容操作
        mPullToRefreshRecyclerView.setDisableContentWhenRefresh(false);
        //不拖到头
        mPullToRefreshRecyclerView.setEnableScrollContentWhenLoaded(false);
        // The presenter needs categoryType, so it can only be built after injection.
        // questWithUserInfo then sets whether requests carry the user id.
        mPresenter = new NewsColumnListPresenter(this, categoryType);
        setPresenter(mPresenter);
        mPresenter.questWithUserInfo(mNeedUser);
        // The audio registry keys the presenter by navigation id, or by url when the id is empty;
        // two tabs with the same key share one registry entry.
        if (!TextUtils.isEmpty(mNavigationId)) {
            PlayAudioUtils.getInstance().addListPresenter(mNavigationId, mPresenter);
        } else {
            PlayAudioUtils.getInstance().addListPresenter(url, mPresenter);
        }
        // Categories "9" and "4" get a two-column staggered grid. GAP_HANDLING_NONE keeps items in
        // their columns when the layout changes.
        if (("9".equals(categoryType) || "4".equals(categoryType))) {
            mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2,
                    StaggeredGridLayoutManager.VERTICAL);
            //禁止两列Item位置互换
            mStaggeredGridLayoutManager.setGapStrategy(
                    StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            mRecyclerView.setLayoutManager(mStaggeredGridLayoutManager);
            ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            mRecyclerView.getItemAnimator().setChangeDuration(0);
            // The decoration is added only once. Without this check, a repeated initView on the
            // same RecyclerView would stack offsets.
            if (mRecyclerView.getItemDecorationCount() == 0) {
                mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                            @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        int itemPosition = parent.getChildLayoutPosition(view);
                        StaggeredGridLayoutManager.LayoutParams layoutParams =
                                (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                        // Left column: 8dp outside and 4dp inside; right column: 4dp inside and
                        // 8dp outside. The two columns are 8dp apart, and both outer edges also
                        // get 8dp.
                        int spanIndex = layoutParams.getSpanIndex();
                        if (spanIndex == 0) {
                            outRect.left = DisplayUtil.dp2px(view.getContext(), 8);
                            outRect.right = DisplayUtil.dp2px(view.getContext(), 4);
                        } else {
                            outRect.left = DisplayUtil.dp2px(view.getContext(), 4);
                            outRect.right = DisplayUtil.dp2px(view.getContext(), 8);
                        }
                        // Positions 0 and 1 form the first row of two columns, so both get a 16dp
                        // top gap, unless a top margin is set or the page is PopularShowFragment.
                        if (itemPosition < 2 && mMarginToTop == 0 && !"PopularShowFragment".equals(mSource)) {
                            outRect.top = DisplayUtil.dp2px(view.getContext(), 16);
                        }
                    }
                });
            }
            // Registers the presenter under getPresenterKey() so ShortVideoManager can reach this
            // list from the full-screen short video flow.
            ShortVideoManager.getInstance().setNewsColumnListPresenter(getPresenterKey(), mPresenter);
        } else {
            // Non-grid lists run with no item animator at all.
            mRecyclerView.setItemAnimator(null);
        }
        if ("7".equals(categoryType)) {
        }
        // Both global refresh events act only on the visible tab, so hidden tabs ignore them
        // without marking anything pending.
        LiveEventBus.get("global_short_video_subscribe_refresh", Object.class).observe(this, o -> {
            if (getUserVisibleHint()) {
                if (mPresenter != null)
                    mPresenter.refreshShortVideoForWindow();
            }
        });

        LiveEventBus.get("GLOBAL_NEWS_LIST_WINDOWS_REFRESH", Object.class).observe(this, o -> {
            if (getUserVisibleHint()) {
                if (mPresenter != null)
                    mPresenter.refreshWindow(true);
            }
        });
    }

    private String getPresenterKey() {
        // The key is the desc value or "MainActivity", plus the margin when it is positive, plus
        // mId. For example, empty desc, margin 44 and id "12" give "MainActivity4412"; a null mId
        // is concatenated as the text "null".
        String key = TextUtils.isEmpty(mClz) ? "MainActivity" : mClz;
        if (mMarginToTop > 0) {
            key = key + mMarginToTop;
        }
        return key + mId;
    }

    private void initRecycleViewListener() {
        if (null == scrollListener) {
            scrollListener = new RecyclerView.OnScrollListener() {
                private boolean scrolling = false;

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (mPresenter != null) {
                        // Each scroll tick lets NavigationTopBgManager update the hover background
                        // images from the current scroll position and data. This only happens on
                        // the two news home sources.
                        if (TextUtils.equals("NewsFragment", mSource) || TextUtils.equals("MainNewsFragment", mSource)) {
                            NavigationTopBgManager.getInstance().refreshImgVisible(getUserVisibleHint(), mBigImgNavigationBg, mNavigationBgView, mRecyclerView, mNavigationId, mPresenter.getData());
                        }

                    }
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // DRAGGING falls through to SETTLING. Because of the scrolling flag,
                    // slideStatus(true) fires once per gesture even when dragging moves into a
                    // fling.
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            if (customOnTouchListenes != null) {
                                customOnTouchListenes.slideStatus(false);
                            }
                            scrolling = false;
                            break;
                        case RecyclerView.SCROLL_STATE_DRAGGING:

                        case RecyclerView.SCROLL_STATE_SETTLING:

                            if (customOnTouchListenes != null && !scrolling) {
                                customOnTouchListenes.slideStatus(true);
                            }
                            scrolling = true;
                            break;
                    }
                }
            };
        }
        mRecyclerView.removeOnScrollListener(scrollListener);
        mRecyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    protected void loadData() {
        // The default tab starts its presenter and refreshes directly. On the home tab, when
        // onLocationRefresh reports a user location, it refreshes after a 10 ms delay; every other
        // case refreshes at once. Non-default tabs use the base loading.
        if (NavigationTopBgManager.getInstance().isDefaultFragment(mNavigationId)) {
            if (mPresenter != null) {
                mPresenter.start();
                boolean isUserLocation = mPresenter.onLocationRefresh();
                if (HomeIndexManager.getInstance().getHomepageIndex() == navigationPosition && isUserLocation) {
                    autoRefresh(10);
                } else {
                    autoRefresh(0);
                }
            }
        } else {
            super.loadData();
        }
    }

    @Override
    protected View getChildContentView() {
        return null;
    }

    private void autoRefresh(int delay) {
        if (null != mRecyclerView) {
            // Before refreshing, the list jumps to position 1 and then smooth-scrolls to 0, so the
            // smooth scroll covers a single item instead of the whole list.
            mRecyclerView.stopScroll();
            //设置当前显示位置第一个  优化刷新的卡顿
            if (null != mLinearLayoutManager) {
                mLinearLayoutManager.scrollToPosition(1);
            }
            mRecyclerView.smoothScrollToPosition(0);
        }
        // A positive delay uses the refresh view's delayed autoRefresh with the delay and fixed
        // animation arguments. A zero delay, or a missing refresh view, falls back to the base
        // autoRefresh().
        if (delay > 0 && mPullToRefreshRecyclerView != null) {
            mPullToRefreshRecyclerView.autoRefresh(delay, 600, 1, false);
        } else {
            autoRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming only matters for the PopularShowFragment live header. It applies when the
        // floating player is not shown and AppPlayerManager's current page is PopularShowFragment.
        if ("9".equals(categoryType) && "PopularShowFragment".equals(mSource) && !AppPlayerManager.getInstance().getVisibilityStatus() && "PopularShowFragment".equals(AppPlayerManager.getInstance().getCurPageName())) {
            if (mLivePlayer != null && mHeaderView != null) {
                FrameLayout playVideoContainer = mHeaderView.findViewById(R.id.blue_adapter_play_video);
                if (playVideoContainer != null) {
                    int videoChildCount = playVideoContainer.getChildCount();
                    // An empty container means the header player was never attached, and an
                    // unprepared player has nothing to resume, so both cases return early.
                    if (videoChildCount == 0) { //还没添加过视图
                        return;
                    }
                    boolean mIsVideoPrepared = mLivePlayer.ismIsVideoPrepared();
                    if (!mIsVideoPrepared) {
                        return;
                    }

                    // Non-live video resumes directly. Live video in full screen waits 800 ms,
                    // checks again that the player is still attached and live, drops back to
                    // window mode, and then resumes.
                    if (!mLivePlayer.isLive()) {
                        mLivePlayer.onResume();
                        return;
                    }
                    if (mLivePlayer.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
                        mLivePlayer.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mLivePlayer != null && mLivePlayer.getParent() != null && mLivePlayer.isLive()) {
                                    if (mLivePlayer.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
                                        mLivePlayer.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
                                    }
                                    mLivePlayer.onResume();
                                }
                            }
                        }, 800);
                    } else {
                        mLivePlayer.onResume();
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initView builds a new helper for the next view.
        refreshSecondFloorHelper = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Gift overlays are removed on stop, except inside ScrollNewsActivity, which is left alone
        // here as it is in removeListPlay.
        if (mBlueNewsListController != null && !(getActivity() instanceof ScrollNewsActivity)) {
            mBlueNewsListController.removeVideoGiftView();
        }

        // The header player is paused only if it has been added to the header container. If the
        // container is missing or empty, the method returns before pausing.
        if ("9".equals(categoryType) && "PopularShowFragment".equals(mSource) && !AppPlayerManager.getInstance().getVisibilityStatus()) {
            if (mLivePlayer != null && mHeaderView != null) {
                FrameLayout playVideoContainer = mHeaderView.findViewById(R.id.blue_adapter_play_video);
                if (playVideoContainer == null) {
                    return;
                }
                int videoChildCount = playVideoContainer.getChildCount();
                if (videoChildCount == 0) { //没有添加过播放器
                    return;
                }
                mLivePlayer.onPause();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //可见是否弹出推广贴
        if (isVisibleToUser && TextUtils.equals("NewsFragment", mSource)
                && getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity)getActivity()).checkPromotionPosts();
        }
        // The second-floor helper gets every visibility change, including those caused by its own
        // open and close callbacks.
        if (refreshSecondFloorHelper != null){
            refreshSecondFloorHelper.setUserVisibleHint(getActivity(),isVisibleToUser);
        }
        // The banner auto-scroll status is sent only once data exists: 1 and visible when shown, 2
        // and hidden otherwise. Listeners match it by mNavigationId.
        if (mPresenter != null && mPresenter.getResultsBeans() != null) {
            AutoScrollStatusBean autoScrollStatusBean = new AutoScrollStatusBean();
            autoScrollStatusBean.setNavigationId(mNavigationId);
            autoScrollStatusBean.setVisible(isVisibleToUser);
            autoScrollStatusBean.setAutoScrollStatus(isVisibleToUser ? 1 : 2);
            LiveEventBus.get("NEW_BLUE_COLUMN_LIST_AUTOSCROLL").post(autoScrollStatusBean);
        }
        //更新view
        if (isVisibleToUser && mPresenter != null && mSecondFloorView != null
                && (TextUtils.equals("NewsFragment", mSource) || TextUtils.equals("MainNewsFragment", mSource))) {
            NavigationTopBgManager.getInstance().initView(false, getView(), mNavigationId, getActivity(), mSecondFloorView, mBigImgNavigationBg, mNavigationBgView, mReallyNavigationBg, mPresenter.getResultsBeans(), mPresenter.getmLocationListEntity());
        }
        if (isVisibleToUser) {
            if (mPresenter != null) {
                // A login that happened while the tab was hidden triggers a full refresh 100 ms
                // after the tab is shown. Otherwise only the window and short-video areas are
                // refreshed.
                if (isNeedLoginRefresh) {
                    isNeedLoginRefresh = false;
                    autoRefresh(100);
                } else {
                    mPresenter.refreshWindow(false);
                    mPresenter.refreshShortVideoForWindow();
                }
            }
            // After returning from the full-screen short video, the list jumps to the saved index
            // (index 0 needs no scroll), and the visible flag is cleared so this happens only
            // once.
            if ("9".equals(categoryType) && ShortVideoManager.getInstance().isVisible()) {
                if (ShortVideoManager.getInstance().getIndex() != 0) {
                    if (mRecyclerView != null) {
                        mRecyclerView.scrollToPosition(ShortVideoManager.getInstance().getIndex());
                    }
                }
                ShortVideoManager.getInstance().setVisible(false);
            } else if ("9".equals(categoryType) && "PopularShowFragment".equals(mSource)) {
                // This page's own live broadcast is in the floating window, so when the header is
                // on screen, the player moves back into the header and restarts.
                if (AppPlayerManager.NEED_SHOW && AppPlayerManager.getInstance().getVisibilityStatus()
                        && AppPlayerManager.getInstance().getPlayingType() == AppPlayerManager.PLAY_TYPE_MOUTH
                        && mId.equals(AppPlayerManager.getInstance().getPageId())) {
                    //舆论监督直播播放，且打开了悬浮窗
                    if (mTopListView) {
                        //把顶部的view设置为不可见
                        if (mHolderBinding != null)
                            mHolderBinding.blueAdapterPlayerRecover.setVisibility(View.GONE);
                        //恢复舆论监督播放位置到原位
                        AppPlayerManager.getInstance().removePlayerFromFloating(true, mId);
                        AppPlayerManager.getInstance().start();
                    }
                } else {
                    //播放其他类型视频，需要显示顶部的播放区
                    if (mHeaderView != null && mHolderBinding != null) {
                        mHolderBinding.blueAdapterPlayerRecover.setVisibility(View.VISIBLE);
                        mHolderBinding.blueAdapterPlayVideo.removeAllViews();
                    }
                    if (mHeaderView != null) {
                        mHeaderView.postDelayed(() -> {
                            //达到播放条件，无其他播放在播，且舆论监督未在悬浮显示中
                            if (mTopListView && AppPlayerManager.NEED_SHOW && !AppPlayerManager.getInstance().getVisibilityStatus()
                                    && getUserVisibleHint()) {
                                mHeaderView.performClick();
                            }
                        }, 2000);
                    }
                }

            }
        } else {
            // When the tab hides with this page's live broadcast in the floating window, a playing
            // player stays floating. A stopped one closes the floating window and hides it.
            if ("9".equals(categoryType) && "PopularShowFragment".equals(mSource)) {
                //悬浮窗正在播放的是本页的舆论监督
                if (AppPlayerManager.NEED_SHOW && AppPlayerManager.getInstance().getVisibilityStatus()
                        && AppPlayerManager.getInstance().getPlayingType() == AppPlayerManager.PLAY_TYPE_MOUTH
                        && mId.equals(AppPlayerManager.getInstance().getPageId())) {
                    if (mLivePlayer != null && mLivePlayer.isPlaying()) {
                        AppPlayerManager.getInstance().addPlayerToFloating();
                    } else {
                        //未在播放，关闭悬浮窗
                        AppPlayerManager.getInstance().removePlayerFromFloating(false);
                        AppPlayerManager.getInstance().setFloatingViewVisible(View.GONE);
                    }
                } else if (!AppPlayerManager.getInstance().getVisibilityStatus()
                        && mId.equals(AppPlayerManager.getInstance().getPageId())) {
                    if (mLivePlayer != null) {
                        mLivePlayer.releasePlayer();
                    }
                    if (mHeaderView != null && mHolderBinding != null) {
                        mHolderBinding.blueAdapterPlayerRecover.setVisibility(View.VISIBLE);
                        mHolderBinding.blueAdapterPlayVideo.removeAllViews();
                    }
                }
                if (mHeaderView != null) {
                    // 200 ms after hiding, a full-screen player is switched back to window mode.
                    mHeaderView.postDelayed(() -> {
                        if (mLivePlayer != null && mLivePlayer.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
                            mLivePlayer.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
                        }
                    }, 200);
                }
            } else {
                // All other tabs stop list playback when hidden.
                removeListPlay();
            }
        }
    }


    @Override
    public void showContent() {
        super.showContent();
        // The no-argument form is the non-silent case, so the home-tab
        // DEFAULT_NEWS_LIST_SHOWCONTENT event is posted.
        showContent(false);
    }

    @Override
    public void showContent(boolean isSilent){
        // The content is not shown once the fragment is detached or has no activity, context or
        // root layout.
        if (isDetached() || getActivity() == null || getContext() == null || mRootLayout == null) {
            return;
        }
        mRootLayout.showContent();
        //当前Fragment 是首页默认的Fragment 时通知
        if (HomeIndexManager.getInstance().getHomepageIndex() == navigationPosition && !isSilent) {
            // The event carries whether this default tab is currently visible. Silent calls skip
            // it.
            LiveEventBus.get("DEFAULT_NEWS_LIST_SHOWCONTENT").post(getUserVisibleHint());
        }

        // The activity may have been destroyed since the first check, and the steps below need a
        // live activity.
        if (getActivity() == null || isDetached() || getActivity().isDestroyed()) {
            return;
        }
        if (getUserVisibleHint()) {
            if (mPresenter != null && mPresenter.getData() != null) {
                if (TextUtils.equals("NewsFragment", mSource) || TextUtils.equals("MainNewsFragment", mSource)) {
                    NavigationTopBgManager.getInstance().initView(true, getView(), mNavigationId, getActivity(), mSecondFloorView, mBigImgNavigationBg, mNavigationBgView, mReallyNavigationBg, mPresenter.getResultsBeans(), mPresenter.getmLocationListEntity());
                }
            }
        }
        // The second-floor content is reloaded after each content pass, but only on the
        // NewsFragment source that created the helper.
        if (refreshSecondFloorHelper != null) {
            refreshSecondFloorHelper.loadTwoLevel(getActivity(),mPullToRefreshRecyclerView);
        }
        if (mBaseActivity == null) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            mBaseActivity = (BaseActivity) getActivity();
        }
        // The controller is created once and shares the activity's video status listener, the
        // refresh view, the adapter and the list. It is also registered as the presenter's video
        // status callback.
        if (null == mBlueNewsListController) {
            mBlueNewsListController = new BlueNewsListController(getContext(), mBaseActivity.getVideoStatusListen());
            mBlueNewsListController.setRefreshView(mPullToRefreshRecyclerView);
            mBlueNewsListController.setRecyclerViewAdapter((CommonBindRecyclerAdapter) mPresenter.getAdapter());
            mPresenter.setIVideoStatusChange(mBlueNewsListController);
            if (mRecyclerView != null && mBlueNewsListController != null) {
                // Category "12" does not register the child attach/detach listener. It still gets
                // the RecyclerView, and the delayed auto-click below drives its first item.
                if (!TextUtils.equals(categoryType, "12")) {
                    mRecyclerView.addOnChildAttachStateChangeListener(mBlueNewsListController);
                }
                mBlueNewsListController.setRecyclerView(mRecyclerView);
            }
            // The presenter key is set here together with the controller, so it is set only once
            // per controller.
            mPresenter.setKey(getPresenterKey());
        }

        if ("12".equals(categoryType)) {
            //延迟点击第一个条目的播放按钮
            mRecyclerView.postDelayed(() -> {
                // After the 1 s delay, the click happens only if the tab is still visible, a first
                // child exists, and no floating player is shown (or floating is disabled by
                // NEED_SHOW).
                if (!getUserVisibleHint()) {
                    return;
                }
                View childAt = mRecyclerView.getChildAt(0);
                if (childAt != null && (!AppPlayerManager.NEED_SHOW
                        || !AppPlayerManager.getInstance().getVisibilityStatus())) {
                    View view = childAt.findViewById(R.id.blue_adapter_player_recover);
                    view.performClick();
                }
            }, 1000);
        } else if ("9".equals(categoryType) && "PopularShowFragment".equals(mSource)) {
            //舆论监督的case,显示当前的父容器mHeaderView
            NewBlueNewsColumnListEntity.DataBean.NodeListBean liveHeadDataItem = mPresenter.getHeadItemData();
            // The header is wrapped in only once. Later passes reuse the same WrapAdapter, and
            // with it the same mHeaderView.
            if (null == mWrapAdapter) {
                mWrapAdapter = new WrapAdapter<>(mPresenter.getAdapter());
                View liveHeaderView = getLiveHeaderView();
                mWrapAdapter.addHeaderView(liveHeaderView);
                mRecyclerView.setAdapter(mWrapAdapter);
            }
            // Any exception while reading the header item, such as an empty contents list,
            // collapses the header to zero height, just like a missing item does.
            try {
                if (null != liveHeadDataItem && !liveHeadDataItem.getContents().get(0).getAllVideos().isEmpty()) {
                    setHeaderData(liveHeadDataItem, mHeaderView);
                    mHeaderView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mWrapAdapter.setHeaderVisibility(true);

                    // This replaces the controller built above with one that also knows the header
                    // view. The callback's scroll flag is true when the header leaves the screen
                    // and false when it returns.
                    mBlueNewsListController = new BlueNewsListController(getContext(), mBaseActivity.getVideoStatusListen());
                    mBlueNewsListController.setRefreshView(mPullToRefreshRecyclerView);
                    mBlueNewsListController.setRecyclerViewForPopularHeadLive(mRecyclerView, mHeaderView, scroll -> {
                        boolean isPlayingForOthers = AppPlayerManager.NEED_SHOW && AppPlayerManager.getInstance().getVisibilityStatus()
                                && AppPlayerManager.getInstance().getPlayingType() != AppPlayerManager.PLAY_TYPE_MOUTH;
                        // The callback acts only when this page owns the shared player and no
                        // other kind of video is floating. If the player holds another type and is
                        // stopped, clicking the header starts this page's live broadcast first.
                        if (!TextUtils.isEmpty(mId) && !isPlayingForOthers && mId.equals(AppPlayerManager.getInstance().getPageId())) {
                            if (AppPlayerManager.getInstance().getPlayingType() != AppPlayerManager.PLAY_TYPE_MOUTH) {
                                if (!mLivePlayer.isPlaying()) {
                                    mHeaderView.performClick();
                                    return;
                                }
                            }

                            if (scroll) {
                                if (AppPlayerManager.NEED_SHOW && mTopListView) {
                                    //直播区域滑出，转为小窗
                                    AppPlayerManager.getInstance().addPlayerToFloating();
                                }
                                mTopListView = false;
                            } else {
                                mTopListView = true;
                                if (!AppPlayerManager.getInstance().getVisibilityStatus()) {
                                    mHeaderView.performClick();
                                } else {
                                    AppPlayerManager.getInstance().removePlayerFromFloating(true, mId);
                                    AppPlayerManager.getInstance().setFloatingViewVisible(View.VISIBLE);
                                    if (null != mHolderBinding) {
                                        mHolderBinding.blueAdapterPlayerRecover.setVisibility(View.GONE);
                                    }
                                    if (null != mLivePlayer) {
                                        mLivePlayer.setVisibility(View.VISIBLE);
                                        AppPlayerManager.getInstance().start();
                                    }
                                }
                            }
                        }
                    });

                    // If a floating player exists, nothing is auto-clicked. If it carries this
                    // page's live broadcast, the broadcast is pulled back into the header and
                    // started when paused. This return also skips the listener callback at the end
                    // of the method.
                    if (AppPlayerManager.NEED_SHOW && AppPlayerManager.getInstance().getVisibilityStatus()) {
                        if (mId.equals(AppPlayerManager.getInstance().getPageId())) {
                            //播放器处在播放状态 且是舆论监督在播
                            if (AppPlayerManager.getInstance().getPlayingType() == AppPlayerManager.PLAY_TYPE_MOUTH) {
                                //是当前正在播放的直播
                                AppPlayerManager.getInstance().removePlayerFromFloating(true, mId);
                                if (mLivePlayer != null && !mLivePlayer.isPlaying()) {
                                    AppPlayerManager.getInstance().start();
                                }
                            }
                        }
                        return;
                    } else {
                        // With nothing floating, a visible tab starts the header live broadcast by
                        // simulating a click.
                        if (getUserVisibleHint()) {
                            mHeaderView.performClick();
                        }
                    }
                } else {
                    // With no header video, the header collapses to height 0 and the adapter hides
                    // it.
                    mHeaderView.getLayoutParams().height = 0;
                    mWrapAdapter.setHeaderVisibility(false);
                }
            } catch (Exception e) {
                mHeaderView.getLayoutParams().height = 0;
                mWrapAdapter.setHeaderVisibility(false);
            }

        }
        if (mOnNewsListShowContent != null
                && mPresenter != null && mPresenter.getResultsBeans() != null) {
            mOnNewsListShowContent.showContent(mPresenter.getResultsBeans());
        }
    }

    private View getLiveHeaderView() {
        // The header is inflated with no parent, so its layout params are set by hand. Full span
        // stretches it across both grid columns.
        mHeaderView = getLayoutInflater().inflate(R.layout.popular_show_live_item, null);
        StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setFullSpan(true);
        mHeaderView.setLayoutParams(lp);
        return mHeaderView;
    }

    private void setHeaderData(NewBlueNewsColumnListEntity.DataBean.NodeListBean liveHeadDataItem, View headerView) {
        // This binds the inflated header each time data is set; the result is the mHolderBinding
        // that the visibility code and the scroll callback rely on.
        mHolderBinding = DataBindingUtil.bind(headerView);

        List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.VideosBean> videoList = liveHeadDataItem.getContents().get(0).getAllVideos();
        if (videoList.isEmpty()) {
            return;
        }
        setDanmukaData(liveHeadDataItem, 0, true);
        GlideUtil.loadImage(getContext(), videoList.get(0).getVideoThumbnail(), mHolderBinding.blueTvVideoNewsImage);
        // The play icon appears only when the first video has a non-empty video path list. For
        // example, a path list of size 2 shows it, while null or empty hides it.
        boolean isCuted = videoList.get(0).getVideoPath() != null && videoList.get(0).getVideoPath().size() > 0;
        if (isCuted) {
            mHolderBinding.getRoot().findViewById(R.id.newslive_play_icon).setVisibility(View.VISIBLE);
        } else {
            mHolderBinding.getRoot().findViewById(R.id.newslive_play_icon).setVisibility(View.GONE);
        }
        headerView.setOnClickListener(v -> {
            //画中画模式下先暂停
            if (AppPlayerManager.isInPictureInPictureMode){
                LiveEventBus.get("PictureInPictureActions").post("pause");
            }
            // With floating enabled, the shared player is taken out of the floating window,
            // registered as "MouthPlayer" and tagged with this page's id and content before it is
            // shown.
            if (AppPlayerManager.NEED_SHOW) {
                if (mLivePlayer == null) return;
                AppPlayerManager.getInstance().removePlayerFromFloating(false);
                AppPlayerManager.getInstance().addToTvPlayerManager("MouthPlayer", mLivePlayer);
                AppPlayerManager.getInstance().getTvPlayer("MouthPlayer");
                AppPlayerManager.getInstance().setPopularMouthData(mId, liveHeadDataItem.getContents().get(0));
                mLivePlayer.setVisibility(View.VISIBLE);
            }
            // Danmaku runs only when barrage is "1" and the first video's live status is "1". The
            // comment id is the comment uuid followed by the stream id. A switch flag of 2 forces
            // danmaku off in window mode.
            if (TextUtils.equals("1", liveHeadDataItem.getContents().get(0).getBarrage())
                    && TextUtils.equals("1", liveHeadDataItem.getContents().get(0).getVideos(0).getLiveStatus())) {
                mLivePlayer.controlDanmakuSwitchShow(liveHeadDataItem.getContents().get(0).getDanmaKuSwitchFlag());
                String commentUuid = liveHeadDataItem.getContents().get(0).getCommentUuid() + liveHeadDataItem.getContents().get(0).getVideos(0).getCustomStreamId();
                mDanmaKuHelper.getDataController().setCommentId(commentUuid);
                boolean isWindow = mLivePlayer.getPlayerMode() == SuperPlayerDef.PlayerMode.WINDOW;
                boolean isOpen = mLivePlayer.getDanmakuSwitch().getCheckStatus();
                if (liveHeadDataItem.getContents().get(0).getDanmaKuSwitchFlag() == 2 && isWindow) {
                    isOpen = false;
                }
                mDanmaKuHelper.setDanmakuRunning(isOpen);
            } else {
                // Without barrage, the danmaku switch is hidden and any running danmaku requests
                // are stopped.
                mLivePlayer.controlDanmakuSwitchShow(0);
                if (mDanmaKuHelper.getDataController() != null) {
                    mDanmaKuHelper.getDataController().stopRequestDanmaku();
                }
            }
            mTopListView = true;
            // Playback goes through the controller, which places the player into the header
            // container and uses the cover view; the video source type is POPULAR_SHOW_LIVE.
            mBlueNewsListController.playVideoWithPlayer(mLivePlayer, mHolderBinding.
                            blueAdapterPlayVideo, mHolderBinding.blueAdapterPlayerRecover,
                    liveHeadDataItem.getContents().get(0), VideoSourceType.POPULAR_SHOW_LIVE.getType());
        });
    }

    //bannerPosition:视屏帧在banner中的位置，cutedVideo：是不是剪辑过视频
    private void setDanmukaData(NewBlueNewsColumnListEntity.DataBean.NodeListBean itemData, int bannerPosition, boolean cutedVideo) {
        // Nothing is set when the item has no contents or video list, or when barrage is not "1".
        // The method also casts the context to BaseActivity and needs the activity's shared
        // player.
        if (itemData == null
                || itemData.getContents() == null
                || itemData.getContents().size() == 0
                || itemData.getContents().get(0).getAllVideos() == null
                || itemData.getContents().get(0).getAllVideos().size() < bannerPosition) {
            return;
        }
        if (!TextUtils.equals("1", itemData.getContents().get(0).getBarrage())) {
            return;
        }
        BaseActivity mBActivity = (BaseActivity) getContext();
        if (mBActivity.getVideoStatusListen() == null || mBActivity.getVideoStatusListen().getPlayer() == null) {
            return;
        }
        // Points the activity's danmaku data at this item's comment thread, and makes the danmaku
        // switch start or stop the danmaku whenever it is toggled.
        String commentUuid = itemData.getContents().get(0).getCommentUuid() + itemData.getContents().get(0).getVideos(bannerPosition).getCustomStreamId();
        mBActivity.getVideoStatusListen().getDanmaKuHelper().getDataController().setCommentId(commentUuid);
        mBActivity.getVideoStatusListen().getDanmaKuHelper().setCutedVideo(cutedVideo);
        mBActivity.getVideoStatusListen().getPlayer().getDanmakuSwitch().setOnCheckedChangeListener(new DanmaKuSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(DanmaKuSwitch dks, boolean isChecked) {
                mBActivity.getVideoStatusListen().getDanmaKuHelper().setDanmakuRunning(isChecked);
            }
        });
    }

    /**
     * Subscribes the current city and district to this column's url and node name, then posts
     * "nodeName&0" on key_toggle_blueMedia. Any exception, such as missing data or ext node, is
     * swallowed.
     */
    public void AddToMainActivity() {
        try {
            if (mPresenter.getResultsBeans() != null) {
                if (mPresenter.getResultsBeans().getData() != null) {
                    String nodeName = mPresenter.getResultsBeans().getData().getExtNode().getName();
                    NewsApplication.subscribleBlueMediaLocation(NewsApplication.getCity(), NewsApplication.getDistrict(), url, nodeName);
                    LiveEventBus.get("key_toggle_blueMedia").post(nodeName + "&" + 0);

                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onInvisible() {
        // Becoming invisible detaches the presenter's view.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    /**
     * 停止列表中的播放
     */
    private void removeListPlay() {
        // ScrollNewsActivity is excluded here, as it is in onStop.
        if (mBlueNewsListController != null && !(getActivity() instanceof ScrollNewsActivity)) {
            mBlueNewsListController.removeListPlay();
        }
    }


    public NewBlueNewsColumnListEntity getResultsBeans() {
        // Requires initView to have created the presenter; before that, this call throws.
        return mPresenter.getResultsBeans();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * 刷新
     */
    @Override
    public void refresh() {
        // Refreshes with a 100 ms delay, and only when the fragment is added and the list views
        // and linear layout manager exist.
        if (isAdded() && mRecyclerView != null && mLinearLayoutManager != null) {
            autoRefresh(100);
        }
    }


    public void setOnNewsListShowContent(OnNewsListShowContent onNewsListShowContent) {
        this.mOnNewsListShowContent = onNewsListShowContent;
    }

    @Override
    public void getDataFail() {
        if (mOnNewsListShowContent != null) {
            // Load failures reach the host only through this callback; with no listener set,
            // nothing else happens.
            mOnNewsListShowContent.showNoContent();
        }
    }
    private SuperPlayerView getPlayer() {
        // Returns the activity's shared player, or null when the host is not a BaseActivity or has
        // no listener or player.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            if (baseActivity.getVideoStatusListen() != null && baseActivity.getVideoStatusListen().getPlayer() != null) {
                return baseActivity.getVideoStatusListen().getPlayer();
            }
        }
        return null;
    }
}
