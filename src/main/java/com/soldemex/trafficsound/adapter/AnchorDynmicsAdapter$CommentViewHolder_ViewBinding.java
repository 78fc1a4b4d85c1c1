package com.soldemex.trafficsound.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.BaseCommentView;

/**
 * Binds the BaseCommentView of a comment row. The lookup throws if base_comments is missing or not
 * a BaseCommentView.
 */
public class AnchorDynmicsAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  private AnchorDynmicsAdapter.CommentViewHolder target;

  public AnchorDynmicsAdapter$CommentViewHolder_ViewBinding(
      AnchorDynmicsAdapter.CommentViewHolder target, View source) {
    this.target = target;

    target.baseComment = Utils.findRequiredViewAsType(source, R.id.base_comments, "field 'baseComment'", BaseCommentView.class);
  }

  @Override
  public void unbind() {
    AnchorDynmicsAdapter.CommentViewHolder target = this.target;
    // Unbinding works once. The target is nulled so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseComment = null;
  }
}
