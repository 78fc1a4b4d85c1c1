/*
 * Connects the views of the apply screen's layout to fields of an ApplyActivity and wires two of
 * them to click handlers, then undoes all of it in unbind. The constructor looks up each view by
 * resource id inside the given source view and casts it to the field's type. A missing or wrongly
 * typed view therefore fails when binding happens, not later when the field is used. The two
 * clickable views are also kept in private fields, so unbind can detach their listeners. unbind
 * may run only once after construction.
 */
package com.soldemex.trafficsound.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class ApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind, then nulled by unbind, which is how a second unbind
   * is detected.
   */
  private ApplyActivity target;

  /**
   * Kept apart from target.popSuoshu because unbind clears that field before it removes this
   * view's listener.
   */
  private View viewApplySuoshu;

  private View viewApplySure;

  public ApplyActivity_ViewBinding(final ApplyActivity target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.activity_apply, "field 'rootView'", LinearLayout.class);
    target.rb_police = Utils.findRequiredViewAsType(source, R.id.apply_police, "field 'rb_police'", RadioButton.class);
    target.rb_driver = Utils.findRequiredViewAsType(source, R.id.apply_driver, "field 'rb_driver'", RadioButton.class);
    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_apply, "field 'headerBar'", HeaderBar.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.apply_type, "field 'mRadioGroup'", RadioGroup.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.apply_name, "field 'etName'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.apply_phone_name, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.apply_phone, "field 'etPhone'", EditText.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.apply_carnumber_name, "field 'tvCarNumber'", TextView.class);
    target.etCarNumber = Utils.findRequiredViewAsType(source, R.id.apply_carnumber, "field 'etCarNumber'", EditText.class);
    target.tvZigeNumber = Utils.findRequiredViewAsType(source, R.id.apply_zigenumber_name, "field 'tvZigeNumber'", TextView.class);
    target.etZigeNumber = Utils.findRequiredViewAsType(source, R.id.apply_zigenumber, "field 'etZigeNumber'", EditText.class);
    target.tvSuoshu = Utils.findRequiredViewAsType(source, R.id.apply_suoshu_name, "field 'tvSuoshu'", TextView.class);
    // Looked up untyped first so the same View can be cast into the field and also receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.apply_suoshu, "field 'popSuoshu' and method 'onGetSuoshu'");
    target.popSuoshu = Utils.castView(view, R.id.apply_suoshu, "field 'popSuoshu'", TextView.class);
    viewApplySuoshu = view;
    // The debouncing listener filters repeated rapid taps before forwarding to the activity's
    // onGetSuoshu.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetSuoshu();
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_sure, "field 'mApplySure' and method 'onApplySure'");
    target.mApplySure = Utils.castView(view, R.id.apply_sure, "field 'mApplySure'", LinearLayout.class);
    viewApplySure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApplySure();
      }
    });
    target.tvApplySure = Utils.findRequiredViewAsType(source, R.id.apply_suretext, "field 'tvApplySure'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyActivity target = this.target;
    // Throws on a second unbind, because the first call sets this.target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.rb_police = null;
    target.rb_driver = null;
    target.headerBar = null;
    target.mRadioGroup = null;
    target.etName = null;
    target.tvPhone = null;
    target.etPhone = null;
    target.tvCarNumber = null;
    target.etCarNumber = null;
    target.tvZigeNumber = null;
    target.etZigeNumber = null;
    target.tvSuoshu = null;
    target.popSuoshu = null;
    target.mApplySure = null;
    target.tvApplySure = null;

    // Listeners are removed through the saved views because the target's fields were already
    // nulled above; this also drops each listener's reference to the activity.
    viewApplySuoshu.setOnClickListener(null);
    viewApplySuoshu = null;
    viewApplySure.setOnClickListener(null);
    viewApplySure = null;
  }
}
