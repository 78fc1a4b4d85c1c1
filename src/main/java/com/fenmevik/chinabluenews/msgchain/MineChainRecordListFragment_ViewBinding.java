/*
 * Binds MineChainRecordListFragment's loading layout and empty view fields from an inflated view,
 * and clears them again on unbind.
 */
package com.fenmevik.chinabluenews.msgchain;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.soldemex.trafficsound.R;

public class MineChainRecordListFragment_ViewBinding implements Unbinder {
  private MineChainRecordListFragment target;

  public MineChainRecordListFragment_ViewBinding(MineChainRecordListFragment target, View source) {
    this.target = target;

    // A required lookup fails if the id is missing or the view has a different type.
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mLoadingLayoutEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mLoadingLayoutEmptyView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MineChainRecordListFragment target = this.target;
    // A second unbind throws because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
    target.mLoadingLayoutEmptyView = null;
  }
}
