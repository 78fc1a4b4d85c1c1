/*
 * Binds the header bar into ChannelIntrActivity.title and sends taps on the tell view to
 * onViewClicked through a debouncing listener; unbind undoes both and fails if it is called twice.
 */
package com.soldemex.trafficsound.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class ChannelIntrActivity_ViewBinding implements Unbinder {
  private ChannelIntrActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View tellView;

  public ChannelIntrActivity_ViewBinding(final ChannelIntrActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout has no title view or that view is not a
    // HeaderBar.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", HeaderBar.class);
    view = Utils.findRequiredView(source, R.id.tell, "method 'onViewClicked'");
    tellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChannelIntrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    tellView.setOnClickListener(null);
    tellView = null;
  }
}
