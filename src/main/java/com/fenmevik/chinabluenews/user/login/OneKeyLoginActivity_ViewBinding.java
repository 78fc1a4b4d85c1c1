/*
 * Fills OneKeyLoginActivity.loadingLayout with the IosIndicatorView whose id is loadinglayoutId,
 * searched in the window's decor view; the lookup fails if that view is missing or has another
 * type. unbind clears the field.
 */
package com.fenmevik.chinabluenews.user.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.IosIndicatorView;
import com.soldemex.trafficsound.R;

public class OneKeyLoginActivity_ViewBinding implements Unbinder {
  private OneKeyLoginActivity target;

  @UiThread
  public OneKeyLoginActivity_ViewBinding(OneKeyLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneKeyLoginActivity_ViewBinding(OneKeyLoginActivity target, View source) {
    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadinglayoutId, "field 'loadingLayout'", IosIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneKeyLoginActivity target = this.target;
    // A second unbind call throws, because target is nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
  }
}
