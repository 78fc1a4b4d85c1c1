/*
 * Hosts the home screen's column navigation: a tab strip over a ViewPager of column fragments,
 * with animated top backgrounds, a floating ad view and a pull-down "second floor". Navigation
 * data comes from a PreLoader task; a runnable posted 1500 ms ahead falls back to the cached copy,
 * and whichever result lands first is stored in mNewsNavigation and the other is ignored. showView
 * then builds the NewsNavigationAdapter once, picks the starting page and wires the tab layout,
 * while onPageSelected restyles the chrome for each column. Which tab is the user's homepage is
 * shared state kept in HomeIndexManager and NewsApplication. LiveEventBus events and the Setting
 * screen change that state, inserting or removing a subscribed tab and moving the homepage index
 * with it. Events that arrive while the fragment is hidden are stored in pending fields and
 * applied in setUserVisibleHint.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.billy.android.preloader.PreLoader;
import com.billy.android.preloader.interfaces.DataListener;
import com.binioter.guideview.DimenUtil;
import com.fenmevik.chinabluenews.algorithm_api.NewsNavigation;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.base.ConfigBeanManager;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.bluehotranklist.NoScrollViewPager;
import com.fenmevik.chinabluenews.bluemediamain.BlueMediaMainFragment;
import com.fenmevik.chinabluenews.bluemediamain.bean.BlueMediaChannel;
import com.fenmevik.chinabluenews.bluemediamain.h5.NewsH5Fragment;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.NavigationTopBgManager;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.NewsColumnListFragmentBlue;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.RefreshEventBean;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.SecondFloorView;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.config.GlobalDataConfig;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.justcolumnnewslist.JustColumnNewsListFragment;
import com.fenmevik.chinabluenews.oldstruct.activity.AdJumpActivity;
import com.fenmevik.chinabluenews.oldstruct.adapter.NewsNavigationAdapter;
import com.fenmevik.chinabluenews.oldstruct.contract.CommomListContract;
import com.fenmevik.chinabluenews.oldstruct.datamodel.NewsNavItems;
import com.fenmevik.chinabluenews.oldstruct.model.ConfigBean;
import com.fenmevik.chinabluenews.oldstruct.model.FloatingBean;
import com.fenmevik.chinabluenews.oldstruct.model.HomeIndexManager;
import com.fenmevik.chinabluenews.oldstruct.model.MySubscribeRightBean;
import com.fenmevik.chinabluenews.pretaskload.preloader.NavigationPreLoader;
import com.fenmevik.chinabluenews.push.gs.Gsutil;
import com.fenmevik.chinabluenews.shortvideo.OnShortVideoTwoLevelStateListener;
import com.fenmevik.chinabluenews.shortvideo.ShortVideoTxPlayerFragment;
import com.fenmevik.chinabluenews.ui.BigNavigationBgView;
import com.fenmevik.chinabluenews.ui.CommonDialogUtil;
import com.fenmevik.chinabluenews.ui.HomeLogoImageView;
import com.fenmevik.chinabluenews.ui.HomeSearchView;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.ui.NavigationBgView;
import com.fenmevik.chinabluenews.ui.slidingtablayout.SlidingScaleTabLayout;
import com.fenmevik.chinabluenews.user.login.OneKeyLoginActivity;
import com.fenmevik.chinabluenews.utils.StatusBarUtil;
import com.fenmevik.chinabluenews.utils.UrlUtil;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.tencent.liteav.demo.superplayer.interal.BlueVideoIntegralManager;
import com.xinlan.utilstools.FinalStatusBarUtil;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.SystemNetUtils;
import com.soldemex.trafficsound.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import top.onecity.lxh.baselibrary.utils.GsonUtil;
import top.onecity.lxh.baselibrary.utils.SharePreferencesUtils;
import top.onecity.lxh.baselibrary.utils.ViewUtil;
import top.onecity.lxh.baselibrary.widget.listener.OnTabSelectListener;

/**
 * 首页--栏目导航fragment
 */
public class NewsFragment extends BaseFragment implements CommomListContract.View<NewsNavItems>, NewsColumnListFragmentBlue.CustomOnTouchListenes {

    /*******设置推荐首页所用的变量*************/
    AlertDialog mSetHomePageDialog;
    /**
     * Single-thread executor, created lazily in setList, that writes the navigation cache off the
     * main thread so saves run one at a time in submission order; onDestroy shuts it down and
     * nulls it.
     */
    ExecutorService executorService;

    /**
     * Optional external listener set through setOnPageChangeListener; onPageSelected passes it the
     * navId of each page the user lands on.
     */
    OnPageChangeListener mPageChangeListener;

    /*******动态广告） 所用的变量*************/
    private FloatingBean floatingBean;
    /**
     * Switches between content, empty and error states, and also serves as the handler that runs
     * mTimeOutRun, so removing that callback from it cancels the cache fallback.
     */
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    /**
     * Whole navigation block; the short-video column hides it while its second floor is open, and
     * NavigationBgView shrinks or expands it on page changes.
     */
    @BindView(R.id.img_navigation_bg_total_itemId)
    ViewGroup mReallyTotalNavigationView;

    /**
     * Strip behind the tabs; it gets a translucent dark background on the short-video column
     * (category "11") and is transparent on all others.
     */
    @BindView(R.id.tab_item)
    View mTabLayoutItem;

    /**
     * Tab strip bound to vp in showView; its titles are what onTabSelect compares to detect a real
     * change of column.
     */
    @BindView(R.id.tab)
    SlidingScaleTabLayout mTabLayout;
    @BindView(R.id.home_logo)
    HomeLogoImageView homeLogoImageView;
    /**
     * Paging is switched on and off at runtime through setScroll by the head-alpha event, the
     * second-floor states and the short-video column.
     */
    @BindView(R.id.vp_news_main)
    NoScrollViewPager vp;//不可滑动
    @BindView(R.id.nav_right_info)
    LinearLayout mShowRightSlideView;
    @BindView(R.id.item_navigation_bg_big)
    BigNavigationBgView mBigNavigationBgView;
    @BindView(R.id.item_navigation_bg)
    NavigationBgView mNavigationBgView;


    /**
     * Passed with mReallyTotalNavigationView to NavigationBgView.shrink and expand as the second
     * view those animations work on.
     */
    @BindView(R.id.navigation_really_other_top)
    ViewGroup topItemView;//真正的整个栏目导航

    //二楼导航以上的控件
    @BindView(R.id.navigation_really_itemId)
    View mReallyNavigationView;
    //二楼
    @BindView(R.id.secondfloorviewId)
    public SecondFloorView mSecondFloorView;

    /**
     * Floating ad view fed by getFloating; it is hidden while the second floor is expanded and
     * slid sideways by slideStatus.
     */
    @BindView(R.id.tv_floating)
    LeadNewsFloatView leadNewsFloatView;

    @BindView(R.id.ce_search_ed)
    HomeSearchView homeSearchView;
    @BindView(R.id.home_icon_bbt)
    ImageView bbtImageView;

    /**
     * Built only once, in showView; while it is null, most methods here return early or skip work,
     * so it also marks whether the navigation has been shown yet.
     */
    private NewsNavigationAdapter vpAdapter;
    /**
     * Navigation data set by setList; once non-null, both the preloader listener and the timeout
     * runnable stop loading again, so the first result wins.
     */
    private NewsNavigation mNewsNavigation;
    /**
     * Page index last chosen through the tab strip; it is used for stay-time reporting and to
     * forward visibility to the current child fragment, and only onTabSelect updates it.
     */
    private int mLastSelectedPost = 0; //当前选中的栏目项

