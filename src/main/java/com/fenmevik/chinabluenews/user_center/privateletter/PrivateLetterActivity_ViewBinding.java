/*
 * Binds the private letter screen's back button to the activity's onClick through a debouncing
 * listener, and releases it on unbind. The lookup throws if the back id is missing under the root
 * view.
 */
package com.fenmevik.chinabluenews.user_center.privateletter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public final class PrivateLetterActivity_ViewBinding implements Unbinder {
  private PrivateLetterActivity target;

  private View viewBack;

  public PrivateLetterActivity_ViewBinding(PrivateLetterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivateLetterActivity_ViewBinding(final PrivateLetterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_private_letter_backId, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Only one unbind is allowed; clearing the listener also drops the listener's captured
    // reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
