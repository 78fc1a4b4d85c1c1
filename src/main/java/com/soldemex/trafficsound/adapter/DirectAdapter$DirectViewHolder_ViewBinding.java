/*
 * Connects the anchor name, play count and title text views and the program image of a live-list
 * row to its holder's fields, and sets them to null on unbind. Every view is required, so a layout
 * missing any of the four ids throws at construction with the field named. A second unbind throws
 * because the target is already null.
 */
package com.soldemex.trafficsound.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class DirectAdapter$DirectViewHolder_ViewBinding implements Unbinder {
  private DirectAdapter.DirectViewHolder target;

  public DirectAdapter$DirectViewHolder_ViewBinding(DirectAdapter.DirectViewHolder target,
      View source) {
    this.target = target;

    target.tvHdAnchor = Utils.findRequiredViewAsType(source, R.id.tv_hd_anchor, "field 'tvHdAnchor'", TextView.class);
    target.tvHdNum = Utils.findRequiredViewAsType(source, R.id.tv_hd_num, "field 'tvHdNum'", TextView.class);
    target.tvDirectPlay = Utils.findRequiredViewAsType(source, R.id.tv_direct_play, "field 'tvDirectPlay'", TextView.class);
    target.hd_image_program = Utils.findRequiredViewAsType(source, R.id.hd_image_program, "field 'hd_image_program'", ImageView.class);
  }

  @Override
  public void unbind() {
    DirectAdapter.DirectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHdAnchor = null;
    target.tvHdNum = null;
    target.tvDirectPlay = null;
    target.hd_image_program = null;
  }
}
