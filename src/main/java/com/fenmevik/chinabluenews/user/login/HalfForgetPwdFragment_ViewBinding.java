/*
 * Connects five clickable views in a HalfForgetPwdFragment's layout to the fragment's onClick
 * method through debouncing listeners, and detaches them again on unbind. Every listener passes
 * the clicked view itself, so onClick must tell the views apart by that argument. Each view is
 * held in its own field only so unbind can reach it, and the fragment's fields are not touched.
 */
package com.fenmevik.chinabluenews.user.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public final class HalfForgetPwdFragment_ViewBinding implements Unbinder {
  private HalfForgetPwdFragment target;

  private View view7f090650;

  private View view7f09064b;

  private View view7f090642;

  /**
   * Each view field stays non-null from construction until unbind, which dereferences it without a
   * check.
   */
  private View view7f090648;

  private View view7f090643;

  public HalfForgetPwdFragment_ViewBinding(final HalfForgetPwdFragment target, View source) {
    this.target = target;

    View view;
    // Lookups run in order, and if any ID is missing the exception stops construction while the
    // views bound before it keep their listeners.
    view = Utils.findRequiredView(source, R.id.fragment_half_forget_pwd_verifyId, "method 'onClick'");
    view7f090650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_half_forget_pwd_input_verify_sendId, "method 'onClick'");
    view7f09064b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_half_forget_pwd_backId, "method 'onClick'");
    view7f090642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_half_forget_pwd_input_pwd_submitId, "method 'onClick'");
    view7f090648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_half_forget_pwd_input_eyesId, "method 'onClick'");
    view7f090643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes any repeat call fail here instead of reaching the nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090650.setOnClickListener(null);
    view7f090650 = null;
    view7f09064b.setOnClickListener(null);
    view7f09064b = null;
    view7f090642.setOnClickListener(null);
    view7f090642 = null;
    view7f090648.setOnClickListener(null);
    view7f090648 = null;
    view7f090643.setOnClickListener(null);
    view7f090643 = null;
  }
}
