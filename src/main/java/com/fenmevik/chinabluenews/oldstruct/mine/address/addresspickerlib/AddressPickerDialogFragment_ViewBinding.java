/*
 * Attaches AddressPickerDialogFragment's picker and loading views and routes taps on the close
 * view to its onClick. unbind detaches all three and may run only once; a second call throws
 * IllegalStateException.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.address.addresspickerlib;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.widget.LoadingLayout;

public class AddressPickerDialogFragment_ViewBinding implements Unbinder {
  private AddressPickerDialogFragment target;

  /**
   * Kept so that unbind can remove the click listener installed on it.
   */
  private View addressCloseView;

  public AddressPickerDialogFragment_ViewBinding(final AddressPickerDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.addressPickerView = Utils.findRequiredViewAsType(source, R.id.address_pickerviewId, "field 'addressPickerView'", AddressPickerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.dialog_address_picker_loadingId, "field 'loadingLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.address_closeId, "method 'onClick'");
    addressCloseView = view;
    // ButterKnife's debouncing listener drops taps that arrive in quick succession, so a double
    // tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressPickerDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressPickerView = null;
    target.loadingLayout = null;

    // Removing the listener releases the anonymous listener's hold on the target.
    addressCloseView.setOnClickListener(null);
    addressCloseView = null;
  }
}
