/*
 * Binds FlipboardListActivity's flip view, refresh layout, loading layout and guide view from a
 * root view. Clicks on the guide and back views go to the activity's onClick through debouncing
 * listeners. unbind undoes this once: it clears the activity fields and both click listeners, and
 * any later call throws.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.ui.flipview.FlipView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldemex.trafficsound.R;

public class FlipboardListActivity_ViewBinding implements Unbinder {
  private FlipboardListActivity target;

  private View guideViewRef;

  private View backViewRef;

  public FlipboardListActivity_ViewBinding(FlipboardListActivity target) {
    // With no root view given, lookups start at the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FlipboardListActivity_ViewBinding(final FlipboardListActivity target, View source) {
    this.target = target;

    View view;
    target.mFlipView = Utils.findRequiredViewAsType(source, R.id.activity_flipboard_flipViewId, "field 'mFlipView'", FlipView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_flipboard_smartRefreshLayoutId, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.activity_flipboard_loadingId, "field 'loadingLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_flipboard_guideId, "field 'guideView' and method 'onClick'");
    target.guideView = view;
    // unbind clears target.guideView before it removes listeners, so this separate reference is
    // what it uses to remove the guide listener.
    guideViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no field on the activity; this reference is the only way unbind can reach
    // it.
    view = Utils.findRequiredView(source, R.id.activity_flipboard_backId, "method 'onClick'");
    backViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FlipboardListActivity target = this.target;
    // Nulling target before clearing anything makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlipView = null;
    target.refreshLayout = null;
    target.loadingLayout = null;
    target.guideView = null;

    guideViewRef.setOnClickListener(null);
    guideViewRef = null;
    backViewRef.setOnClickListener(null);
    backViewRef = null;
  }
}
