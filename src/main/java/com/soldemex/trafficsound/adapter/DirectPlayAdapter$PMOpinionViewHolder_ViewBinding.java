/*
 * Finds the comment view with id base_comment in a comment row and assigns it to the opinion
 * holder's field, clearing it on unbind. The target is cleared first, so a second unbind throws
 * instead of clearing twice.
 */
package com.soldemex.trafficsound.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.BaseCommentHuDongView;

public class DirectPlayAdapter$PMOpinionViewHolder_ViewBinding implements Unbinder {
  private DirectPlayAdapter.PMOpinionViewHolder target;

  public DirectPlayAdapter$PMOpinionViewHolder_ViewBinding(DirectPlayAdapter.PMOpinionViewHolder target,
      View source) {
    this.target = target;

    target.baseComment = Utils.findRequiredViewAsType(source, R.id.base_comment, "field 'baseComment'", BaseCommentHuDongView.class);
  }

  @Override
  public void unbind() {
    DirectPlayAdapter.PMOpinionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseComment = null;
  }
}
