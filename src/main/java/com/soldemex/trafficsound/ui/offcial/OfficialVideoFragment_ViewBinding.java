/*
 * Binds the fragment's list and refresh-layout fields from the given root view and clears them
 * again on unbind. No click listeners are involved, so unbinding only nulls the two fields. A
 * second unbind throws because target is cleared on the first call.
 */
package com.soldemex.trafficsound.ui.offcial;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soldemex.trafficsound.R;

public class OfficialVideoFragment_ViewBinding implements Unbinder {
  private OfficialVideoFragment target;

  @UiThread
  public OfficialVideoFragment_ViewBinding(OfficialVideoFragment target, View source) {
    this.target = target;

    // Both ids are required; a missing view or a view of the wrong type throws while binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.whole_recycler, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.whole_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficialVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
