/*
 * Binds DrivingLicenseActivity's annotated fields and click methods to views found under a root
 * view, and undoes that in unbind. Every view is looked up as required, so a missing ID makes
 * binding fail. The two image views and four layout views get DebouncingOnClickListeners that call
 * pickIdReverse or clickView. The six clickable views are kept in fields only so unbind can remove
 * their listeners.
 */
package com.soldemex.trafficsound.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

public class DrivingLicenseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private DrivingLicenseActivity target;

  private View ivIdcardReverseView;
  private View ivIdcardFrontView;
  private View llDrivingStartView;
  private View llDrivingEndView;
  private View btnCommitView;
  private View rlBackView;

  /**
   * Activity form: searches the window's decor view, so it only works once setContentView has
   * inflated the layout.
   */
  public DrivingLicenseActivity_ViewBinding(DrivingLicenseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DrivingLicenseActivity_ViewBinding(final DrivingLicenseActivity target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etOwner = Utils.findRequiredViewAsType(source, R.id.et_owner, "field 'etOwner'", EditText.class);
    target.etBrand = Utils.findRequiredViewAsType(source, R.id.et_brand, "field 'etBrand'", EditText.class);
    target.etIdentifier = Utils.findRequiredViewAsType(source, R.id.et_identifier, "field 'etIdentifier'", EditText.class);
    target.etEngineNumber = Utils.findRequiredViewAsType(source, R.id.et_engine_number, "field 'etEngineNumber'", EditText.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    // Each image view is both a field and a click target, so it is found once, cast for the field
    // and reused for the listener; the description string names both uses for the lookup's error
    // message.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_idcard_reverse, "field 'ivIdcardReverse' and method 'pickIdReverse'");
    target.ivIdcardReverse = Utils.castView(view, R.id.iv_idcard_reverse, "field 'ivIdcardReverse'", ImageView.class);
    ivIdcardReverseView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a rapid
    // double tap calls the activity method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickIdReverse(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_front, "field 'ivIdcardFront' and method 'pickIdReverse'");
    target.ivIdcardFront = Utils.castView(view, R.id.iv_idcard_front, "field 'ivIdcardFront'", ImageView.class);
    ivIdcardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickIdReverse(p0);
      }
    });
    // These four layout views have no field in the activity; they only route clicks, and clickView
    // tells them apart by ID.
    view = Utils.findRequiredView(source, R.id.ll_driving_start, "method 'clickView'");
    llDrivingStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_driving_end, "method 'clickView'");
    llDrivingEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'clickView'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'clickView'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DrivingLicenseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etOwner = null;
    target.etBrand = null;
    target.etIdentifier = null;
    target.etEngineNumber = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.ivIdcardReverse = null;
    target.ivIdcardFront = null;

    ivIdcardReverseView.setOnClickListener(null);
    ivIdcardReverseView = null;
    ivIdcardFrontView.setOnClickListener(null);
    ivIdcardFrontView = null;
    llDrivingStartView.setOnClickListener(null);
    llDrivingStartView = null;
    llDrivingEndView.setOnClickListener(null);
    llDrivingEndView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
