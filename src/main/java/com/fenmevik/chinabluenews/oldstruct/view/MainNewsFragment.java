/*
 * Runs the news home screen: a pager of channel pages under a scaling tab strip, layered
 * navigation backgrounds, a pull-down second-floor header and a floating promotion widget. getData
 * pairs a preloader listener with a 1.5-second timeout that falls back to the cached navigation
 * object. loadView then keeps the default-flagged channels in setList, and showView builds the
 * pager adapter whenever it is still null. Page changes, LiveEventBus messages and visibility
 * changes all act on the shared pager, the adapter and the HomeIndexManager singleton, which holds
 * the default and current homepage indices. Homepage changes go through long-press dialogs,
 * addHeadConfirm, removeHeadConfirm, update2BlueMedia and update2BlueNews, and most pager moves
 * use setCurrentItemAndCloseTwoLevel so any open second-level view is closed before the switch.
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

import top.onecity.lxh.baselibrary.utils.GsonUtil;
import top.onecity.lxh.baselibrary.utils.SharePreferencesUtils;
import top.onecity.lxh.baselibrary.utils.ViewUtil;
import top.onecity.lxh.baselibrary.widget.listener.OnTabSelectListener;

/**
 * @Description : 新闻
 */
public class MainNewsFragment extends BaseFragment
        implements CommomListContract.View<NewsNavItems>, NewsColumnListFragmentBlue.CustomOnTouchListenes{

  /**
   * Switches between content, empty and error states; showNoData and showNoNetwork pick the state,
   * and the retry listener set in initView restarts loading.
   */
  @BindView(R.id.loading_layout)
  LoadingLayout mLoadingLayout;
  /**
   * Stays null until showView builds it, and many methods return early while it is null. When the
   * view is recreated and navigation data is already held, initView resets it to null so showView
   * passes its early return and builds a fresh adapter.
   */
  private NewsNavigationAdapter vpAdapter;
  /**
   * Swiping is switched with setScroll. It is turned off while a short-video second level is open,
   * while the second-floor flow is open, or while the header alpha is 0.9 or less.
   */
  @BindView(R.id.vp_news_main)
  NoScrollViewPager vp;

  @BindView(R.id.tab)
  SlidingScaleTabLayout mTabLayout;

  /**
   * Floating widget filled by getFloating. slideStatus, the homepage confirm paths and the
   * second-floor event move it, hide it or show it.
   */
  @BindView(R.id.tv_floating)
  LeadNewsFloatView leadNewsFloatView;

  @BindView(R.id.bgf_item_navigation_bg)
  NavigationBgView mNavigationBgView;
  @BindView(R.id.bgf_item_navigation_bg_big)
  BigNavigationBgView mBigNavigationBgView;

  /**
   * Its alpha is set to one minus the navigation alpha in the CHANGE_HEAD_ALPHA observer, so the
   * two layers cross-fade.
   */
  @BindView(R.id.bgf_secondfloorviewId)
  public SecondFloorView mSecondFloorView;
  private FloatingBean floatingBean;
  @BindView(R.id.ce_search_ed)
  HomeSearchView homeSearchView;
  /**
   * Index of the last tab chosen through the tab listener. It is used for stay-time reporting and
   * for forwarding visibility to the matching child page. It starts at 0 to match the
   * setCurrentItemAndCloseTwoLevel(0) call in showView.
   */
  private int mLastSelectedPost = 0;
  @BindView(R.id.home_logo)
  HomeLogoImageView homeLogoImageView;
  @BindView(R.id.nav_right_info)
  LinearLayout mShowRightSlideView;
  @BindView(R.id.bgf_navigation_really_itemId)
  View mReallyNavigationView;
  @BindView(R.id.img_navigation_bg_total_itemId)
  ViewGroup mReallyTotalNavigationView;
  @BindView(R.id.navigation_really_other_top)
  ViewGroup topItemView;
  @BindView(R.id.tab_item)
  View mTabLayoutItem;
  /**
   * Every homepage dialog in this class is stored here. The dismiss and confirm lambdas read this
   * field when clicked, so they act on whichever dialog was created last.
   */
  AlertDialog mSetHomePageDialog;
  /**
   * Skips repeated select callbacks for the same tab. It starts empty, so the first selection
   * always gets past the equality check.
   */
  private String mCurTabTitle = "";
  /**
   * Id returned by PreLoader.preLoad. getData reuses it only while the preloader still exists and
   * a cached navigation object is present; otherwise it destroys the old one and stores the new
   * id.
   */
  int mNavigationPreLoaderId;
  @BindView(R.id.home_icon_bbt)
  ImageView bbtImageView;
  /**
   * Set in onAttach and used for dp conversion, SharedPreferences writes and toasts.
   */
  protected BaseActivity mBaseActivity;

  /**
   * Optional observer; onPageSelected passes it the navigation id of each newly selected page.
   */
  OnPageChangeListener mPageChangeListener;

  /**
   * Binds the views and runs ARouter injection, then configures widgets and registers the bus
   * observers. When mNewsNavigation survived from an earlier view, the held data is rebuilt into a
   * new adapter and no new fetch starts.
   */
  @Override
  protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View contentView = inflater.inflate(getLayoutId(), container, false);
    ButterKnife.bind(this, contentView);
    ARouter.getInstance().inject(this);
    initView();
    initEventBus();
    // Shows content first so a new view does not open on an error or empty state left by an
    // earlier view.
    mLoadingLayout.showContent();
    if (null == mNewsNavigation) {
      getData();
    } else {
      // The old adapter belongs to the previous view, and showView builds nothing while vpAdapter
      // is non-null.
      vpAdapter = null;
      showView();
    }
    return contentView;
  }

  /**
   * Starts two independent network requests: the user's subscription map and the floating widget
   * data.
   */
  @Override
  public void bindData() {
    requestSubscribeByType();
    getFloating();
  }

  /**
   * Applies gray mode to the navigation layers, sets the loading-state images and retry action,
   * styles the tab strip and wires its listener, attaches the pager listener, starts reporting
   * when the config enables it, and shows or hides the AI entry icon.
   */
  private void initView() {
    Utils.setGrayModel(mBigNavigationBgView);
    Utils.setGrayModel(mReallyNavigationView);
    Utils.setGrayModel(mNavigationBgView);
    Utils.setGrayModel(mSecondFloorView);
    Utils.setGrayModel(leadNewsFloatView);
    Utils.setGrayModel(mTabLayout);
    mLoadingLayout.setEmptyImage(R.mipmap.theme_error_default);//图片
    mLoadingLayout.setErrorImage(R.mipmap.blue_no_network);
    mLoadingLayout.setOnRetryClickListener(v -> {
      //点击重试时触发的操作
      if (SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
        // Clears the stored id before getData so the fetch does not keep the old preloader id.
        mNavigationPreLoaderId = 0;
        getData();
        mLoadingLayout.showContent();
      }
    });
    mTabLayout.setTextTypeface(OverallConfig.getInstance().getMedium(),
            OverallConfig.getInstance().getRegular());
    // The same four colours are restored in onPageSelected for pages whose category type is not
    // "11"; pages of type "11" get a different set.
    mTabLayout.setTextColors(Color.parseColor("#5F8EDA"), Color.parseColor("#A9B3BB"), Color.parseColor("#FFFFFF"), Color.parseColor("#80FFFFFF"));
    mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        // Returns early when no title view exists for the position, so the reports and
        // mLastSelectedPost stay unchanged.
        TextView textView = mTabLayout.getTitle(position);
        if(textView == null){
          return;
        }
        String curTabTitle = textView.toString();
        // A selection equal to the stored title is ignored, so reselection callbacks do not report
        // twice.
        if (mCurTabTitle.equals(curTabTitle)) {
          return;
        }
        mCurTabTitle = curTabTitle;
        // Reports only when both the previous and the new channel beans exist: an end-of-stay (0)
        // for the old channel, a start (1) for the new one, then a channel click labelled with the
        // news string.
        if ((vpAdapter != null && vpAdapter.getDataByIndex(mLastSelectedPost) != null)
                && (vpAdapter.getDataByIndex(position) != null)) {
          Gsutil.getInstance().reportStayChannel(0, vpAdapter.getDataByIndex(mLastSelectedPost).getTitle());
          Gsutil.getInstance().reportStayChannel(1, vpAdapter.getDataByIndex(position).getTitle());
          Gsutil.getInstance().reportClickHomeChannel(vpAdapter.getDataByIndex(position).getTitle(),
              getResources().getString(R.string.news));
        }
        // Updated even when the reporting was skipped, so later stay reports name the tab now
        // shown.
        mLastSelectedPost = position;
      }

      @Override
      public void onUnSelect(int position) {
        mTabLayout.getTitle(position);
      }

      // Long-press acts only on the tab that is already selected. With a homepage set, a dialog
      // offers removal only when the pressed tab is the homepage index. Without one, a dialog
      // offers to set the channel as homepage if it allows it.
      @Override
      public void onLongClick(int position) {
        if (position != mLastSelectedPost) {
          return;
        }
        NewsNavigation.DataBean.NewsNodesBean dataByIndexBean = vpAdapter.getDataByIndex(position);
        if (HomeIndexManager.getInstance().isSettingHome()) {
          if (position == HomeIndexManager.getInstance().getHomepageIndex()) {
            mSetHomePageDialog = CommonDialogUtil.init(false, getActivity(), (v) -> mSetHomePageDialog.dismiss(), (v) -> removeHeadConfirm(dataByIndexBean),
                getLayoutInflater().inflate(R.layout.dialog_open_other_app, null)
            );
            TextView titleView = mSetHomePageDialog.findViewById(R.id.setting_message);
            titleView.setPadding(0, DimenUtil.dp2px(mBaseActivity, 12), 0, DimenUtil.dp2px(mBaseActivity, 12));
            ((TextView) mSetHomePageDialog.findViewById(R.id.setting_right)).setText("确定");
            mSetHomePageDialog.findViewById(com.fenmevik.loadimage.R.id.line).setVisibility(View.GONE);
            // The site id "1" picks the cancel wording. removeHeadConfirm checks the same site id
            // to decide whether the tab itself is removed from the adapter.
            if ("1".equals(dataByIndexBean.getSiteId())) {
              titleView.setText("取消【" + dataByIndexBean.getTitle() + "】设置为首页");
            } else {
              titleView.setText("将【" + dataByIndexBean.getTitle() + "】移出首页");
            }
          }
        } else {
          if (dataByIndexBean.getIsAllowHomepage()) {
            mSetHomePageDialog = CommonDialogUtil.init(false, getActivity(), (v) -> mSetHomePageDialog.dismiss(), (v) -> addHeadConfirm(dataByIndexBean, position),
                getLayoutInflater().inflate(R.layout.dialog_open_other_app, null)
            );
            TextView titleView = mSetHomePageDialog.findViewById(R.id.setting_message);
            titleView.setPadding(0, DimenUtil.dp2px(mBaseActivity, 12), 0, DimenUtil.dp2px(mBaseActivity, 12));
            ((TextView) mSetHomePageDialog.findViewById(R.id.setting_right)).setText("确定");
            mSetHomePageDialog.findViewById(com.fenmevik.loadimage.R.id.line).setVisibility(View.GONE);
            titleView.setText("是否将【" + dataByIndexBean.getTitle() + "】设置为首页");
          }
        }
      }

      @Override
      public void onTabReselect(int position) {
        // 重复点击 不作操作
      }
    });
    // The tab strip and its container start hidden; nothing shown in this class makes them
    // visible.
    mTabLayout.setVisibility(View.GONE);
    mTabLayoutItem.setVisibility(View.GONE);
    vp.setScroll(true);
    vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

      // The whole body sits inside one try/catch, so a failure at any step silently skips all
      // later steps for that page change.
      @Override
      public void onPageSelected(int position) {
        try {
          // Raises the offscreen limit to count minus one so every visited page stays alive. With
          // 6 channels the limit becomes 5.
          if (vp.getOffscreenPageLimit() != (vpAdapter.getCount() - 1)) {
            vp.setOffscreenPageLimit(vpAdapter.getCount() - 1);
          }

          NewsNavigation.DataBean.NewsNodesBean bean = vpAdapter.getData().get(position);
          if (mPageChangeListener != null) {
            mPageChangeListener.onPageSelected(bean.getNavId());
          }
          // Both background layers get the new navigation id before reloading from the full
          // navigation data, so they draw the theme for the selected channel.
          mBigNavigationBgView.setNavigationId(bean.getNavId());
          mNavigationBgView.setNavigationId(bean.getNavId());
          mNavigationBgView.loadView(mNewsNavigation.getData());
          mBigNavigationBgView.loadView(mNewsNavigation.getData());
          NavigationTopBgManager.getInstance().onPageSelected(vpAdapter, position, MainNewsFragment.this.getView());
          // The floating widget is told whether the selected page is the homepage index.
          leadNewsFloatView.onPageSelected(position == HomeIndexManager.getInstance().getHomepageIndex());
          sendChannelId(position);

          // Pages of category "15" with the custom full-screen H5 flag get their background reset
          // through the H5 page itself. The alpha observer also ignores these pages.
          if (TextUtils.equals(bean.getCategoryType(), "15") && bean.isCustomH5FullScreen()) {
            Fragment mFragment = vpAdapter.getRegisteredFragment(position);
            if (mFragment != null && mFragment instanceof NewsH5Fragment) {
              ((NewsH5Fragment) mFragment).changeNavigationBgColor(null);
            }
          }

          // The category "11" test drives the tab colours, the player handling and the navigation
          // collapse below, and it is stored globally in BlueVideoIntegralManager.
          boolean isBlue = TextUtils.equals(bean.getCategoryType(), "11");

          BlueVideoIntegralManager.getInstance().setmCurrentNavigationIsBlueVideo(isBlue);

          // Category "11" gets a tinted backing behind the tabs and an alternate text colour set;
          // other pages get a transparent backing and the default colours from initView.
          if (isBlue) {
            mTabLayoutItem.setBackgroundColor(Color.parseColor("#80000000"));
            mTabLayout.setTextColors(Color.parseColor("#5F8EDA"), Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"));
          } else {
            mTabLayoutItem.setBackgroundColor(Color.TRANSPARENT);
            mTabLayout.setTextColors(Color.parseColor("#5F8EDA"), Color.parseColor("#A9B3BB"), Color.parseColor("#FFFFFF"), Color.parseColor("#80FFFFFF"));
          }
          if (isBlue) {
            CztvHttpRequest.reportData("blueNewsVideo");
            // 广播关闭前广播
            if (AppPlayerManager.NEED_SHOW) {
              AppPlayerManager.getInstance().pause();
              AppPlayerManager.getInstance().setCurPageName(ShortVideoTxPlayerFragment.class.getName());
              AppPlayerManager.getInstance().setFloatingViewVisible(View.GONE);
            }
            Fragment mFragment = vpAdapter.getRegisteredFragment(position);
            if (mFragment != null && mFragment instanceof ShortVideoTxPlayerFragment) {
              // The collapse lasts 500 ms, or 300 ms when the short-video page has no adapter or
              // no items yet. With items loaded and the page in TwoLevel state, swiping is locked
              // and the navigation is hidden.
              long changeScrollTime = 500L;
              ShortVideoTxPlayerFragment shortVideoTxPlayerFragment = (ShortVideoTxPlayerFragment) mFragment;

              if (null == shortVideoTxPlayerFragment.adapter || shortVideoTxPlayerFragment.adapter.getData() == null || shortVideoTxPlayerFragment.adapter.getData().size() <= 0) {
                changeScrollTime = 300L;
              } else {
                boolean isNeedCancel = shortVideoTxPlayerFragment.getRefreshState() == RefreshState.TwoLevel;
                vp.setScroll(!isNeedCancel);
                mReallyTotalNavigationView.setVisibility(isNeedCancel ? View.GONE : View.VISIBLE);
              }

              // After the shrink finishes, the guide is shown only if the current page is still
              // category "11", because the user may have swiped away during the animation.
              mNavigationBgView.shrink(mReallyTotalNavigationView, topItemView, changeScrollTime,
                  new NavigationBgView.OnAnimationCallBack() {
                    @Override
                    public void onAnimationEnd() {
                      try {
                        if (shortVideoTxPlayerFragment != null) {
                          if (TextUtils.equals("11",
                              vpAdapter.getData().get(vp.getCurrentItem()).getCategoryType()
                          )
                          ) {
                            //关闭二级页面的时候,显示新手引导
                            shortVideoTxPlayerFragment.showHideTwoLevelGuide(true, false);
                          }
                        }
                      } catch (Exception e) {

                      }
                    }
                  }
              );
            }
          } else {
            //关闭上个页面显示广播
            if (AppPlayerManager.NEED_SHOW) {
              // Leaving a category "11" page clears the player page name, re-enables swiping,
              // shows and expands the navigation, and hides the guide on each registered
              // short-video page.
              AppPlayerManager.getInstance().setCurPageName("");
            }
            vp.setScroll(true);
            mReallyTotalNavigationView.setVisibility(View.VISIBLE);
            mNavigationBgView.expand(mReallyTotalNavigationView, topItemView);

            // Scans every page, not only the one just left, so no short-video page keeps its guide
            // showing.
            for (int i = 0; i < vpAdapter.getCount(); i++) {
              if (TextUtils.equals("11",
                  vpAdapter.getData().get(i).getCategoryType()
              )
              ) {
                Fragment fragment = vpAdapter.getRegisteredFragment(i);
                if (fragment != null && fragment instanceof ShortVideoTxPlayerFragment) {
                  ((ShortVideoTxPlayerFragment) fragment).showHideTwoLevelGuide(false, false);
                }
              }
            }
          }
        } catch (Exception e) {

        }
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    // Reporting is initialised and the app start is reported only when the config's
    // reportDataGsiopStatus is "1"; a missing config or data object skips it.
    ConfigBean configBean = NewsApplication.getAppConfig();
    if (null != configBean && null != configBean.getData() &&
        TextUtils.equals("1", configBean.getData().getOnOrOff().getReportDataGsiopStatus())) {
      Gsutil.getInstance().init(getActivity());
      Gsutil.getInstance().reportAppStart();
    }

    // The AI icon is shown and opens the answer-centre route with the current user id only when
    // the config enables the AI service; otherwise it is hidden.
    if (ConfigBeanManager.getInstance().isOpenAiService()) {
      bbtImageView.setVisibility(View.VISIBLE);
      bbtImageView.setImageResource(R.mipmap.ic_ai_logo);
      bbtImageView.setOnClickListener((v) -> ARouter.getInstance()
          .build("/mine/cztv/ai_answer_center_activity")
          .withString("user_id", NewsApplication.getmUserID())
          .navigation(getContext()));
    } else {
      bbtImageView.setVisibility(View.GONE);
    }
  }

  /**
   * Every observer is tied to the view lifecycle owner, so it stops when the view is destroyed and
   * is registered again on the next initView.
   */
  private void initEventBus(){
    // 监听透明度改变
    LiveEventBus.get("CHANGE_HEAD_ALPHA", RefreshEventBean.class).observe(getViewLifecycleOwner(), new Observer<RefreshEventBean>() {
      @Override
      public void onChanged(RefreshEventBean refreshEventBean) {
        // Guards against events that arrive before the adapter exists or while the current index
        // is past the list end.
        if (vp == null || vpAdapter == null || (vpAdapter.getData() == null) || (vpAdapter.getData().size() <= vp.getCurrentItem())) {
          return;
        }
        NewsNavigation.DataBean.NewsNodesBean bean = vpAdapter.getData().get(vp.getCurrentItem());
        String id = bean.getNavId();
        if (!TextUtils.equals(id, refreshEventBean.getNavigationId())) {
          return;
        }
        if (TextUtils.equals(vpAdapter.getData().get(vp.getCurrentItem()).getCategoryType(), "15") && bean.isCustomH5FullScreen()) {
          return;
        }
        View bottomViewWhite = mSecondFloorView.findViewById(R.id.fresh_second_header_bottomwhiteId);
        mNavigationBgView.setAlpha(refreshEventBean.getAlpha());
        mReallyNavigationView.setAlpha(refreshEventBean.getAlpha());
        mReallyNavigationView.setVisibility(refreshEventBean.getAlpha() == 0 ? View.INVISIBLE : View.VISIBLE);
        mSecondFloorView.setAlpha(1 - refreshEventBean.getAlpha() < 0 ? 0 : 1 - refreshEventBean.getAlpha());
        // For the big banner top style the bottom white strip stays fully transparent; otherwise
        // it follows the header alpha.
        if (NavigationTopBgManager.getInstance().isTopBannerBigStyle(id)) {
          bottomViewWhite.setAlpha(0);
        } else {
          bottomViewWhite.setAlpha(refreshEventBean.getAlpha());
        }
        // Swiping is allowed only while the header alpha is above 0.9, so paging is blocked during
        // most of a pull-down.
        vp.setScroll(refreshEventBean.getAlpha() > 0.9);
      }
    });
    // True hides the floating widget and locks swiping; false restores both. slideStatus(false)
    // pulls the widget back to offset 0, but only when it is visible.
    LiveEventBus.get("CHANGE_OPEN_TWO_FLOW_NEWSFRAGMENT", Boolean.class).observe(getViewLifecycleOwner(), s -> {
      leadNewsFloatView.setVisibility(s ? View.GONE : View.VISIBLE);
      slideStatus(false);
      vp.setScroll(!s);
    });
    //新闻首页拿到的切换消息
    LiveEventBus.get("key_toggle_bluenews", String.class).observe(getViewLifecycleOwner(), s -> {
      isNeedUpdate2BlueNewsForEventBus = true;
      if (getUserVisibleHint()) {
        update2BlueNews();
      }
    });
    // Stores 1 or 0 in HomeIndexManager and applies the data-side change at once. The matching UI
    // change runs in setUserVisibleHint while the stored value is not -1.
    LiveEventBus.get("set_news_recommand_head", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean aBoolean) {
        HomeIndexManager.getInstance().setIsHaveSettingActivityNotify(aBoolean ? 1 : 0);
        executeSetRecommendHomeDataFromSettingActivity();
      }
    });
    // If the pressed channel is already the home blue-media channel, the dialog removes it.
    // Otherwise the dialog sets it as homepage, which requires login; without a user the login
    // screen opens and nothing else changes.
    LiveEventBus.get("key_toggle_blueMedia_longclick", BlueMediaChannel.DataBean.BroadcastChannelListBean.class).observe(getViewLifecycleOwner(), s -> {
      if (NewsApplication.getBlueNewsHomeChannelId().equals(s.getChannelId())) {
        mSetHomePageDialog = CommonDialogUtil.init(false, getActivity(),
            (v) -> mSetHomePageDialog.dismiss(),
            (v) -> {
              setCurrentItemAndCloseTwoLevel(HomeIndexManager.getInstance().getHomepageDefaultIndex());
              Fragment currentFragment = vpAdapter.getRegisteredFragment(HomeIndexManager.getInstance().getHomepageDefaultIndex());
              if (currentFragment instanceof NewsColumnListFragmentBlue) {
                ((NewsColumnListFragmentBlue) currentFragment).refresh();
              }
              NewsApplication.unSubscribleBlueMedia(s.getSiteId(), s.getChannelId());
              NewsApplication.setBlueNewsHomeChannelId("");
              SharePreferencesUtils.setBoolean(mBaseActivity, "IS_BLUE_MEIDA", false);
              // The tab is removed at the current homepage index before that index is reset to the
              // default, so the inserted tab is the one removed.
              vpAdapter.remove(HomeIndexManager.getInstance().getHomepageIndex());
              vpAdapter.notifyDataSetChanged();
              mTabLayout.notifyDataSetChanged();
              HomeIndexManager.getInstance().setHomepageIndex(HomeIndexManager.getInstance().getHomepageDefaultIndex());
              mSetHomePageDialog.dismiss();
            },
            getLayoutInflater().inflate(R.layout.dialog_open_other_app, null)
        );
        TextView titleView = mSetHomePageDialog.findViewById(R.id.setting_message);
        titleView.setPadding(0, DimenUtil.dp2px(mBaseActivity, 12), 0, DimenUtil.dp2px(mBaseActivity, 12));
        ((TextView) mSetHomePageDialog.findViewById(R.id.setting_right)).setText("确定");
        mSetHomePageDialog.findViewById(com.fenmevik.loadimage.R.id.line).setVisibility(View.GONE);
        titleView.setText("将【" + s.getRegionName() + "】移出首页");
      } else {
        mSetHomePageDialog = CommonDialogUtil.init(false, getActivity(),
            (v) -> mSetHomePageDialog.dismiss(),
            (v) -> {
              if (NewsApplication.getUser_info() == null) {
                OneKeyLoginActivity.start();
                return;
              }
              // Homepage index becomes default plus one, so the blue-media tab goes right after
              // the default channel; addNavigationItemData sets the same value again.
              HomeIndexManager.getInstance().setHomepageIndex(HomeIndexManager.getInstance().getHomepageDefaultIndex() + 1);
              String blueUrl = "/api/getBlueMediaDetail?blueChannelId=" + s.getChannelId() + "&blueSiteId=" + s.getSiteId();
              NewsApplication.subscribleBlueMediaLocation(NewsApplication.getCity(), NewsApplication.getDistrict(), blueUrl, s.getRegionName() );
              NewsApplication.setBlueNewsHomeChannelId(s.getChannelId());
              // The tab is inserted after 800 ms, using the region name as the tab title.
              vp.postDelayed(() -> update2BlueMedia(s.getRegionName()), 800);
              mSetHomePageDialog.dismiss();
              leadNewsFloatView.xhAnim(0, 200);
            },
            getLayoutInflater().inflate(R.layout.dialog_open_other_app, null)
        );
        TextView titleView = mSetHomePageDialog.findViewById(R.id.setting_message);
        titleView.setPadding(0, DimenUtil.dp2px(mBaseActivity, 12), 0, DimenUtil.dp2px(mBaseActivity, 12));
        ((TextView) mSetHomePageDialog.findViewById(R.id.setting_right)).setText("确定");
        mSetHomePageDialog.findViewById(com.fenmevik.loadimage.R.id.line).setVisibility(View.GONE);
        titleView.setText("是否将【" + s.getRegionName() + "】设置为首页");
      }
    });
    // The payload is split on "&". The part before the first "&" is kept as the pending value and
    // passed to update2BlueMedia as the tab title.
    LiveEventBus.get("key_toggle_blueMedia", String.class).observe(getViewLifecycleOwner(), s -> {
      String urlId = s.split("&")[0];
      String city = s.split("&")[1];
      // Stored so setUserVisibleHint can apply it later if the fragment is hidden or the activity
      // is gone now.
      isNeedUpdate2BlueMediaForEventBus = urlId;
      if (getActivity() != null && !getActivity().isDestroyed()) {
        if (getUserVisibleHint()) {
          update2BlueMedia(urlId);
        }
      }
    });
  }

  /**
   * Sends "nav_" plus the navigation id when one exists, otherwise the bean id. For example, navId
   * "42" is sent as "nav_42" together with the bean's site id.
   */
  private void sendChannelId(int position) {
    if ((vpAdapter != null) && (vpAdapter.getDataByIndex(position) != null)) {
      String navId = vpAdapter.getDataByIndex(position).getNavId();
      String id = vpAdapter.getDataByIndex(position).getId();
      id = StringUtil.isNotEmpty(navId) ? "nav_" + navId : id;
      CztvHttpRequest.sendChannelId(id, vpAdapter.getDataByIndex(position).getSiteId());
    }
  }

  /**
   * Only the first channel that allows homepage is used; the loop breaks after it. Notify 1 stores
   * that channel's blue URL and makes its index the homepage. Notify 0 unsubscribes it and resets
   * to the default index. Any other value changes nothing.
   */
  public void executeSetRecommendHomeDataFromSettingActivity() {
    if ((vpAdapter == null)) {
      return;
    }
    List<NewsNavigation.DataBean.NewsNodesBean> dataBeanList = vpAdapter.getData();
    for (int i = 0; i < dataBeanList.size(); i++) {
      if (!dataBeanList.get(i).getIsAllowHomepage()) {
        continue;
      }
      NewsNavigation.DataBean.NewsNodesBean dataByIndexBean = vpAdapter.getDataByIndex(i);
      if (HomeIndexManager.getInstance().getIsHaveSettingActivityNotify() == 1) {
        NewsApplication.setBlueUrl(dataByIndexBean.getSiteId(), dataByIndexBean.getId());
        HomeIndexManager.getInstance().setHomepageIndex(i);
      } else if (HomeIndexManager.getInstance().getIsHaveSettingActivityNotify() == 0) {
        NewsApplication.unSubscribleBlueMedia(dataByIndexBean.getSiteId(), dataByIndexBean.getId());
        HomeIndexManager.getInstance().setHomepageIndex(HomeIndexManager.getInstance().getHomepageDefaultIndex());
      }
      break;
    }

  }

  /**
   * UI counterpart of the method above, for the same first channel that allows homepage: 1
   * confirms and jumps to it, 0 removes it. Every path ends with the notify value set to -1, so it
   * runs once per change.
   */
  public void executeSetRecommendHomeFromSettingActivity() {
    if ((vpAdapter == null)) {
      HomeIndexManager.getInstance().setIsHaveSettingActivityNotify(-1);
      return;
    }
    List<NewsNavigation.DataBean.NewsNodesBean> dataBeanList = vpAdapter.getData();
    if (dataBeanList == null) {
      HomeIndexManager.getInstance().setIsHaveSettingActivityNotify(-1);
      return;
    }
    for (int i = 0; i < dataBeanList.size(); i++) {
      if (!dataBeanList.get(i).getIsAllowHomepage()) {
        continue;
      }
      NewsNavigation.DataBean.NewsNodesBean dataByIndexBean = vpAdapter.getDataByIndex(i);
      if (HomeIndexManager.getInstance().getIsHaveSettingActivityNotify() == 1) {
        addHeadConfirm(dataByIndexBean, i);
        setCurrentItemAndCloseTwoLevel(i);
      } else if (HomeIndexManager.getInstance().getIsHaveSettingActivityNotify() == 0) {
        removeHeadConfirm(dataByIndexBean);
      }
      break;
    }
    HomeIndexManager.getInstance().setIsHaveSettingActivityNotify(-1);

  }

  /**
   * True when the application info carries FLAG_DEBUGGABLE.
   */
  public static boolean isDebug() {
    Context context = NewsApplication.getAppContext();
    ApplicationInfo info = context.getApplicationInfo();
    return (info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
  }

  /**
   * Needs the pager, the adapter and the activity. Unsubscribes the channel and, for site ids
   * other than "1", removes the tab at the current homepage index. It then resets to the default
   * index, jumps there, refreshes that page if it is a NewsColumnListFragmentBlue, and dismisses
   * the dialog.
   */
  private void removeHeadConfirm(NewsNavigation.DataBean.NewsNodesBean dataByIndexBean) {
    if (vp == null || (vpAdapter == null) || (mBaseActivity == null)) {
      return;
    }

    NewsApplication.unSubscribleBlueMedia(dataByIndexBean.getSiteId(), dataByIndexBean.getId());
    if (!"1".equals(dataByIndexBean.getSiteId())) {
      SharePreferencesUtils.setBoolean(mBaseActivity, "IS_BLUE_MEIDA", false);
      vpAdapter.remove(HomeIndexManager.getInstance().getHomepageIndex());
      vpAdapter.notifyDataSetChanged();
      mTabLayout.notifyDataSetChanged();
    }
    // Resetting the index after the removal matters because the removal reads the old homepage
    // index.
    HomeIndexManager.getInstance().setHomepageIndex(HomeIndexManager.getInstance().getHomepageDefaultIndex());
    setCurrentItemAndCloseTwoLevel(HomeIndexManager.getInstance().getHomepageDefaultIndex());

    Fragment currentFragment = vpAdapter.getRegisteredFragment(HomeIndexManager.getInstance().getHomepageDefaultIndex());
    if (currentFragment instanceof NewsColumnListFragmentBlue) {
      NewsColumnListFragmentBlue fragment = (NewsColumnListFragmentBlue) vpAdapter
          .getRegisteredFragment(HomeIndexManager.getInstance().getHomepageDefaultIndex());
      if (fragment != null) {
        fragment.refresh();
      }
    }
    if (mSetHomePageDialog != null) {
      mSetHomePageDialog.dismiss();
    }
  }

  /**
   * Records the homepage index and blue URL only; no tab is added or removed here. A channel that
   * does not allow homepage gets a toast, and a missing user opens login and leaves the state
   * unchanged.
   */
  private void addHeadConfirm(NewsNavigation.DataBean.NewsNodesBean dataByIndexBean, int position) {
    if (mTabLayout == null) {
      return;
    }
    if (!dataByIndexBean.getIsAllowHomepage()) {
      ToastUtils.show("推荐首页设置功能已关闭");
      return;
    } else {
      if (NewsApplication.getUser_info() == null) {
        OneKeyLoginActivity.start();
        return;
      }
      HomeIndexManager.getInstance().setHomepageIndex(position);
      NewsApplication.setBlueUrl(dataByIndexBean.getSiteId(), dataByIndexBean.getId());
      if (mSetHomePageDialog != null) {
        mSetHomePageDialog.dismiss();
      }
      // Pulls the floating widget back to offset 0 over 200 ms.
      leadNewsFloatView.xhAnim(0, 200);
    }
  }

  /**
   * Pending changes that bus events left for a later visible moment. The string uses "-1" to mean
   * no pending blue-media update.
   */
  boolean isNeedUpdate2BlueNewsForEventBus = false;
  String isNeedUpdate2BlueMediaForEventBus = "-1";

  /**
   * Clears any pending blue-media value first, so only one of the two updates applies. It runs
   * once per set flag. It drops the blue-media tab if subscribed, removes the homepage head when
   * the removal status is set, returns to the default page, clears the stored flag and URL key,
   * and resets the homepage index. Exceptions are swallowed.
   */
  private void update2BlueNews() {
    try {
      isNeedUpdate2BlueMediaForEventBus = "-1";
      if (!isNeedUpdate2BlueNewsForEventBus) {
        return;
      }
      isNeedUpdate2BlueNewsForEventBus = false;
      if (NewsApplication.hasSubscribleBlueMedia()) {
        vpAdapter.remove(HomeIndexManager.getInstance().getHomepageIndex());
        vpAdapter.notifyDataSetChanged();
        mTabLayout.notifyDataSetChanged();
      }
      if (NewsApplication.getRemoveBlueMediaStatus() && HomeIndexManager.getInstance().isSettingHome()) {
        removeHeadConfirm(vpAdapter.getDataByIndex(HomeIndexManager.getInstance().getHomepageIndex()));
        NewsApplication.removeBlueMedia(false);
      }
      setCurrentItemAndCloseTwoLevel(HomeIndexManager.getInstance().getHomepageDefaultIndex());
      SharePreferencesUtils.setBoolean(mBaseActivity, "IS_BLUE_MEIDA", false);
      SharePreferencesUtils.setString(mBaseActivity, "URL_KEY", "");
      NewsApplication.setBlueNewsHomeChannelId("");
      HomeIndexManager.getInstance().setHomepageIndex(HomeIndexManager.getInstance().getHomepageDefaultIndex());
    } catch (Exception e) {

    }
  }

  /**
   * Any existing blue-media tab is removed before the new one is inserted, so at most one exists.
   * addNavigationItemData sets the homepage index to default plus one before insertion. With
   * default 0, the tab lands at index 1 and the pager moves there.
   */
  private void update2BlueMedia(String newsBlueTitle) {
    isNeedUpdate2BlueMediaForEventBus = "-1";
    try {
      if (NewsApplication.hasSubscribleBlueMedia()) {
        vpAdapter.remove(HomeIndexManager.getInstance().getHomepageIndex());
      }
      SharePreferencesUtils.setBoolean(mBaseActivity, "IS_BLUE_MEIDA", true);
      NewsNavigation.DataBean.NewsNodesBean newsNodesBean = addNavigationItemData(newsBlueTitle);
      vpAdapter.addDataToPosition(newsNodesBean, HomeIndexManager.getInstance().getHomepageIndex());
      mTabLayout.notifyDataSetChanged();
      setCurrentItemAndCloseTwoLevel(HomeIndexManager.getInstance().getHomepageIndex());
    } catch (Exception e) {
    }
  }

  /**
   * Blends the view background from the start colour to the end colour over 500 ms with
   * ArgbEvaluator; both strings go through Color.parseColor.
   */
  public void startAnimation(View view, String startColor, String endColor) {
    ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), Color.parseColor(startColor), Color.parseColor(endColor));
    animator.addUpdateListener(animation -> view.setBackgroundColor((Integer) animation.getAnimatedValue()));
    animator.setDuration(500);
    animator.start();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.bgf_fragment_news;
  }

  /**
   * Assigned only in setList. Once non-null, later preloader or timeout results are ignored, and
   * showNoData shows a toast instead of changing the loading state.
   */
  private NewsNavigation mNewsNavigation;

  /**
   * Forwards visibility to the floating widget and reports stay for the last tab. It then applies
   * the pending homepage setting, a pending blue-media update (posted, then checked again) or else
   * a pending blue-news update, sets the dark status bar, builds pages if data arrived while
   * hidden, and passes the hint to the current child page.
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (null != leadNewsFloatView) {
      leadNewsFloatView.setLeadNewsFloatVisibleChange(isVisibleToUser);
    }
    if (vpAdapter != null && (vpAdapter.getDataByIndex(mLastSelectedPost) != null)) {
      int isShow = isVisibleToUser ? 1 : 0;
      Gsutil.getInstance().reportStayChannel(isShow, vpAdapter.getDataByIndex(mLastSelectedPost).getTitle());
    }
    if (isVisibleToUser && (HomeIndexManager.getInstance().getIsHaveSettingActivityNotify() != -1)) {
      executeSetRecommendHomeFromSettingActivity();
    }
    if (isVisibleToUser) {
      if (!TextUtils.equals("-1", isNeedUpdate2BlueMediaForEventBus) && (vp != null)) {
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

    // showView returns at once when not visible, so on the hide path this block only forwards the
    // hint to the child page.
    if (mNewsNavigation != null || !isVisibleToUser) {
      showView();
      if (vpAdapter != null && vp != null) {
        Fragment fragment = vpAdapter.getRegisteredFragment(mLastSelectedPost);
        if (fragment != null) {
          fragment.setUserVisibleHint(isVisibleToUser);
          if (isVisibleToUser) {
            if (fragment instanceof ShortVideoTxPlayerFragment) {
              //关闭上个页面显示广播
              if (AppPlayerManager.NEED_SHOW) {
                AppPlayerManager.getInstance().pause();
                AppPlayerManager.getInstance().setCurPageName(ShortVideoTxPlayerFragment.class.getName());
                AppPlayerManager.getInstance().setFloatingViewVisible(View.GONE);
              }
            }
          }
        }
      }
    }
  }

  /**
   * Returns unless the fragment is visible, attached, in a live activity and holding navigation
   * nodes, and also returns once an adapter exists, so pages are built at most once per adapter.
   */
  @Override
  public void showView() {
    if (!getUserVisibleHint()
        || mNewsNavigation == null
        || mNewsNavigation.getData() == null
        || mNewsNavigation.getData().getNewsNodes() == null
        || isDetached()) {
      return;
    }
    if ((null == getActivity()) || getActivity().isDestroyed()) {
      return;
    }
    if (null != vpAdapter) {
      return;
    }
    mLoadingLayout.showContent();

    try {
      // 记录第一个默认栏目的栏目Id和位置
      for (int i = 0; i < mNewsNavigation.getData().getNewsNodes().size(); i++) {
        if (TextUtils.equals("1", mNewsNavigation.getData().getNewsNodes().get(i).getIsDefault())) {
          HomeIndexManager.getInstance().setHomepageDefaultNavigationId(mNewsNavigation.getData().getNewsNodes().get(i).getNavId());
          HomeIndexManager.getInstance().setHomepageDefaultIndex(i);
          break;
        }
      }
      homeLogoImageView.loadImage(mNewsNavigation.getData().getExtNode().getLogo());
      if (null == vpAdapter) {
        List<NewsNavigation.DataBean.NewsNodesBean> newsNodes = mNewsNavigation.getData().getNewsNodes();
        if (getActivity() == null) {
          return;
        }
        // The height passed to the adapter is the status bar height plus a dimension; background
        // type 1 uses the navigation_bg_height dimension instead. The measured navigation height
        // wins if larger: computed 180 px against a measured 0 before layout gives 180.
        int navigationBgHeight = (int) (StatusBarUtil.getStatusBarHeightForBigScreen(getActivity())
            + getActivity().getResources().getDimension(R.dimen.bgf_home_navigation_bg_height));
        int naviHeight = mBigNavigationBgView.getType() == 1
            ? (int) (StatusBarUtil.getStatusBarHeightForBigScreen(getActivity())
            + getActivity().getResources().getDimension(R.dimen.navigation_bg_height))
            : navigationBgHeight;
        int realHeight = Math.max(naviHeight, mReallyTotalNavigationView.getHeight());
        // Pages are child fragments of this fragment. The two-level listener hides the navigation
        // and locks swiping while a page is in TwoLevel or TwoLevelReleased, and restores both
        // otherwise.
        vpAdapter = new NewsNavigationAdapter("MainNewsFragment", this.getChildFragmentManager(), newsNodes, realHeight, new OnShortVideoTwoLevelStateListener() {

          @Override
          public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            if (newState == RefreshState.TwoLevelReleased || newState == RefreshState.TwoLevel) {
              //展开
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
        // A pending category selection is posted here and runs after the
        // setCurrentItemAndCloseTwoLevel(0) call below, so it can override the first page.
        executeTabLayoutSelect();
        setCurrentItemAndCloseTwoLevel(0);
        mTabLayout.setViewPager(vp, newsNodes);
        mBigNavigationBgView.setNavigationId(vpAdapter.getData().get(0).getNavId());
        mNavigationBgView.setNavigationId(vpAdapter.getData().get(0).getNavId());
        // The page listener does not fire for the initial item, so the top background, channel id
        // and stay report for page 0 are sent here.
        if (vp.getCurrentItem() == 0) {
          NavigationTopBgManager.getInstance().onPageSelected(vpAdapter, 0, this.getView());
        }
        sendChannelId(0);
        if ((vpAdapter != null) && (vpAdapter.getDataByIndex(0) != null)) {
          Gsutil.getInstance().reportStayChannel(1, vpAdapter.getDataByIndex(0).getTitle());
        }
      }
      // Skin and both background layers are reloaded after the adapter is set up.
      mTabLayout.applySkin();
      mBigNavigationBgView.loadView(mNewsNavigation.getData());
      mNavigationBgView.loadView(mNewsNavigation.getData());
    } catch (Exception e) {
    }
  }

  /**
   * Builds a synthetic channel of category "100" whose site id and channel id come from the
   * blueSiteId and blueChannelId query parameters of the stored blue URL. The channel id is used
   * as both id and navigation id. As a side effect, the homepage index is set to default plus one.
   */
  private NewsNavigation.DataBean.NewsNodesBean addNavigationItemData(String title) {
    NewsNavigation.DataBean.NewsNodesBean newsNodesBean = new NewsNavigation.DataBean.NewsNodesBean();
    newsNodesBean.setCategoryType("100");
    newsNodesBean.setIsAllowHomepage("1");
    newsNodesBean.setTitle(title);
    Uri uri = Uri.parse(NewsApplication.getBlueUrl());
    String blueSiteId = uri.getQueryParameter("blueSiteId");
    String blueChannelId = uri.getQueryParameter("blueChannelId");
    newsNodesBean.setSiteId(blueSiteId);
    newsNodesBean.setId(blueChannelId);
    newsNodesBean.setNavId(blueChannelId);
    HomeIndexManager.getInstance().setHomepageIndex(HomeIndexManager.getInstance().getHomepageDefaultIndex() + 1);
    newsNodesBean.setUrl(NewsApplication.getBlueUrl());
    return newsNodesBean;
  }

  private NewsNavigation.DataBean.NewsNodesBean addNavigationItemTestData(String title) {
    NewsNavigation.DataBean.NewsNodesBean newsNodesBean = new NewsNavigation.DataBean.NewsNodesBean();
    newsNodesBean.setCategoryType("16");
    newsNodesBean.setIsAllowHomepage("1");
    newsNodesBean.setTitle(title);
    Uri uri = Uri.parse(NewsApplication.getBlueUrl());
    String blueSiteId = uri.getQueryParameter("blueSiteId");
    String blueChannelId = uri.getQueryParameter("blueChannelId");
    newsNodesBean.setSiteId(blueSiteId);
    newsNodesBean.setId(blueChannelId);
    newsNodesBean.setNavId(blueChannelId);
    HomeIndexManager.getInstance().setHomepageIndex(HomeIndexManager.getInstance().getHomepageDefaultIndex() + 1);
    newsNodesBean.setUrl(NewsApplication.getBlueUrl());
    return newsNodesBean;
  }

  /**
   * Only status "0" counts as success and stores the data before showView; a null object or any
   * other status goes to showNoData.
   */
  private void loadView(NewsNavigation newsNavigation) {
    if (newsNavigation == null) {
      showNoData();
    } else {
      if ("0".equals(newsNavigation.getStatus())) {
        setList(newsNavigation);
        showView();
      } else {
        showNoData();
      }
    }
  }

  /**
   * Runs 1500 ms after getData if no navigation is held yet. It destroys the preloader and loads
   * the cached "NewsNavigation" object instead; a missing cache ends in showNoData.
   */
  private Runnable mTimeOutRun = new Runnable() {
    @Override
    public void run() {
      if (null != MainNewsFragment.this && !isDetached() && (mLoadingLayout != null)
          && (mNewsNavigation == null)) {
        PreLoader.destroy(mNavigationPreLoaderId);
        NewsNavigation newsNavigation = NewsApplication.getDataSave()
            .getObject("NewsNavigation", NewsNavigation.class);
        loadView(newsNavigation);
      }
    }
  };

  /**
   * The timeout is posted before the preloader is started or reused. The listener removes itself
   * on first delivery and cancels the timeout, and the mNewsNavigation null check lets only the
   * first of the two paths apply.
   */
  public void getData() {
    if (null != mLoadingLayout) {
      mLoadingLayout.postDelayed(mTimeOutRun, 1500);
    }

    NewsNavigation newsNavigation = NewsApplication.getDataSave()
        .getObject("NewsNavigation", NewsNavigation.class);

    // A new preload starts when the old one is gone or nothing is cached; otherwise the running
    // preloader is listened to.
    if (!PreLoader.exists(mNavigationPreLoaderId) || (null == newsNavigation)) {
      PreLoader.destroy(mNavigationPreLoaderId);
      mNavigationPreLoaderId = PreLoader.preLoad(new NavigationPreLoader());
    }
    PreLoader.listenData(mNavigationPreLoaderId, new DataListener<NewsNavigation>() {
      @Override
      public void onDataArrived(NewsNavigation newsNavigation1) {
        PreLoader.removeListener(mNavigationPreLoaderId, this);
        if (null != MainNewsFragment.this && !isDetached() && (mLoadingLayout != null)
            && (mNewsNavigation == null)) {
          mLoadingLayout.removeCallbacks(mTimeOutRun);
          loadView(newsNavigation1);
        }
      }
    });
  }

  /**
   * 首页的推荐定制化
   */
  private void setList(NewsNavigation newsNavigation) {
    // Keeps only nodes flagged default "1", changing the passed object's own list, then stores it
    // and hands it to the top background manager when a top theme exists.
    newsNavigation.getData().getNewsNodes().removeIf(
        r -> !TextUtils.equals("1", r.getIsDefault())
    );
    this.mNewsNavigation = newsNavigation;
    if (mNewsNavigation != null && mNewsNavigation.getData() != null
        && mNewsNavigation.getData().getTopTheme() != null) {
      NavigationTopBgManager.getInstance().setData(mNewsNavigation);
    }
    homeSearchView.initView();
  }

  /**
   * The three list callbacks from the view contract are empty.
   */
  @Override
  public void setList(List<NewsNavItems> data) {

  }

  @Override
  public void setList(NewsNavItems data) {

  }

  @Override
  public void addToList(NewsNavItems data) {

  }

  @Override
  public void showNoNetwork() {
    if ((mLoadingLayout != null)) {
      mLoadingLayout.showError();
    }
  }

  @Override
  public void slideStatus(boolean isOpen) {
    if (leadNewsFloatView != null && leadNewsFloatView.getVisibility() == View.VISIBLE) {
      if (isOpen) {
        leadNewsFloatView.xhAnim(ViewUtil.dip2px(getActivity(), 72), 200);
      } else {
        leadNewsFloatView.xhAnim(0, 200);
      }
    }
  }

  @Override
  public void showNoData() {

    if ((null != mLoadingLayout) && (mNewsNavigation == null)) {
      boolean hasNetWork = SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext());
      if (!hasNetWork) {
        mLoadingLayout.showError();
      } else {
        mLoadingLayout.showEmpty();
      }
    } else {
      com.xinlan.utilstools.ToastUtils.noDataToast(NewsApplication.getAppContext());
    }

  }

  @Override
  public void retry() {
    mNavigationPreLoaderId = 0;
    getData();
  }

  /**
   * Parses the response into a FloatingBean; only status "0" fills the widget and wires its click,
   * cancel and expand callbacks. Any parse failure is swallowed and the widget stays empty.
   */
  private void getFloating() {
    //首页浮动
    CztvHttpRequest.getFloating(new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        try {
          floatingBean = GsonUtil.gson().fromJson(response.body(), FloatingBean.class);
          if (null != floatingBean && floatingBean.getStatus().equals("0")) {
            leadNewsFloatView.loadView(floatingBean);
            leadNewsFloatView.setOnSelectedListener(new LeadNewsFloatView.OnSelectedListener() {//悬浮点击事件
              @Override
              public void onClick(FloatingBean.DataBean.FloatingsBean item) {
                if (isDetached()) {
                  return;
                }
                if (null == item) {
                  return;
                }
                startAdjump(item);
                leadNewsFloatView.shrinkList(false);
              }

              @Override
              public void onZeroCancel(View clickView, View nowViewIsHide) {
                if (clickView == null || nowViewIsHide == null) {
                  return;
                }
                if (isDetached()) {
                  return;
                }

                if ((clickView.getVisibility() == View.VISIBLE)) {
                  clickView.setVisibility(View.INVISIBLE);
                } else {
                  return;
                }
                if (null != getActivity() && (null != getActivity().getResources())
                    && vp != null && getUserVisibleHint() && vpAdapter != null
                    && vpAdapter.getDataByIndex(vp.getCurrentItem()) != null
                    && TextUtils.equals(vpAdapter.getDataByIndex(vp.getCurrentItem()).getNavId(), HomeIndexManager.getInstance().getHomepageDefaultNavigationId())) {
                  Animation alphaOut = AnimationUtils.loadAnimation(getActivity(),
                      com.fenmevik.loadimage.R.anim.view_alpha_out);

                  alphaOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                      if (nowViewIsHide.getVisibility() != View.VISIBLE) {
                        leadNewsFloatView.setVisibility(View.GONE);
                      }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {


                    }
                  });
                  clickView.startAnimation(alphaOut);
                } else {
                  if (nowViewIsHide.getVisibility() != View.VISIBLE) {
                    leadNewsFloatView.setVisibility(View.GONE);
                  }
                }
              }

              @Override
              public void onListCancel() {
                // The list collapses in its main-page form only when the fragment is visible and
                // on the homepage index.
                boolean isMainFragment = (vp != null) && getUserVisibleHint() && ((vp.getCurrentItem() == HomeIndexManager.getInstance().getHomepageIndex()));
                leadNewsFloatView.shrinkList(isMainFragment);
              }

              @Override
              public void onFirstExpand() {
                leadNewsFloatView.expandList(false);
              }

            });
          }
        } catch (Exception e) {
        }
      }
    });
  }



  /**
   * Runs only when logged in. Each returned blue-video channel id maps to "1" in a map stored per
   * user in GlobalDataConfig; duplicate ids collapse into one entry.
   */
  private void requestSubscribeByType() {
    if (NewsApplication.isLogin()) {
      CztvHttpRequest.getSubscribeByTypeNoPage("blue_video", new JsonCallback<MySubscribeRightBean>() {
        @Override
        public void onSuccess(Response<MySubscribeRightBean> response) {
          if (response != null && response.body() != null && response.body().getData() != null) {
            if (NewsApplication.getUser_info() != null) {
              Map<String, String> userIdSubscribeId = new HashMap<>();
              for (MySubscribeRightBean.DataDTO.BroadcastChannelListDTO item : response.body().getData().getBroadcastChannelList()) {
                userIdSubscribeId.put(item.getChannelId(), "1");
              }
              GlobalDataConfig.putUserId(NewsApplication.getUser_info().getUserId(), userIdSubscribeId);
            }
          }
        }
      });
    }

  }

  public void startPullDownH5GuideAnimation() {
    if (null != mSecondFloorView) {
      mSecondFloorView.startGuideAnimation();
    }
  }

  /**
   * A popular-show item jumps to the first tab of category "3" and records the item's data id for
   * that page. Other items open AdJumpActivity, except paths containing type=ai_answer or
   * type=CBN_miniProgram, which go through UrlUtil.decodeUrl instead.
   */
  private void startAdjump(FloatingBean.DataBean.FloatingsBean bean) {
    if (null == bean) {
      return;
    }
    if (TextUtils.equals(bean.getDataType(), "" + NewsType.POPULAR_SHOW.getType())) {
      if (vpAdapter != null && vpAdapter.getData() != null && vp != null) {
        for (int i = 0; i < vpAdapter.getData().size(); i++) {
          if (TextUtils.equals("3", vpAdapter.getData().get(i).getCategoryType())) {
            setCurrentItemAndCloseTwoLevel(i);
            OverallConfig.getInstance().setSelectManagerNotifyColumnId(bean.getDataId());
            break;
          }
        }
      }
    } else {
      Intent intent = new Intent(getActivity(), AdJumpActivity.class);
      intent.putExtra("news_type", bean.getDataType());
      intent.putExtra("subType", bean.getSubType());
      intent.putExtra("target", bean.getTarget());
      intent.putExtra("id", bean.getDataId());
      intent.putExtra("url", bean.getDataPath());
      intent.putExtra("isMainActivity", true);
      if (!TextUtils.isEmpty(bean.getDataPath())
          && (bean.getDataPath().contains("type=ai_answer")
          || bean.getDataPath().contains("type=CBN_miniProgram"))
          && getActivity() != null) {
        //增加下CBN回答中心的小程序
        UrlUtil.decodeUrl(getActivity(), bean.getDataPath());
        return;
      }
      startActivity(intent);
    }

  }

  private String mCategoryType = null;

  /**
   * Stores the requested category and tries to apply it. executeTabLayoutSelect is called again
   * from showView, so a request made before the pages exist still takes effect.
   */
  public void startIndexAutoSelect(String categoryType) {
    mCategoryType = categoryType;
    executeTabLayoutSelect();
  }

  /**
   * The lookup is posted to the pager. The request is cleared only after a successful switch while
   * visible, so a hidden fragment keeps it for a later call.
   */
  public void executeTabLayoutSelect() {
    if ((mCategoryType != null) && (null != getActivity() && !getActivity().isDestroyed()) && vp != null &&
        vpAdapter != null && (vpAdapter.getData() != null) && (vpAdapter.getData().size() != 0)) {
      vp.post(() -> {
        int index = HomeIndexManager.getInstance().getPositionByCategoryType(vpAdapter.getData(), mCategoryType);
        if (null != getActivity() && !getActivity().isDestroyed() && vp != null &&
            vpAdapter != null && vpAdapter.getCount() > index) {
          if (getUserVisibleHint()) {
            setCurrentItemAndCloseTwoLevel(index);
            mCategoryType = null;
          }
        }
      });
    }
  }

  public NewsNavigationAdapter getVpAdapter() {
    return vpAdapter;
  }

  public ViewPager getVp() {
    return vp;
  }

  /**
   * Releases the floating widget when the fragment is destroyed.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    if (leadNewsFloatView != null) {
      leadNewsFloatView.release();
    }
  }

  @OnClick({R.id.home_logo})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.home_logo:
        clickLogo();
        break;
      default:
        break;
    }
  }

  /**
   * Jumps to the default channel when that index exists, then refreshes it.
   */
  public void clickLogo() {
    if (vp != null && vpAdapter != null) {
      if (vpAdapter.getCount() > HomeIndexManager.getInstance().getHomepageDefaultIndex()) {
        setCurrentItemAndCloseTwoLevel(HomeIndexManager.getInstance().getHomepageDefaultIndex());
      }
    }
    refresh();
  }

  /**
   * Without network it shows a toast and the error state. Otherwise it gets the page at the
   * default index through instantiateItem and calls refresh by type; BlueMediaMainFragment pages
   * are left as they are.
   */
  public void refresh() {
    if (!SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
      com.xinlan.utilstools.ToastUtils.noConnectToast(mBaseActivity);
      showNoNetwork();
      return;
    }
    Fragment currentFragment = null;
    if (vpAdapter != null) {
      currentFragment = (Fragment) vpAdapter.instantiateItem(vp,
          HomeIndexManager.getInstance().getHomepageDefaultIndex());
    }

    if (currentFragment != null) {
      if (currentFragment instanceof LiveColumnListFragment) {
        ((LiveColumnListFragment) currentFragment).refresh();
      } else if (currentFragment instanceof NewsColumnListFragmentBlue) {
        ((NewsColumnListFragmentBlue) currentFragment).refresh();
      } else if (currentFragment instanceof LiveColumnListFragment2) {
        ((LiveColumnListFragment2) currentFragment).refresh();
      } else if (currentFragment instanceof BlueMediaMainFragment) {
        // BlueMediaMainFragment 不刷新
      } else if (currentFragment instanceof JustColumnNewsListFragment) {
        ((JustColumnNewsListFragment) currentFragment).refresh();
      }
    }
  }

  /**
   * Callback for page selection; it receives the selected channel's navigation id.
   */
  public interface OnPageChangeListener {
    void onPageSelected(String navigationId);
  }

  /**
   * The host activity must be a BaseActivity, since the cast happens on every attach.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    mBaseActivity = (BaseActivity) getActivity();
  }

  /**
   * An open second floor is closed by clicking its close view. On a category "11" page the
   * short-video page decides instead. Any exception, such as no adapter yet, falls through to
   * false.
   */
  public boolean onBackPressed() {
    if (mSecondFloorView != null && mSecondFloorView.isLevelStatus() && mSecondFloorView.findViewById(R.id.fresh_second_header_closeId) != null) {
      mSecondFloorView.findViewById(R.id.fresh_second_header_closeId).performClick();
      return true;
    }
    try {
      if (TextUtils.equals("11",
          vpAdapter.getData().get(vp.getCurrentItem()).getCategoryType())) {
        return ((ShortVideoTxPlayerFragment) vpAdapter.getRegisteredFragment(vp.getCurrentItem())).onBackPressed();
      }
    } catch (Exception e) {

    }
    return false;
  }

  /**
   * Replaces any earlier listener; null stops the callbacks.
   */
  public void setOnPageChangeListener(OnPageChangeListener mPageChangeListener) {
    this.mPageChangeListener = mPageChangeListener;
  }

  /**
   * Closes any second level on the current page before jumping without animation, so the new page
   * does not open under an expanded header. Exceptions are swallowed.
   */
  private void setCurrentItemAndCloseTwoLevel(int position) {
    try {
      if (vpAdapter != null && vp != null) {
        finishTwoLevel();
        vp.setCurrentItem(position, false);
      }
    } catch (Exception e) {

    }
  }

  /**
   * A short-video page in TwoLevel state closes through its own header; other pages close the
   * shared second floor if it is open.
   */
  public void finishTwoLevel() {
    try {
      Fragment currentfragment = vpAdapter.getRegisteredFragment(vp.getCurrentItem());
      if (currentfragment instanceof ShortVideoTxPlayerFragment) {
        ShortVideoTxPlayerFragment fragment = (ShortVideoTxPlayerFragment) currentfragment;
        RefreshState mRefreshState = fragment.getRefreshState();
        boolean isTwoLevelRefresh = mRefreshState != null && (mRefreshState == RefreshState.TwoLevel);
        if (isTwoLevelRefresh) {
          fragment.getTwoLevelHeader().finishTwoLevel(false);
        }
      } else if (mSecondFloorView != null && mSecondFloorView.isLevelStatus()) {
        mSecondFloorView.finishTwoLevel(false);
      }
    } catch (Exception e) {

    }
  }

  private void openTwoLevel() {
    //打开二级页面前, 先判断导航数据是否是新闻数据, 如果切换到别的布局上,不显示自定义
    //如果现在栏目不是新闻,自动跳转到默认栏目.
    //如果栏目是新闻 直接打开二级页面
    try {
      Fragment fragment = vpAdapter.getRegisteredFragment(vp.getCurrentItem());
      boolean isCurrentNavigationNews =
          fragment instanceof NewsColumnListFragmentBlue
              || fragment instanceof JustColumnNewsListFragment
              || fragment instanceof LiveColumnListFragment2;
      if (!isCurrentNavigationNews) {
        String defaultNavigationId = HomeIndexManager.getInstance().getHomepageDefaultNavigationId();
        int position = HomeIndexManager.getHomeIndexBean().getHomepageDefaultIndex();
        for (int i = 0; i < vpAdapter.getData().size(); i++) {
          if (TextUtils.equals(vpAdapter.getData().get(i).getNavId(), defaultNavigationId)) {
            position = i;
          }
        }
        vp.setCurrentItem(position, false);
      }
      if (mSecondFloorView != null) {
        mSecondFloorView.post(() -> {
          if (mSecondFloorView != null) {
            mSecondFloorView.openTwoLevel();
          }
        });
      }
    } catch (Exception e) {

    }

  }
}
