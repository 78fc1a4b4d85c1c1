/*
 * Wires the eight views of AnchorProgramViewHolder, one ImageView and seven TextViews, from the
 * row view by id. unbind drops the target and nulls every field so the holder stops holding the
 * views.
 */
package com.soldemex.trafficsound.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class AnchorDetailAdapter$AnchorProgramViewHolder_ViewBinding implements Unbinder {
  private AnchorDetailAdapter.AnchorProgramViewHolder target;

  public AnchorDetailAdapter$AnchorProgramViewHolder_ViewBinding(
      AnchorDetailAdapter.AnchorProgramViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the view has another type, so the row
    // layout must provide all eight views. The quoted string only names the field in that error.
    target.image_program_image = Utils.findRequiredViewAsType(source, R.id.image_program_image, "field 'image_program_image'", ImageView.class);
    target.tv_program_name = Utils.findRequiredViewAsType(source, R.id.tv_program_name, "field 'tv_program_name'", TextView.class);
    target.tv_program_count = Utils.findRequiredViewAsType(source, R.id.tv_program_count, "field 'tv_program_count'", TextView.class);
    target.tv_add_follow = Utils.findRequiredViewAsType(source, R.id.tv_add_follow, "field 'tv_add_follow'", TextView.class);
    target.tv_program_time = Utils.findRequiredViewAsType(source, R.id.tv_program_time, "field 'tv_program_time'", TextView.class);
    target.tv_long_time = Utils.findRequiredViewAsType(source, R.id.tv_long_time, "field 'tv_long_time'", TextView.class);
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    target.tv_see_count = Utils.findRequiredViewAsType(source, R.id.tv_see_count, "field 'tv_see_count'", TextView.class);
  }

  @Override
  public void unbind() {
    AnchorDetailAdapter.AnchorProgramViewHolder target = this.target;
    // The target field doubles as a bound flag: null means unbind already ran, and calling it
    // again throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_program_image = null;
    target.tv_program_name = null;
    target.tv_program_count = null;
    target.tv_add_follow = null;
    target.tv_program_time = null;
    target.tv_long_time = null;
    target.tv_introduce = null;
    target.tv_see_count = null;
  }
}
