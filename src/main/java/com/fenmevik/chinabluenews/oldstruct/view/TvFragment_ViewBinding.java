/*
 * ButterKnife view binding for TvFragment: the constructor looks up each bound field in the source
 * view by id and type, and fails if a view is missing or has the wrong type. unbind sets those
 * fields back to null and can only be called once.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.SkinStatusBarHeightView;
import com.google.android.material.tabs.TabLayout;
import com.soldemex.trafficsound.R;

public class TvFragment_ViewBinding implements Unbinder {
  private TvFragment target;

  public TvFragment_ViewBinding(TvFragment target, View source) {
    this.target = target;

    target.layFrame = Utils.findRequiredViewAsType(source, R.id.layFrame, "field 'layFrame'", FrameLayout.class);
    target.mVideoTabRoot = Utils.findRequiredViewAsType(source, R.id.video_tab, "field 'mVideoTabRoot'", FrameLayout.class);
    target.status_bar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", SkinStatusBarHeightView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_tv_tablayoutId, "field 'tabLayout'", TabLayout.class);
    target.integralCountContainer = Utils.findRequiredViewAsType(source, R.id.integral_count_view_container, "field 'integralCountContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TvFragment target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layFrame = null;
    target.mVideoTabRoot = null;
    target.status_bar = null;
    target.tabLayout = null;
    target.integralCountContainer = null;
  }
}
