/*
 * Ties a NaviItemAdpter.NaviItemHolder's background layout and its title, time and distance text
 * views to the row view. On unbind it clears all four so the holder no longer keeps those views.
 */
package com.soldemex.trafficsound.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class NaviItemAdpter$NaviItemHolder_ViewBinding implements Unbinder {
  private NaviItemAdpter.NaviItemHolder target;

  public NaviItemAdpter$NaviItemHolder_ViewBinding(NaviItemAdpter.NaviItemHolder target,
                                                   View source) {
    this.target = target;

    // A missing id, or a view of another type, makes this throw while the holder is being built,
    // before any data is bound.
    target.navi_map_back = Utils.findRequiredViewAsType(source, R.id.navi_map_back, "field 'navi_map_back'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
  }

  @Override
  public void unbind() {
    NaviItemAdpter.NaviItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navi_map_back = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_distance = null;
  }
}
