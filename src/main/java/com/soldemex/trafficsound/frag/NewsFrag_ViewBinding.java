/*
 * Binds NewsFrag's annotated view fields from the inflated layout and wires its three click
 * handlers through debouncing listeners. The constructor looks up each required view, failing if
 * one is missing, and keeps the clickable views so that unbind can detach their listeners. unbind
 * clears every bound field and listener, and it can run only once.
 */
package com.soldemex.trafficsound.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;

public class NewsFrag_ViewBinding implements Unbinder {
  private NewsFrag target;

  private View cityView;
  private View boomNewsView;
  private View mineView;

  public NewsFrag_ViewBinding(final NewsFrag target, View source) {
    this.target = target;

    View view;
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    // Each lookup names its field or method, so a missing or mistyped view reports which binding
    // failed. tv_city serves both as the cityName field and as the city click target.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'cityName' and method 'onCityClick'");
    target.cityName = Utils.castView(view, R.id.tv_city, "field 'cityName'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCityClick();
      }
    });
    target.redDot = Utils.findRequiredView(source, R.id.red_dot_news, "field 'redDot'");
    view = Utils.findRequiredView(source, R.id.tv_boomNews, "method 'onBoomNewsClick'");
    boomNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBoomNewsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine, "method 'onMineClick'");
    mineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMineClick();
      }
    });
  }

  @Override
  public void unbind() {
    NewsFrag target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
    target.cityName = null;
    target.redDot = null;

    // Listeners are removed before the view references are dropped, so the views stop holding the
    // fragment through the anonymous listeners.
    cityView.setOnClickListener(null);
    cityView = null;
    boomNewsView.setOnClickListener(null);
    boomNewsView = null;
    mineView.setOnClickListener(null);
    mineView = null;
  }
}
