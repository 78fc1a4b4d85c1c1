/*
 * Connects a BybusActivity to its inflated layout and later releases it. The constructor looks up
 * six views by id, casts each to its field's type and stores it on the target. It also gives the
 * back image a debounced click listener that calls onViewClicked. unbind may run only once: it
 * nulls the target's view fields and detaches that listener, and a second call throws.
 */
package com.soldemex.trafficsound.activity.map;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.view.slid.SlidingUpPanelLayout;
import com.soldemex.trafficsound.widget.CoverFlowBusPager;

public class BybusActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value tells unbind the bindings are
   * already gone, so it rejects the repeat call.
   */
  private BybusActivity target;

  /**
   * Kept apart from the target's field so unbind can still detach the click listener after
   * im_back_bybus has been nulled.
   */
  private View backView;

  public BybusActivity_ViewBinding(final BybusActivity target, View source) {
    this.target = target;

    View view;
    // The lookup is required, so a layout without this id fails here instead of leaving the field
    // null.
    view = Utils.findRequiredView(source, R.id.im_back_bybus, "field 'im_back_bybus' and method 'onViewClicked'");
    target.im_back_bybus = Utils.castView(view, R.id.im_back_bybus, "field 'im_back_bybus'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.navi_mapview, "field 'mapView'", MapView.class);
    target.pm_corver = Utils.findRequiredViewAsType(source, R.id.pm_corver, "field 'pm_corver'", CoverFlowBusPager.class);
    target.listViewDetail = Utils.findRequiredViewAsType(source, R.id.listView_detail, "field 'listViewDetail'", ListView.class);
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", SlidingUpPanelLayout.class);
    target.recyclerIndicator = Utils.findRequiredViewAsType(source, R.id.recycler_indicator, "field 'recyclerIndicator'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BybusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_back_bybus = null;
    target.mapView = null;
    target.pm_corver = null;
    target.listViewDetail = null;
    target.slidingLayout = null;
    target.recyclerIndicator = null;

    // The listener captures the target, so it is detached to drop that reference.
    backView.setOnClickListener(null);
    backView = null;
  }
}
