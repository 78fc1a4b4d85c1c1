/*
 * Connects the message detail activity's annotated fields and button click to views found under
 * source, and undoes this on unbind. The constructor looks up each required id and fails if a view
 * is missing or has the wrong type. The button's clicks go through a debouncing listener to
 * onBTClick. unbind may run only once.
 */
package com.soldemex.trafficsound.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  private View btnOnitView;

  public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
    this.target = target;

    View view;
    target.headerBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headerBar'", HeaderBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_onit, "field 'btnOnit' and method 'onBTClick'");
    target.btnOnit = Utils.castView(view, R.id.btn_onit, "field 'btnOnit'", Button.class);
    // The button view is kept here so that unbind can remove its listener after the target's
    // fields have been cleared.
    btnOnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBTClick();
      }
    });
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBar = null;
    target.tvContent = null;
    target.btnOnit = null;

    btnOnitView.setOnClickListener(null);
    btnOnitView = null;
  }
}
