/*
 * View fields and static entry points for the dialog_attestation layout. The class holds fifteen
 * public final view references: a content area, an agreement row, edit fields for name, user id,
 * phone and verify code, a close view, a loading indicator and its frame. The concrete subclass
 * finds the views and passes them to the protected constructor, which stores each one once.
 * Callers get an instance from inflate or bind and then read the fields directly.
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
 * Base type for the dialog_attestation layout. It holds the layout's views with ids, filled in by
 * the generated subclass in alphabetical order of their names.
 */
public abstract class DialogAttestationBinding extends ViewDataBinding {
  /**
   * Typed here as a RelativeLayout, while the field of the same name in dialog_attestation_white
   * is a LinearLayout. Code shared by the two dialogs cannot assume one type.
   */
  @NonNull
  public final android.widget.RelativeLayout adRootContent;

  /**
   * An AppCompatImageView, not a compound button, so any checked state must be kept by the caller.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView agreementCheckboxId;

  @NonNull
  public final android.widget.LinearLayout agreementRootId;

  /**
   * A plain TextView, unlike the four editable AppCompatEditText fields below.
   */
  @NonNull
  public final android.widget.TextView curUserPhone;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView dialogCloseId;

  @NonNull
  public final android.widget.LinearLayout dialogContentItemd;

  /**
   * A RoundedShadowLayout from the base library, kept under the name doConfure as it stands in the
   * layout.
   */
  @NonNull
  public final top.onecity.lxh.baselibrary.widget.shadowlayout.RoundedShadowLayout doConfure;

  /**
   * editName, editUserPhone, editUserid and editVerifyCode all share one type. Only their order in
   * the constructor tells them apart.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText editName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText editUserPhone;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText editUserid;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText editVerifyCode;

  /**
   * Despite the getter-like name, this is a field that holds an AppCompatTextView.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView getVerifyCode;

  /**
   * An IosIndicatorView. The separate FrameLayout field below is a distinct view.
   */
  @NonNull
  public final com.fenmevik.chinabluenews.ui.IosIndicatorView iosloadinglayoutId;

  @NonNull
  public final android.widget.FrameLayout loadinglayoutIdItemId;

  @NonNull
  public final android.widget.TextView userAgreement2;

  /**
   * The parameters follow the same alphabetical order as the fields. The subclass must pass its
   * views in exactly this order, because neighbouring parameters of one type, such as the four
   * edit fields, would swap without any error.
   */
  protected DialogAttestationBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.RelativeLayout adRootContent
      , androidx.appcompat.widget.AppCompatImageView agreementCheckboxId
      , android.widget.LinearLayout agreementRootId
      , android.widget.TextView curUserPhone
      , androidx.appcompat.widget.AppCompatImageView dialogCloseId
      , android.widget.LinearLayout dialogContentItemd
      , top.onecity.lxh.baselibrary.widget.shadowlayout.RoundedShadowLayout doConfure
      , androidx.appcompat.widget.AppCompatEditText editName
      , androidx.appcompat.widget.AppCompatEditText editUserPhone
      , androidx.appcompat.widget.AppCompatEditText editUserid
      , androidx.appcompat.widget.AppCompatEditText editVerifyCode
      , androidx.appcompat.widget.AppCompatTextView getVerifyCode
      , com.fenmevik.chinabluenews.ui.IosIndicatorView iosloadinglayoutId
      , android.widget.FrameLayout loadinglayoutIdItemId
      , android.widget.TextView userAgreement2) {
    // The local field count goes to ViewDataBinding, which uses it to size its tracking of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is assigned once. The fields are final, so the references cannot change for the
    // life of the binding.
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
    this.iosloadinglayoutId = iosloadinglayoutId;
    this.loadinglayoutIdItemId = loadinglayoutIdItemId;
    this.userAgreement2 = userAgreement2;
  }

  @NonNull
  public static DialogAttestationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAttestationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the view is added to root. Otherwise root only supplies layout
    // params.
    return ViewDataBinding.<DialogAttestationBinding>inflateInternal(inflater, R.layout.dialog_attestation, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAttestationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAttestationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is created detached and has no parent layout params.
    return ViewDataBinding.<DialogAttestationBinding>inflateInternal(inflater, R.layout.dialog_attestation, null, false, component);
  }

  public static DialogAttestationBinding bind(@NonNull View view) {
    // Wraps a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAttestationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_attestation.
    return (DialogAttestationBinding)bind(component, view, R.layout.dialog_attestation);
  }
}
