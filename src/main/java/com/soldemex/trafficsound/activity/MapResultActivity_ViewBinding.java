/*
 * Binds MapResultActivity's ten view fields from the inflated layout. Clicks on five of them (back
 * image, address text, traffic row, location row and go-here image) go to the activity's single
 * onViewClicked, which tells them apart by view id. Each clickable view is kept in a private field
 * so unbind can detach its listener after the activity's fields are cleared. The constructor must
 * run before unbind, and unbind may run only once.
 */
package com.soldemex.trafficsound.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.soldemex.trafficsound.R;

public class MapResultActivity_ViewBinding implements Unbinder {
  private MapResultActivity target;

  private View imageBackView;
  private View tvAddressView;
  private View relaRoadView;
  private View relaLocationView;
  private View imageGoHereView;

  public MapResultActivity_ViewBinding(final MapResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView then checks the type, so one
    // lookup serves both the field and its click listener.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // Debouncing drops a repeated click in the same frame. All five listeners forward to the same
    // method, so a new clickable id also needs a case in onViewClicked's switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views get no listener, but their ids must still exist in the layout or binding throws.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.result_mapview, "field 'mapView'", MapView.class);
    target.tvResultAddress = Utils.findRequiredViewAsType(source, R.id.tv_result_address, "field 'tvResultAddress'", TextView.class);
    target.tvResultExplain = Utils.findRequiredViewAsType(source, R.id.tv_result_explain, "field 'tvResultExplain'", TextView.class);
    target.tv_point_distance = Utils.findRequiredViewAsType(source, R.id.tv_point_distance, "field 'tv_point_distance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rela_road, "field 'relaRoad' and method 'onViewClicked'");
    target.relaRoad = Utils.castView(view, R.id.rela_road, "field 'relaRoad'", RelativeLayout.class);
    relaRoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_location, "field 'relaLocation' and method 'onViewClicked'");
    target.relaLocation = Utils.castView(view, R.id.rela_location, "field 'relaLocation'", RelativeLayout.class);
    relaLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_go_here, "field 'imageGoHere' and method 'onViewClicked'");
    target.imageGoHere = Utils.castView(view, R.id.image_go_here, "field 'imageGoHere'", ImageView.class);
    imageGoHereView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivLukuang = Utils.findRequiredViewAsType(source, R.id.iv_lukuang, "field 'ivLukuang'", ImageView.class);
  }

  @Override
  public void unbind() {
    MapResultActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.tvAddress = null;
    target.mapView = null;
    target.tvResultAddress = null;
    target.tvResultExplain = null;
    target.tv_point_distance = null;
    target.relaRoad = null;
    target.relaLocation = null;
    target.imageGoHere = null;
    target.ivLukuang = null;

    // The saved View references are used because target's fields were nulled above; dropping them
    // afterwards releases the views.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    relaRoadView.setOnClickListener(null);
    relaRoadView = null;
    relaLocationView.setOnClickListener(null);
    relaLocationView = null;
    imageGoHereView.setOnClickListener(null);
    imageGoHereView = null;
  }
}
