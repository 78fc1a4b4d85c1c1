/*
 * Binds a HelpDetailActivity's header bar and two text views from its inflated layout into the
 * activity's fields, and unbind clears them. Each field's value is looked up once, by id, in the
 * constructor, so the layout must already be inflated when this object is created.
 */
package com.soldemex.trafficsound.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class HelpDetailActivity_ViewBinding implements Unbinder {
  private HelpDetailActivity target;

  public HelpDetailActivity_ViewBinding(HelpDetailActivity target, View source) {
    this.target = target;

    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_helpdetail, "field 'headerBar'", HeaderBar.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.hpdetail_content, "field 'tv_content'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.hpdetail_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpDetailActivity target = this.target;
    // target doubles as the "still bound" flag: after the first unbind it is null, so a repeated
    // call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBar = null;
    target.tv_content = null;
    target.tv_title = null;
  }
}
