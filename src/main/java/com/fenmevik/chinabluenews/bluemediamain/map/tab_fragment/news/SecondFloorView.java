/*
 * Shows a web page as a "second floor" behind a news list's pull-down refresh header, switching
 * between a masked preview and the full interactive page as the refresh state changes. The layout
 * is inflated only when the config switch is on; otherwise every child view field stays null, and
 * most public methods either check for that or swallow the resulting exception. For each
 * navigation id it keeps a weakly held SmartRefreshLayout and a guide-animation listener.
 * setCurrentNavigationId picks which pair startGuideAnimation, finishTwoLevel and openTwoLevel
 * use. The one-time pull-down guide is skipped when a stored preference value equals the
 * configured page URL.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenmevik.chinabluenews.base.ConfigBeanManager;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.utils.AppUpdateUtils;
import com.fenmevik.chinabluenews.utils.StatusBarUtil;
import com.fenmevik.chinabluenews.utils.UrlUtil;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.chinabluenews.web.x5.X5WebView;
import com.fenmevik.loadimage.image.GlideUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.tencent.liteav.demo.superplayer.ui.view.PlayLoading;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import top.onecity.lxh.baselibrary.utils.SharePreferencesUtils;

public class SecondFloorView extends RelativeLayout implements View.OnClickListener {
    View mRootView;
    X5WebView x5WebView;
    View maskView;
    /**
     * Set once the web page finishes loading. While it is true, loadUrl does not reload, and
     * startGuideAnimation only proceeds after it becomes true.
     */
    boolean isWebviewFinish;
    BottomArcView arcContainerView;
    View bottomView;
    ImageView bottomTxtView;
    View closeView;
    View guideView;
    ImageView guideLoadingView;
    ImageView loadingView;
    PlayLoading mPlayLoading;
    PlayLoading mGuidePlayLoading;
    ImageView bottomGifImageView;
    View noGifItemViewnoGifItemView;

    /**
     * Keyed by navigation id. The weak reference lets a page's refresh layout be collected, in
     * which case lookups hit a null referent and the callers' catch blocks take over.
     */
    HashMap<String, WeakReference<SmartRefreshLayout>> referenceHashMap = new HashMap<>();
    HashMap<String, OnGuideAnimationListener> onGuideAnimationListenerHashMap = new HashMap<>();

    /**
     * 当前页面的navigationId
     */
    String mNavigationId;

    public SecondFloorView(Context context) {
        super(context);
        initView();
    }

    public SecondFloorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SecondFloorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Returns before inflating when the second-floor switch is off, so every field below stays
     * null for the life of the view.
     */
    private void initView() {
        if (!ConfigBeanManager.getInstance().isOpenSecondFlow()) {
            return;
        }
        mRootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.item_refresh_second_floor_real, this, true);
        x5WebView = mRootView.findViewById(R.id.fresh_second_header_webviewId);
        maskView = mRootView.findViewById(R.id.fresh_second_header_maskId);
        arcContainerView = mRootView.findViewById(R.id.fresh_second_header_arclayoutId);
        bottomView = mRootView.findViewById(R.id.fresh_second_header_bottomwhite_itemId);
        bottomTxtView = mRootView.findViewById(R.id.fresh_second_header_bottomwhite_txtId);
        guideView = mRootView.findViewById(R.id.fresh_second_header_guide_itemId);
        guideLoadingView = mRootView.findViewById(R.id.fresh_second_header_guide_loadingId);
        loadingView = mRootView.findViewById(R.id.fresh_second_header_loadingId);
        closeView = mRootView.findViewById(R.id.fresh_second_header_closeId);
        bottomGifImageView = mRootView.findViewById(R.id.fresh_second_header_bottomgifId);
        noGifItemViewnoGifItemView = mRootView.findViewById(R.id.fresh_second_header_guide_no_gif_itemId);

        mPlayLoading = new PlayLoading(loadingView);
        mGuidePlayLoading = new PlayLoading(guideLoadingView);

        // Gif height = navigation background height + 2.5 × refresh header height + status bar
        // height; with 100, 60 and 24 px that is 100 + 150 + 24 = 274 px.
        int height = (int) (getResources().getDimension(R.dimen.navigation_bg_height) + getContext().getResources().getDimension(R.dimen.custome_fresh_header_height) * 2.5f + StatusBarUtil.getStatusBarHeight(getContext()));
        bottomGifImageView.getLayoutParams().height = height;

        // A 20dp arc marks the collapsed state. isLevelStatus treats an arc height of 0, set only
        // on TwoLevelReleased, as opened.
        arcContainerView.setArcHeight(DisplayUtil.dip2px(getContext(), 20));

        if (closeView != null) {
            closeView.setOnClickListener(this);
        }

        loadUrl();

        //加载下拉背景图
        try {
            // The background gif is loaded only after the guide has already been shown; any null
            // in the config chain is caught and the gif is simply not loaded.
            if (!isShowRefreshSecondFloorGuide()) {
                String gifUrl = NewsApplication.getAppConfig().getData().getNegativeOneScreen().getNegativeAnimated();
                if (StringUtil.isNotEmpty(gifUrl)) {
                    GlideUtil.loadImageNoHolder(getContext(), gifUrl, bottomGifImageView);
                }
            }
        } catch (Exception e) {
        }

        x5WebView.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                UrlUtil.decodeUrl(view.getContext(), url);
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                isWebviewFinish = true;
            }
        });
    }

    public String getDcUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        StringBuilder builderUrl = new StringBuilder(url);
        builderUrl.append(!builderUrl.toString().contains("?") ? '?' : '&');
        if (!url.contains("dc=")) {
            builderUrl.append("dc=1");
        }
        return builderUrl.toString();
    }

    /**
     * False when the layout was never inflated; otherwise true only while the arc is flat.
     */
    public boolean isLevelStatus() {
        if (arcContainerView != null) {
            return arcContainerView.getArcHeight() == 0 ? true : false;
        }
        return false;
    }

    public void changeRefreshState(RefreshState oldState, RefreshState newState) {
        if (getContext() != null && mRootView != null) {
            // Opening the second floor: unmask and enable the page, report the read, flatten the
            // arc, and return so the collapse branches below are not evaluated.
            if (newState == RefreshState.TwoLevelReleased) {
                //一级界面变二级界面
                maskView.setVisibility(View.GONE);
                closeView.setVisibility(View.VISIBLE);//显示关闭按钮
                CztvHttpRequest.reportData("page0");//阅读二楼则上报
                bottomView.setVisibility(View.GONE);//隐藏底部的白色布局
                if (x5WebView != null) {
                    x5WebView.requestFocus(View.FOCUS_DOWN);
                    x5WebView.setEnabled(true);
                    x5WebView.setFocusableInTouchMode(true);
                }
                arcContainerView.setArcHeight(0);
                return;
            }
            // Closing back to the list restores the mask, the bottom area and the 20dp arc.
            // loadUrl here reloads only if the page never finished loading.
            if (oldState == RefreshState.TwoLevelFinish && newState == RefreshState.None) {
                //二级界面变一级界面
                maskView.setVisibility(View.VISIBLE);
                bottomView.setVisibility(View.VISIBLE);
                closeView.setVisibility(View.GONE);//隐藏关闭按钮
                bottomTxtView.setVisibility(View.GONE);
                loadUrl();
                mPlayLoading.hidePlayLoading();
                arcContainerView.setArcHeight(DisplayUtil.dip2px(getContext(), 20));
            } else {
                // ReleaseToRefresh swaps the image and toggles the spinner by the config switch,
                // while ReleaseToTwoLevel only swaps the image. Other states change nothing.
                if (newState == RefreshState.ReleaseToRefresh) {
                    //一级文字
                    bottomTxtView.setImageResource(R.drawable.second_release_to_refresh);
                    if (ConfigBeanManager.getInstance().isOpenSecondFlow()) {
                        bottomTxtView.setVisibility(View.VISIBLE);
                        mPlayLoading.showPlayLoading();
                    } else {
                        bottomTxtView.setVisibility(View.GONE);
                        mPlayLoading.hidePlayLoading();
                    }
                } else if (newState == RefreshState.ReleaseToTwoLevel) {
                    //二级文字
                    bottomTxtView.setImageResource(R.drawable.second_release_to_twolevel);
                }
            }
        }
    }

    public void loadUrl() {
        // Loads only when the view is inflated, the switch is on and no page has finished yet. A
        // failing config lookup is swallowed and leaves the page unloaded.
        if (x5WebView != null && ConfigBeanManager.getInstance().isOpenSecondFlow() && !isWebviewFinish) {
            try {
                String url = NewsApplication.getAppConfig().getData().getNegativeOneScreen().getNegativeUrl();
                isWebviewFinish = false;
                x5WebView.loadUrl(getDcUrl(url));
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fresh_second_header_closeId) {

            try {
                finishTwoLevel(true);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result = false;
        try {
            getParent().requestDisallowInterceptTouchEvent(false);
            result = super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            result = false;
        }
        return result;
    }

    private boolean mIsEventLoginRefresh = false;

    /**
     * 是否为登录刷新
     */
    public boolean isLoginRefresh() {
        return mIsEventLoginRefresh;
    }

    /**
     * Only stores the flag; within this class it is read back solely through isLoginRefresh.
     */
    public void setLoginRefresh(boolean event) {
        if (mIsEventLoginRefresh != event) {
            mIsEventLoginRefresh = event;
        }
    }

    /**
     * 开始引导动画
     */
    public void startGuideAnimation() {
        // Each guard returns quietly. If no refresh layout is registered for the id, or its weak
        // reference has been cleared, the resulting NullPointerException is caught and nothing
        // happens.
        try {
            if (!isWebviewFinish) {
                return;
            }
            if (!StringUtil.isNotEmpty(mNavigationId)) {
                return;
            }
            if (onGuideAnimationListenerHashMap.get(mNavigationId) == null) {
                return;
            }
            // The guide is offered only while the list is idle, so it never interrupts a pull or a
            // refresh in progress.
            if (referenceHashMap.get(mNavigationId).get().getState() != RefreshState.None) {
                return;
            }

            //判断是否有弹窗
            if (AppUpdateUtils.isShowingUpdateDialog ||
                    AppUpdateUtils.isShowingUserGuideDialog ||
                    AppUpdateUtils.isShowingUserPrivateDialog) {
                return;
            }

            //判断是否已经展示过
            if (isShowRefreshSecondFloorGuide()) {
                return;
            }

            //获取动画的gif
            String gifUrl = NewsApplication.getAppConfig().getData().getNegativeOneScreen().getNegativeAnimated();
            //开始执行动画
            onGuideAnimationListenerHashMap.get(mNavigationId).onGuide(StringUtil.isNotEmpty(gifUrl) ? bottomGifImageView : null,
                    (MyTwoLevelHeader) referenceHashMap.get(mNavigationId).get().getRefreshHeader(), mNavigationId);
        } catch (Exception e) {
        }
    }

    /**
     * Replaces the bottom area with the guide. With no gif URL, or if the config lookup throws,
     * the no-gif item is shown instead, and the spinner starts only in the no-gif URL case.
     */
    public void reallyStartGuideAnimation() {
        try {
            bottomView.setVisibility(View.GONE);
            guideView.setVisibility(View.VISIBLE);
            String gifUrl = NewsApplication.getAppConfig().getData().getNegativeOneScreen().getNegativeAnimated();
            if (StringUtil.isNotEmpty(gifUrl)) {
                noGifItemViewnoGifItemView.setVisibility(View.GONE);
            } else {
                mGuidePlayLoading.showPlayLoading();
                noGifItemViewnoGifItemView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            if (noGifItemViewnoGifItemView != null) {
                noGifItemViewnoGifItemView.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 结束引导动画
     */
    public void endGuideAnimation() {
        // Needs an inflated layout, since it reaches the guide, bottom and loading views without
        // null checks.
        guideView.setVisibility(View.GONE);
        bottomView.setVisibility(View.VISIBLE);
        mGuidePlayLoading.hidePlayLoading();
    }

    /**
     * 设置引导动画监听
     */
    public void setOnGuideAnimationListener(OnGuideAnimationListener onGuideAnimationListener, String navigationId) {
        // Replaces any listener already registered for the same navigation id.
        onGuideAnimationListenerHashMap.put(navigationId, onGuideAnimationListener);
    }

    /**
     * 设置刷新布局
     */
    public void setRefreshLayout(String navigationId, SmartRefreshLayout refreshLayout) {
        // Empty or null ids are ignored, so startGuideAnimation cannot find a layout for them.
        if (StringUtil.isNotEmpty(navigationId)) {
            referenceHashMap.put(navigationId, new WeakReference<>(refreshLayout));
        }
    }

    /**
     * 是否已经展示过刷新二楼引导动画
     */
    public boolean isShowRefreshSecondFloorGuide() {
        // A missing config counts as already shown, which blocks the guide and the gif load. "-"
        // is the default when nothing is stored.
        if (NewsApplication.getAppConfig() == null ||
                NewsApplication.getAppConfig().getData() == null ||
                NewsApplication.getAppConfig().getData().getNegativeOneScreen() == null) {

            return true;
        }

        String url = NewsApplication.getAppConfig().getData().getNegativeOneScreen().getNegativeUrl();
        String str = SharePreferencesUtils.getString(getContext(), "SHOW_DOWN_H5_GUIDEVIEW", "-");
        return TextUtils.equals(url, str);
    }

    public void setCurrentNavigationId(String currentNavigationId) {
        this.mNavigationId = currentNavigationId;
    }

    /**
     * 获取刷新头部
     */
    public MyTwoLevelHeader getMyTwoLevelHeader(String current) {
        // Returns null for a missing id, a cleared reference, or a header that is not a
        // MyTwoLevelHeader.
        try {
            return (MyTwoLevelHeader) referenceHashMap.get(current).get().getRefreshHeader();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * With true, only the header is closed. With false, the header closes via
     * finishTwoLevel(false) and the bottom bar is told about it. A missing header throws
     * NullPointerException, which onClick catches.
     */
    public void finishTwoLevel(boolean leftBack) {
        if (leftBack) {
            getMyTwoLevelHeader(mNavigationId).finishTwoLevel();
        } else {
            getMyTwoLevelHeader(mNavigationId).finishTwoLevel(false);
            //父页面多嵌套一层控制bottombar出现或者消失
            LiveEventBus.get("SHOW_HIDE_BOTTOMBAR").post(RefreshState.TwoLevelFinish);
        }
    }

    /**
     * Works only from the idle state. It updates this view at once through changeRefreshState,
     * notifies the parent page, then opens the header on the next pass of the message queue via
     * post.
     */
    public void openTwoLevel() {
        MyTwoLevelHeader myTwoLevelHeader = getMyTwoLevelHeader(mNavigationId);
        if (myTwoLevelHeader != null) {
            if (myTwoLevelHeader.getRefreshState() != null && myTwoLevelHeader.getRefreshState() == RefreshState.None) {
                changeRefreshState(RefreshState.ReleaseToTwoLevel, RefreshState.TwoLevelReleased);
                //父页面多嵌套一层控制bottombar出现或者消失
                LiveEventBus.get("SHOW_HIDE_BOTTOMBAR").post(RefreshState.TwoLevelReleased);
                //是否是点击二楼按钮进行的二楼切换
                LiveEventBus.get("CHANGE_OPEN_TWO_FLOW_NEWSFRAGMENT").post(true);
                post(() -> {
                    myTwoLevelHeader.openTwoLevel(true);
                });
            }
        }

    }

    /**
     * Receives the gif view (null when no gif is configured), the current page's header and its
     * navigation id.
     */
    public interface OnGuideAnimationListener {
        void onGuide(ImageView imageview, MyTwoLevelHeader refreshHeader, String navigationId);
    }
}
