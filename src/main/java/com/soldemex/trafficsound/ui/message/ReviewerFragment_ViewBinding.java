/*
 * Finds recycler_view and refreshLayout in the given root view and assigns them to the fragment's
 * package-visible fields. unbind sets those fields and the stored target to null; a second unbind
 * finds the target null and throws IllegalStateException.
 */
package com.soldemex.trafficsound.ui.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soldemex.trafficsound.R;

public class ReviewerFragment_ViewBinding implements Unbinder {
  private ReviewerFragment target;

  public ReviewerFragment_ViewBinding(ReviewerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReviewerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind stops at the check above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
