/*
 * Assigns the four view fields of BlueVideoFragment from its inflated layout and clears them
 * again. The constructor looks up each view by id. A required view that is missing or of the wrong
 * type fails with the field name in the message. unbind nulls the fields once and throws if it is
 * called again.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.bluehotranklist.NoScrollViewPager;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.google.android.material.tabs.TabLayout;
import com.soldemex.trafficsound.R;

public class BlueVideoFragment_ViewBinding implements Unbinder {
  private BlueVideoFragment target;

  public BlueVideoFragment_ViewBinding(BlueVideoFragment target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredView(source, R.id.rootId, "field 'rootView'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_blue_video_viewpagerId, "field 'viewPager'", NoScrollViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_blue_video_tablayoutId, "field 'tabLayout'", TabLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.fragment_blue_video_loadinglayoutId, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    BlueVideoFragment target = this.target;
    // Clearing target below is what lets a second unbind be detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.loadingLayout = null;
  }
}
