/*
 * Binds mLoadingLayout to the loading_layout view found in the given source view. unbind clears
 * that field and this binding's target.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.soldemex.trafficsound.R;

public class ChannelNodeVideoListFragment_ViewBinding implements Unbinder {
  private ChannelNodeVideoListFragment target;

  public ChannelNodeVideoListFragment_ViewBinding(ChannelNodeVideoListFragment target,
      View source) {
    this.target = target;

    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    ChannelNodeVideoListFragment target = this.target;
    // A second unbind call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
  }
}
