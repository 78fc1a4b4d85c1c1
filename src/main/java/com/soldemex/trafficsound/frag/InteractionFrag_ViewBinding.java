/*
 * Attaches InteractionFrag's four click handlers to views looked up in its layout and removes them
 * on unbind. Each view is kept in a field so unbind can detach its listener, and each listener is
 * a debouncing one that calls the matching fragment method. findRequiredView throws, naming the
 * method, if a button is missing from the layout.
 */
package com.soldemex.trafficsound.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class InteractionFrag_ViewBinding implements Unbinder {
  private InteractionFrag target;

  /**
   * Held only so unbind can clear the listeners set on them.
   */
  private View fm93View;
  private View fm104View;
  private View directView;
  private View signupView;

  @UiThread
  public InteractionFrag_ViewBinding(final InteractionFrag target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.hd_fm93, "method 'onFM93'");
    fm93View = view;
    // DebouncingOnClickListener ignores clicks that arrive too quickly after another one, so a
    // fast double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFM93();
      }
    });
    view = Utils.findRequiredView(source, R.id.hd_fm104_5, "method 'onFM104_5'");
    fm104View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFM104_5();
      }
    });
    view = Utils.findRequiredView(source, R.id.hd_direct, "method 'onDirect'");
    directView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDirect();
      }
    });
    view = Utils.findRequiredView(source, R.id.hd_signup, "method 'onSignup'");
    signupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignup();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listeners capture the fragment, so removing them stops these views from holding on to
    // it.
    fm93View.setOnClickListener(null);
    fm93View = null;
    fm104View.setOnClickListener(null);
    fm104View = null;
    directView.setOnClickListener(null);
    directView = null;
    signupView.setOnClickListener(null);
    signupView = null;
  }
}
