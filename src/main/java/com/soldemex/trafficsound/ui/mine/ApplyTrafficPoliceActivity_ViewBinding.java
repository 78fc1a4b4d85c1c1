/*
 * Finds the form's seven views under a root view and assigns them to the activity. It attaches
 * debouncing click listeners to btn_commit, ll_detachment and rl_back, and each listener forwards
 * the click to target.onClick, which switches on the view id. unbind works only once: it nulls the
 * fields and detaches the three listeners.
 */
package com.soldemex.trafficsound.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class ApplyTrafficPoliceActivity_ViewBinding implements Unbinder {
  private ApplyTrafficPoliceActivity target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners later.
   */
  private View view7f09044b;

  private View view7f090834;

  private View view7f090b66;

  public ApplyTrafficPoliceActivity_ViewBinding(ApplyTrafficPoliceActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyTrafficPoliceActivity_ViewBinding(final ApplyTrafficPoliceActivity target,
      View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCarNumber = Utils.findRequiredViewAsType(source, R.id.et_car_number, "field 'etCarNumber'", EditText.class);
    target.etCertificate = Utils.findRequiredViewAsType(source, R.id.et_certificate, "field 'etCertificate'", EditText.class);
    target.tvDetachment = Utils.findRequiredViewAsType(source, R.id.tv_detachment, "field 'tvDetachment'", TextView.class);
    // btn_commit is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view7f09044b = view;
    // DebouncingOnClickListener runs doClick only for clicks it does not treat as repeats, so
    // onClick is not called twice for one rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_detachment, "field 'llDetachment' and method 'onClick'");
    target.llDetachment = Utils.castView(view, R.id.ll_detachment, "field 'llDetachment'", LinearLayout.class);
    view7f090834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_back has no field on the activity; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view7f090b66 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyTrafficPoliceActivity target = this.target;
    // target is nulled before anything else, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.etCarNumber = null;
    target.etCertificate = null;
    target.tvDetachment = null;
    target.btnCommit = null;
    target.llDetachment = null;

    // Removing the listeners means the views no longer call back into the activity after
    // unbinding.
    view7f09044b.setOnClickListener(null);
    view7f09044b = null;
    view7f090834.setOnClickListener(null);
    view7f090834 = null;
    view7f090b66.setOnClickListener(null);
    view7f090b66 = null;
  }
}
