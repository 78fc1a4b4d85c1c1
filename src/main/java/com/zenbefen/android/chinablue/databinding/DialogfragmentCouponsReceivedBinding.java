/*
 * Exposes the close and writeOff views of the dialogfragment_coupons_received layout and offers
 * static factories for the binding. The inflate overloads without a component use
 * DataBindingUtil's default component and pass the layout id to inflateInternal. The bind
 * overloads instead wrap a view that is already inflated. Views reach the final fields only
 * through the protected constructor, which a subclass calls once with the views it located.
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
 * Base type for the dialogfragment_coupons_received layout. It holds the views close and writeOff.
 */
public abstract class DialogfragmentCouponsReceivedBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View close;

  @NonNull
  public final android.view.View writeOff;

  /**
   * Each view is stored exactly once here. _localFieldCount tells the base type how many
   * observable fields to watch.
   */
  protected DialogfragmentCouponsReceivedBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View close
      , android.view.View writeOff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.writeOff = writeOff;
  }

  @NonNull
  public static DialogfragmentCouponsReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The attachToRoot flag decides whether the new view is added to root or only takes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogfragmentCouponsReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogfragmentCouponsReceivedBinding>inflateInternal(inflater, R.layout.dialogfragment_coupons_received, root, attachToRoot, component);
  }

  @NonNull
  public static DialogfragmentCouponsReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogfragmentCouponsReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the returned root view is unattached and has no parent layout
    // parameters.
    return ViewDataBinding.<DialogfragmentCouponsReceivedBinding>inflateInternal(inflater, R.layout.dialogfragment_coupons_received, null, false, component);
  }

  public static DialogfragmentCouponsReceivedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogfragmentCouponsReceivedBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from this layout yields a binding of this type, and the cast narrows
    // the result.
    return (DialogfragmentCouponsReceivedBinding)bind(component, view, R.layout.dialogfragment_coupons_received);
  }
}
