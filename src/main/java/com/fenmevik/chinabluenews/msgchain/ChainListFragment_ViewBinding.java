/*
 * Fills the two fields ChainListFragment marks with @BindView by looking up their ids in the
 * inflated root, failing if a view is missing or of the wrong type, and clears both fields on
 * unbind.
 */
package com.fenmevik.chinabluenews.msgchain;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.soldemex.trafficsound.R;

public class ChainListFragment_ViewBinding implements Unbinder {
  private ChainListFragment target;

  public ChainListFragment_ViewBinding(ChainListFragment target, View source) {
    this.target = target;

    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mLoadingLayoutEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mLoadingLayoutEmptyView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChainListFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
    target.mLoadingLayoutEmptyView = null;
  }
}
