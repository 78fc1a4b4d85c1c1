/*
 * ButterKnife binding for UserCommentListFragment: the constructor finds the loading_layout view
 * in the inflated layout and assigns it to mLoadingLayout, failing if the view is missing or of
 * another type, and unbind clears that field.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.soldemex.trafficsound.R;

public class UserCommentListFragment_ViewBinding implements Unbinder {
  private UserCommentListFragment target;

  public UserCommentListFragment_ViewBinding(UserCommentListFragment target, View source) {
    this.target = target;

    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    UserCommentListFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
  }
}
