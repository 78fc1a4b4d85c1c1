/*
 * Binds the six views of an anchor list row to the matching fields of its holder, and sets those
 * fields back to null on unbind. The constructor must run against the row's root view before the
 * holder reads any field. unbind may run only once: it clears the target reference first, so a
 * second call throws.
 */
package com.soldemex.trafficsound.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class AnchorListAdapter$AnchorListViewHolder_ViewBinding implements Unbinder {
  private AnchorListAdapter.AnchorListViewHolder target;

  public AnchorListAdapter$AnchorListViewHolder_ViewBinding(AnchorListAdapter.AnchorListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the source view or
    // the view has another type. A row layout that lacks any of these ids therefore cannot be
    // bound.
    target.imageHost = Utils.findRequiredViewAsType(source, R.id.image_host, "field 'imageHost'", ImageView.class);
    target.hostName = Utils.findRequiredViewAsType(source, R.id.host_name, "field 'hostName'", TextView.class);
    target.anchor_follow_count = Utils.findRequiredViewAsType(source, R.id.anchor_follow_count, "field 'anchor_follow_count'", TextView.class);
    target.tvHostName = Utils.findRequiredViewAsType(source, R.id.tv_host_name, "field 'tvHostName'", TextView.class);
    target.tvHostSign = Utils.findRequiredViewAsType(source, R.id.tv_host_sign, "field 'tvHostSign'", TextView.class);
    target.tvHostFollow = Utils.findRequiredViewAsType(source, R.id.tv_host_follow, "field 'tvHostFollow'", TextView.class);
  }

  @Override
  public void unbind() {
    AnchorListAdapter.AnchorListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageHost = null;
    target.hostName = null;
    target.anchor_follow_count = null;
    target.tvHostName = null;
    target.tvHostSign = null;
    target.tvHostFollow = null;
  }
}
