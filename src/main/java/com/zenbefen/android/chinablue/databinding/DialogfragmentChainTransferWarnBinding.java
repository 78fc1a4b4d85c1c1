/*
 * Gives typed access to the two views of the dialogfragment_chain_transfer_warn layout, plus
 * static ways to get a binding for it. Each inflate overload without a component fills in
 * DataBindingUtil's default component and forwards to an overload that calls inflateInternal with
 * this layout's id. The two bind overloads do the same for a view that is already inflated. A
 * subclass passes the found views to the protected constructor, which stores each one once in a
 * final field.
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
 * Base type for the dialogfragment_chain_transfer_warn layout. It holds the views confirm and
 * goBack.
 */
public abstract class DialogfragmentChainTransferWarnBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View confirm;

  @NonNull
  public final android.view.View goBack;

  /**
   * Subclasses pass the views they found to this constructor. _localFieldCount is the number of
   * observed fields the base type tracks.
   */
  protected DialogfragmentChainTransferWarnBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View confirm
      , android.view.View goBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.goBack = goBack;
  }

  @NonNull
  public static DialogfragmentChainTransferWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root only supplies layout parameters. If it is true, the inflated
    // view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogfragmentChainTransferWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogfragmentChainTransferWarnBinding>inflateInternal(inflater, R.layout.dialogfragment_chain_transfer_warn, root, attachToRoot, component);
  }

  @NonNull
  public static DialogfragmentChainTransferWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogfragmentChainTransferWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot set to false, the inflated view gets no parent layout
    // parameters and stays detached.
    return ViewDataBinding.<DialogfragmentChainTransferWarnBinding>inflateInternal(inflater, R.layout.dialogfragment_chain_transfer_warn, null, false, component);
  }

  public static DialogfragmentChainTransferWarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogfragmentChainTransferWarnBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout. The cast narrows the general binding that bind
    // returns to this type.
    return (DialogfragmentChainTransferWarnBinding)bind(component, view, R.layout.dialogfragment_chain_transfer_warn);
  }
}
