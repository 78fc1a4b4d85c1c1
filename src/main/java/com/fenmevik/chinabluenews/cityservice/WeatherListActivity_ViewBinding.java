/*
 * Connects WeatherListActivity's back button (activity_weather_list_gobackId) to its onClick
 * method through a debounced click listener, and removes that connection on unbind.
 */
package com.fenmevik.chinabluenews.cityservice;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public final class WeatherListActivity_ViewBinding implements Unbinder {
  private WeatherListActivity target;

  private View view7f0901b0;

  public WeatherListActivity_ViewBinding(WeatherListActivity target) {
    // Searches from the window's decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public WeatherListActivity_ViewBinding(final WeatherListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_weather_list_gobackId, "method 'onClick'");
    view7f0901b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0901b0.setOnClickListener(null);
    view7f0901b0 = null;


  }
}
