/*
 * Binds NewsFragment's header, tab, pager, loading and navigation views from its inflated layout
 * into the fragment's fields, and sends clicks on the home logo to the fragment's onClick. The
 * constructor needs the full layout: every lookup is required and throws, naming the field, when
 * an id is absent or the view's class does not match. unbind reverses the binding once, nulling
 * each field and removing the one listener it attached; a second call throws. Fields looked up
 * without a type, such as mTabLayoutItem and mReallyNavigationView, are plain View references.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.bluehotranklist.NoScrollViewPager;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.SecondFloorView;
import com.fenmevik.chinabluenews.ui.BigNavigationBgView;
import com.fenmevik.chinabluenews.ui.HomeLogoImageView;
import com.fenmevik.chinabluenews.ui.HomeSearchView;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.ui.NavigationBgView;
import com.fenmevik.chinabluenews.ui.slidingtablayout.SlidingScaleTabLayout;
import com.soldemex.trafficsound.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  /**
   * Holds the home logo view only so that unbind can clear its click listener.
   */
  private View view7f090198;

  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    // The failure text passed to each lookup names the target field, so a missing id is reported
    // as the fragment's field rather than as a bare resource.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", SlidingScaleTabLayout.class);
    target.mTabLayoutItem = Utils.findRequiredView(source, R.id.tab_item, "field 'mTabLayoutItem'");
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_news_main, "field 'vp'", NoScrollViewPager.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    // home_logo is fetched as a plain View first, because the same object feeds both the typed
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.home_logo, "field 'homeLogoImageView' and method 'onClick'");
    target.homeLogoImageView = Utils.castView(view, R.id.home_logo, "field 'homeLogoImageView'", HomeLogoImageView.class);
    view7f090198 = view;
    // Quick repeated taps reach onClick once, since the debouncing listener ignores clicks until
    // the UI thread has moved on from the last one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mReallyNavigationView = Utils.findRequiredView(source, R.id.navigation_really_itemId, "field 'mReallyNavigationView'");
    target.mSecondFloorView = Utils.findRequiredViewAsType(source, R.id.secondfloorviewId, "field 'mSecondFloorView'", SecondFloorView.class);
    target.mNavigationBgView = Utils.findRequiredViewAsType(source, R.id.item_navigation_bg, "field 'mNavigationBgView'", NavigationBgView.class);
    target.mBigNavigationBgView = Utils.findRequiredViewAsType(source, R.id.item_navigation_bg_big, "field 'mBigNavigationBgView'", BigNavigationBgView.class);
    target.leadNewsFloatView = Utils.findRequiredViewAsType(source, R.id.tv_floating, "field 'leadNewsFloatView'", LeadNewsFloatView.class);
    target.mShowRightSlideView = Utils.findRequiredViewAsType(source, R.id.nav_right_info, "field 'mShowRightSlideView'", LinearLayout.class);
    target.bbtImageView = Utils.findRequiredViewAsType(source, R.id.home_icon_bbt, "field 'bbtImageView'", ImageView.class);
    // These two fields are typed only as ViewGroup, so any container class in the layout satisfies
    // the cast.
    target.mReallyTotalNavigationView = Utils.findRequiredViewAsType(source, R.id.img_navigation_bg_total_itemId, "field 'mReallyTotalNavigationView'", ViewGroup.class);
    target.topItemView = Utils.findRequiredViewAsType(source, R.id.navigation_really_other_top, "field 'topItemView'", ViewGroup.class);
    target.homeSearchView = Utils.findRequiredViewAsType(source, R.id.ce_search_ed, "field 'homeSearchView'", HomeSearchView.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above and does not
    // touch the fields again.
    this.target = null;

    target.mTabLayout = null;
    target.mTabLayoutItem = null;
    target.vp = null;
    target.mLoadingLayout = null;
    target.homeLogoImageView = null;
    target.mReallyNavigationView = null;
    target.mSecondFloorView = null;
    target.mNavigationBgView = null;
    target.mBigNavigationBgView = null;
    target.leadNewsFloatView = null;
    target.mShowRightSlideView = null;
    target.bbtImageView = null;
    target.mReallyTotalNavigationView = null;
    target.topItemView = null;
    target.homeSearchView = null;

    // Detaching the listener stops the logo view from keeping the fragment reachable after unbind.
    view7f090198.setOnClickListener(null);
    view7f090198 = null;
  }
}
