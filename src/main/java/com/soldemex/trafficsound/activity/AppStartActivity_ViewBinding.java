/*
 * Finds the version TextView of AppStartActivity by id and assigns it; unbind clears it, and
 * unbinding twice throws IllegalStateException.
 */
package com.soldemex.trafficsound.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class AppStartActivity_ViewBinding implements Unbinder {
  private AppStartActivity target;

  public AppStartActivity_ViewBinding(AppStartActivity target, View source) {
    this.target = target;

    target.startVersion = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'startVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    AppStartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail the check above.
    this.target = null;

    target.startVersion = null;
  }
}
