/*
 * Connects the activity's back button to onViewClicked through a debounced listener and detaches
 * it again in unbind.
 */
package com.fenmevik.chinabluenews.youzan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class YouZanWebActivity_ViewBinding implements Unbinder {
  private YouZanWebActivity target;

  /**
   * Kept so that unbind can remove the button's listener.
   */
  private View view7f0906d1;

  public YouZanWebActivity_ViewBinding(YouZanWebActivity target) {
    // For an activity, the window's decor view is the root searched for the bound view.
    this(target, target.getWindow().getDecorView());
  }

  public YouZanWebActivity_ViewBinding(final YouZanWebActivity target, View source) {
    this.target = target;

    View view;
    // Fails when go_back_btn is missing from the view tree, and the text names the target method
    // in that error.
    view = Utils.findRequiredView(source, R.id.go_back_btn, "method 'onViewClicked'");
    view7f0906d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws; a single unbind clears the listener and drops the activity
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0906d1.setOnClickListener(null);
    view7f0906d1 = null;
  }
}
