/*
 * Binds the dialog's five views by id to the fragment fields, and routes clicks on the cancel
 * button to the fragment's onClick. unbind() nulls those fields and detaches the click listener. A
 * second unbind call throws because the target is already cleared.
 */
package com.fenmevik.chinabluenews.looktv;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.bluehotranklist.NoScrollViewPager;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMagicIndicator;
import com.google.android.material.tabs.TabLayout;
import com.soldemex.trafficsound.R;

public class ProgramListDialogFragment_ViewBinding implements Unbinder {
  private ProgramListDialogFragment target;

  private View cancelView;

  public ProgramListDialogFragment_ViewBinding(final ProgramListDialogFragment target, View source) {
    this.target = target;

    View view;
    target.channelTabLayout = Utils.findRequiredViewAsType(source, R.id.tv_broadcast_channel_tab, "field 'channelTabLayout'", TabLayout.class);
    target.mChannelTabLayoutRoot = Utils.findRequiredViewAsType(source, R.id.topId, "field 'mChannelTabLayoutRoot'", RelativeLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicindicatorId, "field 'magicIndicator'", SkinMagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpagerId, "field 'viewPager'", NoScrollViewPager.class);
    target.mDismissRoot = Utils.findRequiredViewAsType(source, R.id.dismiss_root, "field 'mDismissRoot'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.cancelId, "method 'onClick'");
    cancelView = view;
    // The debouncing listener drops a click that follows another too closely, so rapid taps do not
    // run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ProgramListDialogFragment target = this.target;
    // target becomes null after the first unbind, so this check makes double unbinding fail
    // loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelTabLayout = null;
    target.mChannelTabLayoutRoot = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.mDismissRoot = null;

    // Clearing the listener releases the anonymous class's reference to the fragment.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
