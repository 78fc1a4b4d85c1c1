/*
 * Shows the user's points detail screen. onCreate inflates the layout, binds clicks, loads a
 * display font and finds the loading layout, pager and indicator before loading data. loadData
 * asks the user service for today's points using the session id, and writes them into
 * total_integral when the reply code is "200". It also fills the ViewPager with a fragment adapter
 * and builds the tab strip from that same adapter. Of the contract callbacks, only showView,
 * showNoData, retry and setFavouriteSubject have bodies.
 */
package com.fenmevik.chinabluenews.user;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.oldstruct.contract.CommomListContract;
import com.fenmevik.chinabluenews.oldstruct.contract.NewsDetailContract;
import com.fenmevik.chinabluenews.oldstruct.contract.SubjectContract;
import com.fenmevik.chinabluenews.oldstruct.datamodel.HotCommentModel;
import com.fenmevik.chinabluenews.oldstruct.datamodel.NewsListItems;
import com.fenmevik.chinabluenews.oldstruct.datamodel.NewsSpecial;
import com.fenmevik.chinabluenews.oldstruct.datamodel.PostCommentResult;
import com.fenmevik.chinabluenews.oldstruct.model.NewsDetail;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinColorFlipPagerTitleView;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMagicIndicator;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinSimplePagerTitleView;
import com.fenmevik.chinabluenews.ui.LoadingLayoutWithBack;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.userlibrary.UserUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.SystemNetUtils;
import com.soldemex.trafficsound.R;

