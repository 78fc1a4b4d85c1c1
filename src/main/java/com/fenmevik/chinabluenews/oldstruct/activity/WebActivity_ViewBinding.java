/*
 * Connects the go_back_btn view in a WebActivity's layout to its onViewClicked method, and removes
 * that link on unbind. The one-argument constructor searches the window's decor view. The listener
 * is a ButterKnife DebouncingOnClickListener, which ignores a click that follows another too
 * quickly.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View view2131298001;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.go_back_btn, "method 'onViewClicked'");
    view2131298001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131298001.setOnClickListener(null);
    view2131298001 = null;
  }
}
