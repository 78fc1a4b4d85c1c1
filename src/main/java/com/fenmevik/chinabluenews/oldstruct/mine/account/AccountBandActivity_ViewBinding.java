/*
 * Connects the back button in an AccountBandActivity's view tree to the activity's onViewClicked
 * handler through a debounced click listener, and detaches it again in unbind. The one-argument
 * constructor searches the window's decor view, and unbind may run only once, because a second
 * call finds target already null and throws.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public final class AccountBandActivity_ViewBinding implements Unbinder {
  private AccountBandActivity target;

  private View view7f0906d1;

  public AccountBandActivity_ViewBinding(AccountBandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountBandActivity_ViewBinding(final AccountBandActivity target, View source) {
    this.target = target;

    View view;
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
  public void unbind() {
    AccountBandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops the anonymous class's hold on the activity, so later taps no
    // longer reach it.
    view7f0906d1.setOnClickListener(null);
    view7f0906d1 = null;
  }
}
