/*
 * Binds the delete dialog's two clickable rows to the fragment's fields. Both clicks go to
 * onViewClicked, which tells them apart by view id. unbind clears the fields and listeners and may
 * run only once; a second call throws.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.mysnapshot;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class ConfirmDeleteFragment_ViewBinding implements Unbinder {
  private ConfirmDeleteFragment target;

  private View cancelClickView;

  private View yesClickView;

  @UiThread
  public ConfirmDeleteFragment_ViewBinding(final ConfirmDeleteFragment target, View source) {
    this.target = target;

    View view;

    view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel' and method 'onViewClicked'");
    target.rlCancel = Utils.castView(view, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
    cancelClickView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yes, "field 'rlYes' and method 'onViewClicked'");
    target.rlYes = Utils.castView(view, R.id.rl_yes, "field 'rlYes'", RelativeLayout.class);
    yesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmDeleteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCancel = null;
    target.rlYes = null;

    // The rows are kept in these fields so unbind can detach their listeners, which hold a
    // reference to the fragment.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    yesClickView.setOnClickListener(null);
    yesClickView = null;
  }
}
