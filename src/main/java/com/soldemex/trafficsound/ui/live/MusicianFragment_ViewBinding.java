/*
 * Connects the fragment's list and refresh views to its fields by id, and the helper fails when a
 * view is missing or has the wrong type. unbind clears those fields and drops the fragment
 * reference, so a second call throws IllegalStateException.
 */
package com.soldemex.trafficsound.ui.live;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soldemex.trafficsound.R;

public class MusicianFragment_ViewBinding implements Unbinder {
  private MusicianFragment target;

  public MusicianFragment_ViewBinding(MusicianFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MusicianFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeat unbind hits the check above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