    /**
     * Host activity, cast in onAttach; used as the Context for shared preferences, toasts and the
     * dp conversions in the dialogs.
     */
    protected BaseActivity mBaseActivity;
    /**
     * Title of the selected tab; a selection whose title equals it is ignored, so two tabs with
     * the same text count as one column.
     */
    private String mCurTabTitle = "";
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        // Views must be bound before initView and initEventBus touch any of them.
        ButterKnife.bind(this, view);
        ARouter.getInstance().inject(this);
        initView();
        initEventBus();
        mLoadingLayout.showContent();
        // On a recreated view with data already loaded, showView only reattaches the existing
        // adapter to the new pager instead of loading again.
        if (mNewsNavigation==null) {
            getData();
        } else {
            showView();
        }
        return view;
    }

    @Override
    public void bindData() {
        // Fetches the user's video subscriptions and the floating ad; neither depends on the
        // navigation data.
        requestSubscribeByType();
        getFloating();
    }

    /**
     * Id of the PreLoader task that fetches navigation; the retry paths set it to 0 before calling
     * getData so a fresh task id is taken.
     */
    int mNavigationPreLoaderId;

    private void initView() {
        // Each chrome view is passed through Utils.setGrayModel before any content is loaded into
        // it.
        Utils.setGrayModel(mBigNavigationBgView);
        Utils.setGrayModel(mReallyNavigationView);
        Utils.setGrayModel(mNavigationBgView);
        Utils.setGrayModel(mSecondFloorView);
        Utils.setGrayModel(leadNewsFloatView);
        Utils.setGrayModel(mTabLayout);
        //设置空布局图片
        mLoadingLayout.setEmptyImage(R.mipmap.theme_error_default);
        mLoadingLayout.setErrorImage(R.mipmap.blue_no_network);
        //点击空全局/网络没有链接布局
        mLoadingLayout.setOnRetryClickListener(v -> {
            // Retry does nothing while offline, so the error layout stays until the network is
            // back.
            if (SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
                mNavigationPreLoaderId = 0;
                getData();
                mLoadingLayout.showContent();
            }
        });


        //栏目滚动
        mTabLayout.setTextTypeface(OverallConfig.getInstance().getMedium(),OverallConfig.getInstance().getRegular());
        // Selected tabs are white and unselected tabs semi-transparent white; onPageSelected
        // restores these same colours whenever it leaves the short-video column.
        mTabLayout.setTextColors(Color.parseColor("#FFFFFF"),Color.parseColor("#80FFFFFF"),
                Color.parseColor("#FFFFFF"),Color.parseColor("#80FFFFFF"));
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The listener goes by the tab's visible title, so a position with no title view
                // is ignored entirely.
                TextView titleTextView = mTabLayout.getTitle(position);
                if (titleTextView == null) {
                    return;
                }
                String title = titleTextView.getText().toString();
                if (mCurTabTitle.equals(title)) {
                    return;
                }
                mCurTabTitle = title;
                // 上报停留时间
                if (vpAdapter != null
                        && vpAdapter.getDataByIndex(mLastSelectedPost) != null
                        && vpAdapter.getDataByIndex(position) != null) {

                    Gsutil.getInstance().reportStayChannel(0,vpAdapter.getDataByIndex(mLastSelectedPost).getTitle());
                    Gsutil.getInstance().reportStayChannel(1,vpAdapter.getDataByIndex(position).getTitle());
                    Gsutil.getInstance().reportClickHomeChannel(vpAdapter.getDataByIndex(position).getTitle(),getResources().getString(R.string.news));
                }

                // Updated even when reporting was skipped, so the next selection reports against
                // this tab.
                mLastSelectedPost = position;

            }

            @Override
            public void onUnSelect(int i) {
                mTabLayout.getTitle(i);
            }

            @Override
            public void onLongClick(int position) {

                // Only the tab already selected reacts to a long press; long-pressing any other
                // tab does nothing.
                if (position!=mLastSelectedPost) {
                    return;
                }

                NewsNavigation.DataBean.NewsNodesBean newsNodesBean =  vpAdapter.getDataByIndex(position);


                //已经设置了推荐首页
                if (HomeIndexManager.getInstance().isSettingHome()) {

                    //App本地的推荐首页
                    if (position == HomeIndexManager.getInstance().getHomepageIndex()) {

                        mSetHomePageDialog = CommonDialogUtil.init(false, getActivity(),
                                v -> mSetHomePageDialog.dismiss(),
                                v->removeHeadConfirm(newsNodesBean),
                                getLayoutInflater().inflate(R.layout.dialog_open_other_app, null)
                        );

                        TextView tvSetting = mSetHomePageDialog.findViewById(R.id.setting_message);
                        tvSetting.setPadding(0, DimenUtil.dp2px(mBaseActivity, 12), 0, DimenUtil.dp2px(mBaseActivity, 12));
                        ((TextView) mSetHomePageDialog.findViewById(R.id.setting_right)).setText("确定");
                        mSetHomePageDialog.findViewById(com.fenmevik.loadimage.R.id.line).setVisibility(View.GONE);

                        // Tabs with siteId "1" stay in the strip after removal (see
                        // removeHeadConfirm), so their prompt asks to cancel the setting rather
                        // than to remove the tab.
                        if ("1".equals(newsNodesBean.getSiteId())) {
                            tvSetting.setText("取消【" + newsNodesBean.getTitle() + "】设置为首页");
                        } else {
                            tvSetting.setText("将【" + newsNodesBean.getTitle() + "】移出首页");
                        }
                    }

                } else {

                    //还没设置推荐首页
                    if (newsNodesBean.getIsAllowHomepage()) {
                        mSetHomePageDialog = CommonDialogUtil.init(false, getActivity(),
                                v -> mSetHomePageDialog.dismiss(),
                                v->addHeadConfirm(newsNodesBean, position),
                                getLayoutInflater().inflate(R.layout.dialog_open_other_app, null)
                        );

                        TextView tvSetting = mSetHomePageDialog.findViewById(R.id.setting_message);
                        tvSetting.setPadding(0, DimenUtil.dp2px(mBaseActivity, 12), 0, DimenUtil.dp2px(mBaseActivity, 12));
                        ((TextView) mSetHomePageDialog.findViewById(R.id.setting_right)).setText("确定");
                        mSetHomePageDialog.findViewById(com.fenmevik.loadimage.R.id.line).setVisibility(View.GONE);
                        tvSetting.setText("是否将【" + newsNodesBean.getTitle() + "】设置为首页");
                    }
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        //viewpager添加到tab
        vp.setScroll(true);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int i) {
                try {

                    // Keeps every page alive off screen, e.g. 8 tabs gives a limit of 7, so the
                    // fragments looked up later through getRegisteredFragment stay in memory.
                    if (vp.getOffscreenPageLimit() != vpAdapter.getCount() - 1) {
                        vp.setOffscreenPageLimit(vpAdapter.getCount() - 1);
                    }

                    // The whole body is wrapped in a try whose catch is empty, so an exception at
                    // any step silently skips every later restyling step for this page.
                    NewsNavigation.DataBean.NewsNodesBean newsNodesBean = vpAdapter.getData().get(i);

                    if (mPageChangeListener != null) {
                        mPageChangeListener.onPageSelected(newsNodesBean.getNavId());
                    }

                    mBigNavigationBgView.setNavigationId(newsNodesBean.getNavId());
                    mNavigationBgView.setNavigationId(newsNodesBean.getNavId());


                    // Both background views reload the full navigation data after their navigation
                    // id changes, so they draw the look of the newly selected column.
                    mNavigationBgView.loadView(mNewsNavigation.getData());
                    mBigNavigationBgView.loadView(mNewsNavigation.getData());

                    NavigationTopBgManager.getInstance().onPageSelected(vpAdapter, i, getView());
                    // The floating view is told whether the selected page is the homepage, which
                    // it uses to change its presentation.
                    leadNewsFloatView.onPageSelected(i == HomeIndexManager.getInstance().getHomepageIndex());
                    sendChannelId(i);

                    //如果是15，而且为全屏，则需要在切换到当前Fragment的时候，切换当前二楼导航的颜色
                    if (TextUtils.equals(newsNodesBean.getCategoryType(), "15")
                            && newsNodesBean.isCustomH5FullScreen()) {
                        Fragment curFragment = vpAdapter.getRegisteredFragment(i);
                        if (curFragment != null && curFragment instanceof NewsH5Fragment) {
                            ((NewsH5Fragment) curFragment).changeNavigationBgColor(null);
                        }
                    }

                    // Category "11" marks the short-video column; the flag is also published to
                    // BlueVideoIntegralManager for the player code.
                    boolean isCurrentNavigationBlueVideo = TextUtils.equals(newsNodesBean.getCategoryType(), "11");
                    BlueVideoIntegralManager.getInstance().setmCurrentNavigationIsBlueVideo(isCurrentNavigationBlueVideo);
                    if (isCurrentNavigationBlueVideo){
                        //设置导航的背景颜色
                        mTabLayoutItem.setBackgroundColor(Color.parseColor("#80000000"));
                        //这里设置视频背景的颜色
                        mTabLayout.setTextColors(Color.parseColor("#5F8EDA"),Color.parseColor("#FFFFFF"),
                                Color.parseColor("#FFFFFF"),Color.parseColor("#FFFFFF"));
                    } else {
                        mTabLayoutItem.setBackgroundColor(Color.TRANSPARENT);
                        mTabLayout.setTextColors(Color.parseColor("#FFFFFF"),Color.parseColor("#80FFFFFF"),
                                Color.parseColor("#FFFFFF"),Color.parseColor("#80FFFFFF"));
                    }

                    //如果是短视频栏目，单独处理滚动
                    if (isCurrentNavigationBlueVideo) {

                        CztvHttpRequest.reportData("blueNewsVideo");
                        //短视频设置停止播放
                        if (AppPlayerManager.NEED_SHOW){
                            AppPlayerManager.getInstance().pause();
                            AppPlayerManager.getInstance().setCurPageName(ShortVideoTxPlayerFragment.class.getName());
                            AppPlayerManager.getInstance().setFloatingViewVisible(View.GONE);
                        }


                        Fragment curFragment = vpAdapter.getRegisteredFragment(i);
                        if (curFragment != null && curFragment instanceof ShortVideoTxPlayerFragment) {
                            final ShortVideoTxPlayerFragment shortVideoTxPlayerFragment = (ShortVideoTxPlayerFragment) curFragment;

                            long shrinkDuration;
                            // With no videos loaded, the navigation shrinks in 300; with content,
                            // the second-floor state is read first and the shrink takes 500, in
                            // whatever unit NavigationBgView.shrink uses.
                            if (shortVideoTxPlayerFragment.adapter == null || shortVideoTxPlayerFragment.adapter.getData() == null
                                    || shortVideoTxPlayerFragment.adapter.getData().size() <= 0) {
                                shrinkDuration = 300;
                            } else {
                                //是否打开了二楼
                                boolean isTwoLevelOpen = shortVideoTxPlayerFragment.getRefreshState() == RefreshState.TwoLevel;
                                //是否可以滑动页面
                                vp.setScroll(!isTwoLevelOpen);
                                //二楼没有打开，才需要展示
                                mReallyTotalNavigationView.setVisibility(isTwoLevelOpen ? View.GONE : View.VISIBLE);
                                shrinkDuration = 500;
                            }

                            mNavigationBgView.shrink(mReallyTotalNavigationView, topItemView, shrinkDuration, new NavigationBgView.OnAnimationCallBack() {
                                @Override
                                public void onAnimationEnd() {
                                    try {
                                        //显示二楼导航
                                        if (shortVideoTxPlayerFragment != null
                                                && TextUtils.equals("11", vpAdapter.getData().get(vp.getCurrentItem()).getCategoryType())) {
                                            shortVideoTxPlayerFragment.showHideTwoLevelGuide(true, false);
                                        }

                                    } catch (Exception e) {

                                    }
                                }
                            });
                        }
                    } else {
                        // Leaving the short-video column clears the player's page name, unlocks
                        // paging and fades the navigation block back in.
                        if (AppPlayerManager.NEED_SHOW){
                            AppPlayerManager.getInstance().setCurPageName("");
                        }
                        //不是短视频的时候，页面可以滑动
                        vp.setScroll(true);
                        //不是短视频的时候，导航栏目需要展示，而且为渐变出现
                        mReallyTotalNavigationView.setVisibility(View.VISIBLE);
                        mNavigationBgView.expand(mReallyTotalNavigationView, topItemView);

                        //隐藏所有短视频栏目的二楼引导
                        for(int j = 0; j < vpAdapter.getCount(); j++) {
                            if (TextUtils.equals("11", vpAdapter.getData().get(j).getCategoryType())) {

                                Fragment curFragment = vpAdapter.getRegisteredFragment(j);
                                if (curFragment != null && curFragment instanceof ShortVideoTxPlayerFragment) {
                                    ShortVideoTxPlayerFragment shortVideoTxPlayerFragment = (ShortVideoTxPlayerFragment) curFragment;
                                    shortVideoTxPlayerFragment.showHideTwoLevelGuide(false, false);
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                }

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        ConfigBean configBean = NewsApplication.getAppConfig();
        // Analytics start only when the remote config switch equals "1"; a missing config or data
        // object skips it.
        if (null!=configBean
                && null!=configBean.getData()
                && TextUtils.equals("1",configBean.getData().getOnOrOff().getReportDataGsiopStatus())){
            Gsutil.getInstance().init(getActivity());
            Gsutil.getInstance().reportAppStart();
        }


        // The AI button appears only when the config enables the service, and opens the answer
        // centre via ARouter with the user id.
        if (ConfigBeanManager.getInstance().isOpenAiService()) {
            bbtImageView.setVisibility(View.VISIBLE);
            bbtImageView.setImageResource(R.mipmap.ic_ai_logo);
            bbtImageView.setOnClickListener(v -> ARouter.getInstance().build("/mine/cztv/ai_answer_center_activity")
                    .withString("user_id",NewsApplication.getmUserID())
                    .navigation(getContext()));
        } else {
            bbtImageView.setVisibility(View.GONE);
        }

    }

    private void initEventBus() {
        //头部滑动的时候，逐渐展现出全部的导航，但是二楼只有在没有展现的时候，才能经过动画逐渐显示
        LiveEventBus.get("CHANGE_HEAD_ALPHA", RefreshEventBean.class).observe(getViewLifecycleOwner(), refreshEvent -> {

            // Bounds check so a stale event sent during a data change cannot index past the list.
            if (vp != null && vpAdapter != null && vpAdapter.getData() != null && vpAdapter.getData().size() > vp.getCurrentItem()) {
                //仅仅只有前后都是同一个资讯的频道的时候，透明度才可以进行改变
                String navigationId = vpAdapter.getData().get(vp.getCurrentItem()).getNavId();

                // An event from a column that is not the current one is ignored, so background
                // columns cannot change the visible chrome.
                if (TextUtils.equals(navigationId, refreshEvent.getNavigationId())) {

                    //判断当前是否是自定义H5全屏
                    NewsNavigation.DataBean.NewsNodesBean nodesBean = vpAdapter.getData().get(vp.getCurrentItem());
                    // A full-screen custom H5 column manages its own chrome, so this event is not
                    // allowed to fade it.
                    if (!(TextUtils.equals(nodesBean.getCategoryType(), "15") && nodesBean.isCustomH5FullScreen())) {

                        View mSecondFroneBgView = mSecondFloorView.findViewById(R.id.fresh_second_header_bottomwhiteId);
                        /*********************mNavigation的逻辑************/
                        mNavigationBgView.setAlpha(refreshEvent.getAlpha());
                        mReallyNavigationView.setAlpha(refreshEvent.getAlpha());
                        // At alpha 0 the bar is made INVISIBLE so it stops taking touches; at any
                        // other value it stays VISIBLE.
                        mReallyNavigationView.setVisibility(refreshEvent.getAlpha() == 0 ? View.INVISIBLE : View.VISIBLE);

                        // The second floor takes the inverse alpha, clamped at 0: event alpha 0.3
                        // gives 0.7, and 1.2 gives -0.2, which becomes 0.
                        mSecondFloorView.setAlpha(1 - refreshEvent.getAlpha() < 0 ? 0 : 1 - refreshEvent.getAlpha());

                        // For columns using the big top-banner style, the white strip at the
                        // bottom of the second-floor header stays fully transparent.
                        if (NavigationTopBgManager.getInstance().isTopBannerBigStyle(navigationId)) {
                            mSecondFroneBgView.setAlpha(0);
                        } else {
                            mSecondFroneBgView.setAlpha(refreshEvent.getAlpha());
                        }
                        // Paging is allowed only when the bar is almost fully shown: 0.95 enables
                        // it, 0.9 or less disables it.
                        vp.setScroll(refreshEvent.getAlpha() > 0.9);
                    }
                }
            }
        });

        //是否不让动态桌布固定
        LiveEventBus.get("CHANGE_OPEN_TWO_FLOW_NEWSFRAGMENT", Boolean.class).observe(getViewLifecycleOwner(), expand -> {
            // When the second floor expands, the float view is hidden and paging locked;
            // slideStatus then only acts on collapse, because it skips a view that is not visible.
            leadNewsFloatView.setVisibility(expand ? View.GONE : View.VISIBLE);
            slideStatus(false);
            vp.setScroll(!expand);
        });

        LiveEventBus.get("key_toggle_bluenews", String.class).observe(getViewLifecycleOwner(), s -> {
            // Stored as pending first, so a switch sent while the fragment is hidden is applied
            // later by setUserVisibleHint.
            isNeedUpdate2BlueNewsForEventBus = true;
            if (getUserVisibleHint())
                update2BlueNews();

        });

        LiveEventBus.get("set_news_recommand_head", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                // The boolean becomes 1 (set) or 0 (cancel) in HomeIndexManager; only data is
                // changed here, and the visible UI follows when setUserVisibleHint sees a flag
                // other than -1.
                HomeIndexManager.getInstance().setIsHaveSettingActivityNotify(b ? 1 : 0);
                executeSetRecommendHomeDataFromSettingActivity();
            }
        });



        LiveEventBus.get("key_toggle_blueMedia_longclick", BlueMediaChannel.DataBean.BroadcastChannelListBean.class).observe(getViewLifecycleOwner(), new Observer<BlueMediaChannel.DataBean.BroadcastChannelListBean>() {
            @Override
            public void onChanged(BlueMediaChannel.DataBean.BroadcastChannelListBean info) {
                // Long-pressing the channel that is already the homepage offers to remove it; any
                // other channel is offered as the new homepage.
                if (NewsApplication.getBlueNewsHomeChannelId().equals(info.getChannelId())) {
                    mSetHomePageDialog = CommonDialogUtil.init(false, getActivity(),
                            v -> mSetHomePageDialog.dismiss(),
                            v -> {
                                // Removal order matters: the tab is removed at the current
                                // homepage index before that index is reset to the default, and
                                // the default column is selected and refreshed first.
                                setCurrentItemAndCloseTwoLevel(HomeIndexManager.getInstance().getHomepageDefaultIndex());
                                Fragment fragment = vpAdapter.getRegisteredFragment(HomeIndexManager.getInstance().getHomepageDefaultIndex());

                                if (fragment instanceof NewsColumnListFragmentBlue) {
                                    ((NewsColumnListFragmentBlue) fragment).refresh();
                                }

                                NewsApplication.unSubscribleBlueMedia(info.getSiteId(),info.getChannelId());
                                NewsApplication.setBlueNewsHomeChannelId("");
                                SharePreferencesUtils.setBoolean(mBaseActivity, "IS_BLUE_MEIDA", false);
                                vpAdapter.remove(HomeIndexManager.getInstance().getHomepageIndex());
                                vpAdapter.notifyDataSetChanged();
                                mTabLayout.notifyDataSetChanged();
                                HomeIndexManager.getInstance().setHomepageIndex(HomeIndexManager.getInstance().getHomepageDefaultIndex());
                                mSetHomePageDialog.dismiss();
                            },
                            getLayoutInflater().inflate(R.layout.dialog_open_other_app, null)
                    );
                    TextView tvSetting = mSetHomePageDialog.findViewById(R.id.setting_message);
                    tvSetting.setPadding(0, DimenUtil.dp2px(mBaseActivity, 12), 0, DimenUtil.dp2px(mBaseActivity, 12));
                    ((TextView) mSetHomePageDialog.findViewById(R.id.setting_right)).setText("确定");
                    mSetHomePageDialog.findViewById(com.fenmevik.loadimage.R.id.line).setVisibility(View.GONE);
                    tvSetting.setText("将【" + info.getRegionName() + "】移出首页");
                } else {
                    mSetHomePageDialog = CommonDialogUtil.init(false, getActivity(),
                            v -> mSetHomePageDialog.dismiss(),
                            v -> {

                                // Setting a homepage needs a logged-in user; without one, the
                                // login screen opens and the dialog stays open.
                                if (NewsApplication.getUser_info() == null) {
                                    OneKeyLoginActivity.start();
                                    return;
                                }

                                // The subscribed tab goes right after the default homepage, e.g.
                                // default index 0 puts the new tab at 1; update2BlueMedia later
                                // inserts at this index.
                                HomeIndexManager.getInstance().setHomepageIndex(HomeIndexManager.getInstance().getHomepageDefaultIndex() + 1);

                                // Builds the relative detail path whose blueChannelId and
                                // blueSiteId query parameters addNavigationItemData later reads
                                // back.
                                String url = "/api/getBlueMediaDetail?blueChannelId=" + info.getChannelId() + "&blueSiteId=" + info.getSiteId();
                                NewsApplication.subscribleBlueMediaLocation(NewsApplication.getCity(), NewsApplication.getDistrict(), url, info.getRegionName());
                                NewsApplication.setBlueNewsHomeChannelId(info.getChannelId());

                                // The tab is inserted 800 ms later rather than at once; the float
                                // view slides back to 0 right away.
                                vp.postDelayed(() -> update2BlueMedia(info.getRegionName()), 800);
                                mSetHomePageDialog.dismiss();

                                leadNewsFloatView.xhAnim(0, 200);

                            },
                            getLayoutInflater().inflate(R.layout.dialog_open_other_app, null)
                    );

                    TextView tvSetting = mSetHomePageDialog.findViewById(R.id.setting_message);
                    tvSetting.setPadding(0, DimenUtil.dp2px(mBaseActivity, 12), 0, DimenUtil.dp2px(mBaseActivity, 12));
                    ((TextView) mSetHomePageDialog.findViewById(R.id.setting_right)).setText("确定");
                    mSetHomePageDialog.findViewById(com.fenmevik.loadimage.R.id.line).setVisibility(View.GONE);
                    tvSetting.setText("是否将【" + info.getRegionName() + "】设置为首页");
                }

            }
        });

        LiveEventBus.get("key_toggle_blueMedia", String.class).observe(getViewLifecycleOwner(), s -> {
            // The payload is expected as "regionName&url"; only the first part is used, and
            // datas[1] needs at least one '&' in the string.
            String[] datas = s.split("&");
            String regionName = datas[0];
            String url = datas[1];
            // Recorded before the activity checks so a hidden fragment applies it when it becomes
            // visible.
            isNeedUpdate2BlueMediaForEventBus = regionName;
            if (getActivity() == null || getActivity().isDestroyed()) {
                return;
            }
            if (getUserVisibleHint())
                update2BlueMedia(regionName);
        });
    }

    /**
     * Pending flag for switching back to the default homepage; set by the bluenews event and
     * cleared in update2BlueNews.
     */
    boolean isNeedUpdate2BlueNewsForEventBus = false;

    /**
     * Pending region name for a subscribed-tab switch; "-1" means nothing is pending, and
     * setUserVisibleHint checks it before the bluenews flag.
     */
    String isNeedUpdate2BlueMediaForEventBus = "-1";


    /**
     * 发送当前的栏目Id
     *
     * @param i
     */
    private void sendChannelId(int i) {
        // Sends "nav_" plus the navId when there is one, e.g. navId "12" gives "nav_12"; otherwise
        // the node's plain id, with the site id in both cases.
        if (vpAdapter == null || vpAdapter.getDataByIndex(i) == null) {
            return;
        }

        String navId = vpAdapter.getDataByIndex(i).getNavId();
        String id = vpAdapter.getDataByIndex(i).getId();
        CztvHttpRequest.sendChannelId(StringUtil.isNotEmpty(navId) ? "nav_" + navId : id, vpAdapter.getDataByIndex(i).getSiteId());
    }

    public void executeSetRecommendHomeDataFromSettingActivity() {
        if (vpAdapter == null) {
            return;
        }
        // Acts only on the first tab allowed as homepage (note the break), changing stored state
        // and the index without touching the UI; flag values other than 1 and 0 do nothing.
        List<NewsNavigation.DataBean.NewsNodesBean> tabList = vpAdapter.getData();
        for (int i = 0; i < tabList.size(); i++) {
            if (!tabList.get(i).getIsAllowHomepage()) {
                continue;
            }

            NewsNavigation.DataBean.NewsNodesBean newsNodesBean = vpAdapter.getDataByIndex(i);
            if (HomeIndexManager.getInstance().getIsHaveSettingActivityNotify() == 1) {
                NewsApplication.setBlueUrl(newsNodesBean.getSiteId(), newsNodesBean.getId());
                HomeIndexManager.getInstance().setHomepageIndex(i);
            } else if (HomeIndexManager.getInstance().getIsHaveSettingActivityNotify() == 0) {
                //取消首页
                NewsApplication.unSubscribleBlueMedia(newsNodesBean.getSiteId(), newsNodesBean.getId());
                //当前的首页成为之前的默认首页
                HomeIndexManager.getInstance().setHomepageIndex(HomeIndexManager.getInstance().getHomepageDefaultIndex());
            }
            break;
        }
    }


    /*********根据SettingActivity的设置情况，设置或取消推荐首页*/
    public void executeSetRecommendHomeFromSettingActivity() {
        // UI counterpart of executeSetRecommendHomeDataFromSettingActivity: it acts on the first
        // allowed tab and resets the flag to -1 on every exit path, so it runs once per request.
        if (vpAdapter == null) {
            HomeIndexManager.getInstance().setIsHaveSettingActivityNotify(-1);
            return;
        }
        List<NewsNavigation.DataBean.NewsNodesBean> tabList = vpAdapter.getData();
        if (tabList == null) {
            HomeIndexManager.getInstance().setIsHaveSettingActivityNotify(-1);
            return;
        }
        for (int i = 0; i < tabList.size(); i++) {
            if (!tabList.get(i).getIsAllowHomepage()) {
                continue;
            }

            NewsNavigation.DataBean.NewsNodesBean newsNodesBean = vpAdapter.getDataByIndex(i);
            if (HomeIndexManager.getInstance().getIsHaveSettingActivityNotify() == 1) {
                // Adding selects the new homepage tab immediately, whereas removeHeadConfirm moves
                // to the default page itself.
                addHeadConfirm(newsNodesBean, i);
                setCurrentItemAndCloseTwoLevel(i);

            } else if (HomeIndexManager.getInstance().getIsHaveSettingActivityNotify() == 0) {

                //取消首页
                removeHeadConfirm(newsNodesBean);

            }
            break;
        }
        HomeIndexManager.getInstance().setIsHaveSettingActivityNotify(-1);
    }

    public static boolean isDebug() {
        Context context = NewsApplication.getAppContext();
        if (context.getApplicationInfo() != null) {
            // Reads the debuggable flag from the app's manifest info.
            return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
        return false;
    }

    /**
     * 取消推荐首页的确认接口
     */
    private void removeHeadConfirm(NewsNavigation.DataBean.NewsNodesBean newsNodesBean) {
        // Needs the pager, the adapter and the host activity; without any of them nothing changes,
        // not even the subscription.
        if (vp == null || vpAdapter == null || mBaseActivity == null) {
            return;
        }
        //取消推荐首页
        NewsApplication.unSubscribleBlueMedia(newsNodesBean.getSiteId(), newsNodesBean.getId());
        //siteId为“1”的栏目不删除tab，其他的删除tab
        if (!"1".equals(newsNodesBean.getSiteId())) {
            SharePreferencesUtils.setBoolean(mBaseActivity, "IS_BLUE_MEIDA", false);
            // Removal uses the homepage index before it is reset just below; resetting first would
            // remove the default tab instead.
            vpAdapter.remove(HomeIndexManager.getInstance().getHomepageIndex());
            vpAdapter.notifyDataSetChanged();
            mTabLayout.notifyDataSetChanged();
        }

        HomeIndexManager.getInstance().setHomepageIndex(HomeIndexManager.getInstance().getHomepageDefaultIndex());
        setCurrentItemAndCloseTwoLevel(HomeIndexManager.getInstance().getHomepageDefaultIndex());
        // The default column is refreshed after the switch so it shows current content when it
        // becomes the homepage again.
        Fragment fragment = vpAdapter.getRegisteredFragment(HomeIndexManager.getInstance().getHomepageDefaultIndex());

        if (fragment instanceof NewsColumnListFragmentBlue) {
            NewsColumnListFragmentBlue newsColumnListFragment = (NewsColumnListFragmentBlue) vpAdapter.getRegisteredFragment(HomeIndexManager.getInstance().getHomepageDefaultIndex());
            if (newsColumnListFragment != null) {
                newsColumnListFragment.refresh();
            }
        }

        if (mSetHomePageDialog != null) {
            mSetHomePageDialog.dismiss();
        }
    }


    /**
     * 设置推荐首页的确认接口
     *
     * @param newsNodesBean
     * @param position
     */
    private void addHeadConfirm(NewsNavigation.DataBean.NewsNodesBean newsNodesBean, int position) {
        if (mTabLayout == null) {
            return;
        }


        //只有后台允许的情况下才能进行点击
        if (!newsNodesBean.getIsAllowHomepage()) {
            ToastUtils.show("推荐首页设置功能已关闭");
            return;
        }

        if (NewsApplication.getUser_info() == null) {
            OneKeyLoginActivity.start();
            return;
        }

        // Only the index and stored URL change; the tab order is untouched because the chosen
        // column is already in the strip.
        HomeIndexManager.getInstance().setHomepageIndex(position);
        NewsApplication.setBlueUrl(newsNodesBean.getSiteId(), newsNodesBean.getId());

        if (mSetHomePageDialog != null) {
            mSetHomePageDialog.dismiss();
        }
        // Slides the floating view back to its rest position after the change.
        leadNewsFloatView.xhAnim(0, 200);
    }


    /**
     * 恢复为默认首页
     */
    private void update2BlueNews() {

        try {

            // Any pending subscribed-tab switch is dropped, because returning to the default
            // homepage supersedes it.
            isNeedUpdate2BlueMediaForEventBus = "-1";

            if (!isNeedUpdate2BlueNewsForEventBus) {
                return;
            }
            isNeedUpdate2BlueNewsForEventBus = false;
            //1、移除订阅的Tab
            if (NewsApplication.hasSubscribleBlueMedia()) {
                vpAdapter.remove(HomeIndexManager.getInstance().getHomepageIndex());
                vpAdapter.notifyDataSetChanged();
                mTabLayout.notifyDataSetChanged();
            }
            //2、是否需要取消推荐首页
            if (NewsApplication.getRemoveBlueMediaStatus() && HomeIndexManager.getInstance().isSettingHome()) {
                removeHeadConfirm(vpAdapter.getDataByIndex(HomeIndexManager.getInstance().getHomepageIndex()));
                NewsApplication.removeBlueMedia(false);
            }
            //3、相关数据置空
            setCurrentItemAndCloseTwoLevel(HomeIndexManager.getInstance().getHomepageDefaultIndex());
            SharePreferencesUtils.setBoolean(mBaseActivity, "IS_BLUE_MEIDA", false);
            SharePreferencesUtils.setString(mBaseActivity, "URL_KEY", "");
            NewsApplication.setBlueNewsHomeChannelId("");
            HomeIndexManager.getInstance().setHomepageIndex(HomeIndexManager.getInstance().getHomepageDefaultIndex());

        } catch (Exception ignored) {

        }
    }

    /**
     * 把订阅的栏目添加为首页并切换过去
     *
     * @param regionName
     */
    private void update2BlueMedia(String regionName) {

        // Cleared first, so this pending request is consumed even if the steps below throw.
        isNeedUpdate2BlueMediaForEventBus = "-1";

        try {

            //已有订阅的栏目时，先移除原位置上的tab
            if (NewsApplication.hasSubscribleBlueMedia()) {
                vpAdapter.remove(HomeIndexManager.getInstance().getHomepageIndex());
            }

            SharePreferencesUtils.setBoolean(mBaseActivity, "IS_BLUE_MEIDA", true);

            // addNavigationItemData also sets the homepage index to default + 1, so the insert
            // below lands there, e.g. default 0 gives position 1.
            NewsNavigation.DataBean.NewsNodesBean newsBean = addNavigationItemData(regionName);
            vpAdapter.addDataToPosition(newsBean, HomeIndexManager.getInstance().getHomepageIndex());

            mTabLayout.notifyDataSetChanged();
            setCurrentItemAndCloseTwoLevel(HomeIndexManager.getInstance().getHomepageIndex());
        } catch (Exception ignored) {

        }
    }


    public void startAnimation(View view, String oldColor, String newColor) {
        // ArgbEvaluator blends each colour channel between the two parsed colours, and each
        // frame's colour is applied as the view background over 500 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), Color.parseColor(oldColor), Color.parseColor(newColor));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int color = (int) animation.getAnimatedValue();
                view.setBackgroundColor(color);
            }
        });

        valueAnimator.setDuration(500);
        valueAnimator.start();
    }


    /**
     * 动态广告的跳转
     */
    private void startAdjump(FloatingBean.DataBean.FloatingsBean floatingsBean) {

        if (floatingsBean == null) {
            return;
        }

        // A popularity item switches to the first column with category "3" and hands over its id;
        // no activity starts in that case.
        if (TextUtils.equals(floatingsBean.getDataType(), NewsType.POPULAR_SHOW.getType() + "")) {
            //热度
            if (vpAdapter == null || vpAdapter.getData() == null || vp == null) {
                return;
            }
            for (int i = 0; i < vpAdapter.getData().size(); i++) {
                //判断是不是热度
                if (TextUtils.equals("3", vpAdapter.getData().get(i).getCategoryType())) {
                    setCurrentItemAndCloseTwoLevel(i);
                    //设置热度的ID
                    OverallConfig.getInstance().setSelectManagerNotifyColumnId(floatingsBean.getDataId());
                    break;
                }
            }

        } else {
            Intent intent = new Intent(getActivity(), AdJumpActivity.class);
            intent.putExtra("news_type", floatingsBean.getDataType());
            intent.putExtra("subType", floatingsBean.getSubType());
            intent.putExtra("target", floatingsBean.getTarget());
            //列表
            intent.putExtra("id", floatingsBean.getDataId());
            intent.putExtra("url", floatingsBean.getDataPath());
            intent.putExtra("isMainActivity", true);

            //判断链接中是否有特殊配置
            //用于智答
            if (!TextUtils.isEmpty(floatingsBean.getDataPath())
                    && (floatingsBean.getDataPath().contains("type=ai_answer") || floatingsBean.getDataPath().contains("type=CBN_miniProgram"))
                    && getActivity() != null) {
                UrlUtil.decodeUrl(getActivity(),floatingsBean.getDataPath());
            } else {
                startActivity(intent);
            }

        }

    }

    /**
     * 获取动态广告信息
     */
    private void getFloating() {
        CztvHttpRequest.getFloating(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The parsed bean is kept in a field; a status other than "0" leaves the float
                    // view unloaded, and any parse error is swallowed by the catch.
                    floatingBean = GsonUtil.gson().fromJson(response.body(), FloatingBean.class);

                    if (floatingBean == null || !floatingBean.getStatus().equals("0")) {
                        return;
                    }

                    leadNewsFloatView.loadView(floatingBean);
                    leadNewsFloatView.setOnSelectedListener(new LeadNewsFloatView.OnSelectedListener() {

                        @Override
                        public void onClick(FloatingBean.DataBean.FloatingsBean floatingsBean) {

                            // Clicks after the fragment is detached are ignored; after a jump the
                            // list collapses without animation.
                            if (isDetached() || floatingsBean == null) {
                                return;
                            }

                            startAdjump(floatingsBean);

                            leadNewsFloatView.shrinkList(false);

                        }

                        //放到第0个位置上，恢复原状
                        @Override
                        public void onZeroCancel(View createAutoImageView, View leadView) {
                            if (createAutoImageView == null || leadView == null) {
                                return;
                            }

                            if (isDetached()) {
                                return;
                            }

                            // Runs only once per visible icon, since the icon is made INVISIBLE
                            // before anything else.
                            if (createAutoImageView.getVisibility() != View.VISIBLE) {
                                return;
                            }
                            //先启动动画，之后再影藏
                            createAutoImageView.setVisibility(View.INVISIBLE);

                            // If the fragment is hidden or the current tab is not the default
                            // homepage column, there is no fade; the float view is hidden at once
                            // unless the lead view is showing.
                            if (getActivity() == null || getActivity().getResources() == null || vp == null || !getUserVisibleHint()
                                    || vpAdapter == null || vpAdapter.getDataByIndex(vp.getCurrentItem()) == null
                                    || !TextUtils.equals(vpAdapter.getDataByIndex(vp.getCurrentItem()).getNavId(), HomeIndexManager.getInstance().getHomepageDefaultNavigationId())) {
                                if (leadView.getVisibility() != View.VISIBLE) {
                                    leadNewsFloatView.setVisibility(View.GONE);
                                }
                                return;
                            }

                            //添加一个渐变的动画效果
                            Animation alphaOut = AnimationUtils.loadAnimation(getActivity(), com.fenmevik.loadimage.R.anim.view_alpha_out);
                            alphaOut.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    //等动画完成后，用户没有再进行弹起悬浮按钮，则进行影藏
                                    if (leadView.getVisibility() != View.VISIBLE) {
                                        leadNewsFloatView.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            createAutoImageView.startAnimation(alphaOut);
                        }

                        @Override
                        public void onListCancel() {
                            // The collapse animates only when the user is looking at the homepage
                            // tab; otherwise it collapses instantly.
                            boolean needAnimation = vp != null && getUserVisibleHint() && vp.getCurrentItem() == HomeIndexManager.getInstance().getHomepageIndex();
                            leadNewsFloatView.shrinkList(needAnimation);
                        }

                        @Override
                        public void onFirstExpand() {
                            leadNewsFloatView.expandList(false);
                        }
                    });
                } catch (Exception e) {

                }
            }
        });

    }

    private void requestSubscribeByType() {
        if (!NewsApplication.isLogin()) {
            return;
        }

        // Only for logged-in users; the result is cached per user id as a map of subscribed
        // channel ids to "1", where a repeated id simply overwrites the same entry.
        CztvHttpRequest.getSubscribeByTypeNoPage("blue_video", new JsonCallback<MySubscribeRightBean>() {
            @Override
            public void onSuccess(Response<MySubscribeRightBean> response) {
                if (response == null || response.body() == null || response.body().getData() == null || NewsApplication.getUser_info() == null) {
                    return;
                }

                Map<String, String> subscribeMap = new HashMap<>();
                List<MySubscribeRightBean.DataDTO.BroadcastChannelListDTO> list = response.body().getData().getBroadcastChannelList();
                for (MySubscribeRightBean.DataDTO.BroadcastChannelListDTO single : list) {
                    subscribeMap.put(single.getChannelId(), "1");
                }

                GlobalDataConfig.putUserId(NewsApplication.getUser_info().getUserId(), subscribeMap);
            }
        });

    }


    /**
     * 点击logo回到默认首页并刷新
     */
    public void clickLogo() {
        if (vp != null && vpAdapter != null) {
            // Switches only when the default index exists in the adapter; the refresh below runs
            // either way.
            if (vpAdapter.getCount() > HomeIndexManager.getInstance().getHomepageDefaultIndex()) {
                setCurrentItemAndCloseTwoLevel(HomeIndexManager.getInstance().getHomepageDefaultIndex());
            }
        }
        refresh();

    }

    public void refresh() {
        //如果断网，则不能刷新
        if (!SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
            // When offline, shows a toast plus the error layout and skips the refresh.
            com.xinlan.utilstools.ToastUtils.noConnectToast(mBaseActivity);
            showNoNetwork();
            return;
        }

        Fragment currFragment = null;
        if (vpAdapter != null) {
            // Refreshes the default homepage column, not necessarily the visible one;
            // instantiateItem returns the existing fragment for that position or creates it.
            currFragment = (Fragment) vpAdapter.instantiateItem(vp, HomeIndexManager.getInstance().getHomepageDefaultIndex());
        }
        if (currFragment != null) {
            if (currFragment instanceof LiveColumnListFragment) {
                LiveColumnListFragment columnListFragment = (LiveColumnListFragment) currFragment;
                columnListFragment.refresh();
            } else if (currFragment instanceof NewsColumnListFragmentBlue) {
                NewsColumnListFragmentBlue newsColumnListFragment = (NewsColumnListFragmentBlue) currFragment;
                newsColumnListFragment.refresh();
            } else if (currFragment instanceof LiveColumnListFragment2) {
                LiveColumnListFragment2 liveColumnListFragment2 = (LiveColumnListFragment2) currFragment;
                liveColumnListFragment2.refresh();
            } else if (currFragment instanceof BlueMediaMainFragment) {
                //BlueMediaMainFragment不在这里刷新
            } else if (currFragment instanceof JustColumnNewsListFragment) {
                JustColumnNewsListFragment justColumnNewsListFragment = (JustColumnNewsListFragment) currFragment;
                justColumnNewsListFragment.refresh();
            }

        }
    }

    @Override
    public void addToList(NewsNavItems newsNavItems) {

    }

    @Override
    public void setList(List<NewsNavItems> newsNavItems) {

    }

    @Override
    public void setList(NewsNavItems news) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other host fails this cast.
        mBaseActivity = (BaseActivity) getActivity();
    }

    /**
     * Fallback fired 1500 ms after getData: if nothing has loaded yet, it drops the preloader task
     * and shows the cached navigation, or the empty or error state when there is no cache.
     */
    private Runnable mTimeOutRun = new Runnable() {
        @Override
        public void run() {
            if (isDetached() || mLoadingLayout == null) {
                return;
            }
            if (mNewsNavigation == null) {
                PreLoader.destroy(mNavigationPreLoaderId);
                NewsNavigation newsNavigation = NewsApplication.getDataSave().getObject("NewsNavigation", NewsNavigation.class);
                loadView(newsNavigation);
            }
        }
    };

    private void loadView(NewsNavigation newsNavigation) {
        // Only a non-null response with status "0" is applied; anything else goes to showNoData,
        // which does not replace navigation already on screen.
        if (newsNavigation == null) {
            showNoData();
            return;
        }
        //判断status码为0的为正确码
        if ("0".equals(newsNavigation.getStatus())) {
            setList(newsNavigation);
            showView();
        } else {
            showNoData();
        }
    }

    public void getData() {
        if (mLoadingLayout != null) {
            // The timeout is armed before the preloader is consulted, so a slow or missing result
            // still reaches the cache fallback.
            mLoadingLayout.postDelayed(mTimeOutRun, 1500);
        }
        //判断本地缓存的数据
        NewsNavigation newsNavigation = NewsApplication.getDataSave().getObject("NewsNavigation", NewsNavigation.class);
        // A new preload starts when the current task is gone or there is no cached copy; otherwise
        // the existing task's result is reused.
        if (!PreLoader.exists(mNavigationPreLoaderId) || newsNavigation == null) {
            PreLoader.destroy(mNavigationPreLoaderId);
            mNavigationPreLoaderId = PreLoader.preLoad(new NavigationPreLoader());
        }

        PreLoader.listenData(mNavigationPreLoaderId, new DataListener<NewsNavigation>() {
            @Override
            public void onDataArrived(NewsNavigation newsNavigation) {
                // The listener removes itself on first delivery, and a result arriving after the
                // timeout already loaded the cache is ignored.
                PreLoader.removeListener(mNavigationPreLoaderId, this);
                if (isDetached() || mLoadingLayout == null) {
                    return;
                }
                if (mNewsNavigation == null) {
                    mLoadingLayout.removeCallbacks(mTimeOutRun);
                    loadView(newsNavigation);

                }
            }
        });
    }


    /**
     * 设置栏目数据
     * @param newsNavigation
     */
    private void setList(NewsNavigation newsNavigation) {

        if (newsNavigation != null &&
                newsNavigation.getData() != null &&
                newsNavigation.getData().getNewsNodes() != null) {
            // Removes the first node marked isDefault "1"; the break right after the removal keeps
            // the for-each loop from iterating a list it has just changed.
            for(NewsNavigation.DataBean.NewsNodesBean nodesBean : newsNavigation.getData().getNewsNodes()) {
                if (TextUtils.equals("1", nodesBean.getIsDefault())) {
                    newsNavigation.getData().getNewsNodes().remove(nodesBean);
                    break;
                }
            }
        }


        // The trimmed object is what gets cached below, so a later load from the cache no longer
        // contains that node.
        mNewsNavigation = newsNavigation;

        if (executorService == null) {
            executorService = Executors.newSingleThreadExecutor();
        }
        executorService.submit(()->{
            NewsApplication.getDataSave().setObject("NewsNavigation", mNewsNavigation);
        });

        if (newsNavigation != null &&
                newsNavigation.getData() != null &&
                newsNavigation.getData().getTopTheme() != null) {
            // Top-theme data is handed to NavigationTopBgManager, which onPageSelected later uses
            // per column.
            NavigationTopBgManager.getInstance().setData(newsNavigation);
        }

        homeSearchView.initView();

    }

    @Override
    public void showNoNetwork() {
        if (mLoadingLayout != null) {
            mLoadingLayout.showError();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Visibility changes go to the float view before the early returns below.
        if (leadNewsFloatView != null) {
            leadNewsFloatView.setLeadNewsFloatVisibleChange(isVisibleToUser);
        }

        if (vpAdapter != null
                && vpAdapter.getDataByIndex(mLastSelectedPost) != null) {
            Gsutil.getInstance().reportStayChannel(isVisibleToUser ? 1 : 0, vpAdapter.getDataByIndex(mLastSelectedPost).getTitle());
        }


        // A pending Setting screen request (flag other than -1) is applied on the next show; that
        // method resets the flag.
        if (isVisibleToUser && HomeIndexManager.getInstance().getIsHaveSettingActivityNotify() != -1) {
            executeSetRecommendHomeFromSettingActivity();
        }

        if (isVisibleToUser) {

            // A pending subscribed-tab switch wins over a pending switch back to the default; it
            // is posted and runs only if the fragment is still visible.
            if (!TextUtils.equals("-1", isNeedUpdate2BlueMediaForEventBus) && vp != null) {
                vp.post(() -> {
                    if (getUserVisibleHint()) {
                        update2BlueMedia(isNeedUpdate2BlueMediaForEventBus);
                    }
                });
            } else if (isNeedUpdate2BlueNewsForEventBus) {
                update2BlueNews();
            }
        }

        SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext());

        if (isVisibleToUser) {
            FinalStatusBarUtil.setDarkMode(getActivity());
        }

        // When shown before any data exists, nothing more is done; loading finishes through
        // getData.
        if (mNewsNavigation == null && isVisibleToUser) {
            return;
        }

        showView();
        if (vpAdapter != null && vp != null) {
            // Forwards visibility to the child at mLastSelectedPost and pauses the floating player
            // if that child is the short-video column.
            Fragment currFragment = vpAdapter.getRegisteredFragment(mLastSelectedPost);
            if (currFragment != null) {
                currFragment.setUserVisibleHint(isVisibleToUser);

                //短视频设置停止播放
                if (isVisibleToUser && currFragment instanceof ShortVideoTxPlayerFragment) {

                    if (AppPlayerManager.NEED_SHOW){
                        AppPlayerManager.getInstance().pause();
                        AppPlayerManager.getInstance().setCurPageName(ShortVideoTxPlayerFragment.class.getName());
                        AppPlayerManager.getInstance().setFloatingViewVisible(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void showView() {

        // Skips work while hidden; setUserVisibleHint calls this again when the fragment becomes
        // visible.
        if (!getUserVisibleHint()) {
            return;
        }
        if (mNewsNavigation == null ||
                mNewsNavigation.getData() == null ||
                mNewsNavigation.getData().getNewsNodes() == null) {
            return;
        }

        if (isDetached() || getActivity() == null || getActivity().isDestroyed() ) {
            return;
        }

        // The adapter is built only once per fragment instance. Later calls only attach it to a
        // recreated pager and stop here, so the skin and background loading at the end also run
        // only on that first build.
        if (vpAdapter != null) {
            if (vp.getAdapter() != vpAdapter) {
                vp.setAdapter(vpAdapter);
                mTabLayout.setViewPager(vp, vpAdapter.getData());
            }
            return;
        }
        // From here on is the one-time build, which runs only while vpAdapter is null.
        mLoadingLayout.showContent();

        homeLogoImageView.loadImage(mNewsNavigation.getData().getExtNode().getLogo());

        if (vpAdapter == null) {

            List<NewsNavigation.DataBean.NewsNodesBean> newsNodesBeanList = mNewsNavigation.getData().getNewsNodes();

            // The start page is the inserted subscribed tab at default + 1 when one exists;
            // otherwise it is the tab whose id equals the stored home channel id, or 0.
            boolean isRecommendHeadFind = false;
            int curHomeIndex = 0;
            String blueNewsHomeChannelId = "";
            //首先判断是否订阅了网络视频，有的话直接添加该栏目；没有的话再查找推荐首页的栏目
            if (NewsApplication.hasSubscribleBlueMedia() && StringUtil.isNotEmpty(NewsApplication.getBlueUrl())) {
                String regionName = NewsApplication.getBlueMediaName();
                NewsNavigation.DataBean.NewsNodesBean newsNodesBean = addNavigationItemData(regionName);
                curHomeIndex = HomeIndexManager.getInstance().getHomepageDefaultIndex() + 1;
                newsNodesBeanList.add(curHomeIndex, newsNodesBean);
            } else if (StringUtil.isNotEmpty(NewsApplication.getBlueNewsHomeChannelId())) {
                isRecommendHeadFind = true;
                blueNewsHomeChannelId = NewsApplication.getBlueNewsHomeChannelId();
            }

            int curIndex = 0;
            // While scanning, any allowed column sets the app-wide allow flag; with duplicate ids
            // the last match becomes the start page.
            for(NewsNavigation.DataBean.NewsNodesBean bean : newsNodesBeanList) {
                //查看是否存在有权限允许被推荐的栏目
                if (bean.getIsAllowHomepage()) {
                    NewsApplication.setIsAllowHomePage(true);
                }

                if (isRecommendHeadFind) {

                    if (blueNewsHomeChannelId.equals(bean.getId())) {
                        curHomeIndex = curIndex;
                    }
                    curIndex++;
                }
            }

            if (getActivity() == null) {
                return;
            }
            // Pages are padded by the status bar plus the navigation background height (a
            // different dimension when the big view's type is 1), or by the measured navigation
            // height when that is larger.
            int defaultPaddingTop = (int) (StatusBarUtil.getStatusBarHeightForBigScreen(getActivity()) + getActivity().getResources().getDimension(R.dimen.bgf_home_navigation_bg_height));
            if (mBigNavigationBgView.getType() == 1) {
                defaultPaddingTop = (int) (StatusBarUtil.getStatusBarHeightForBigScreen(getActivity()) + getActivity().getResources().getDimension(R.dimen.navigation_bg_height));
            }
            int mTopPadding = Math.max(defaultPaddingTop, mReallyTotalNavigationView.getHeight());
            // The adapter's two-level callback hides the navigation and locks paging while the
            // short-video second floor is released or open, and restores both otherwise.
            vpAdapter = new NewsNavigationAdapter("NewsFragment", getChildFragmentManager(), newsNodesBeanList, mTopPadding, new OnShortVideoTwoLevelStateListener() {
                @Override
                public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                    //展开二楼，则需要立即影藏导航图,关闭二楼，则需要立即展现
                    if (newState == RefreshState.TwoLevelReleased || newState == RefreshState.TwoLevel) {
                        mReallyTotalNavigationView.setVisibility(View.GONE);
                        vp.setScroll(false);
                    } else {
                        mReallyTotalNavigationView.setVisibility(View.VISIBLE);
                        vp.setScroll(true);
                    }
                }
            });
            vpAdapter.setOnTouch(this);
            vp.setAdapter(vpAdapter);

            // A category requested from the bottom tab is applied in a posted task, so it runs
            // after the start page below is set.
            executeTabLayoutSelect();

            setCurrentItemAndCloseTwoLevel(curHomeIndex);

            mTabLayout.setViewPager(vp,newsNodesBeanList);

            mBigNavigationBgView.setNavigationId(vpAdapter.getData().get(curHomeIndex).getNavId());
            mNavigationBgView.setNavigationId(vpAdapter.getData().get(curHomeIndex).getNavId());


            //首页直接走到这个方法
            if (vp.getCurrentItem() == curHomeIndex) {
                NavigationTopBgManager.getInstance().onPageSelected(vpAdapter, curHomeIndex, getView());
            }
            sendChannelId(curHomeIndex);

            if (vpAdapter != null && vpAdapter.getDataByIndex(curHomeIndex) != null) {
                Gsutil.getInstance().reportStayChannel(1,vpAdapter.getDataByIndex(curHomeIndex).getTitle());
            }

        }

        //设置栏目导航的皮肤
        mTabLayout.applySkin();
        mBigNavigationBgView.loadView(mNewsNavigation.getData());
        mNavigationBgView.loadView(mNewsNavigation.getData());

    }

    /**
     * 添加自己的栏目
     */
    private NewsNavigation.DataBean.NewsNodesBean addNavigationItemData(String regionName){
        // Builds a category "100" tab for the subscribed media from the stored blue URL, whose
        // blueSiteId becomes siteId and whose blueChannelId becomes both id and navId.
        NewsNavigation.DataBean.NewsNodesBean newsBean = new NewsNavigation.DataBean.NewsNodesBean();
        newsBean.setCategoryType("100");
        newsBean.setIsAllowHomepage("1");
        newsBean.setTitle(regionName);
        Uri uri = Uri.parse(NewsApplication.getBlueUrl());
        String siteId = uri.getQueryParameter("blueSiteId");
        String channelId = uri.getQueryParameter("blueChannelId");
        newsBean.setSiteId(siteId);
        newsBean.setId(channelId);
        newsBean.setNavId(channelId);

        // Side effect: moves the homepage index to default + 1, where callers insert this tab.
        HomeIndexManager.getInstance().setHomepageIndex(HomeIndexManager.getInstance().getHomepageDefaultIndex() + 1);
        newsBean.setUrl(NewsApplication.getBlueUrl());


        return newsBean;
    }

    /**
     * 添加自己的栏目
     */
    private NewsNavigation.DataBean.NewsNodesBean addNavigationItemTestData(String regionName){
        NewsNavigation.DataBean.NewsNodesBean newsBean = new NewsNavigation.DataBean.NewsNodesBean();
        newsBean.setCategoryType("16");
        newsBean.setIsAllowHomepage("1");
        newsBean.setTitle(regionName);
        Uri uri = Uri.parse(NewsApplication.getBlueUrl());
        String siteId = uri.getQueryParameter("blueSiteId");
        String channelId = uri.getQueryParameter("blueChannelId");
        newsBean.setSiteId(siteId);
        newsBean.setId(channelId);
        newsBean.setNavId(channelId);

        HomeIndexManager.getInstance().setHomepageIndex(HomeIndexManager.getInstance().getHomepageDefaultIndex() + 1);
        newsBean.setUrl(NewsApplication.getBlueUrl());


        return newsBean;
    }
    @Override
    public void retry() {
        mNavigationPreLoaderId = 0;
        getData();

    }

    @Override
    public void showNoData() {
        // Before any navigation is loaded, shows the error layout when offline or the empty layout
        // otherwise; after that only a toast appears.
        if (mLoadingLayout != null && mNewsNavigation == null) {
            if (!SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
                mLoadingLayout.showError();
            } else {
                mLoadingLayout.showEmpty();
            }
        } else {
            com.xinlan.utilstools.ToastUtils.noDataToast(NewsApplication.getAppContext());
        }
    }

    /**
     * 右滑动
     *
     * @param show
     */
    @Override
    public void slideStatus(boolean show) {
        // Acts only on a visible float view: slides it 72 dp aside for true and back to 0 for
        // false, over 200.
        if (leadNewsFloatView != null && leadNewsFloatView.getVisibility() == View.VISIBLE) {
            if (show) {
                leadNewsFloatView.xhAnim(ViewUtil.dip2px(getActivity(), 72), 200);
            } else {
                leadNewsFloatView.xhAnim(0, 200);
            }
        }
    }

    //提供给外界，去进行引导判断
    public void startPullDownH5GuideAnimation() {
        if (mSecondFloorView != null) {
            mSecondFloorView.startGuideAnimation();
        }
    }
    String mCategoryType = null;

    /**
     * 从底部Tab点击栏目进入的时候，需要实现的功能
     * @param categoryType
     */
    public void startIndexAutoSelect(String categoryType) {
        // Stored first so that showView can apply it if the adapter does not exist yet.
        this.mCategoryType = categoryType;
        executeTabLayoutSelect();
    }

    public void executeTabLayoutSelect() {

        // Does nothing until the adapter has data; mCategoryType stays set for the later call from
        // showView.
        if (mCategoryType == null
                || getActivity() == null
                || getActivity().isDestroyed()
                || vp == null
                || vpAdapter == null
                || vpAdapter.getData() == null
                || vpAdapter.getData().size() == 0) {
            return;
        }
        //从底部Tab点击栏目进入的时候，需要实现的功能
        vp.post(()->{
            // The position is looked up when the posted task runs, and the request is cleared only
            // after a successful switch, so a failed attempt can be retried.
            int position = HomeIndexManager.getInstance().getPositionByCategoryType(vpAdapter.getData(),mCategoryType);
            if (getActivity() == null ||
                    getActivity().isDestroyed() ||
                    vp == null ||
                    vpAdapter == null ||
                    vpAdapter.getCount() <= position || !getUserVisibleHint()) {
                return;
            }

            //关闭二楼点击效果，否则会冲掉二楼打开的状态。
            setCurrentItemAndCloseTwoLevel(position);
            mCategoryType = null;
        });
    }

    public NewsNavigationAdapter getVpAdapter(){
        return vpAdapter;
    }

    public ViewPager getVp(){
        return vp;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the float view and stops the cache-writing executor.
        if (leadNewsFloatView != null) {
            leadNewsFloatView.release();
        }
        if (executorService != null) {
            executorService.shutdown();
            executorService = null;
        }
    }

    @OnClick(R.id.home_logo)
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.home_logo:
                clickLogo();
                break;

            default:
                break;
        }

    }

    public boolean onBackPressed() {
        // A second floor that is open is closed through its own close button, which consumes the
        // back press.
        if (mSecondFloorView != null && mSecondFloorView.isLevelStatus() && mSecondFloorView.findViewById(R.id.fresh_second_header_closeId) != null) {
            mSecondFloorView.findViewById(R.id.fresh_second_header_closeId).performClick();
            return true;
        } else {

            try {
                // On the short-video column the back press is delegated to it; any exception, such
                // as a failed cast, counts as not handled.
                String categoryType = vpAdapter.getData().get(vp.getCurrentItem()).getCategoryType();
                if (TextUtils.equals("11", categoryType)) {
                    Fragment currFragment = vpAdapter.getRegisteredFragment(vp.getCurrentItem());
                    return ((ShortVideoTxPlayerFragment) currFragment).onBackPressed();

                }
            } catch (Exception e) {

            }
        }
        return false;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mPageChangeListener = listener;
    }

    public interface OnPageChangeListener {
        /**
         * Receives the navId of each selected page from onPageSelected.
         */
        void onPageSelected(String navId);
    }

    private void setCurrentItemAndCloseTwoLevel(int position) {
        try {
            if (vpAdapter != null && vp != null) {
                // The current page's second floor is closed before the jump, with no smooth
                // scroll, so the new page does not inherit an open second floor.
                finishTwoLevel();
                vp.setCurrentItem(position,false);
            }
        } catch (Exception ignored) {

        }
    }


    //这句话需要手动执行的位置，1、关闭二楼导航；2、切换栏目的时候
    public void finishTwoLevel() {
        try {

            // The short-video column's own second floor is checked first; the shared
            // SecondFloorView is closed only when the current page is not that column.
            Fragment currFragment = vpAdapter.getRegisteredFragment(vp.getCurrentItem());
            //如果是短视频，则关闭短视频的二楼
            if (currFragment instanceof ShortVideoTxPlayerFragment) {

                ShortVideoTxPlayerFragment curFragment = (ShortVideoTxPlayerFragment) currFragment;
                RefreshState refreshState = curFragment.getRefreshState();
                boolean isTwoLevel = refreshState != null && refreshState == RefreshState.TwoLevel;
                if (isTwoLevel) {
                    curFragment.getTwoLevelHeader().finishTwoLevel(false);
                }
            }
            //处于二楼开启状态，关闭之
            else if (mSecondFloorView != null && mSecondFloorView.isLevelStatus()) {
                //关闭二楼导航
                mSecondFloorView.finishTwoLevel(false);
            }
        } catch (Exception ignored) {

        }
    }

    private void openTwoLevel() {
        try {

            Fragment currFragment = vpAdapter.getRegisteredFragment(vp.getCurrentItem());

            boolean needLoadOtherScreen = currFragment instanceof NewsColumnListFragmentBlue||
                    currFragment instanceof JustColumnNewsListFragment||
                    currFragment instanceof LiveColumnListFragment2;

            if (!needLoadOtherScreen) {
                //应该显示首页的逻辑
                String navigationId = HomeIndexManager.getInstance().getHomepageDefaultNavigationId();
                int position = HomeIndexManager.getHomeIndexBean().getHomepageDefaultIndex();
                for (int i = 0; i < vpAdapter.getData().size(); i++) {
                    if (TextUtils.equals(vpAdapter.getData().get(i).getNavId(), navigationId)) {
                        position = i;
                    }
                }
                vp.setCurrentItem(position,false);
            }

            if (mSecondFloorView != null) {
                //打开二楼导航
                mSecondFloorView.post(() -> {
                    if (mSecondFloorView != null) {
                        mSecondFloorView.openTwoLevel();
                    }
                });
            }
        } catch (Exception ignored) {

        }
    }
}
