/*
 * Attaches SearchActivity's hot-rank image field and click handling: each of the three views is
 * looked up as required in the given root, and its clicks are routed through a
 * DebouncingOnClickListener to target.onClick. The one-argument constructor uses the window's
 * decor view as that root. unbind reverses this once, clearing the field and every listener.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view7f090731;

  private View view7f0906d0;

  private View view7f091175;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.hot_rank_iconId, "field 'hotRankView' and method 'onClick'");
    target.hotRankView = Utils.castView(view, R.id.hot_rank_iconId, "field 'hotRankView'", ImageView.class);
    view7f090731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onClick'");
    view7f0906d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean_search, "method 'onClick'");
    view7f091175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotRankView = null;

    view7f090731.setOnClickListener(null);
    view7f090731 = null;
    view7f0906d0.setOnClickListener(null);
    view7f0906d0 = null;
    view7f091175.setOnClickListener(null);
    view7f091175 = null;
  }
}
