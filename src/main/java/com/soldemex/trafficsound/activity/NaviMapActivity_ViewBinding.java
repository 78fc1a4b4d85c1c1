/*
 * Looks up 23 views of the navigation map screen by id in the given root view and assigns each one
 * to the matching activity field. The views include a tab strip, a texture map view, several
 * lists, an expandable list and a sliding-up panel. No click listeners are attached here, so
 * unbind only nulls the same 23 fields and drops the activity reference. Every field set in the
 * constructor must also be cleared in unbind, or the activity keeps holding that view after
 * unbinding.
 */
package com.soldemex.trafficsound.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.view.slid.SlidingUpPanelLayout;

public class NaviMapActivity_ViewBinding implements Unbinder {
  /**
   * A non-null target marks the binding as active, and unbind clears it to mark the binding as
   * finished.
   */
  private NaviMapActivity target;

  /**
   * Each lookup fails with an error naming its field if the id is absent from source or if the
   * view there is not of the requested type. Construction therefore stops at the first missing or
   * mistyped view.
   */
  public NaviMapActivity_ViewBinding(NaviMapActivity target, View source) {
    this.target = target;

    target.map_back = Utils.findRequiredViewAsType(source, R.id.map_back, "field 'map_back'", ImageView.class);
    target.tv_start_location = Utils.findRequiredViewAsType(source, R.id.tv_start_location, "field 'tv_start_location'", TextView.class);
    target.tv_end_location = Utils.findRequiredViewAsType(source, R.id.tv_end_location, "field 'tv_end_location'", TextView.class);
    target.map_change = Utils.findRequiredViewAsType(source, R.id.map_change, "field 'map_change'", ImageView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    // The field name and the view id differ here (mapView against navi_mapview), so renaming
    // either one needs this line updated too.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.navi_mapview, "field 'mapView'", TextureMapView.class);
    target.tv_single_item = Utils.findRequiredViewAsType(source, R.id.tv_single_item, "field 'tv_single_item'", TextView.class);
    target.recycler_item = Utils.findRequiredViewAsType(source, R.id.recycler_item, "field 'recycler_item'", RecyclerView.class);
    target.listView_detail = Utils.findRequiredViewAsType(source, R.id.listView_detail, "field 'listView_detail'", ListView.class);
    target.listview_bus = Utils.findRequiredViewAsType(source, R.id.listview_bus, "field 'listview_bus'", ListView.class);
    // The panel is the app's own SlidingUpPanelLayout class, so the view declared in the layout
    // must be that type for the cast check to pass.
    target.sliding_layout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'sliding_layout'", SlidingUpPanelLayout.class);
    target.rela_condition = Utils.findRequiredViewAsType(source, R.id.rela_condition, "field 'rela_condition'", RelativeLayout.class);
    target.rela_location = Utils.findRequiredViewAsType(source, R.id.rela_location, "field 'rela_location'", RelativeLayout.class);
    target.rela_road = Utils.findRequiredViewAsType(source, R.id.rela_road, "field 'rela_road'", RelativeLayout.class);
    target.tv_navi_detail = Utils.findRequiredViewAsType(source, R.id.tv_navi_detail, "field 'tv_navi_detail'", TextView.class);
    target.navi_start_top = Utils.findRequiredViewAsType(source, R.id.navi_start_top, "field 'navi_start_top'", TextView.class);
    target.navi_start_simulation = Utils.findRequiredViewAsType(source, R.id.navi_start_simulation, "field 'navi_start_simulation'", TextView.class);
    target.navi_start = Utils.findRequiredViewAsType(source, R.id.navi_start, "field 'navi_start'", TextView.class);
    target.expandview = Utils.findRequiredViewAsType(source, R.id.expandview, "field 'expandview'", ExpandableListView.class);
    target.rela_add = Utils.findRequiredViewAsType(source, R.id.rela_add, "field 'rela_add'", RelativeLayout.class);
    target.rela_cut = Utils.findRequiredViewAsType(source, R.id.rela_cut, "field 'rela_cut'", RelativeLayout.class);
    target.tvLukuang = Utils.findRequiredViewAsType(source, R.id.tv_lukuang, "field 'tvLukuang'", TextView.class);
    target.ivLukuang = Utils.findRequiredViewAsType(source, R.id.iv_lukuang, "field 'ivLukuang'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local first so it can be cleared before the activity's view fields
    // are nulled through the local.
    NaviMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second call finds target already null and throws.
    this.target = null;

    // This list mirrors the constructor's assignments one for one, so a field added there must
    // also be nulled here.
    target.map_back = null;
    target.tv_start_location = null;
    target.tv_end_location = null;
    target.map_change = null;
    target.tablayout = null;
    target.mapView = null;
    target.tv_single_item = null;
    target.recycler_item = null;
    target.listView_detail = null;
    target.listview_bus = null;
    target.sliding_layout = null;
    target.rela_condition = null;
    target.rela_location = null;
    target.rela_road = null;
    target.tv_navi_detail = null;
    target.navi_start_top = null;
    target.navi_start_simulation = null;
    target.navi_start = null;
    target.expandview = null;
    target.rela_add = null;
    target.rela_cut = null;
    target.tvLukuang = null;
    target.ivLukuang = null;
  }
}
