/*
 * Binds CityServiceCitySelectActivity's back arrow, search box and RecyclerView into its fields
 * and routes back-arrow clicks to onViewClicked through a debounced listener. unbind clears all of
 * it.
 */
package com.fenmevik.chinabluenews.cityservice.cityselect;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class CityServiceCitySelectActivity_ViewBinding implements Unbinder {
  private CityServiceCitySelectActivity target;

  private View view7f090237;

  public CityServiceCitySelectActivity_ViewBinding(CityServiceCitySelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CityServiceCitySelectActivity_ViewBinding(final CityServiceCitySelectActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout and names the field and method
    // in its message; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.back_arrow, "field 'backArrow' and method 'onViewClicked'");
    target.backArrow = Utils.castView(view, R.id.back_arrow, "field 'backArrow'", ImageView.class);
    view7f090237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable so its fields can be nulled after the member is
    // cleared; a second unbind throws.
    CityServiceCitySelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backArrow = null;
    target.etSearch = null;
    target.recyclerView = null;

    // Removing the listener drops its reference to the activity along with the stored view.
    view7f090237.setOnClickListener(null);
    view7f090237 = null;
  }
}
