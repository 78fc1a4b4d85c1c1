/*
 * Declares the abstract binding for the dialog_fragment_confirm_exchange_integral layout. It
 * stores six view references, three typed as ImageView or TextView and the rest as plain View, and
 * gives static factories that either inflate the layout or attach to an existing view. The short
 * overloads supply DataBindingUtil.getDefaultComponent() and delegate. Only the two overloads that
 * take a component reach ViewDataBinding.inflateInternal, passing
 * R.layout.dialog_fragment_confirm_exchange_integral.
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
 * Base type for the dialog_fragment_confirm_exchange_integral layout. It holds the views
 * commonImg, detailItemDesc, detailItemDescScroll, dialogCommonCloseId, dialogCommonContentId and
 * dialogConfirmExchange.
 */
public abstract class DialogFragmentConfirmExchangeIntegralBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView commonImg;

  @NonNull
  public final android.widget.TextView detailItemDesc;

  @NonNull
  public final android.view.View detailItemDescScroll;

  @NonNull
  public final android.view.View dialogCommonCloseId;

  @NonNull
  public final android.widget.TextView dialogCommonContentId;

  @NonNull
  public final android.view.View dialogConfirmExchange;

  /**
   * Each argument fills the public final field of the same name. The first three are forwarded to
   * ViewDataBinding, which keeps the component and root and sets up tracking for _localFieldCount
   * observable fields.
   */
  protected DialogFragmentConfirmExchangeIntegralBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView commonImg
      , android.widget.TextView detailItemDesc
      , android.view.View detailItemDescScroll
      , android.view.View dialogCommonCloseId
      , android.widget.TextView dialogCommonContentId
      , android.view.View dialogConfirmExchange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonImg = commonImg;
    this.detailItemDesc = detailItemDesc;
    this.detailItemDescScroll = detailItemDescScroll;
    this.dialogCommonCloseId = dialogCommonCloseId;
    this.dialogCommonContentId = dialogCommonContentId;
    this.dialogConfirmExchange = dialogConfirmExchange;
  }

  /**
   * A null root with attachToRoot true has nothing to attach to, so the view is returned detached.
   * A non-null root supplies layout params either way.
   */
  @NonNull
  public static DialogFragmentConfirmExchangeIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentConfirmExchangeIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentConfirmExchangeIntegralBinding>inflateInternal(inflater, R.layout.dialog_fragment_confirm_exchange_integral, root, attachToRoot, component);
  }

  /**
   * Passes no parent and no attachment, so the caller decides where the returned root view goes.
   */
  @NonNull
  public static DialogFragmentConfirmExchangeIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentConfirmExchangeIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentConfirmExchangeIntegralBinding>inflateInternal(inflater, R.layout.dialog_fragment_confirm_exchange_integral, null, false, component);
  }

  /**
   * Use this for a view that was inflated from this layout by other means, such as a fragment's
   * own inflation.
   */
  public static DialogFragmentConfirmExchangeIntegralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentConfirmExchangeIntegralBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the layout-id lookup is cast, so a view from another layout does not yield a
    // binding of this type.
    return (DialogFragmentConfirmExchangeIntegralBinding)bind(component, view, R.layout.dialog_fragment_confirm_exchange_integral);
  }
}
