/*
 * Hosts one navigation tab's web page in an X5 web view wrapped in a SmartRefreshLayout
 * pull-to-refresh. ARouter injects the tab data and layout flags in the view-creating initView.
 * onViewCreated then wires listeners in the private initView and loads the background image and
 * link URL; a pull reloads that URL and onPageFinished ends the refresh. In full-screen mode a
 * frame-animated image replaces the classic header and follows the pull offset, while web
 * scrolling fades the activity's navigation background. Visibility changes start or stop that
 * animation and the page's script hooks, and onDestroyView destroys the web view.
 */
package com.fenmevik.chinabluenews.bluemediamain.h5;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.algorithm_api.NewsNavigation;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.base.ConfigBeanManager;
import com.fenmevik.chinabluenews.bluemediamain.map.NewsFragmentHeightManager;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.RefreshSecondFloorHelper;
import com.fenmevik.chinabluenews.oldstruct.view.StepLinkWebFragment;
import com.fenmevik.chinabluenews.ui.CustomClassicsHeader;
import com.fenmevik.chinabluenews.ui.NavigationBgView;
import com.fenmevik.chinabluenews.utils.UrlUtil;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.chinabluenews.web.x5.X5WebView;
import com.fenmevik.loadimage.image.GlideUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.utils.ToastUtil;

@SuppressLint("ValidFragment")
public class NewsH5Fragment extends BaseFragment {

  /**
   * Tab data injected by ARouter from the "data" extra; when it is null, onViewCreated skips all
   * setup and loading.
   */
  @Autowired(name = "data")
  NewsNavigation.DataBean.NewsNodesBean item;
  /**
   * Full-screen flag from "is_boolead"; when false the root gets a top margin and the second-floor
   * helper may be used, and when true the animated refresh image and navigation fade are used
   * instead.
   */
  @Autowired(name = "is_boolead")
  boolean mIsH5FullScreen;
  /**
   * Top margin applied to the root only when not full screen.
   */
  @Autowired(name = "margin_to_top")
  int mMarginToTop;
  /**
   * Key used to look up this tab's colour in the navigation background view.
   */
  @Autowired(name = "navigation_id")
  public String mNavigationId;
  /**
   * Suffix appended to the web view's user agent string.
   */
  private final static String STEP_USER_AGENT = "ua.partner.example/";

  @BindView(R.id.fragment_news_h5_color_bgId)
  ImageView colorBgImageView;

  /**
   * Layout params of the background image, shifted by the pull offset so the image moves with the
   * header.
   */
  ConstraintLayout.LayoutParams imgParams = null;

  @SuppressLint("NonConstantResourceId")
  @BindView(R.id.fragment_news_h5_rootId)
  ViewGroup rootView;

  @BindView(R.id.fragment_news_h5_bgId)
  ImageView bgImageView;
  @BindView(R.id.fragment_news_h5_webviewId)
  X5WebView webView;

