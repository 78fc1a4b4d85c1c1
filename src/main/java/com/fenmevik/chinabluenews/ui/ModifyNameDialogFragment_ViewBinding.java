/*
 * ButterKnife binding for ModifyNameDialogFragment. It looks up the nickname field and both
 * buttons, stores the buttons in the fragment's fields as RelativeLayout, and sends their clicks
 * through debouncing listeners into onViewClicked. unbind clears every field it set and detaches
 * both listeners, and it throws if the binding has already been cleared.
 */
package com.fenmevik.chinabluenews.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class ModifyNameDialogFragment_ViewBinding implements Unbinder {
  private ModifyNameDialogFragment target;

  /**
   * Holds the cancel button so unbind can remove its listener even after the fragment's field is
   * nulled.
   */
  private View view7f090dda;

  private View view7f090e2a;

  @UiThread
  public ModifyNameDialogFragment_ViewBinding(final ModifyNameDialogFragment target, View source) {
    this.target = target;

    View view;
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    // The view is found once and then cast, so the same instance serves both the rlCancel field
    // and the click handler. castView throws if it is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel' and method 'onViewClicked'");
    target.rlCancel = Utils.castView(view, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
    view7f090dda = view;
    // A debouncing listener drops a click that comes right after another, so a double tap cannot
    // submit or dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yes, "field 'rlYes' and method 'onViewClicked'");
    target.rlYes = Utils.castView(view, R.id.rl_yes, "field 'rlYes'", RelativeLayout.class);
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
    ModifyNameDialogFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is cleared here, so no view outlives the fragment's
    // view.
    target.etNickName = null;
    target.rlCancel = null;
    target.rlYes = null;

    view7f090dda.setOnClickListener(null);
    view7f090dda = null;
    view7f090e2a.setOnClickListener(null);
    view7f090e2a = null;
  }
}
