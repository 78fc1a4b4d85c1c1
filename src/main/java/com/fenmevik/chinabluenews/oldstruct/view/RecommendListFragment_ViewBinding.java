/*
 * Finds the fragment's views in the inflated root by id and assigns them to its fields, failing if
 * a view is missing or has the wrong type. unbind clears the fields.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.ui.customdecoration.StickyHeaderLayout;
import com.soldemex.trafficsound.R;

public class RecommendListFragment_ViewBinding implements Unbinder {
  private RecommendListFragment target;

  /**
   * The field-name strings appear only in the error raised when a view is not found or has another
   * type.
   */
  public RecommendListFragment_ViewBinding(RecommendListFragment target, View source) {
    this.target = target;

    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.stickyHeaderLayout = Utils.findRequiredViewAsType(source, R.id.stickyheaderlayoutId, "field 'stickyHeaderLayout'", StickyHeaderLayout.class);
  }

  @Override
  public void unbind() {
    RecommendListFragment target = this.target;
    // unbind works once; clearing the target first makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
    target.mRecyclerView = null;
    target.stickyHeaderLayout = null;
  }
}
