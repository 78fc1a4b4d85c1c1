/*
 * Attaches debounced click listeners to the two setting buttons of a SportPermissionWarnDialog
 * layout, and both forward to the dialog's onClick. No field of the dialog is assigned. The two
 * views are kept only so that unbind can remove their listeners.
 */
package com.fenmevik.chinabluenews.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class SportPermissionWarnDialog_ViewBinding implements Unbinder {
  private SportPermissionWarnDialog target;

  private View view2131297098;

  private View view2131297100;

  public SportPermissionWarnDialog_ViewBinding(final SportPermissionWarnDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.setting_left, "method 'onClick'");
    view2131297098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_right, "method 'onClick'");
    view2131297100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind can run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297098.setOnClickListener(null);
    view2131297098 = null;
    view2131297100.setOnClickListener(null);
    view2131297100 = null;
  }
}
