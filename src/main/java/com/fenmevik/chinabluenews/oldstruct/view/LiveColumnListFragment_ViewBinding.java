/*
 * Binds the loading layout view from the inflated source into the LiveColumnListFragment field and
 * nulls it on unbind(), where a second call throws because the target reference is already
 * cleared.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.soldemex.trafficsound.R;

public class LiveColumnListFragment_ViewBinding implements Unbinder {
  private LiveColumnListFragment target;

  public LiveColumnListFragment_ViewBinding(LiveColumnListFragment target, View source) {
    this.target = target;

    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    LiveColumnListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
  }
}
