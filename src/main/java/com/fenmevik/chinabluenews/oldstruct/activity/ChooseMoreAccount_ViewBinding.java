/*
 * Binds the back, confirm and cancel image views and the account list of a ChooseMoreAccount
 * fragment to its fields, and sends clicks on the three buttons to its onViewClicked. The
 * clickable views are kept in private fields so unbind can remove their listeners, and unbind
 * throws if it runs more than once.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class ChooseMoreAccount_ViewBinding implements Unbinder {
  private ChooseMoreAccount target;

  private View goBackClickView;
  private View sureClickView;
  private View cancelClickView;

  /**
   * The source is the fragment's root view; every id here must exist under it, or binding throws
   * an exception that names the field.
   */
  public ChooseMoreAccount_ViewBinding(final ChooseMoreAccount target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.go_back_btn, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.go_back_btn, "field 'back'", ImageView.class);
    goBackClickView = view;
    // The debouncing listener drops quick repeat taps, so a double tap on confirm reports the
    // selected account only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView has no click handler, so no private reference is kept for it.
    target.accountListView = Utils.findRequiredViewAsType(source, R.id.account_list, "field 'accountListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.band_the_account_sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.band_the_account_sure, "field 'sure'", ImageView.class);
    sureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.band_the_account_cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.band_the_account_cancel, "field 'cancel'", ImageView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseMoreAccount target = this.target;
    // Clearing this.target right after the check makes any later unbind call throw instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.accountListView = null;
    target.sure = null;
    target.cancel = null;

    // Each listener is removed before its view reference is dropped, since afterwards nothing here
    // can reach the view.
    goBackClickView.setOnClickListener(null);
    goBackClickView = null;
    sureClickView.setOnClickListener(null);
    sureClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
