/*
 * Connects the fields and click handlers of an EditAddressActivity to views found under a source
 * view, and undoes this in unbind. The save, selector, delete and back views all route clicks to
 * the activity's onClick, which dispatches by view id. Each view that has a listener is kept in a
 * field so unbind can clear it; unbind may run only once.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.address;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.tencent.tmfmini.sdk.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  private View view7f09123a;

  private View view7f090574;

  private View view7f090570;

  private View view7f0906d1;

  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // tv_title resolves through the imported R class, while every other id here is qualified with
    // the app's own R.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTextView'", TextView.class);
    // The description string appears in the exception thrown when the view is missing from the
    // layout.
    view = Utils.findRequiredView(source, com.soldemex.trafficsound.R.id.tv_save_image, "field 'rightTextView' and method 'onClick'");
    target.rightTextView = Utils.castView(view, com.soldemex.trafficsound.R.id.tv_save_image, "field 'rightTextView'", TextView.class);
    view7f09123a = view;
    // Debouncing collapses rapid repeat taps into a single onClick call, which keeps the save
    // request from being sent twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.soldemex.trafficsound.R.id.edit_address_selectorId, "field 'addressSelector' and method 'onClick'");
    target.addressSelector = Utils.castView(view, com.soldemex.trafficsound.R.id.edit_address_selectorId, "field 'addressSelector'", CustomSkinTextView.class);
    view7f090574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailAddressEditText = Utils.findRequiredViewAsType(source, com.soldemex.trafficsound.R.id.edit_address_detailId, "field 'detailAddressEditText'", EditText.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, com.soldemex.trafficsound.R.id.edit_address_nameId, "field 'nameEditText'", EditText.class);
    target.mobileEditText = Utils.findRequiredViewAsType(source, com.soldemex.trafficsound.R.id.edit_address_phoneId, "field 'mobileEditText'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, com.soldemex.trafficsound.R.id.edit_address_checkBoxId, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, com.soldemex.trafficsound.R.id.edit_address_deleteId, "field 'deleteTextView' and method 'onClick'");
    target.deleteTextView = Utils.castView(view, com.soldemex.trafficsound.R.id.edit_address_deleteId, "field 'deleteTextView'", TextView.class);
    view7f090570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field in the activity, only this listener, so it is tracked here
    // alone.
    view = Utils.findRequiredView(source, com.soldemex.trafficsound.R.id.go_back_btn, "method 'onClick'");
    view7f0906d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditAddressActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding on to its views after unbinding.
    target.titleTextView = null;
    target.rightTextView = null;
    target.addressSelector = null;
    target.detailAddressEditText = null;
    target.nameEditText = null;
    target.mobileEditText = null;
    target.checkBox = null;
    target.deleteTextView = null;

    // Removing each listener drops the anonymous class's reference to the activity.
    view7f09123a.setOnClickListener(null);
    view7f09123a = null;
    view7f090574.setOnClickListener(null);
    view7f090574 = null;
    view7f090570.setOnClickListener(null);
    view7f090570 = null;
    view7f0906d1.setOnClickListener(null);
    view7f0906d1 = null;
  }
}
