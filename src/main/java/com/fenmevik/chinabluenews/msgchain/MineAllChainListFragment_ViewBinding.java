/*
 * Binds the two @BindView fields of MineAllChainListFragment. The constructor looks up the loading
 * layout and the empty view in the given root and assigns them, and unbind nulls both fields.
 */
package com.fenmevik.chinabluenews.msgchain;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.soldemex.trafficsound.R;

public class MineAllChainListFragment_ViewBinding implements Unbinder {
  private MineAllChainListFragment target;

  public MineAllChainListFragment_ViewBinding(MineAllChainListFragment target, View source) {
    this.target = target;

    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mLoadingLayoutEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mLoadingLayoutEmptyView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MineAllChainListFragment target = this.target;
    // A second unbind throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
    target.mLoadingLayoutEmptyView = null;
  }
}
