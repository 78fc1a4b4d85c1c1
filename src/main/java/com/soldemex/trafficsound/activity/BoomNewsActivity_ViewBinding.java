/*
 * Wires the BoomNewsActivity layout to the activity. The constructor copies the header bar, three
 * tab labels and three indicator views into the activity's fields. It then puts click listeners on
 * three row containers, and each listener calls the matching handler on the activity. unbind may
 * be called only once, and after it the activity holds no view references.
 */
package com.soldemex.trafficsound.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class BoomNewsActivity_ViewBinding implements Unbinder {
  private BoomNewsActivity target;

  /**
   * Container for the road-case row, kept only so unbind can remove its listener.
   */
  private View roadCaseView;

  private View newsView;

  private View weiQuanView;

  public BoomNewsActivity_ViewBinding(final BoomNewsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, when the id is
    // missing from source; the typed form also throws when the view has another type.
    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_boom, "field 'headerBar'", HeaderBar.class);
    target.tv_RoadCase = Utils.findRequiredViewAsType(source, R.id.tv_road_case, "field 'tv_RoadCase'", TextView.class);
    target.tv_News = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tv_News'", TextView.class);
    target.tv_Wq = Utils.findRequiredViewAsType(source, R.id.tv_weiquan, "field 'tv_Wq'", TextView.class);
    target.v_RoadCase = Utils.findRequiredView(source, R.id.v_road_case, "field 'v_RoadCase'");
    target.v_News = Utils.findRequiredView(source, R.id.v_news, "field 'v_News'");
    target.v_Wq = Utils.findRequiredView(source, R.id.v_weiquan, "field 'v_Wq'");
    view = Utils.findRequiredView(source, R.id.ll_road_case, "method 'onRoadCaseClick'");
    roadCaseView = view;
    // The debouncing listener drops a repeat tap that arrives before the first one is handled, so
    // a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRoadCaseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_news, "method 'onNewsClick'");
    newsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNewsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weiquan, "method 'onWeiQuanClick'");
    weiQuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWeiQuanClick();
      }
    });
  }

  @Override
  public void unbind() {
    BoomNewsActivity target = this.target;
    // A second call fails here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBar = null;
    target.tv_RoadCase = null;
    target.tv_News = null;
    target.tv_Wq = null;
    target.v_RoadCase = null;
    target.v_News = null;
    target.v_Wq = null;

    // Removing the listener breaks the view's reference back to the activity, which the anonymous
    // listener class holds.
    roadCaseView.setOnClickListener(null);
    roadCaseView = null;
    newsView.setOnClickListener(null);
    newsView = null;
    weiQuanView.setOnClickListener(null);
    weiQuanView = null;
  }
}
