/*
 * Binds the single required BaseCommentHuDongView with id base_comment into a
 * PMAdapter.PMOpinionViewHolder, and unbind sets that field back to null; unbinding twice throws
 * IllegalStateException because target is cleared on the first call.
 */
package com.soldemex.trafficsound.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.BaseCommentHuDongView;

public class PMAdapter$PMOpinionViewHolder_ViewBinding implements Unbinder {
  private PMAdapter.PMOpinionViewHolder target;

  public PMAdapter$PMOpinionViewHolder_ViewBinding(PMAdapter.PMOpinionViewHolder target, View source) {
    this.target = target;

    // Butterknife throws here if the layout lacks this id or the view is not of that type.
    target.baseComment = Utils.findRequiredViewAsType(source, R.id.base_comment, "field 'baseComment'", BaseCommentHuDongView.class);
  }

  @Override
  public void unbind() {
    PMAdapter.PMOpinionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseComment = null;
  }
}
