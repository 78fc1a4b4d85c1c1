/*
 * Declares the abstract binding for the dialog_fragment_confirm_exchange_integral_ok layout. It
 * holds two plain View references set once in the constructor. The static factories inflate the
 * layout or bind an existing view, and the overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). Inflation goes through ViewDataBinding.inflateInternal
 * with R.layout.dialog_fragment_confirm_exchange_integral_ok, which decides the concrete subclass
 * returned.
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
 * Base type for the dialog_fragment_confirm_exchange_integral_ok layout. It holds the views
 * dialogCommonCloseId and dialogConfirmExchangeOk.
 */
public abstract class DialogFragmentConfirmExchangeIntegralOkBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View dialogCommonCloseId;

  @NonNull
  public final android.view.View dialogConfirmExchangeOk;

  /**
   * Both views are typed as View, so callers needing a narrower type must cast them. The first
   * three arguments go straight to ViewDataBinding.
   */
  protected DialogFragmentConfirmExchangeIntegralOkBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View dialogCommonCloseId
      , android.view.View dialogConfirmExchangeOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCommonCloseId = dialogCommonCloseId;
    this.dialogConfirmExchangeOk = dialogConfirmExchangeOk;
  }

  /**
   * The default component is fetched at each call and handed to the overload that takes a
   * component.
   */
  @NonNull
  public static DialogFragmentConfirmExchangeIntegralOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentConfirmExchangeIntegralOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentConfirmExchangeIntegralOkBinding>inflateInternal(inflater, R.layout.dialog_fragment_confirm_exchange_integral_ok, root, attachToRoot, component);
  }

  /**
   * The root view is created without a parent, so it has no container layout params until it is
   * added somewhere.
   */
  @NonNull
  public static DialogFragmentConfirmExchangeIntegralOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentConfirmExchangeIntegralOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentConfirmExchangeIntegralOkBinding>inflateInternal(inflater, R.layout.dialog_fragment_confirm_exchange_integral_ok, null, false, component);
  }

  /**
   * Binds to an already inflated root of this layout rather than creating new views.
   */
  public static DialogFragmentConfirmExchangeIntegralOkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentConfirmExchangeIntegralOkBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever the layout-id lookup returns, so the view has to come from
    // dialog_fragment_confirm_exchange_integral_ok.
    return (DialogFragmentConfirmExchangeIntegralOkBinding)bind(component, view, R.layout.dialog_fragment_confirm_exchange_integral_ok);
  }
}
