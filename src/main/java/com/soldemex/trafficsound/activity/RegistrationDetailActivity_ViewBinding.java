/*
 * Binds RegistrationDetailActivity's header field to its layout view by id, throwing through
 * findRequiredViewAsType if it is missing; unbind nulls the field and rejects a second call.
 */
package com.soldemex.trafficsound.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class RegistrationDetailActivity_ViewBinding implements Unbinder {
  private RegistrationDetailActivity target;

  public RegistrationDetailActivity_ViewBinding(RegistrationDetailActivity target, View source) {
    this.target = target;

    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_registration_detail, "field 'headerBar'", HeaderBar.class);
  }

  @Override
  public void unbind() {
    RegistrationDetailActivity target = this.target;
    // The stored target is cleared on the first unbind, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBar = null;
  }
}
