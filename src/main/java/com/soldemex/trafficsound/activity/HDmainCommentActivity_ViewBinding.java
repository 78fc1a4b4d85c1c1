/*
 * Binds HDmainCommentActivity's header bar and load-more list to views found by id in source,
 * throwing if one is missing or of another type. unbind clears those fields and the stored target,
 * and a second unbind throws.
 */
package com.soldemex.trafficsound.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;
import com.zly.loadmore.LoadMoreRecyclerView;

public class HDmainCommentActivity_ViewBinding implements Unbinder {
  private HDmainCommentActivity target;

  public HDmainCommentActivity_ViewBinding(HDmainCommentActivity target, View source) {
    this.target = target;

    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", HeaderBar.class);
    target.loadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.hd_comment_recyclerview, "field 'loadMoreRecyclerView'", LoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    HDmainCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.loadMoreRecyclerView = null;
  }
}
