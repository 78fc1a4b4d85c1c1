/*
 * Fills the three view lists of HDTitle from the given root: panels tp1 to tp3, title texts
 * tp_title1 to tp_title3 and dots tp_dot1 to tp_dot3. Each list is filled in that order, so a list
 * index matches the tab index used by setSelected. unbind clears all three lists and can only be
 * called once.
 */
package com.soldemex.trafficsound.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class HDTitle_ViewBinding implements Unbinder {
  private HDTitle target;

  public HDTitle_ViewBinding(HDTitle target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing, so the null filter keeps all three entries and each
    // list has a size of 3.
    target.hdPanels = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.tp1, "field 'hdPanels'"), 
        Utils.findRequiredView(source, R.id.tp2, "field 'hdPanels'"), 
        Utils.findRequiredView(source, R.id.tp3, "field 'hdPanels'"));
    target.hdTitle = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tp_title1, "field 'hdTitle'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tp_title2, "field 'hdTitle'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tp_title3, "field 'hdTitle'", TextView.class));
    target.hdDots = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.tp_dot1, "field 'hdDots'"), 
        Utils.findRequiredView(source, R.id.tp_dot2, "field 'hdDots'"), 
        Utils.findRequiredView(source, R.id.tp_dot3, "field 'hdDots'"));
  }

  @Override
  public void unbind() {
    HDTitle target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hdPanels = null;
    target.hdTitle = null;
    target.hdDots = null;
  }
}