  @BindView(R.id.fragment_news_h5_refreshId)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.fresh_header)
  CustomClassicsHeader classicsHeader;

  @BindView(R.id.refreshGif)
  ImageView refreshGif;
  /**
   * Frame animation of refreshGif, set only in full-screen mode; it stays null otherwise, so the
   * visibility code checks it.
   */
  private AnimationDrawable mAnimationDrawable;
  ConstraintLayout.LayoutParams refreshGifParams = null;
  /**
   * Resting top margin of refreshGif; the pull offset is added to it while dragging.
   */
  int refreshGifBaseMarginTop = 0;
  //二楼下拉刷新辅助
  private RefreshSecondFloorHelper refreshSecondFloorHelper;

  NavigationBgView mNavigationBgView;
  /**
   * Last web scroll position, reused when changeNavigationBgColor is called with null.
   */
  private int webViewScrollY;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_news_h5;
  }

  @Override
  protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(getLayoutId(), container, false);
    ButterKnife.bind(this, v);
    // Injection must run before the full-screen check below, because mIsH5FullScreen and
    // mMarginToTop are only set by it.
    ARouter.getInstance().inject(this);
    if (!mIsH5FullScreen) {
      //如果不是全屏，则设置顶部的margin
      NewsFragmentHeightManager.marginToTopRoot(v, mMarginToTop);
    }
    return v;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Without tab data there is no URL, so listeners and the web view client stay unset.
    if (item == null) {
      return;
    }
    initView();
    loadData();
  }

  @Override
  public void bindData() {

  }
  private void loadData() {
    if (item.getLayoutImg() != null && StringUtil.isNotEmpty(item.getLayoutImg().getPath())) {
      GlideUtil.loadImageNoHolder(getActivity(), item.getLayoutImg().getPath(), bgImageView);
    }
    if (StringUtil.isNotEmpty(item.getLinkUrl())) {
      webView.loadUrl(item.getLinkUrl());
    }

  }

  private void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
    if (mIsH5FullScreen) {
      // The image keeps its base margin and moves down by the pull offset.
      refreshGifParams.topMargin = refreshGifBaseMarginTop + offset;
      refreshGif.setLayoutParams(refreshGifParams);
      // Alpha ramps from 0 to 1 over the first 35dp of pull. For example, on a density-2 screen
      // 35dp is 70px, so offset 35 gives 0.5 and offset 100 is capped at 1.
      float targetAlpha = offset * 1.0f / DisplayUtil.dip2px(getActivity(), 35);
      if (targetAlpha > 1) {
        targetAlpha = 1;
      }
      refreshGif.setAlpha(targetAlpha);
    }

    // This runs whether or not the page is full screen; imgParams is null until initView has run.
    if (imgParams != null && bgImageView != null) {
      imgParams.topMargin = offset;
      bgImageView.setLayoutParams(imgParams);
    }
  }

  private void initView() {

    imgParams = (ConstraintLayout.LayoutParams) bgImageView.getLayoutParams();
    if (mIsH5FullScreen) {
      // The navigation background belongs to the host activity; if it is absent,
      // changeNavigationBgColor returns early and nothing fades.
      mNavigationBgView = getActivity().findViewById(R.id.item_navigation_bg);
      //全屏时隐藏经典下拉头，改用动画图
      classicsHeader.setVisibility(View.INVISIBLE);
      //加载和计算原偏移量
      refreshGifParams = (ConstraintLayout.LayoutParams) refreshGif.getLayoutParams();
      mAnimationDrawable = (AnimationDrawable) refreshGif.getDrawable();
      // Once the navigation background is laid out, the image sits 46dp above its bottom edge. For
      // example, height 300px at density 3 gives 300 - 138 = 162px. Before layout, when the height
      // is 0, the margin from the layout XML is kept.
      if (mNavigationBgView != null && mNavigationBgView.getHeight() > 0) {
        refreshGifBaseMarginTop = mNavigationBgView.getHeight() - DisplayUtil.dip2px(getActivity(), 46);
        refreshGifParams.topMargin = refreshGifBaseMarginTop;
        refreshGif.setLayoutParams(refreshGifParams);
      } else {
        refreshGifBaseMarginTop = refreshGifParams.topMargin;
      }

      // Scroll tracking is only installed in full-screen mode, so webViewScrollY stays 0
      // otherwise.
      webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
        @Override
        public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
          webViewScrollY = scrollY;
          changeNavigationBgColor(scrollY);
        }
      });
    }

    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh just reloads the tab URL; the spinner is ended in onPageFinished.
        webView.loadUrl(item.getLinkUrl());
      }
    });
    //如果有二楼，则通过二楼控制下拉刷新效果
    if (ConfigBeanManager.getInstance().isOpenSecondFlow() && refreshSecondFloorHelper == null && !mIsH5FullScreen) {
      refreshSecondFloorHelper = new RefreshSecondFloorHelper(getActivity(), getView(), item.getNavId(), refreshLayout);
      // The helper is told about visibility at once only if the fragment is already visible; later
      // changes arrive through setUserVisibleHint.
      if (this.getUserVisibleHint()) {
        refreshSecondFloorHelper.setUserVisibleHint(getActivity(), true);
      }
      refreshSecondFloorHelper.setOnTwoLevelListenner(new RefreshSecondFloorHelper.OnTwoLevelListenner() {
        @Override
        public void openTwoLevel() {
          // Opening the second floor marks this fragment hidden, which stops the animation and
          // calls the page's onStop hook; closing reverses it.
          setUserVisibleHint(false);
        }

        @Override
        public void closeTwoLevel() {
          setUserVisibleHint(true);
        }

        @Override
        public void onHeaderMoving(RefreshHeader header,
                                   boolean isDragging,
                                   float percent,
                                   int offset,
                                   int headerHeight,
                                   int extendHeight) {
          NewsH5Fragment.this.onHeaderMoving(header, isDragging, percent, offset, headerHeight, extendHeight);
        }
      });
    } else {
      // Without a helper the header movement comes straight from the refresh layout, so the
      // background and the animated image follow the pull either way.
      refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
        @Override
        public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
          NewsH5Fragment.this.onHeaderMoving(header, isDragging, percent, offset, headerHeight, extendHeight);
        }
      });
    }

    // 添加 UA
    if (!webView.getSettings().getUserAgentString().contains(STEP_USER_AGENT)) {
      webView.getSettings().setUserAgent(webView.getSettings().getUserAgentString() + STEP_USER_AGENT);
    }
    webView.setWebViewClient(new WebViewClient() {
      // Checks run in order, and returning true stops the web view from loading the URL itself.
      // Interaction links are rewritten and loaded here, the custom scheme goes to an outside app,
      // UrlUtil.decodeUrl may claim any non-empty URL, and one exact link is dropped.
      @Override
      public boolean shouldOverrideUrlLoading(WebView webView, String s) {

        //拦截互动页面请求，将其改成直播链接
        if (s.contains("crm.yuntingcn.com")) {
          webView.loadUrl(StepLinkWebFragment.getZhiBoUrl(s));
          return true;
        }
        //判断是否是自定义传递协议。
        if (s.startsWith("cloudsound3010://cloudsound")) {
          // If no installed app handles the scheme, startActivity throws ActivityNotFoundException
          // and a toast is shown; the URL is consumed either way.
          try {
            Uri uri = Uri.parse(s);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
          } catch (Exception e) {
            ToastUtil.showShort(webView.getContext(), "未安装喜欢听，请先下载");
          }
          return true;
        }
        if (StringUtil.isNotEmpty(s)) {
          if (UrlUtil.decodeUrl(webView.getContext(), s)) return true;
        }
        if (s.equals("http://a.app.qq.com/o/simple.jsp?pkgname=com.linker.xlyt")) {
          return true;
        }


        // Any URL that matches no check gets the default handling.
        return super.shouldOverrideUrlLoading(webView, s);
      }

      @Override
      public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
        // The null check guards against a cleared view binding.
        if (refreshLayout != null) {
          refreshLayout.finishRefresh();
        }
        //如果存在的话，则加载二楼内容
        if (refreshSecondFloorHelper != null) {
          refreshSecondFloorHelper.loadTwoLevel(getActivity(), refreshLayout);
        }
        // Runs 200 ms after the finish callback and rewrites every anchor that has a target
        // attribute to "_self"; anchors added to the page later keep their target.
        webView.postDelayed(() -> {
          webView.evaluateJavascript("javascript: "
              + "var allLinks = document.getElementsByTagName('a'); if (allLinks) {"
              + "var i;for (i=0; i<allLinks.length; i++) {var link = allLinks[i];"
              + "var target = link.getAttribute('target'); if (target) {"
              + "   link.setAttribute('target','_self');"
              + "  }}}", null); // 设置 <a> 链接都在本WebView中打开
        }, 200);
      }
    });
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The web view may already be destroyed and null here.
    if (webView != null) {
      webView.handlerOnActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    // This can be called before the view exists or after it is destroyed, so each view is
    // null-checked. The helper is updated first, then the animation and the page's onResume or
    // onStop script run through webView.exec.
    super.setUserVisibleHint(isVisibleToUser);
    if (refreshSecondFloorHelper != null) {
      refreshSecondFloorHelper.setUserVisibleHint(getActivity(), isVisibleToUser);
    }
    if (webView != null) {
      if (isVisibleToUser) {
        if (mAnimationDrawable != null && !mAnimationDrawable.isRunning()) {
          mAnimationDrawable.start();
        }
        webView.exec("javascript:onResume();");
      } else {
        if (mAnimationDrawable != null && mAnimationDrawable.isRunning()) {
          mAnimationDrawable.stop();
        }
        webView.exec("javascript:onStop();");
      }
    }
  }


  /**
   * Fades the navigation background by scroll offset and tints colorBgImageView with this tab's
   * colour. Passing null reuses webViewScrollY; for example, height 200 and offset 50 give alpha
   * 0.25, and offset 400 caps at 1. It returns early until the view is laid out.
   */
  public void changeNavigationBgColor(@Nullable Integer offset) {
    if (mNavigationBgView == null) {
      return;
    }
    if (offset == null) {
      offset = webViewScrollY;
    }
    int bgLayoutHeight = mNavigationBgView.getHeight();
    if (bgLayoutHeight <= 0) {
      return;
    }
    float targetAlpha = offset * 1.0f / bgLayoutHeight;
    if (targetAlpha > 1) {
      targetAlpha = 1;
    }
    mNavigationBgView.setAlpha(targetAlpha);
    NewsNavigation.DataBean.NewsNodesBean targetItem = mNavigationBgView.getDataForNavigationId(mNavigationId);
    if (targetItem != null) {
      // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
      colorBgImageView.setBackgroundColor(Color.parseColor(targetItem.getNavColor()));
    }
  }

  @Override
  public void onDestroyView() {
    // Destroys the web view and drops the helper before the view is torn down; nulling webView
    // makes onActivityResult and setUserVisibleHint skip it.
    if (webView != null) {
      webView.destroy();
      webView = null;
    }
    refreshSecondFloorHelper = null;
    super.onDestroyView();
  }
}
