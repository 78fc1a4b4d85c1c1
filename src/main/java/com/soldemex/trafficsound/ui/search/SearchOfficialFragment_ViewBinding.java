/*
 * Connects SearchOfficialFragment's three view fields to the views with ids recyclerView, tv_size
 * and refreshLayout under a root view, and clears them on unbind. The fragment calls unbind in
 * onDestroyView, and a second call throws IllegalStateException because target is already null.
 */
package com.soldemex.trafficsound.ui.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soldemex.trafficsound.R;

public class SearchOfficialFragment_ViewBinding implements Unbinder {
  private SearchOfficialFragment target;

  public SearchOfficialFragment_ViewBinding(SearchOfficialFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing view or a view of another type fails the binding at
    // once.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchOfficialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvSize = null;
    target.refreshLayout = null;
  }
}
