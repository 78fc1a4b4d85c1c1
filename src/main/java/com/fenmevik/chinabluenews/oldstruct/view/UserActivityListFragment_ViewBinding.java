/*
 * ButterKnife view binding for UserActivityListFragment: it finds the loading layout by id and
 * type in the source view, and fails if it is absent. unbind clears it and throws if it is called
 * a second time.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.soldemex.trafficsound.R;

public class UserActivityListFragment_ViewBinding implements Unbinder {
  private UserActivityListFragment target;

  public UserActivityListFragment_ViewBinding(UserActivityListFragment target, View source) {
    this.target = target;

    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    UserActivityListFragment target = this.target;
    // The first unbind clears target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
  }
}
