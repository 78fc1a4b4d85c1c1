/*
 * Connects UserIntegrationDetailActivity's back button and go_getmore view to its onViewClicked
 * through debouncing click listeners. The views are found in the window's decor view unless
 * another source is passed. Each view is kept in a field so unbind can clear its listener. unbind
 * throws IllegalStateException on a second call. No activity fields are assigned here.
 */
package com.fenmevik.chinabluenews.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class UserIntegrationDetailActivity_ViewBinding implements Unbinder {
  private UserIntegrationDetailActivity target;

  private View view2131297490;

  private View view2131297496;

  @UiThread
  public UserIntegrationDetailActivity_ViewBinding(UserIntegrationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserIntegrationDetailActivity_ViewBinding(final UserIntegrationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The text names the bound method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.go_back_btn, "method 'onViewClicked'");
    view2131297490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_getmore, "method 'onViewClicked'");
    view2131297496 = view;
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
    UserIntegrationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    view2131297490.setOnClickListener(null);
    view2131297490 = null;
    view2131297496.setOnClickListener(null);
    view2131297496 = null;
  }
}
