/*
 * Holds the cancel and confirm views of the dialogfragment_sign_month_confirm layout and the
 * static ways to obtain the binding. Inflate overloads without a component fill in
 * DataBindingUtil's default component and hand the layout id to inflateInternal. The bind
 * overloads work on a view that is already inflated. Both views are set once, through the
 * protected constructor that a subclass calls with the views it located.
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
 * Base type for the dialogfragment_sign_month_confirm layout. It holds the views cancel and
 * confirm.
 */
public abstract class DialogfragmentSignMonthConfirmBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View cancel;

  @NonNull
  public final android.view.View confirm;

  /**
   * A subclass passes cancel first and confirm second. _localFieldCount is the number of observed
   * fields for the base type.
   */
  protected DialogfragmentSignMonthConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View cancel
      , android.view.View confirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
  }

  @NonNull
  public static DialogfragmentSignMonthConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root. Otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogfragmentSignMonthConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogfragmentSignMonthConfirmBinding>inflateInternal(inflater, R.layout.dialogfragment_sign_month_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogfragmentSignMonthConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogfragmentSignMonthConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the inflated view is left detached and has no parent layout
    // parameters.
    return ViewDataBinding.<DialogfragmentSignMonthConfirmBinding>inflateInternal(inflater, R.layout.dialogfragment_sign_month_confirm, null, false, component);
  }

  public static DialogfragmentSignMonthConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogfragmentSignMonthConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // A view from another layout cannot produce this type. The cast narrows the general binding to
    // this one.
    return (DialogfragmentSignMonthConfirmBinding)bind(component, view, R.layout.dialogfragment_sign_month_confirm);
  }
}
