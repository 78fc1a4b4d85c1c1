/*
 * Wires ScrollNewsActivity's view fields to the views found under a source view and sends clicks
 * on four of those views to the activity's single onViewClicked method. Each clickable view is
 * also kept in a private field so that unbind can detach its listener later. unbind nulls the
 * activity's fields and listeners in one pass and may run only once per binding.
 */
package com.fenmevik.chinabluenews.scrollnews;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.soldemex.trafficsound.R;

import skin.support.design.widget.SkinMaterialCollapsingToolbarLayout;
import skin.support.widget.SkinCompatImageView;

/**
 * One instance serves one activity; target doubles as the "still bound" flag that unbind checks
 * and then clears.
 */
public class ScrollNewsActivity_ViewBinding implements Unbinder {
  private ScrollNewsActivity target;

  /**
   * Holds the iv_right view only so that unbind can remove its click listener; the activity's own
   * field is cleared separately.
   */
  private View view7f080226;

  private View view7f0801eb;

  private View view7f08005c;

  private View view7f0801ea;

  public ScrollNewsActivity_ViewBinding(ScrollNewsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ScrollNewsActivity_ViewBinding(final ScrollNewsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method that need it and appears in that error.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", SkinCompatImageView.class);
    view7f080226 = view;
    // All four clickable views call the same onViewClicked, so that method has to tell them apart
    // by the view's id. The debouncing listener drops a click that arrives too soon after the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_back_btn, "field 'go_back_btn' and method 'onViewClicked'");
    target.go_back_btn = Utils.castView(view, R.id.go_back_btn, "field 'go_back_btn'", SkinCompatImageView.class);
    view7f0801eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are only assigned; no private field keeps them because unbind has
    // no listener to remove.
    target.abl = Utils.findRequiredViewAsType(source, R.id.abl, "field 'abl'", AppBarLayout.class);
    target.playRootLayout = Utils.findRequiredViewAsType(source, R.id.full_screen, "field 'playRootLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.web_go_back_btn, "field 'mWebGoBack' and method 'onViewClicked'");
    target.mWebGoBack = Utils.castView(view, R.id.web_go_back_btn, "field 'mWebGoBack'", ImageView.class);
    view7f08005c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_news_intro, "field 'mShowNewsIntroInfo' and method 'onViewClicked'");
    target.mShowNewsIntroInfo = Utils.castView(view, R.id.show_news_intro, "field 'mShowNewsIntroInfo'", ImageView.class);
    view7f0801ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAppbarTitle = Utils.findRequiredViewAsType(source, R.id.hot_live_title, "field 'mAppbarTitle'", MarqueeTextView.class);
    // The time and title ids come from butterknife.R, not the app's R, unlike the other lookups.
    target.mUpdateTime = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'mUpdateTime'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'mTitle'", TextView.class);
    target.mExtralList = Utils.findRequiredViewAsType(source, R.id.extral_list, "field 'mExtralList'", RecyclerView.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'mCollapsingToolbarLayout'", SkinMaterialCollapsingToolbarLayout.class);
  }

  @Override
  public void unbind() {
    ScrollNewsActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the guard above trips even if a later
    // step throws.
    this.target = null;

    target.ivRight = null;
    target.go_back_btn = null;
    target.abl = null;
    target.playRootLayout = null;
    target.mWebGoBack = null;
    target.mShowNewsIntroInfo = null;
    target.mAppbarTitle = null;
    target.mUpdateTime = null;
    target.mTitle = null;
    target.mExtralList = null;
    target.mCollapsingToolbarLayout = null;

    // The constructor assigns all four stored views, so each one is non-null here on the first
    // unbind.
    view7f080226.setOnClickListener(null);
    view7f080226 = null;
    view7f0801eb.setOnClickListener(null);
    view7f0801eb = null;
    view7f08005c.setOnClickListener(null);
    view7f08005c = null;
    view7f0801ea.setOnClickListener(null);
    view7f0801ea = null;
  }
}
