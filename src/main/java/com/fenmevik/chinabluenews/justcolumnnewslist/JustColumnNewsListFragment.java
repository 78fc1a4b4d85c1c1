/*
 * Shows one navigation tab's column news list and keeps its refresh, login-driven reload, optional
 * second-floor pull view and list video playback in step with whether the tab is visible. ARouter
 * fills the annotated fields from the route arguments in initView before they are read. initView
 * then builds the presenter and the scroll hooks. showContent lazily creates the video controller
 * once data is shown. setUserVisibleHint is the shared switch: it forwards visibility to the
 * second-floor helper, stops list playback when the tab is hidden, and runs a login refresh that
 * was deferred while the tab was hidden. Every programmatic refresh goes through autoRefresh(int).
 */
package com.fenmevik.chinabluenews.justcolumnnewslist;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.BlueAppCommonListFragment;
import com.fenmevik.chinabluenews.base.ConfigBeanManager;
import com.fenmevik.chinabluenews.bluemediamain.BlueNewsListController;
import com.fenmevik.chinabluenews.bluemediamain.map.NewsFragmentHeightManager;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.NavigationTopBgManager;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.NewsColumnListFragmentBlue;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.RefreshSecondFloorHelper;
import com.fenmevik.chinabluenews.oldstruct.model.HomeIndexManager;
import com.fenmevik.chinabluenews.ui.CustomClassicsHeader;
import com.fenmevik.chinabluenews.utils.PlayAudioUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.soldemex.trafficsound.R;

/**
 * The list fragment for a single column, driven by JustColumnNewsListPresenter through the
 * JustColumnContract.View callbacks.
 */
@SuppressWarnings("all")
public class JustColumnNewsListFragment extends BlueAppCommonListFragment<JustColumnNewsListPresenter> implements JustColumnContract.View {

    /**
     * Receives true when the list starts moving and false when it stops, from the scroll listener
     * in initView.
     */
    private NewsColumnListFragmentBlue.CustomOnTouchListenes customOnTouchListenes;

    @Autowired
    public boolean isEn;
    @Autowired(name = "Colorful")
    public boolean colorfulList;

    @Autowired(name = "needUser")
    public boolean mNeedUser = false;

    @Autowired(name = "source")
    public String mSource;

    @Autowired(name = "url")
    String requestUrl;

    @Autowired(name = "id")
    public String mColumnNewsId;

    @Autowired(name = "margin_to_top")
    public int mMarginToTop;

    @Autowired(name = "position")
    public int navigationPosition;


    @Autowired(name = "navigation_id")
    public  String mNavigationId;


    /**
     * The saved-state key under which the support library stores child fragment state.
     */
    private static final String BUNDLE_FRAGMENTS_KEY = "android:support:fragments";

    /**
     * Drops the saved child-fragment state before super.onCreate, so child fragments are not
     * restored from a saved bundle.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            savedInstanceState.remove(BUNDLE_FRAGMENTS_KEY);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Removed after super has written it, so the key never reaches the saved bundle.
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.remove(BUNDLE_FRAGMENTS_KEY);
        }
    }

    @Override
    protected void initView() {
        // Injection runs first, so mMarginToTop, isEn, mNavigationId and the other route arguments
        // are set before super.initView and the code below read them.
        ARouter.getInstance().inject(this);
        super.initView();
        NewsFragmentHeightManager.marginToTopRoot(mDataBinding.getRoot(),mMarginToTop);
        // The fragment's view is the lifecycle owner here. A login event refreshes at once if this tab is
        // visible. Otherwise the refresh is deferred and setUserVisibleHint(true) picks it up
        // later.
        LiveEventBus.get("login_refresh_two_level", Object.class)
                .observe(getViewLifecycleOwner(), value -> {
                    if (getUserVisibleHint()) {
                                isNeedLoginRefresh = false;
                                autoRefresh(100);

                    } else {
                        isNeedLoginRefresh = true;
                    }
                });
        // Sets the header's language flag through the layout's current refresh header when it is a
        // CustomClassicsHeader. Otherwise it looks the header up by its id.
        if (mPullToRefreshRecyclerView != null && mPullToRefreshRecyclerView.getRefreshHeader() != null && mPullToRefreshRecyclerView.getRefreshHeader() instanceof CustomClassicsHeader) {
            ((CustomClassicsHeader)mPullToRefreshRecyclerView.getRefreshHeader()).setEn(isEn);
        } else {
            CustomClassicsHeader header = mPullToRefreshRecyclerView.findViewById(R.id.fresh_header);
            if (header != null) {
                header.setEn(isEn);
            }
        }
        // The second-floor helper is built only when the remote config enables it, and only once,
        // because initView can run again while the field is still set.
        if (ConfigBeanManager.getInstance().isOpenSecondFlow() && refreshSecondFloorHelper== null) {
            refreshSecondFloorHelper = new RefreshSecondFloorHelper(getActivity(), mDataBinding.getRoot(), mNavigationId, mPullToRefreshRecyclerView);
            if (getUserVisibleHint()) {
                refreshSecondFloorHelper.setUserVisibleHint(getActivity(),true);
            }
            // Opening the second floor treats the list as hidden, which stops list video and tells
            // the helper. Closing it makes the list visible again and runs any deferred login
            // refresh.
            refreshSecondFloorHelper.setOnTwoLevelListenner(new RefreshSecondFloorHelper.OnTwoLevelListenner() {
                @Override
                public void openTwoLevel() {
                    setUserVisibleHint(false);
                }

                @Override
                public void closeTwoLevel() {
                    setUserVisibleHint(true);
                }
            });
        }

        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The presenter is created here rather than in a constructor and is registered with
        // PlayAudioUtils under this tab's navigation id.
        setPresenter(mPresenter = new JustColumnNewsListPresenter(this));
        PlayAudioUtils.getInstance().addListPresenter(mNavigationId,mPresenter);

        mPresenter.questWithUserInfo(mNeedUser);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Makes slideStatus(true) fire once per gesture. For example, DRAGGING calls it, a
            // following SETTLING does not, and IDLE calls slideStatus(false) and resets the flag.
            private boolean scrolling = false;
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (customOnTouchListenes != null) customOnTouchListenes.slideStatus(false);
                        scrolling = false;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        if (customOnTouchListenes != null && !scrolling) {
                            customOnTouchListenes.slideStatus(true);
                        }
                        scrolling = true;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    public void setOnTouch(NewsColumnListFragmentBlue.CustomOnTouchListenes listenes) {
        this.customOnTouchListenes = listenes;
    }

    /**
     * Also called directly by the second-floor listener, so it runs both for real tab switches and
     * for opening or closing the second floor.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (refreshSecondFloorHelper != null) {
            refreshSecondFloorHelper.setUserVisibleHint(getActivity(),isVisibleToUser);
        }
        if (mPullToRefreshRecyclerView != null) {
            // Playback is removed only when a controller exists and the host activity has a
            // player.
            if (!isVisibleToUser && mBlueNewsListController != null && getPlayer() != null) { //切tab停止播放视频
                mBlueNewsListController.removeListPlay();
            }
        }

        // Runs the refresh that the login event deferred while this tab was hidden, and clears the
        // flag so it runs once.
        if (isVisibleToUser) {
            if (isNeedLoginRefresh) {
                isNeedLoginRefresh = false;
                autoRefresh(100);
            }
        }

    }

    /**
     * For the navigation's default fragment, the presenter is started directly and the refresh
     * delay depends on whether this tab is the home page. For example, position 0 on home index 0
     * with onLocationRefresh true waits 1000 ms, and any other combination waits 300 ms. Other
     * tabs use the base loading.
     */
    @Override
    protected void loadData() {
        if ( NavigationTopBgManager.getInstance().isDefaultFragment(mNavigationId)) {
            if (mPresenter != null) {
                mPresenter.start();
                boolean isRefresh = mPresenter.onLocationRefresh();
                autoRefresh(HomeIndexManager.getInstance().getHomepageIndex() == navigationPosition && isRefresh ? 1000 : 300);
            }
        } else {
            super.loadData();
        }
    }

