/*
 * Binds MapNaviActivity's view fields from an inflated layout and sends clicks on the back button
 * and the go-back text to the activity's onViewClicked. The constructor looks up each view by id
 * and casts it to its field's type. It keeps private references to the two clickable views. unbind
 * later clears the activity's fields and detaches those listeners, so it must run once, after the
 * constructor.
 */
package com.soldemex.trafficsound.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.view.MyListView;

public class MapNaviActivity_ViewBinding implements Unbinder {
  private MapNaviActivity target;

  private View mapNaviBackView;
  private View tvGoBackView;

  public MapNaviActivity_ViewBinding(final MapNaviActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text is used only in that error message.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.map_navi_back, "field 'mapNaviBack' and method 'onViewClicked'");
    target.mapNaviBack = Utils.castView(view, R.id.map_navi_back, "field 'mapNaviBack'", ImageButton.class);
    mapNaviBackView = view;
    // The debouncing listener drops a second click that arrives in the same frame, so a quick
    // double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitles = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTitles'", TabLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_goback, "field 'tv_goback' and method 'onViewClicked'");
    target.tv_goback = Utils.castView(view, R.id.tv_goback, "field 'tv_goback'", TextView.class);
    tvGoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.naviLukuang = Utils.findRequiredViewAsType(source, R.id.navi_lukuang, "field 'naviLukuang'", TextView.class);
    target.bus_result_list = Utils.findRequiredViewAsType(source, R.id.bus_result_list, "field 'bus_result_list'", MyListView.class);
  }

  @Override
  public void unbind() {
    MapNaviActivity target = this.target;
    // A second call fails here because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.mapNaviBack = null;
    target.mTitles = null;
    target.scroll_view = null;
    target.tv_goback = null;
    target.naviLukuang = null;
    target.bus_result_list = null;

    // Listeners are removed through the saved views because the activity's own fields were nulled
    // just above.
    mapNaviBackView.setOnClickListener(null);
    mapNaviBackView = null;
    tvGoBackView.setOnClickListener(null);
    tvGoBackView = null;
  }
}
