/*
 * Connects HotHeadRankFragment's three view fields to views found by id in its inflated layout,
 * and sets them back to null on unbind. After that, the fragment's callbacks see a null
 * loadingLayout and stop.
 */
package com.fenmevik.chinabluenews.bluehotranklist.hotheadrank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldemex.trafficsound.R;

public class HotHeadRankFragment_ViewBinding implements Unbinder {
  private HotHeadRankFragment target;

  public HotHeadRankFragment_ViewBinding(HotHeadRankFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all three views.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_hot_rank_refreshId, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_hot_rank_recycleviewId, "field 'recyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.fragment_hot_rank_loadingId, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    HotHeadRankFragment target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.loadingLayout = null;
  }
}
