/*
 * Sets the navi_view field of a RouteNaviActivity to the view with that id inside the given root,
 * failing when it is missing or of another type. unbind clears the field and may run only once.
 */
package com.soldemex.trafficsound.activity.map;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.soldemex.trafficsound.R;

public class RouteNaviActivity_ViewBinding implements Unbinder {
  private RouteNaviActivity target;

  public RouteNaviActivity_ViewBinding(RouteNaviActivity target, View source) {
    this.target = target;

    target.navi_view = Utils.findRequiredViewAsType(source, R.id.navi_view, "field 'navi_view'", AMapNaviView.class);
  }

  @Override
  public void unbind() {
    RouteNaviActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navi_view = null;
  }
}
