/*
 * View fields and static entry points for the dialog_attestation_white layout. It holds thirteen
 * public final view references: a content area, an agreement row, edit fields for name, user id,
 * phone and verify code, and a close view. Many field names match those in
 * DialogAttestationBinding, but several types differ, and this layout has no loading indicator
 * fields. The concrete subclass locates the views and passes them to the protected constructor,
 * and callers read the fields after inflate or bind.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenbefen.android.chinablue.R;

/**
 * Base type for the dialog_attestation_white layout. It holds the layout's views with ids, filled
 * in by the generated subclass in alphabetical order of their names.
 */
public abstract class DialogAttestationWhiteBinding extends ViewDataBinding {
  /**
   * A LinearLayout here, whereas the field of the same name in dialog_attestation is a
   * RelativeLayout.
   */
  @NonNull
  public final android.widget.LinearLayout adRootContent;

  /**
   * A plain ImageView rather than the AppCompatImageView used in the other attestation layout.
   */
  @NonNull
  public final android.widget.ImageView agreementCheckboxId;

  @NonNull
  public final android.widget.LinearLayout agreementRootId;

  /**
   * A TextView that shows text. The four EditText fields below are the editable inputs.
   */
  @NonNull
  public final android.widget.TextView curUserPhone;

  /**
   * dialogCloseId keeps the AppCompatImageView type, which is the same as in the other attestation
   * layout.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView dialogCloseId;

  /**
   * A SkinCompatLinearLayout, unlike the plain LinearLayout of the same name in the other
   * attestation layout.
   */
  @NonNull
  public final skin.support.widget.SkinCompatLinearLayout dialogContentItemd;

  /**
   * The same RoundedShadowLayout type and name, doConfure, as in the other attestation layout.
   */
  @NonNull
  public final top.onecity.lxh.baselibrary.widget.shadowlayout.RoundedShadowLayout doConfure;

  /**
   * The four edit fields are plain EditText here but AppCompatEditText in the other layout. Code
   * written for the AppCompat type will not accept these.
   */
  @NonNull
  public final android.widget.EditText editName;

  @NonNull
  public final android.widget.EditText editUserPhone;

  @NonNull
  public final android.widget.EditText editUserid;

  @NonNull
  public final android.widget.EditText editVerifyCode;

  /**
   * Despite the getter-like name, this is a field, here a plain TextView.
   */
  @NonNull
  public final android.widget.TextView getVerifyCode;

  @NonNull
  public final android.widget.TextView userAgreement2;

  /**
   * The parameters follow the alphabetical order of the fields. The four EditText parameters are
   * adjacent and share one type, so passing them out of order compiles but binds the wrong views.
   */
  protected DialogAttestationWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout adRootContent
      , android.widget.ImageView agreementCheckboxId
      , android.widget.LinearLayout agreementRootId
      , android.widget.TextView curUserPhone
      , androidx.appcompat.widget.AppCompatImageView dialogCloseId
      , skin.support.widget.SkinCompatLinearLayout dialogContentItemd
      , top.onecity.lxh.baselibrary.widget.shadowlayout.RoundedShadowLayout doConfure
      , android.widget.EditText editName
      , android.widget.EditText editUserPhone
      , android.widget.EditText editUserid
      , android.widget.EditText editVerifyCode
      , android.widget.TextView getVerifyCode
      , android.widget.TextView userAgreement2) {
    // The local field count goes to ViewDataBinding, which uses it to size its tracking of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Each reference is stored once in a final field and never reassigned.
    this.adRootContent = adRootContent;
    this.agreementCheckboxId = agreementCheckboxId;
    this.agreementRootId = agreementRootId;
    this.curUserPhone = curUserPhone;
    this.dialogCloseId = dialogCloseId;
    this.dialogContentItemd = dialogContentItemd;
    this.doConfure = doConfure;
    this.editName = editName;
    this.editUserPhone = editUserPhone;
    this.editUserid = editUserid;
    this.editVerifyCode = editVerifyCode;
    this.getVerifyCode = getVerifyCode;
    this.userAgreement2 = userAgreement2;
  }

  @NonNull
  public static DialogAttestationWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAttestationWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the view joins root. Otherwise root only supplies layout params.
    return ViewDataBinding.<DialogAttestationWhiteBinding>inflateInternal(inflater, R.layout.dialog_attestation_white, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAttestationWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAttestationWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned view has no parent until the caller adds it.
    return ViewDataBinding.<DialogAttestationWhiteBinding>inflateInternal(inflater, R.layout.dialog_attestation_white, null, false, component);
  }

  public static DialogAttestationWhiteBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAttestationWhiteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_attestation_white.
    return (DialogAttestationWhiteBinding)bind(component, view, R.layout.dialog_attestation_white);
  }
}
