/*
 * Shows a vertical ViewPager2 feed of short-video pages inside a pull-down layout whose second
 * level reveals a subscription list fragment. bindData requests page 1 of column news from mUrl.
 * Each successful response goes to loadView, which links each item to the next title and then
 * replaces or appends adapter data. onPageSelected requests the next page when the user nears the
 * end of the list. Refresh-state changes control the status bar mode, whether the subscription
 * container is attached, the pull guide and pausing the current video. pageNum, isMoreLoading,
 * mCurPos and leaveTime are shared by the paging, visibility and reload paths.
 */
package com.fenmevik.chinabluenews.shortvideo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MyTwoLevelHeader;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.shortvideo.fullscreenplay.ShortVideoGuideDialogFragment;
import com.fenmevik.chinabluenews.ui.CustomClassicsHeader;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.utils.ThemeManager;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.tencent.liteav.demo.superplayer.ShortSuperPlayerView;
import com.tencent.liteav.demo.superplayer.interal.BlueVideoIntegralManager;
import com.xinlan.utilstools.FinalStatusBarUtil;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;

public class ShortVideoTxPlayerFragment extends BaseFragment {
    @BindView(R.id.fragment_shortvideo_tx_player_refreshId)
    OnlyTwoLevelRefreshLayout refreshLayout;
    @BindView(R.id.fragment_shortvideo_tx_player_viewpager2Id)
    ViewPager2 mViewPager;
    /**
     * Position last handled by onPageSelected, starting at 0, so the first selection of page 0
     * returns early there. The pause, resume and drag calls use this index as the current child
     * page.
     */
    private int mCurPos;
    /**
     * Created in initViewpager during onViewCreated, so it is null before the view exists; most
     * methods check it for null.
     */
    public ShortVideoTxPlayerAdapterTwo adapter;
    @Autowired(name = "url")
    public String mUrl;
    /**
     * Passed to the adapter and to every request; it must be set before onViewCreated to affect
     * the adapter.
     */
    public boolean mNeedUser = false;
    @BindView(R.id.loadinglayoutId)
    LoadingLayout loadingLayout;

    @BindView(R.id.two_level_guide)
    View twoLevelGuide;

    @BindView(R.id.fragment_blue_video_integral_itemId)
    FrameLayout integralCountContainer;

