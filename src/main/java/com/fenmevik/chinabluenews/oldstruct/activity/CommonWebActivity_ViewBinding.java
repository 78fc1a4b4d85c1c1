/*
 * Binds the go-back button of a CommonWebActivity so that a debounced click calls the activity's
 * no-argument onViewClicked, and unbind removes that listener again. The one-argument constructor
 * searches the window's decor view, so the layout with go_back_btn must already be set, or the
 * required-view lookup throws.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class CommonWebActivity_ViewBinding implements Unbinder {
  private CommonWebActivity target;

  private View viewGoBackBtn;

  @UiThread
  public CommonWebActivity_ViewBinding(CommonWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonWebActivity_ViewBinding(final CommonWebActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.go_back_btn, "method 'onViewClicked'");
    viewGoBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewGoBackBtn.setOnClickListener(null);
    viewGoBackBtn = null;
  }
}
