/*
 * Binds only the header bar into CommonQuestionActivity.headerBar, since the activity finds the
 * question text view itself; unbind clears the field and throws IllegalStateException on a second
 * call.
 */
package com.soldemex.trafficsound.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class CommonQuestionActivity_ViewBinding implements Unbinder {
  private CommonQuestionActivity target;

  public CommonQuestionActivity_ViewBinding(CommonQuestionActivity target, View source) {
    this.target = target;

    // Throws if hb_common is missing or is not a HeaderBar.
    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_common, "field 'headerBar'", HeaderBar.class);
  }

  @Override
  public void unbind() {
    CommonQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBar = null;
  }
}
