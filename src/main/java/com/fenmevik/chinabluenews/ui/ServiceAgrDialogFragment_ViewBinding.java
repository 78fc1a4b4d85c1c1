/*
 * Connects a ServiceAgrDialogFragment to an inflated view tree. The constructor finds each view in
 * source by id, assigns it to the fragment's fields and attaches one listener object to each of
 * the two buttons. It also keeps both button views so that unbind can detach those listeners after
 * it clears the fragment's fields.
 */
package com.fenmevik.chinabluenews.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

/**
 * Binds the four views by id and sends both button clicks to onViewClicked through the debouncing
 * listeners. unbind clears every reference.
 */
public class ServiceAgrDialogFragment_ViewBinding implements Unbinder {
  private ServiceAgrDialogFragment target;

  /**
   * Same view as target.rlCancel, kept here because unbind nulls the fragment field before it
   * removes the listener.
   */
  private View rlCancelView;

  private View rlYesView;

  @UiThread
  public ServiceAgrDialogFragment_ViewBinding(final ServiceAgrDialogFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent from source, and the description string goes
    // into its message.
    view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel' and method 'onViewClicked'");
    target.rlCancel = Utils.castView(view, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
    rlCancelView = view;
    view.setOnClickListener(new ServiceAgrDialogFragmentClickListener1(this, target));
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_yes, "field 'rlYes' and method 'onViewClicked'");
    target.rlYes = Utils.castView(view, R.id.rl_yes, "field 'rlYes'", RelativeLayout.class);
    rlYesView = view;
    view.setOnClickListener(new ServiceAgrDialogFragmentClickListener2(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceAgrDialogFragment target = this.target;
    // A second call to unbind fails here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCancel = null;
    target.tv_text = null;
    target.tv_content = null;
    target.rlYes = null;

    rlCancelView.setOnClickListener(null);
    rlCancelView = null;
    rlYesView.setOnClickListener(null);
    rlYesView = null;
  }
}