    @BindView(R.id.fresh_two_header)
    MyTwoLevelHeader twoLevelHeader;
    @BindView(R.id.fresh_header)
    CustomClassicsHeader classicsHeader;
    @BindView(R.id.fragment_shortvideo_tx_player_faker)
    FrameLayout fakerTwoLevelView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shortvideo_tx_player;
    }

    // 用于控制是否自动分页加载的标记
    private boolean isMoreLoading = false;

    /**
     * Page number sent by requestData; 1 means a fresh list. It is incremented before a load-more
     * request and reset to 1 by retry and after a long absence. The response callbacks read it
     * when the response arrives, not when the request was sent.
     */
    private int pageNum = 1;

    // 设置一个600s常量间隔，表示10分钟无操作则重新初始化
    private static final long GAP = 10 * 60 * 1000;
    // 记录上一次离开的时间戳
    long leaveTime;

    @Autowired(name = "navigation_id")
    public String mNavigationId;

    /**
     * Holds the subscription list; it is moved with translationY while the header is dragged and
     * is detached from totalItem when the second level finishes.
     */
    @BindView(R.id.fragment_shortvideo_tx_player_container)
    FrameLayout allAndSubscribeFrameLayout;


    @Override
    public void bindData() {
        // Switches straight to content; the loading view is shown only by the retry listener.
        loadingLayout.showContent();
        requestData();
    }

    /**
     * Returns the player of the page at the ViewPager's current item, or null when the adapter or
     * that page's fragment is missing. Any exception during the lookup is swallowed and also
     * yields null.
     */
    public ShortSuperPlayerView getPlayer() {
        try {
            if (adapter != null && adapter.getFragment(mViewPager.getCurrentItem()) != null) {
                return adapter.getFragment(mViewPager.getCurrentItem()).shortSuperPlayerView;
            }
        } catch (Exception e) {

        }
        return null;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // Injection fills mUrl and mNavigationId from the route arguments, so it must run before
        // requestData or the fragment tag use them.
        ARouter.getInstance().inject(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewpager();
        // A retry restarts from page 1 and requests data again.
        loadingLayout.setOnRetryClickListener(v -> {
            pageNum = 1;
            loadingLayout.showLoading();
            if (adapter != null) {
                requestData();
            }
        });
    }

    /**
     * 订阅列表Fragment，用于接收刷新状态变化
     */
    AllAndSubscribeFragment allAndSubscribeFragment;

    /**
     * Posted to the container so it runs after the view has been laid out, and skipped if the
     * fragment has been detached by then. It first looks for a fragment registered under
     * "AllAndSubscribeFragment" plus the navigation id. If none is found, it builds one through
     * ARouter with the needUser flag and sets the go-back callback. It is called on every
     * successful response, so later pages repeat the replace with the same instance.
     * commitAllowingStateLoss lets the commit go through even after the host state has been saved.
     */
    private void initAllAndSubscribeFragment(boolean needUserInfo) {
        allAndSubscribeFrameLayout.post(() -> {
            if (!isDetached() && getContext() != null) {
                FragmentManager childFragmentManager = getChildFragmentManager();
                if (childFragmentManager.findFragmentByTag("AllAndSubscribeFragment" + mNavigationId) != null) {
                    allAndSubscribeFragment = (AllAndSubscribeFragment) childFragmentManager.findFragmentByTag("AllAndSubscribeFragment" + mNavigationId);
                }
                if (allAndSubscribeFragment == null) {
                    allAndSubscribeFragment = (AllAndSubscribeFragment) ARouter.getInstance().build("/video_news/all_and_subscribe_fragment")
                            .withBoolean("needUser", needUserInfo)
                            .navigation();
                    allAndSubscribeFragment.setOnAllAndSubscribeCallBack(new OnAllAndSubscribeCallBack() {
                        @Override
                        public void onClickGoBack(View view) {
                            if (twoLevelHeader != null) {
                                twoLevelHeader.finishTwoLevel();
                            }
                        }
                    });
                }
                childFragmentManager.beginTransaction().replace(R.id.fragment_shortvideo_tx_player_container, allAndSubscribeFragment, "AllAndSubscribeFragment" + mNavigationId).commitAllowingStateLoss();
            }

        });
    }


    private void initViewpager() {
        // When the layout over-spins, the second-level header animates back to offset 0.
        refreshLayout.setOnOverSpinner(() -> twoLevelHeader.animSpinner(0));
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean animating, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderMoving(header, animating, percent, offset, headerHeight, extendHeight);
                if (!isDetached() && getContext() != null) {
                    // 根据拖动的距离对订阅列表的位置重新赋值translationY
                    float newTransY = offset - allAndSubscribeFrameLayout.getHeight();
                    allAndSubscribeFrameLayout.setTranslationY(newTransY);
                }

            }


            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                super.onStateChanged(refreshLayout, oldState, newState);
                if (allAndSubscribeFragment != null && allAndSubscribeFragment.isAdded()) {
                    allAndSubscribeFragment.changeRefreshState(oldState, newState);
                }
                if (shortVideoTwoLevelStateListener != null) {
                    shortVideoTwoLevelStateListener.onStateChanged(refreshLayout, oldState, newState);
                }
                // Only the TwoLevelFinish to None transition detaches the container and may
                // re-show the guide on the first page; every other transition reattaches it.
                if (oldState == RefreshState.TwoLevelFinish && newState == RefreshState.None) {
                    setStatusBarForMain();
                    setVisibleAllAndSubscribeFrameLayout(false);
                    if (mViewPager != null && mViewPager.getCurrentItem() == 0) {
                        showHideTwoLevelGuide(true, false);
                    }
                } else {
                    setVisibleAllAndSubscribeFrameLayout(true);
                }
                // 放手释放二楼页面
                if (newState == RefreshState.TwoLevelReleased) {
                    showHideTwoLevelGuide(false, false);
                    setStatusBarForMain();
                    // 暂停当前页的视频
                    if (adapter != null && adapter.getFragment(mViewPager.getCurrentItem()) != null) {
                        // Pauses the page at mCurPos so the video stops behind the opened second
                        // level.
                        adapter.getFragment(mCurPos).onPause();
                    }
                }
            }
        });
        // A one-shot listener that removes itself on the first global layout.
        mViewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mViewPager != null) {
                    mViewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (mViewPager.hasFocus()) {
                        mViewPager.requestFocus();
                    }
                }
            }
        });
        // Keeps three pages on each side of the current one alive, so adjacent pages keep their
        // fragments and players.
        mViewPager.setOffscreenPageLimit(3);
        adapter = new ShortVideoTxPlayerAdapterTwo(this, mNeedUser, "SHORT_VIDEO_FRAGMENT", new OnShortVideoPlayerListener() {
            @Override
            public void playNextShortVideo() {
                // Auto-advance stops at the last loaded item; it does not trigger a load itself,
                // because onPageSelected does that.
                if (mViewPager.getCurrentItem() < adapter.getData().size() - 1) {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                }
            }
        });
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.setAdapter(adapter);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // 是否是反向滑动
            private boolean mIsReverseScroll;
            // Item current when the drag started, written in onPageScrollStateChanged.
            private int mCurItem;

            // Last position resumed at idle. Starting at -1 makes the first idle resume with
            // smooth set to true.
            int SCROLL_STATE_IDLE_POSITION = -1;
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Runs before the early return, so reselecting page 0 can still show the guide.
                showHideTwoLevelGuide(position == 0, false);
                if (position == mCurPos) {
                    return;
                }

                mCurPos = position;

                // 此处实现自动分页逻辑
                if (adapter != null && adapter.getData().size() - position < 5 && !isMoreLoading) {
                    isMoreLoading = true;
                    pageNum++;
                    requestData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    // Records where the drag began and pauses the current page while the finger
                    // moves.
                    mCurItem = mViewPager.getCurrentItem();
                    if (adapter != null && adapter.getFragment(mCurPos) != null)
                        adapter.getFragment(mCurPos).onDraggingPause();
                }

                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // The video is not resumed while a pull or second level is in progress.
                    if (refreshLayout.getState() != RefreshState.None) {
                        return;
                    }
                    // Pull-down is enabled only on the first page, so the second level opens only
                    // from the top of the feed.
                    refreshLayout.setEnableRefresh(mCurPos == 0);
                    // smooth is false when the pager settles back on the same page, such as a drag
                    // that snapped back, and true after a real page change.
                    boolean smooth = !(SCROLL_STATE_IDLE_POSITION == mCurPos);
                    SCROLL_STATE_IDLE_POSITION = mCurPos;
                    if (adapter != null && adapter.getFragment(mCurPos) != null)
                        adapter.getFragment(mCurPos).onViewpagerResume(smooth);
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists or after detach, so everything below needs
        // bound views.
        if (mViewPager == null || isDetached() || getContext() == null) {
            return;
        }
        if (isVisibleToUser) {
            BlueVideoIntegralManager.getInstance().setmCurrentNavigationIsBlueVideo(true);
            BlueVideoIntegralManager.getInstance().onResume(integralCountContainer, getActivity());
        } else {
            BlueVideoIntegralManager.getInstance().onStop(integralCountContainer, getActivity());
        }
        if (allAndSubscribeFragment != null && allAndSubscribeFragment.isAdded()) {
            allAndSubscribeFragment.setUserVisibleHint(isVisibleToUser);
        }
        if (isVisibleToUser == false) {
            // Marks the moment of leaving. Right after this the elapsed time is about 0, so the
            // reload check below does not fire while hiding.
            leaveTime = System.currentTimeMillis();
        }
        if (adapter != null) {
            adapter.setOutFragmentUserVisibleHint(isVisibleToUser);
            if (adapter.getFragment(mViewPager.getCurrentItem()) != null) {
                VerticalVideoFragment fragment = adapter.getFragment(mViewPager.getCurrentItem());
                if (isVisibleToUser == false) {
                    // The current page is paused before it receives the hidden hint.
                    fragment.onUserVisiblePause();
                }
                fragment.setOutFragmentUserVisibleHint(isVisibleToUser);
            }
        }
        // Only resumes; hiding is handled by the pause above.
        onResumeAndPause(isVisibleToUser);
        // 离开超过GAP后重新请求第一页数据
        if (leaveTime > 0) {
            // For example, hidden at time t and shown again at t + 660000 ms gives 660000 >
            // 600000, so page 1 is requested again. The request is posted only when the adapter
            // already has items, but pageNum is reset either way.
            if (System.currentTimeMillis() - leaveTime > GAP) {
                pageNum = 1;
                if (mViewPager != null && adapter != null && adapter.getItemCount() > 0) {
                    mViewPager.post(() -> {
                        pageNum = 1;
                        requestData();
                    });
                }
            }
        }
    }

    /**
     * Resumes the current page only when becoming visible and the second level is not open. A
     * false argument does nothing.
     */
    public void onResumeAndPause(boolean isVisibleToUser) {
        if (adapter != null && mViewPager != null && adapter.getFragment(mViewPager.getCurrentItem()) != null) {
            //二楼未展开的情况下
            if (refreshLayout != null && refreshLayout.getState() != RefreshState.TwoLevel) {
                VerticalVideoFragment fragment = adapter.getFragment(mViewPager.getCurrentItem());
                if (isVisibleToUser == true)
                    fragment.onResume();
            }
        }
    }

    private void requestData() {
        // Uses pageNum at call time; mNeedUser is passed as the last argument.
        CztvHttpRequest.getColumnNews(mUrl, null,String.valueOf(pageNum), new JsonCallback<NewBlueNewsColumnListEntity>() {
            @Override
            public void onSuccess(Response<NewBlueNewsColumnListEntity> response) {

                // Responses that arrive after the fragment has lost its context or activity are
                // dropped.
                if (!isDetached() && getContext() != null && getActivity() != null) {

                    isMoreLoading = false;

                    loadingLayout.showContent();
                    // A status of "0" is the only accepted success value. Errors and empty results
                    // are shown only for page 1, so a failed later page leaves the list as it is.
                    if (response == null || response.body() == null || !TextUtils.equals("0", response.body().getStatus()) || response.body().getData() == null) {
                        if (pageNum == 1)
                            loadingLayout.showError();
                        return;
                    }

                    // Only the first node's contents are used, both for the items and for the
                    // needUserInfo flag.
                    if (response.body().getData().getNodeList() == null || response.body().getData().getNodeList().size() == 0 || response.body().getData().getNodeList().get(0).getContents()==null){
                        if(pageNum==1){
                            loadingLayout.showEmpty();
                        }
                        return;
                    }

                    initAllAndSubscribeFragment(response.body().getData().getNodeList().get(0).isNeedUserInfo());

                    loadView(response.body().getData().getNodeList().get(0).getContents());

                    if (pageNum == 1) {
                        initGuildDialog();
                    }
                }
            }

            @Override
            public void onError(Response<NewBlueNewsColumnListEntity> response) {
                super.onError(response);
                isMoreLoading = false;
                if (pageNum == 1)
                    loadingLayout.showError();
            }
        }, mNeedUser);

    }

    /**
     * Ignores null or empty input. Otherwise it chains nextTitle through the new items and links
     * the last existing item to the first new one. For example, with adapter [A, B] and contents
     * [C, D], B gets C, C gets D, and D keeps its own value. A page-1 response replaces the data
     * only when the adapter already has items; the first load into an empty adapter goes through
     * addData.
     */
    private void loadView(ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> contents) {
        if (contents == null || contents.size() == 0) {
            return;
        }
        for (int i = 0; i < contents.size(); i++) {
            NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = contents.get(i);
            if (i < contents.size() - 1) {
                contentsBean.setNextTitle(contents.get(i + 1).getTitle());
            }
        }
        if (adapter.getData().size() > 0) {
            adapter.getData().get(adapter.getData().size() - 1).setNextTitle(contents.get(0).getTitle());
        }
        if (pageNum <= 1 && adapter.getData().size() != 0)
            adapter.setNewData(contents);
        else
            adapter.addData(contents);
    }

    @BindView(R.id.short_video_guide_group)
    View mGuide;
    @BindView(R.id.iv_up_slide)
    ImageView ivUpSlide;
    @BindView(R.id.iv_right_slide)
    ImageView ivRightSlide;
    @BindView(R.id.iv_seekbar_slide)
    View ivSeekbarSlide;
    /**
     * Tap count of the guide overlay.
     */
    int step = 0;

    /**
     * Shown only while the stored guide flag is unset. The first tap swaps the up-slide hint for
     * the seekbar hint, and the second tap hides the overlay and stores the flag so it does not
     * appear again. step is never reset, so later taps do nothing.
     */
    private void initGuildDialog() {
        if (!ShortVideoGuideDialogFragment.getShortVideoGuideSP2()) {
            ivRightSlide.setVisibility(View.GONE);
            ivSeekbarSlide.setVisibility(View.GONE);
            ivUpSlide.setVisibility(View.VISIBLE);
            mGuide.setVisibility(View.VISIBLE);
            mGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (step == 0) {
                        step++;
                        ivUpSlide.setVisibility(View.GONE);
                        ivSeekbarSlide.setVisibility(View.VISIBLE);
                    } else if (step == 1) {
                        mGuide.setVisibility(View.GONE);
                        ShortVideoGuideDialogFragment.setShortVideoGuideSP2();
                    }
                }
            });
        }
    }

    @BindView(R.id.total_container)
    FrameLayout totalItem;

    /**
     * refreshLayout 下拉刷新时  订阅列表的show or hide
     *
     * @param visible
     */
    private void setVisibleAllAndSubscribeFrameLayout(boolean visible) {
        if (visible) {
            allAndSubscribeFrameLayout.setVisibility(View.VISIBLE);
            if (allAndSubscribeFrameLayout != null && allAndSubscribeFrameLayout.getParent() == null) {
                totalItem.addView(allAndSubscribeFrameLayout, 0);
            }
        } else {
            if (allAndSubscribeFrameLayout != null && allAndSubscribeFrameLayout.getParent() != null) {
                totalItem.removeView(allAndSubscribeFrameLayout);
            }
        }
    }

    /**
     * Returns true when the back press was consumed. An open second level is closed first.
     * Otherwise the press goes to the current page, and only while this fragment is visible to the
     * user.
     */
    public boolean onBackPressed() {
        if (twoLevelHeader != null && refreshLayout.getState() == RefreshState.TwoLevel) {
            twoLevelHeader.finishTwoLevel();  // 二楼关闭
            return true;
        }

        if (null == mViewPager || !getUserVisibleHint()) return false;
        if (adapter != null && adapter.getFragment(mViewPager.getCurrentItem()) != null) {
            // 交给当前子Fragment处理
            return adapter.getFragment(mViewPager.getCurrentItem()).onBackPressed();
        }
        return false;
    }

    /**
     * Receives every refresh state change after the subscription fragment has been updated.
     */
    OnShortVideoTwoLevelStateListener shortVideoTwoLevelStateListener;

    public void setOnShortVideoTwoLevelStateListener(OnShortVideoTwoLevelStateListener listener) {
        shortVideoTwoLevelStateListener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
        BlueVideoIntegralManager.getInstance().onResume(integralCountContainer, getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        BlueVideoIntegralManager.getInstance().onStop(integralCountContainer, getActivity());
    }

    public void setStatusBarForMain() {
        // The light status bar is used only while the second level is open or released in day
        // mode; all other cases use the dark mode.
        if ((refreshLayout.getState() == RefreshState.TwoLevel || refreshLayout.getState() == RefreshState.TwoLevelReleased) && !ThemeManager.getInstance().isShowingNightMode()) {
            FinalStatusBarUtil.setLightMode(getActivity());
        } else {
            FinalStatusBarUtil.setDarkMode(getActivity());
        }
    }

    /**
     * A show request needs the guide not yet marked as seen, not already visible, and the pager on
     * page 0. Hiding with isShowed true sets isTwoLevelGuideShowed, after which show requests are
     * ignored.
     */
    public void showHideTwoLevelGuide(boolean show, boolean isShowed) {
        if (isDetached() || getContext() == null) {
            return;
        }
        if (twoLevelGuide != null) {
            if (show) {
                if (!isTwoLevelGuideShowed && twoLevelGuide.getVisibility() != View.VISIBLE && mViewPager.getCurrentItem() == 0)
                    twoLevelGuide.setVisibility(View.VISIBLE);
            } else {
                if (isShowed) {
                    isTwoLevelGuideShowed = true;
                }
                if (twoLevelGuide.getVisibility() == View.VISIBLE)
                    twoLevelGuide.setVisibility(View.GONE);
            }
        }
    }

    /**
     * False until a hide call passes isShowed true.
     */
    boolean isTwoLevelGuideShowed;

    public RefreshState getRefreshState() {
        // Null means the state is unknown because the fragment is not added or its views are
        // missing.
        if (isAdded() && getContext() != null && refreshLayout != null)
            return refreshLayout.getState();
        return null;
    }

    public MyTwoLevelHeader getTwoLevelHeader(){
        return twoLevelHeader;
    }

}
