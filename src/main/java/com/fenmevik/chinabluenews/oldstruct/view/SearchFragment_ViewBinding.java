/*
 * Sets SearchFragment's two loading layouts and channel RecyclerView from the inflated view by id.
 * unbind clears those fields and its own target, so a second unbind throws IllegalStateException.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.soldemex.trafficsound.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    // Throws, naming the quoted field, when the id is missing or the view has another type.
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mLoadingLayout2 = Utils.findRequiredViewAsType(source, R.id.loading_layout2, "field 'mLoadingLayout2'", LoadingLayout.class);
    target.mChannelRecyclerView = Utils.findRequiredViewAsType(source, R.id.channel_recyclerView, "field 'mChannelRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
    target.mLoadingLayout2 = null;
    target.mChannelRecyclerView = null;
  }
}
