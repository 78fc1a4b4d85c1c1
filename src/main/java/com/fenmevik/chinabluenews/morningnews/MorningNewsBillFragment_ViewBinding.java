/*
 * Connects the fragment's go_back_btn to its onClick through a debouncing listener, and unbind
 * removes that listener. Binding fails if the source has no view with that id, and a second unbind
 * call throws.
 */
package com.fenmevik.chinabluenews.morningnews;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class MorningNewsBillFragment_ViewBinding implements Unbinder {
  private MorningNewsBillFragment target;

  /**
   * Kept so that unbind can detach the listener.
   */
  private View view7f0906d1;

  @UiThread
  public MorningNewsBillFragment_ViewBinding(final MorningNewsBillFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.go_back_btn, "method 'onClick'");
    view7f0906d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

      view7f0906d1.setOnClickListener(null);
      view7f0906d1 = null;

  }
}
