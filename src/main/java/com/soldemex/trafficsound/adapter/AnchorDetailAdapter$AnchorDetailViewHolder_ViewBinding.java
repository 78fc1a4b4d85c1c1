/*
 * Wires the five views of AnchorDetailViewHolder, one image and four text views, from the row view
 * by id. unbind nulls them again so the holder no longer keeps the views.
 */
package com.soldemex.trafficsound.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class AnchorDetailAdapter$AnchorDetailViewHolder_ViewBinding implements Unbinder {
  private AnchorDetailAdapter.AnchorDetailViewHolder target;

  public AnchorDetailAdapter$AnchorDetailViewHolder_ViewBinding(
      AnchorDetailAdapter.AnchorDetailViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the view tree or the view has the wrong type,
    // so the layout must contain all five.
    target.anchorImageView = Utils.findRequiredViewAsType(source, R.id.anchor_imageView, "field 'anchorImageView'", ImageView.class);
    target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
    target.anchorFollowCount = Utils.findRequiredViewAsType(source, R.id.anchor_follow_count, "field 'anchorFollowCount'", TextView.class);
    target.anchorIsfollow = Utils.findRequiredViewAsType(source, R.id.anchor_isfollow, "field 'anchorIsfollow'", TextView.class);
    target.anchorSign = Utils.findRequiredViewAsType(source, R.id.anchor_sign, "field 'anchorSign'", TextView.class);
  }

  @Override
  public void unbind() {
    AnchorDetailAdapter.AnchorDetailViewHolder target = this.target;
    // A second unbind throws because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anchorImageView = null;
    target.tvAnchorName = null;
    target.anchorFollowCount = null;
    target.anchorIsfollow = null;
    target.anchorSign = null;
  }
}
