/*
 * Binds the rank activity's views and click handlers from a view tree and later clears them. The
 * constructor looks up each bound field by id and type and routes both clickable ids to the
 * activity's onClick. unbind reverses every step and may run only once.
 */
package com.fenmevik.chinabluenews.bluehotranklist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.widget.SlidingRankTabLayout;

public class BlueHotRankListActivity_ViewBinding implements Unbinder {
  private BlueHotRankListActivity target;

  /**
   * Back-button view, kept so unbind can remove its click listener.
   */
  private View view2131296416;

  /**
   * Float-button view, kept for the same reason.
   */
  private View view2131296570;

  public BlueHotRankListActivity_ViewBinding(BlueHotRankListActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public BlueHotRankListActivity_ViewBinding(final BlueHotRankListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given type, and
    // names the field in the message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_blue_rank_viewpagerId, "field 'viewPager'", NoScrollViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.activity_blue_rank_tablayoutId, "field 'tabLayout'", SlidingRankTabLayout.class);
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.activity_blue_hot_rank_list_toolbarId, "field 'toolbarView'", ViewGroup.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_blue_hot_rank_list_appbarId, "field 'appBarLayout'", AppBarLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.activity_blue_rank_titleId, "field 'titleTextView'", TextView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.activity_blue_hot_rank_list_CollapsingToolbarLayoutId, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.headerImageView = Utils.findRequiredViewAsType(source, R.id.activity_blue_hot_rankimgId, "field 'headerImageView'", ImageView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorId, "field 'coordinatorLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_blue_rank_gobackId, "method 'onClick'");
    view2131296416 = view;
    // The debouncing listener drops further clicks until its posted reset runs, so a double tap
    // cannot call finish or the scroll-to-top twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_rank_floatId, "method 'onClick'");
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BlueHotRankListActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.toolbarView = null;
    target.appBarLayout = null;
    target.titleTextView = null;
    target.collapsingToolbarLayout = null;
    target.headerImageView = null;
    target.coordinatorLayout = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
  }
}
