/*
 * Exposes the eight views of the dialog_link_attestation layout as public final fields, filled
 * once through the protected constructor. Callers get an instance in one of two ways. inflate
 * turns the layout resource into a view tree, while bind wraps a view that already exists. Both
 * route through ViewDataBinding, and the shorter overloads only add
 * DataBindingUtil.getDefaultComponent() as the component.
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
 * Base type for the dialog_link_attestation layout. It holds the views agreementCheckbox, closeId,
 * confirm, iosLoading, userAgreement, userIdCard, userName and userPhone.
 */
public abstract class DialogLinkAttestationBinding extends ViewDataBinding {
  /**
   * Typed ImageView, which has no checked state of its own.
   */
  @NonNull
  public final android.widget.ImageView agreementCheckbox;

  /**
   * Typed as plain View, like confirm, so only View methods such as click listeners apply without
   * a cast.
   */
  @NonNull
  public final android.view.View closeId;

  @NonNull
  public final android.view.View confirm;

  /**
   * Declared with its own class type, so the subclass cast throws ClassCastException if the layout
   * holds a different view at this id.
   */
  @NonNull
  public final com.fenmevik.chinabluenews.ui.IosLoadingLayout iosLoading;

  @NonNull
  public final android.widget.TextView userAgreement;

  @NonNull
  public final android.widget.TextView userIdCard;

  @NonNull
  public final android.widget.TextView userName;

  @NonNull
  public final android.widget.TextView userPhone;

  /**
   * The argument order must match the order in which the subclass passes bindings[1] to
   * bindings[8]. Swapping two TextView parameters would still compile but wire the wrong views.
   */
  protected DialogLinkAttestationBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView agreementCheckbox
      , android.view.View closeId
      , android.view.View confirm
      , com.fenmevik.chinabluenews.ui.IosLoadingLayout iosLoading
      , android.widget.TextView userAgreement
      , android.widget.TextView userIdCard
      , android.widget.TextView userName
      , android.widget.TextView userPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementCheckbox = agreementCheckbox;
    this.closeId = closeId;
    this.confirm = confirm;
    this.iosLoading = iosLoading;
    this.userAgreement = userAgreement;
    this.userIdCard = userIdCard;
    this.userName = userName;
    this.userPhone = userPhone;
  }

  @NonNull
  public static DialogLinkAttestationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLinkAttestationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves R.layout.dialog_link_attestation; component is typed Object and may be null.
    return ViewDataBinding.<DialogLinkAttestationBinding>inflateInternal(inflater, R.layout.dialog_link_attestation, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLinkAttestationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLinkAttestationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, no parent applies the root's XML layout params.
    return ViewDataBinding.<DialogLinkAttestationBinding>inflateInternal(inflater, R.layout.dialog_link_attestation, null, false, component);
  }

  public static DialogLinkAttestationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLinkAttestationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the view was laid out from dialog_link_attestation.
    return (DialogLinkAttestationBinding)bind(component, view, R.layout.dialog_link_attestation);
  }
}
