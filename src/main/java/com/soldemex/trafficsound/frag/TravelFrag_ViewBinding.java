/*
 * Binds TravelFrag's view fields and click handlers to its map-screen layout. The constructor
 * looks up each required view by id and stores it, cast to its type, in a field of the fragment.
 * For each clickable view it also keeps the view in a private field and attaches a
 * DebouncingOnClickListener that forwards to a fragment method. unbind nulls the fragment's fields
 * first and then removes every listener through those retained views. Five views (search_panel,
 * refresh, zoom_in, zoom_out, icon_baol) are kept only for their click handler and have no
 * fragment field.
 */
package com.soldemex.trafficsound.frag;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.WaveView;

public class TravelFrag_ViewBinding implements Unbinder {
  private TravelFrag target;

  /**
   * This and the View fields below keep each clickable view so unbind can detach its listener
   * later, including views the fragment never stores.
   */
  private View closeAdvert;

  private View ivMine;

  private View relaRoad;

  private View relaWeizhang;

  private View weatherPanel;

  private View zoomFull;

  private View myLoc;

  private View waveView;

  private View search_panel;

  private View refresh;

  private View zoom_in;

  private View zoom_out;

  private View icon_baol;

  public TravelFrag_ViewBinding(final TravelFrag target, View source) {
    this.target = target;

    // One variable is reused for each clickable view lookup in turn.
    View view;
    target.mapTitlBack = Utils.findRequiredViewAsType(source, R.id.map_titl_back, "field 'mapTitlBack'", ImageView.class);
    // Looked up untyped first so the same view can be cast for the field and also receive the
    // listener; the description string names both for the error thrown if the id is absent.
    view = Utils.findRequiredView(source, R.id.close_advert, "field 'closeAdvert' and method 'onViewClicked'");
    target.closeAdvert = Utils.castView(view, R.id.close_advert, "field 'closeAdvert'", ImageView.class);
    closeAdvert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The close button calls the no-argument onViewClicked, whereas relaRoad and relaWeizhang
        // call the overload that takes the clicked view.
        target.onViewClicked();
      }
    });
    target.advertPanel = Utils.findRequiredViewAsType(source, R.id.advert_panel, "field 'advertPanel'", FrameLayout.class);
    target.tvWeatherInfo = Utils.findRequiredViewAsType(source, R.id.tv_weather_info, "field 'tvWeatherInfo'", TextView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
    target.ivTianq = Utils.findRequiredViewAsType(source, R.id.iv_tianq, "field 'ivTianq'", ImageView.class);
    // redDot is stored as a plain View with no cast.
    target.redDot = Utils.findRequiredView(source, R.id.red_dot_main, "field 'redDot'");
    view = Utils.findRequiredView(source, R.id.iv_mine, "field 'ivMine' and method 'onMineClick'");
    target.ivMine = Utils.castView(view, R.id.iv_mine, "field 'ivMine'", ImageView.class);
    ivMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMineClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_road, "field 'relaRoad' and method 'onViewClicked'");
    target.relaRoad = Utils.castView(view, R.id.rela_road, "field 'relaRoad'", LinearLayout.class);
    relaRoad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so a single handler can tell rela_road from
        // rela_weizhang.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_weizhang, "field 'relaWeizhang' and method 'onViewClicked'");
    target.relaWeizhang = Utils.castView(view, R.id.rela_weizhang, "field 'relaWeizhang'", RelativeLayout.class);
    relaWeizhang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLalel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'ivLalel'", ImageView.class);
    target.ivLukuang = Utils.findRequiredViewAsType(source, R.id.iv_lukuang, "field 'ivLukuang'", ImageView.class);
    target.mapControler = Utils.findRequiredViewAsType(source, R.id.map_controler, "field 'mapControler'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.weatherPanel, "field 'weatherPanel' and method 'onWeatherPanel'");
    target.weatherPanel = Utils.castView(view, R.id.weatherPanel, "field 'weatherPanel'", LinearLayout.class);
    weatherPanel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeatherPanel();
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.zoom_full, "field 'zoomFull' and method 'zoomFull'");
    target.zoomFull = Utils.castView(view, R.id.zoom_full, "field 'zoomFull'", ImageView.class);
    zoomFull = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to ImageView before zoomFull is called and throws,
        // naming the methods given, if it is some other type.
        target.zoomFull(Utils.castParam(p0, "doClick", 0, "zoomFull", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.myloc, "field 'myLoc' and method 'myloc'");
    target.myLoc = Utils.castView(view, R.id.myloc, "field 'myLoc'", ImageView.class);
    myLoc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myloc(Utils.castParam(p0, "doClick", 0, "myloc", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.waveview, "field 'waveView' and method 'waveview'");
    target.waveView = Utils.castView(view, R.id.waveview, "field 'waveView'", WaveView.class);
    waveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.waveview();
      }
    });
    target.frag_back = Utils.findRequiredViewAsType(source, R.id.frag_back, "field 'frag_back'", LinearLayout.class);
    target.timeMessage = Utils.findRequiredViewAsType(source, R.id.time_message, "field 'timeMessage'", ViewFlipper.class);
    target.timeMessagePanel = Utils.findRequiredViewAsType(source, R.id.time_message_panel, "field 'timeMessagePanel'", LinearLayout.class);
    // Bound only for its click; the description names a method and no field, so no fragment field
    // is assigned.
    view = Utils.findRequiredView(source, R.id.search_panel, "method 'search'");
    search_panel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh, "method 'refresh'");
    refresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // refresh, zoomIn and zoomOut each receive the clicked view cast to ImageView, the same
        // way zoomFull does.
        target.refresh(Utils.castParam(p0, "doClick", 0, "refresh", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.zoom_in, "method 'zoomIn'");
    zoom_in = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zoomIn(Utils.castParam(p0, "doClick", 0, "zoomIn", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.zoom_out, "method 'zoomOut'");
    zoom_out = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zoomOut(Utils.castParam(p0, "doClick", 0, "zoomOut", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_baol, "method 'baol'");
    icon_baol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.baol();
      }
    });
  }

  @Override
  public void unbind() {
    TravelFrag target = this.target;
    // A second unbind throws here, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field assigned in the constructor is nulled here, 21 in all.
    target.mapTitlBack = null;
    target.closeAdvert = null;
    target.advertPanel = null;
    target.tvWeatherInfo = null;
    target.tvTemp = null;
    target.ivTianq = null;
    target.redDot = null;
    target.ivMine = null;
    target.relaRoad = null;
    target.relaWeizhang = null;
    target.ivLalel = null;
    target.ivLukuang = null;
    target.mapControler = null;
    target.weatherPanel = null;
    target.mapView = null;
    target.zoomFull = null;
    target.myLoc = null;
    target.waveView = null;
    target.frag_back = null;
    target.timeMessage = null;
    target.timeMessagePanel = null;

    // Removing each listener drops the anonymous click class that holds `target`, so the views
    // stop referencing the fragment.
    closeAdvert.setOnClickListener(null);
    closeAdvert = null;
    ivMine.setOnClickListener(null);
    ivMine = null;
    relaRoad.setOnClickListener(null);
    relaRoad = null;
    relaWeizhang.setOnClickListener(null);
    relaWeizhang = null;
    weatherPanel.setOnClickListener(null);
    weatherPanel = null;
    zoomFull.setOnClickListener(null);
    zoomFull = null;
    myLoc.setOnClickListener(null);
    myLoc = null;
    waveView.setOnClickListener(null);
    waveView = null;
    search_panel.setOnClickListener(null);
    search_panel = null;
    refresh.setOnClickListener(null);
    refresh = null;
    zoom_in.setOnClickListener(null);
    zoom_in = null;
    zoom_out.setOnClickListener(null);
    zoom_out = null;
    icon_baol.setOnClickListener(null);
    icon_baol = null;
  }
}