import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class UserIntegrationDetailActivity extends BaseActivity implements CommomListContract.View<NewsSpecial>, NewsDetailContract.View, SubjectContract.View {

  private Typeface biaoTypeface;
  private LoadingLayoutWithBack mLoadingLayout;
  UserIntegrationDetailFragmentAdapter adapter;

  SkinMagicIndicator magicIndicator;
  ViewPager viewPager;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_integral_detail_center);
    ButterKnife.bind(this);
    // The typeface is created before initData because getTitleView reads biaoTypeface for every
    // tab title. One instance is shared by all titles.
    biaoTypeface = Typeface.createFromAsset(NewsApplication.getAppContext().getAssets(), "fonts/FZBIAOYSJW.TTF");
    // Order matters: initView must run before initData and initNetWorkState, since loadData uses
    // viewPager and magicIndicator and initNetWorkState uses mLoadingLayout. Running them earlier
    // would hit null fields.
    initView();
    initData();
    initListener();
    initNetWorkState();
  }

  private void initNetWorkState() {
    mLoadingLayout.setEmptyImage(R.mipmap.theme_error_default);
    // While offline, a retry click does nothing and the current state stays shown. When connected
    // it reloads, which builds a new adapter and navigator, and shows content at once without
    // waiting for the reply.
    mLoadingLayout.setOnRetryClickListener(view -> {
      if (SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
        loadData();
        mLoadingLayout.showContent();
      }
    });
    mLoadingLayout.setOnFinishClickListener(view -> {
      finish();
    });

  }

  @Override
  protected void onStop() {
    super.onStop();

  }

  @OnClick({
          R.id.go_back_btn,
          R.id.go_getmore
  })
  public void onViewClicked(View view) {
    // Both handled ids end the activity; any other id falls through the switch untouched.
    switch (view.getId()) {

      case R.id.go_back_btn:
        finish();
        break;
      case R.id.go_getmore:
        finish();
        break;
    }
  }

  private void initData() {

    loadData();

  }

  private void loadData() {
    //获取今日的积分，显示总积分,todayPoints
    UserUtils.getTodayPointsInfo(NewsApplication.getUser_info().getSessionId(), new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        try {
          if (response != null && response.body() != null) {
            TodayPointsBean todayPointsBean = JSON.parseObject(response.body(), TodayPointsBean.class);
            if (todayPointsBean != null && "200".equals(todayPointsBean.getCode())) {
              TextView todayPoints = findViewById(R.id.total_integral);
              todayPoints.setText(todayPointsBean.getData().getPoints());
            }
          }
        } catch (Exception e) {
        }
      }
    });

    // Each call creates a fresh adapter on the support fragment manager and replaces the pager's
    // previous adapter. The navigator is rebuilt right after, so its tabs match the new adapter.
    adapter = new UserIntegrationDetailFragmentAdapter(getSupportFragmentManager());
    viewPager.setAdapter(adapter);
    initMagicIndicator();
  }

  private void initMagicIndicator() {
    CommonNavigator commonNavigator = new CommonNavigator(this);
    commonNavigator.setScrollPivotX(0.65F);
    // Adjust mode makes the titles share the navigator's width instead of scrolling, so the scroll
    // pivot only matters when the titles do not fit.
    commonNavigator.setAdjustMode(true);
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {

      @Override
      public int getCount() {
        // This reads the adapter field at call time, so the tab count always follows the most
        // recently set adapter.
        return adapter.getCount();
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        SkinSimplePagerTitleView colorTransitionPagerTitleView = new SkinColorFlipPagerTitleView(context);
        // Gives 19dp top padding and 8dp bottom padding, converted by two different dp helpers,
        // and no side padding.
        colorTransitionPagerTitleView.setPadding(0, DisplayUtil.dip2px(context, 19), 0, UIUtil.dip2px(context, 8));
        colorTransitionPagerTitleView.setText(adapter.getPageTitle(index));
        colorTransitionPagerTitleView.setTextSize(16);
        colorTransitionPagerTitleView.setGravity(Gravity.CENTER);
        colorTransitionPagerTitleView.setTypeface(biaoTypeface);
        colorTransitionPagerTitleView.setNormalColorRes(R.color.theme_first_textcolor_with_c9cacc);
        colorTransitionPagerTitleView.setSelectedColorRes(R.color.color_207ADE);
        // Tapping a title moves the pager to that index. The ViewPagerHelper.bind call below feeds
        // pager scrolling back to the indicator, so the title colours and line follow.
        colorTransitionPagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
        return colorTransitionPagerTitleView;
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws a fixed 26dp line, 4dp high with 2dp rounded ends, rather than
        // matching each title's width. The accelerating start and decelerating end (factor 2) make
        // the line stretch and then shrink during a swipe.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 4));
        indicator.setLineWidth(UIUtil.dip2px(context, 26));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(Color.parseColor("#207ADE"));
        return indicator;
      }
    });
    magicIndicator.setNavigator(commonNavigator);
    ViewPagerHelper.bind(magicIndicator, viewPager);
  }

  private void initView() {
    mLoadingLayout = findViewById(R.id.loading_layout);
    viewPager = findViewById(R.id.detail_viewpagerId);
    magicIndicator = findViewById(R.id.detail_magicindicatorId);
  }

  private void initListener() {

  }


  @Override
  public void setPresenter(Object presenter) {

  }

  @Override
  public void setList(NewsSpecial newsSpecial) {

  }

  @Override
  public void setList(List<NewsSpecial> newsSpecialList) {

  }

  @Override
  public void startNewsActivity(NewsListItems.NewsListBean bean) {

  }

  @Override
  public void showView() {
    // Switches the loading layout from its error or empty state back to the page content.
    mLoadingLayout.showContent();
  }

  @Override
  public void showError() {

  }

  @Override
  public void showNoNetwork() {

  }

  @Override
  public void showNoNetWork() {

  }

  @Override
  public void showNoData() {
    // Shows the loading layout's empty view, which initNetWorkState set to the theme_error_default
    // image.
    mLoadingLayout.showEmpty();
  }

  @Override
  public void addToList(NewsSpecial newsSpecial) {

  }

  @Override
  public void retry() {
    // This reloads without the network check that the retry button's listener applies.
    loadData();
  }

  @Override
  public void setFavourite(boolean isFavouriteNews) {

  }

  @Override
  public void getFavourite(boolean isFavouriteNews) {
  }

  @Override
  public void setData(NewsDetail newsDetail) {

  }

  @Override
  public void setHotComment(HotCommentModel again) {

  }

  @Override
  public void PostCommentView(PostCommentResult postCommentResult) {

  }

  @Override
  public void addPraiseView(String code) {

  }

  @Override
  public void setFavouriteSubject(boolean isFavouriteNews) {
    // Forwards the subject favourite state to setFavourite, the same handler used for news
    // favourites.
    setFavourite(isFavouriteNews);
  }
}
