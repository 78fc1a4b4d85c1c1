/*
 * Fills the fragment's two bound view fields from the inflated layout and clears them on unbind.
 * findRequiredViewAsType throws when a view id is missing or has the wrong type.
 */
package com.fenmevik.chinabluenews.looktv;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.soldemex.trafficsound.R;

public class ProgramListContentFragment_ViewBinding implements Unbinder {
  private ProgramListContentFragment target;

  public ProgramListContentFragment_ViewBinding(ProgramListContentFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleviewId, "field 'recyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadlayouId, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    ProgramListContentFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadingLayout = null;
  }
}
