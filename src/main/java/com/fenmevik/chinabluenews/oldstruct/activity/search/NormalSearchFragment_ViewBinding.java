/*
 * Connects NormalSearchFragment to its inflated layout: the constructor finds three required
 * views, stores hotRankView on the fragment and gives each view a debounced click listener
 * forwarding to the fragment's onClick. unbind reverses this and may run only once.
 */
package com.fenmevik.chinabluenews.oldstruct.activity.search;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class NormalSearchFragment_ViewBinding implements Unbinder {
  private NormalSearchFragment target;

  /**
   * Views are kept so unbind can remove their listeners.
   */
  private View view7f090731;

  private View view7f0906d0;

  private View view7f091175;

  public NormalSearchFragment_ViewBinding(final NormalSearchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the given field or method, if the id is missing from the
    // layout.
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
    NormalSearchFragment target = this.target;
    // A second call finds target already null and throws.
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
