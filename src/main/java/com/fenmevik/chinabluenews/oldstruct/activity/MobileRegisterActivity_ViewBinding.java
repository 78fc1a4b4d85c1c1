/*
 * Binds the views of MobileRegisterActivity's layout to the activity's fields and wires up its
 * click handling. The constructor looks up each id under a root view, casts the view to the
 * field's type and stores it on the target. For seven clickable views it also attaches a
 * debouncing listener that forwards to target.onClick, so the activity tells clicks apart by view
 * id. Those clickable views are kept in this object's own fields, so unbind can detach their
 * listeners after nulling the target's fields.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.ui.ClearEditText;
import com.fenmevik.chinabluenews.ui.IosLoadingLayout;
import com.fenmevik.chinabluenews.ui.VerificationCodeView;
import com.soldemex.trafficsound.R;

public class MobileRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as cleared and makes a second unbind throw.
   */
  private MobileRegisterActivity target;

  /**
   * Each of these view fields is kept only so unbind can remove the listener attached to it. For
   * user_agreement2, privacy_policy and the update-banded-mobile confirm view they are the only
   * reference, since the activity has no field for those.
   */
  private View view7f091294;

  private View view7f091295;

  private View view7f0911b1;

  private View view7f0906d1;

  private View view7f0912cb;

  private View view7f090d1c;

  private View view7f090366;

  /**
   * Uses the window's decor view as the search root, so any id anywhere in the activity's window
   * can be found. The content view must already be set, or each required lookup fails.
   */
  @UiThread
  public MobileRegisterActivity_ViewBinding(MobileRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws an IllegalStateException quoting the description string when the
   * id is absent under source. castView and findRequiredViewAsType also throw when the view is not
   * of the requested class, so a layout missing any of these ids fails here rather than later with
   * a null field.
   */
  @UiThread
  public MobileRegisterActivity_ViewBinding(final MobileRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.ceUserRegisterMobilePhone = Utils.findRequiredViewAsType(source, R.id.ce_user_register_mobile_phone, "field 'ceUserRegisterMobilePhone'", ClearEditText.class);
    target.ceUserRegisterVerifyCode = Utils.findRequiredViewAsType(source, R.id.ce_user_register_verify_code, "field 'ceUserRegisterVerifyCode'", VerificationCodeView.class);
    // One lookup serves both the field and the click binding. The view is saved to view7f091294
    // before the listener is attached, so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.tv_user_register_get_confirm_code, "field 'tvUserRegisterGetConfirmCode' and method 'onClick'");
    target.tvUserRegisterGetConfirmCode = Utils.castView(view, R.id.tv_user_register_get_confirm_code, "field 'tvUserRegisterGetConfirmCode'", TextView.class);
    view7f091294 = view;
    // ButterKnife's debouncing listener filters out rapid repeat taps before calling doClick, and
    // all seven listeners call the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTipNumber = Utils.findRequiredViewAsType(source, R.id.text_tip_number, "field 'textTipNumber'", TextView.class);
    target.ceUserRegisterPassword = Utils.findRequiredViewAsType(source, R.id.ce_user_register_password, "field 'ceUserRegisterPassword'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_user_register_next_step, "field 'tvUserRegisterNextStep' and method 'onClick'");
    target.tvUserRegisterNextStep = Utils.castView(view, R.id.tv_user_register_next_step, "field 'tvUserRegisterNextStep'", ImageView.class);
    view7f091295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMobileRegisterTitle = Utils.findRequiredViewAsType(source, R.id.text_tip_register, "field 'tvMobileRegisterTitle'", TextView.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.text_tip_type, "field 'mTopTitle'", TextView.class);
    target.verifyCodeRoot = Utils.findRequiredViewAsType(source, R.id.ce_user_register_verify_code_root, "field 'verifyCodeRoot'", RelativeLayout.class);
    // Stored without a cast, so any view class in the layout is accepted for this id.
    target.updateBandedMobileRoot = Utils.findRequiredView(source, R.id.ce_user_register_update_banded_mobile_root, "field 'updateBandedMobileRoot'");
    target.updateBandedMobileEdit = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'updateBandedMobileEdit'", ClearEditText.class);
    target.updateBandedVerifyEdit = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'updateBandedVerifyEdit'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'updateBandedVerifyBtn' and method 'onClick'");
    target.updateBandedVerifyBtn = Utils.castView(view, R.id.tv_get_code, "field 'updateBandedVerifyBtn'", CustomSkinTextView.class);
    view7f0911b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_back_btn, "field 'go_back_btn' and method 'onClick'");
    target.go_back_btn = Utils.castView(view, R.id.go_back_btn, "field 'go_back_btn'", ImageView.class);
    view7f0906d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.agreement_checkboxId, "field 'checkBox'", AppCompatCheckBox.class);
    target.agreementView = Utils.findRequiredView(source, R.id.agreement_rootId, "field 'agreementView'");
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.mobile_register_activity_loading, "field 'loadingView'", IosLoadingLayout.class);
    // These three ids have only a click binding and no field on the activity.
    view = Utils.findRequiredView(source, R.id.user_agreement2, "method 'onClick'");
    view7f0912cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'onClick'");
    view7f090d1c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ce_user_register_update_banded_mobile_confirm, "method 'onClick'");
    view7f090366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reads the target into a local and clears this.target before touching the views, so a second
   * call hits the null check and throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    MobileRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views; code that reads these fields after
    // unbind gets null.
    target.ceUserRegisterMobilePhone = null;
    target.ceUserRegisterVerifyCode = null;
    target.tvUserRegisterGetConfirmCode = null;
    target.textTipNumber = null;
    target.ceUserRegisterPassword = null;
    target.tvUserRegisterNextStep = null;
    target.tvMobileRegisterTitle = null;
    target.mTopTitle = null;
    target.verifyCodeRoot = null;
    target.updateBandedMobileRoot = null;
    target.updateBandedMobileEdit = null;
    target.updateBandedVerifyEdit = null;
    target.updateBandedVerifyBtn = null;
    target.go_back_btn = null;
    target.checkBox = null;
    target.agreementView = null;
    target.loadingView = null;

    // Removing each listener breaks the view-to-activity link held by the anonymous listener,
    // which captures target; the order among the views does not matter.
    view7f091294.setOnClickListener(null);
    view7f091294 = null;
    view7f091295.setOnClickListener(null);
    view7f091295 = null;
    view7f0911b1.setOnClickListener(null);
    view7f0911b1 = null;
    view7f0906d1.setOnClickListener(null);
    view7f0906d1 = null;
    view7f0912cb.setOnClickListener(null);
    view7f0912cb = null;
    view7f090d1c.setOnClickListener(null);
    view7f090d1c = null;
    view7f090366.setOnClickListener(null);
    view7f090366 = null;
  }
}
