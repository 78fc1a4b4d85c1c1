/*
 * Binds TypesChainListFragment's loading layout field from an inflated view and sets it back to
 * null on unbind, so the fragment holds no view reference afterwards.
 */
package com.fenmevik.chinabluenews.msgchain;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.soldemex.trafficsound.R;

public class TypesChainListFragment_ViewBinding implements Unbinder {
  private TypesChainListFragment target;

  public TypesChainListFragment_ViewBinding(TypesChainListFragment target, View source) {
    this.target = target;

    // Fails if no view with this id exists or it is not a LoadingLayout.
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    TypesChainListFragment target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
  }
}
