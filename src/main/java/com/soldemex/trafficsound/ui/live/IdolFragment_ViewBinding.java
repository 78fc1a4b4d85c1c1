/*
 * Butter Knife binding for IdolFragment. It finds the RecyclerView and the refresh layout by id in
 * the inflated view, throwing when either is absent or of the wrong type. It sets both fields to
 * null again on unbind.
 */
package com.soldemex.trafficsound.ui.live;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soldemex.trafficsound.R;

public class IdolFragment_ViewBinding implements Unbinder {
  private IdolFragment target;

  public IdolFragment_ViewBinding(IdolFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IdolFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
