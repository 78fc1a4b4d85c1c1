/*
 * Looks up the header bar, the city grid and the city label into ChoseCityActivity's fields and
 * adds no click handlers; unbind nulls the fields and throws if the bindings were already cleared.
 */
package com.soldemex.trafficsound.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class ChoseCityActivity_ViewBinding implements Unbinder {
  private ChoseCityActivity target;

  public ChoseCityActivity_ViewBinding(ChoseCityActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", HeaderBar.class);
    // Fails with IllegalStateException, naming cityRecyclyeView in the message, if city_list is
    // missing or is not a RecyclerView.
    target.cityRecyclyeView = Utils.findRequiredViewAsType(source, R.id.city_list, "field 'cityRecyclyeView'", RecyclerView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
  }

  @Override
  public void unbind() {
    ChoseCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cityRecyclyeView = null;
    target.tvCity = null;
  }
}
