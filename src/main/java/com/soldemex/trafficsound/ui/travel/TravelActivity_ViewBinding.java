/*
 * Binds TravelActivity's views with ButterKnife. The constructor looks up every required view in
 * the source tree, and it casts most of them and stores them in fields of the activity. Sixteen
 * clickable views are wired through debouncing listeners to the activity's single onClick. Each
 * clickable view is also kept in a field of this object, so unbind can detach its listener. unbind
 * nulls every activity field and every listener, and it can run only once. A missing id or a view
 * of the wrong type makes the constructor throw, with the quoted field or method name in the
 * message.
 */
package com.soldemex.trafficsound.ui.travel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.baidu.mapapi.map.MapView;
import com.gongwen.marqueen.MarqueeView;
import com.soldemex.trafficsound.R;

public class TravelActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as used.
   */
  private TravelActivity target;

  /**
   * Every view that got a click listener is held here, so unbind can still reach it after the
   * activity's own field has been nulled.
   */
  private View ivBackView;
  private View rlToMyLocationView;
  private View tvReturnView;
  private View llTrafficView;
  private View tvMyLocationView;
  private View tvDestinationLocationView;
  private View rlOtherView;
  private View tvSearchResultView;
  private View ivCloseNewsView;
  private View ivCloseView;
  private View llTrafficHitchView;
  private View rlToNavigationView;
  private View ivChangeLocationView;
  private View ivCloseRoadInfoView;
  private View tvCheckMoreView;
  /**
   * Held under its numeric id, with no matching field on the activity.
   */
  private View view2131299213;

  /**
   * Searches the window's decor view, so the activity's content must already be set, or every
   * required lookup fails.
   */
  public TravelActivity_ViewBinding(TravelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both constructors end here; source is the root searched for each id.
   */
  public TravelActivity_ViewBinding(final TravelActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener.
    View view;
    // The quoted text only labels the error raised when iv_speek is missing or is not an
    // ImageView.
    target.ivSpeak = Utils.findRequiredViewAsType(source, R.id.iv_speek, "field 'ivSpeak'", ImageView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    // Looked up once as a plain View and then cast, so the same object gets both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener ignores a click if another debounced click was handled and the main
    // thread has not yet run the re-enable it posted; the flag is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same method, so onClick has only v to tell which view was
        // tapped.
        target.onClick(v);
      }
    });
    target.llMapTrafficInfo = Utils.findRequiredViewAsType(source, R.id.ll_map_traffic_info, "field 'llMapTrafficInfo'", LinearLayout.class);
    target.rlTopTrip = Utils.findRequiredViewAsType(source, R.id.rl_top_trip, "field 'rlTopTrip'", RelativeLayout.class);
    target.rlBottomNavigation = Utils.findRequiredViewAsType(source, R.id.rl_bottom_navigation, "field 'rlBottomNavigation'", RelativeLayout.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    target.tvSimpleName = Utils.findRequiredViewAsType(source, R.id.tv_simple_name, "field 'tvSimpleName'", TextView.class);
    target.ivNavigation = Utils.findRequiredViewAsType(source, R.id.ic_navigation, "field 'ivNavigation'", ImageView.class);
    target.tvToNavigation = Utils.findRequiredViewAsType(source, R.id.tv_to_navigation, "field 'tvToNavigation'", TextView.class);
    // Bound as a LinearLayout; castView throws if the view at rl_above is of another type.
    target.rlAbove = Utils.findRequiredViewAsType(source, R.id.rl_above, "field 'rlAbove'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_destination_location, "field 'tvDestinationLocation' and method 'onClick'");
    target.tvDestinationLocation = Utils.castView(view, R.id.tv_destination_location, "field 'tvDestinationLocation'", TextView.class);
    tvDestinationLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_location, "field 'tvMyLocation' and method 'onClick'");
    target.tvMyLocation = Utils.castView(view, R.id.tv_my_location, "field 'tvMyLocation'", TextView.class);
    tvMyLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ZoomControlsView comes from this package, so it needs no import.
    target.zoomControlsView = Utils.findRequiredViewAsType(source, R.id.zoomControlsView, "field 'zoomControlsView'", ZoomControlsView.class);
    view = Utils.findRequiredView(source, R.id.rl_to_my_location, "field 'rlToMyLocation' and method 'onClick'");
    target.rlToMyLocation = Utils.castView(view, R.id.rl_to_my_location, "field 'rlToMyLocation'", RelativeLayout.class);
    rlToMyLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlNews = Utils.findRequiredViewAsType(source, R.id.rl_news, "field 'rlNews'", RelativeLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.rvTripMode = Utils.findRequiredViewAsType(source, R.id.rv_trip_mode, "field 'rvTripMode'", RecyclerView.class);
    target.rlRoadInfo = Utils.findRequiredViewAsType(source, R.id.rl_road_info, "field 'rlRoadInfo'", RelativeLayout.class);
    target.rvRoadInfo = Utils.findRequiredViewAsType(source, R.id.rv_road_info, "field 'rvRoadInfo'", RecyclerView.class);
    target.tvRoadInfoContent = Utils.findRequiredViewAsType(source, R.id.tv_road_info_content, "field 'tvRoadInfoContent'", TextView.class);
    target.tvRoadInfoFrom = Utils.findRequiredViewAsType(source, R.id.tv_road_info_from, "field 'tvRoadInfoFrom'", TextView.class);
    target.tvRoadInfoTime = Utils.findRequiredViewAsType(source, R.id.tv_road_info_time, "field 'tvRoadInfoTime'", TextView.class);
    // The video player view from the jzvd library, stored like the other fields.
    target.playRoad = Utils.findRequiredViewAsType(source, R.id.play_road, "field 'playRoad'", JzvdStd.class);
    view = Utils.findRequiredView(source, R.id.tv_check_more, "field 'tvCheckMore' and method 'onClick'");
    target.tvCheckMore = Utils.castView(view, R.id.tv_check_more, "field 'tvCheckMore'", TextView.class);
    tvCheckMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, the views are bound only for clicks: the activity gets no field, so the error
    // text names just the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return, "method 'onClick'");
    tvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_traffic, "method 'onClick'");
    llTrafficView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_other, "method 'onClick'");
    rlOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_result, "method 'onClick'");
    tvSearchResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_news, "method 'onClick'");
    ivCloseNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_traffic_hitch, "method 'onClick'");
    llTrafficHitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_navigation, "method 'onClick'");
    rlToNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change_location, "method 'onClick'");
    ivChangeLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_road_info, "method 'onClick'");
    ivCloseRoadInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Looked up by a numeric id with no R.id name; like the others, it must exist in the layout,
    // or the constructor throws.
    view = Utils.findRequiredView(source, 2131299213, "method 'onClick'");
    view2131299213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before the field is cleared, so the lines below can still reach the
    // activity.
    TravelActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor set, so the activity no longer holds these views.
    target.ivSpeak = null;
    target.mapView = null;
    target.ivClose = null;
    target.llMapTrafficInfo = null;
    target.rlTopTrip = null;
    target.rlBottomNavigation = null;
    target.tvDetailAddress = null;
    target.tvSimpleName = null;
    target.ivNavigation = null;
    target.tvToNavigation = null;
    target.rlAbove = null;
    target.tvDestinationLocation = null;
    target.tvMyLocation = null;
    target.zoomControlsView = null;
    target.rlToMyLocation = null;
    target.rlNews = null;
    target.marqueeView = null;
    target.rvTripMode = null;
    target.rlRoadInfo = null;
    target.rvRoadInfo = null;
    target.tvRoadInfoContent = null;
    target.tvRoadInfoFrom = null;
    target.tvRoadInfoTime = null;
    target.playRoad = null;
    target.tvCheckMore = null;

    // Each listener captures target, so it is removed before the reference is dropped; a live view
    // would otherwise keep the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlToMyLocationView.setOnClickListener(null);
    rlToMyLocationView = null;
    tvReturnView.setOnClickListener(null);
    tvReturnView = null;
    llTrafficView.setOnClickListener(null);
    llTrafficView = null;
    tvMyLocationView.setOnClickListener(null);
    tvMyLocationView = null;
    tvDestinationLocationView.setOnClickListener(null);
    tvDestinationLocationView = null;
    rlOtherView.setOnClickListener(null);
    rlOtherView = null;
    tvSearchResultView.setOnClickListener(null);
    tvSearchResultView = null;
    ivCloseNewsView.setOnClickListener(null);
    ivCloseNewsView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llTrafficHitchView.setOnClickListener(null);
    llTrafficHitchView = null;
    rlToNavigationView.setOnClickListener(null);
    rlToNavigationView = null;
    ivChangeLocationView.setOnClickListener(null);
    ivChangeLocationView = null;
    ivCloseRoadInfoView.setOnClickListener(null);
    ivCloseRoadInfoView = null;
    tvCheckMoreView.setOnClickListener(null);
    tvCheckMoreView = null;
    // The view held under its numeric id is released the same way, last.
    view2131299213.setOnClickListener(null);
    view2131299213 = null;
  }
}
