/*
 * Connects MyAddressFragment's mLoadingLayout to the loading_layout view under the given root,
 * failing if that view is missing. unbind clears the field, and a second unbind throws
 * IllegalStateException because the target is dropped after the first.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.address;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.soldemex.trafficsound.R;

public class MyAddressFragment_ViewBinding implements Unbinder {
  private MyAddressFragment target;

  public MyAddressFragment_ViewBinding(MyAddressFragment target, View source) {
    this.target = target;

    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    MyAddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
  }
}
