/*
 * Binds LogoutDialogActivity's two required text views to leftView and rightView, and sends clicks
 * on either to onClick through ButterKnife's debouncing listener. The clickable views are held
 * here so unbind can remove their listeners after clearing the activity's fields. A second unbind
 * throws.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class LogoutDialogActivity_ViewBinding implements Unbinder {
  private LogoutDialogActivity target;

  private View settingLeftView;
  private View settingRightView;

  public LogoutDialogActivity_ViewBinding(LogoutDialogActivity target) {
    // The window's decor view is the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LogoutDialogActivity_ViewBinding(final LogoutDialogActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.setting_left, "field 'leftView' and method 'onClick'");
    target.leftView = Utils.castView(view, R.id.setting_left, "field 'leftView'", TextView.class);
    settingLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_right, "field 'rightView' and method 'onClick'");
    target.rightView = Utils.castView(view, R.id.setting_right, "field 'rightView'", TextView.class);
    settingRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogoutDialogActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftView = null;
    target.rightView = null;

    settingLeftView.setOnClickListener(null);
    settingLeftView = null;
    settingRightView.setOnClickListener(null);
    settingRightView = null;
  }
}
