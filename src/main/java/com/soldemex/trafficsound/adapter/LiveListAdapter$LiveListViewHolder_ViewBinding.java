/*
 * Ties the four views of a LiveListAdapter.LiveListViewHolder row to the row layout: three text
 * views and the program image. On unbind it nulls them so the holder no longer refers to those
 * views.
 */
package com.soldemex.trafficsound.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class LiveListAdapter$LiveListViewHolder_ViewBinding implements Unbinder {
  private LiveListAdapter.LiveListViewHolder target;

  public LiveListAdapter$LiveListViewHolder_ViewBinding(LiveListAdapter.LiveListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup names its field in the message, so if the layout lacks one of these ids the
    // failure shows which field it was. The lookup also fails for a view of the wrong type.
    target.tvHdAnchor = Utils.findRequiredViewAsType(source, R.id.tv_hd_anchor, "field 'tvHdAnchor'", TextView.class);
    target.tvHdNum = Utils.findRequiredViewAsType(source, R.id.tv_hd_num, "field 'tvHdNum'", TextView.class);
    target.tvDirectPlay = Utils.findRequiredViewAsType(source, R.id.tv_direct_play, "field 'tvDirectPlay'", TextView.class);
    target.hd_image_program = Utils.findRequiredViewAsType(source, R.id.hd_image_program, "field 'hd_image_program'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveListAdapter.LiveListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHdAnchor = null;
    target.tvHdNum = null;
    target.tvDirectPlay = null;
    target.hd_image_program = null;
  }
}
