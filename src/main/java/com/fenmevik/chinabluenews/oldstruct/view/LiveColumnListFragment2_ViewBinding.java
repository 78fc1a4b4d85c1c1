/*
 * Binds three views from the inflated source into fields of a LiveColumnListFragment2 and clears
 * them again. The constructor looks each view up by id and casts it to the field's type. It fails
 * if a view is absent. unbind() nulls its own target reference first, so a second call throws
 * instead of clearing fields twice.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldemex.trafficsound.R;

public class LiveColumnListFragment2_ViewBinding implements Unbinder {
  private LiveColumnListFragment2 target;

  public LiveColumnListFragment2_ViewBinding(LiveColumnListFragment2 target, View source) {
    this.target = target;

    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    // The SmartRefreshLayout field takes the view with id main_act_recyclerview, while the
    // RecyclerView field takes a separate id, recyclerView.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.main_act_recyclerview, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveColumnListFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
