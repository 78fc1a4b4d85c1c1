/*
 * Routes go_back_btn clicks to UserActivityActivity.onViewClicked through a debounced listener and
 * removes the listener in unbind. No fields of the activity are bound.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class UserActivityActivity_ViewBinding implements Unbinder {
  private UserActivityActivity target;

  private View view7f0906d1;

  @UiThread
  public UserActivityActivity_ViewBinding(UserActivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserActivityActivity_ViewBinding(final UserActivityActivity target, View source) {
    this.target = target;

    View view;
    // The lookup is required, so a layout without go_back_btn throws while binding.
    view = Utils.findRequiredView(source, R.id.go_back_btn, "method 'onViewClicked'");
    view7f0906d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target was already cleared. The back button's listener is
    // then removed so the view stops referencing the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view7f0906d1.setOnClickListener(null);
    view7f0906d1 = null;
  }
}
