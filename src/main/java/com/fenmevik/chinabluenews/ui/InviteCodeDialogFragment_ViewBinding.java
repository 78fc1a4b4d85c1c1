/*
 * ButterKnife binding for InviteCodeDialogFragment. The constructor looks up the code field and
 * both buttons by id and sends both button clicks through debouncing listeners into onViewClicked,
 * where the view id picks the action. unbind reverses each step so the fragment holds no views
 * after its view is destroyed.
 */
package com.fenmevik.chinabluenews.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class InviteCodeDialogFragment_ViewBinding implements Unbinder {
  private InviteCodeDialogFragment target;

  /**
   * Holds the cancel button so unbind can remove its click listener.
   */
  private View view7f090dda;

  /**
   * Holds the confirm button for the same reason.
   */
  private View view7f090e2a;

  @UiThread
  public InviteCodeDialogFragment_ViewBinding(final InviteCodeDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not an
    // EditText.
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_cancel, "method 'onViewClicked'");
    view7f090dda = view;
    // A debouncing listener drops a click that comes right after another, so a double tap cannot
    // dismiss or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yes, "method 'onViewClicked'");
    view7f090e2a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteCodeDialogFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInviteCode = null;

    view7f090dda.setOnClickListener(null);
    view7f090dda = null;
    view7f090e2a.setOnClickListener(null);
    view7f090e2a = null;
  }
}
