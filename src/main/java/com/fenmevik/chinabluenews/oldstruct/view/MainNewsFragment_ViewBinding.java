/*
 * Binds the views of the main news fragment's layout to that fragment's fields and routes clicks
 * on the home logo to its onClick method. The constructor looks up each view by resource id in the
 * source view. It keeps the logo view separately so unbind can remove that listener after the
 * fields are cleared. unbind nulls all fields it set and throws if it is called a second time.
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

public class MainNewsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between construction and unbind; null afterwards signals that bindings are
   * cleared.
   */
  private MainNewsFragment target;

  /**
   * Saved so unbind can still reach the logo view after target.homeLogoImageView has been nulled.
   */
  private View viewHomeLogo;

  /**
   * Every lookup is required and throws IllegalStateException naming the field if the id is
   * missing or the view has another class, leaving the fields bound so far in place.
   */
  public MainNewsFragment_ViewBinding(final MainNewsFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", SlidingScaleTabLayout.class);
    // Bound as a plain View with no cast, so any view class at this id is accepted.
    target.mTabLayoutItem = Utils.findRequiredView(source, R.id.tab_item, "field 'mTabLayoutItem'");
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_news_main, "field 'vp'", NoScrollViewPager.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    // The only clickable binding here. It is fetched untyped so the same view can be both cast
    // into the field and kept for detaching the listener.
    view = Utils.findRequiredView(source, R.id.home_logo, "field 'homeLogoImageView' and method 'onClick'");
    target.homeLogoImageView = Utils.castView(view, R.id.home_logo, "field 'homeLogoImageView'", HomeLogoImageView.class);
    viewHomeLogo = view;
    // Debounced, so clicks arriving too soon after the previous one are dropped before reaching
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mReallyNavigationView = Utils.findRequiredView(source, R.id.bgf_navigation_really_itemId, "field 'mReallyNavigationView'");
    target.mSecondFloorView = Utils.findRequiredViewAsType(source, R.id.bgf_secondfloorviewId, "field 'mSecondFloorView'", SecondFloorView.class);
    target.mNavigationBgView = Utils.findRequiredViewAsType(source, R.id.bgf_item_navigation_bg, "field 'mNavigationBgView'", NavigationBgView.class);
    target.mBigNavigationBgView = Utils.findRequiredViewAsType(source, R.id.bgf_item_navigation_bg_big, "field 'mBigNavigationBgView'", BigNavigationBgView.class);
    target.leadNewsFloatView = Utils.findRequiredViewAsType(source, R.id.tv_floating, "field 'leadNewsFloatView'", LeadNewsFloatView.class);
    target.mShowRightSlideView = Utils.findRequiredViewAsType(source, R.id.nav_right_info, "field 'mShowRightSlideView'", LinearLayout.class);
    target.bbtImageView = Utils.findRequiredViewAsType(source, R.id.home_icon_bbt, "field 'bbtImageView'", ImageView.class);
    // Typed only as ViewGroup, so any container class at these ids passes the cast check.
    target.mReallyTotalNavigationView = Utils.findRequiredViewAsType(source, R.id.img_navigation_bg_total_itemId, "field 'mReallyTotalNavigationView'", ViewGroup.class);
    target.topItemView = Utils.findRequiredViewAsType(source, R.id.navigation_really_other_top, "field 'topItemView'", ViewGroup.class);
    target.homeSearchView = Utils.findRequiredViewAsType(source, R.id.ce_search_ed, "field 'homeSearchView'", HomeSearchView.class);
  }

  @Override
  public void unbind() {
    // target is nulled first, so a repeated call sees null and throws rather than clearing twice.
    MainNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Uses the saved view because the fragment's logo field is already null at this point.
    viewHomeLogo.setOnClickListener(null);
    viewHomeLogo = null;
  }
}
