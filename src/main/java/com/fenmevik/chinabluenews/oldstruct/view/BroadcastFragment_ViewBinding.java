/*
 * Looks up the fragment's four views by id in the given root view and assigns them to its fields,
 * failing if any view is missing or has the wrong type. unbind clears the fields and the link to
 * the fragment.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.soldemex.trafficsound.R;

public class BroadcastFragment_ViewBinding implements Unbinder {
  private BroadcastFragment target;

  public BroadcastFragment_ViewBinding(BroadcastFragment target, View source) {
    this.target = target;

    target.layFrame = Utils.findRequiredViewAsType(source, R.id.layFrame, "field 'layFrame'", FrameLayout.class);
    target.mVideoTabRoot = Utils.findRequiredViewAsType(source, R.id.video_tab, "field 'mVideoTabRoot'", FrameLayout.class);
    target.integralCountContainer = Utils.findRequiredViewAsType(source, R.id.integral_count_view_container, "field 'integralCountContainer'", FrameLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_tv_tablayoutId, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    BroadcastFragment target = this.target;
    // A second unbind throws, because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layFrame = null;
    target.mVideoTabRoot = null;
    target.integralCountContainer = null;
    target.tabLayout = null;
  }
}
