/*
 * Binds SubjectFusionActivity's views from a root view and routes clicks on iv_right and
 * go_back_btn to its onClick. unbind reverses all of this. Each lookup is required, so a missing
 * id or a view of the wrong type throws during binding, with the field name in the message. The
 * two clickable views are kept in fields so that unbind can remove their listeners.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.bluehotranklist.NoScrollViewPager;
import com.fenmevik.chinabluenews.scrollnews.MarqueeTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.soldemex.trafficsound.R;

public class SubjectFusionActivity_ViewBinding implements Unbinder {
  private SubjectFusionActivity target;

  private View view7f0909cc;

  private View view7f0906d1;

  @UiThread
  public SubjectFusionActivity_ViewBinding(SubjectFusionActivity target) {
    // Uses the activity window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectFusionActivity_ViewBinding(final SubjectFusionActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the view is missing or of the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view7f0909cc = view;
    // The debouncing listener ignores further clicks until the main thread runs its next posted
    // task, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_back_btn, "field 'go_back_btn' and method 'onClick'");
    target.go_back_btn = Utils.castView(view, R.id.go_back_btn, "field 'go_back_btn'", ImageView.class);
    view7f0906d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are looked up and cast by type in one step and carry no listener.
    target.abl = Utils.findRequiredViewAsType(source, R.id.abl, "field 'abl'", AppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mAppbarTitle = Utils.findRequiredViewAsType(source, R.id.hot_live_title, "field 'mAppbarTitle'", MarqueeTextView.class);
    target.ivImageIntro = Utils.findRequiredViewAsType(source, R.id.iv_special, "field 'ivImageIntro'", ImageView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_news_intro, "field 'tvIntro'", TextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.subject_header_icon_lineId, "field 'lineView'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pinnedListView, "field 'mViewPager'", NoScrollViewPager.class);
    target.re_recycleView = Utils.findRequiredViewAsType(source, R.id.re_recyclerview, "field 're_recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectFusionActivity target = this.target;
    // Unbinding can happen only once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each bound field and both listeners so the views no longer reference the activity.
    target.ivRight = null;
    target.go_back_btn = null;
    target.abl = null;
    target.mCollapsingToolbarLayout = null;
    target.mAppbarTitle = null;
    target.ivImageIntro = null;
    target.tvIntro = null;
    target.lineView = null;
    target.mViewPager = null;
    target.re_recycleView = null;

    view7f0909cc.setOnClickListener(null);
    view7f0909cc = null;
    view7f0906d1.setOnClickListener(null);
    view7f0906d1 = null;
  }
}