    /**
     * Every call in this class passes 100, 300 or 1000, so the no-argument refresh is reached only
     * when the refresh layout is null.
     */
    private void autoRefresh(int delay) {
        if ( delay > 0 && mPullToRefreshRecyclerView != null) {
            mPullToRefreshRecyclerView.autoRefresh(delay, 600, 1, false);
        } else {
            autoRefresh();
        }
    }

    /**
     * Created once in showContent, and only when the host is a BaseActivity, so it stays null
     * otherwise.
     */
    public BlueNewsListController mBlueNewsListController;
    public JustColumnNewsListPresenter mPresenter;
RefreshSecondFloorHelper refreshSecondFloorHelper;

    /**
     * Set by the login event while the tab is hidden, and cleared when the deferred refresh runs
     * in setUserVisibleHint.
     */
    boolean isNeedLoginRefresh ;
    @Override
    public void showContent() {

        super.showContent();
        // Stops here if the activity is gone, so the helper and controller are never built against
        // a destroyed activity.
        if(getActivity()== null || getActivity().isDestroyed()){
            return;
        }
        if (refreshSecondFloorHelper != null) {
            refreshSecondFloorHelper.loadTwoLevel(getActivity(), mPullToRefreshRecyclerView);
        }
        // The controller is wired to the presenter's video status and to the RecyclerView's child
        // attach and detach events. It also gets the refresh and list views so it can manage
        // playback as rows appear and leave.
        if (mBlueNewsListController == null && getActivity() instanceof BaseActivity) {
            mBlueNewsListController = new BlueNewsListController(getContext(), ((BaseActivity) getActivity()).getVideoStatusListen());
            mBlueNewsListController.setSourceFragment("JustColumnNewsListFragment");
            mPresenter.setIVideoStatusChange(mBlueNewsListController);
            if (mRecyclerView != null && mBlueNewsListController != null) {
                mRecyclerView.addOnChildAttachStateChangeListener(mBlueNewsListController);
                mBlueNewsListController.setRefreshView(mPullToRefreshRecyclerView);
                mBlueNewsListController.setRecyclerView(mRecyclerView);
            }

        }
    }

    @Override
    public void finishLoadMoreNoData() {
        // Tells the refresh layout the list has no more pages, so load-more stops.
        mPullToRefreshRecyclerView.finishLoadMoreWithNoMoreData();
    }
    @Override
    public void doRefresh() {
        // Pull-to-refresh is re-enabled after every refresh.
        super.doRefresh();
        mPullToRefreshRecyclerView.setEnableRefresh(true);
    }

    /**
     * A public way to refresh with the same 100 ms delay as the login refresh.
     */
    public void refresh(){
        autoRefresh(100);
    }
    /**
     * Returns the host BaseActivity's player, or null when there is no such activity, listener or
     * player.
     */
    private SuperPlayerView getPlayer() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            BaseActivity baseActivity = ((BaseActivity) getActivity());
            if (baseActivity.getVideoStatusListen() != null && baseActivity.getVideoStatusListen().getPlayer() != null) {
                return baseActivity.getVideoStatusListen().getPlayer();
            }
        }
        return null;
    }

}
