/*
 * Exposes the go_back and ios_loading views of the activity_chain_transfer_status layout as typed
 * final fields and offers inflate and bind entry points for that layout. The constructor receives
 * both views already located by the concrete binding, so the fields are set before any caller sees
 * the object. Overloads without a component argument forward DataBindingUtil's default component
 * and finish in ViewDataBinding helpers keyed by the layout id.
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
 * Base type for the activity_chain_transfer_status layout. It holds the views goBack and
 * iosLoading.
 */
public abstract class ActivityChainTransferStatusBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View goBack;

  /**
   * Typed as LoadingLayout; the concrete binding casts slot 2 to this class, so the layout must
   * use it for ios_loading.
   */
  @NonNull
  public final com.fenmevik.chinabluenews.ui.LoadingLayout iosLoading;

  /**
   * Views follow the field count in declaration order; the concrete binding supplies them from its
   * slot array.
   */
  protected ActivityChainTransferStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View goBack
      , com.fenmevik.chinabluenews.ui.LoadingLayout iosLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goBack = goBack;
    this.iosLoading = iosLoading;
  }

  @NonNull
  public static ActivityChainTransferStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component path; attachToRoot decides whether the inflated tree joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChainTransferStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChainTransferStatusBinding>inflateInternal(inflater, R.layout.activity_chain_transfer_status, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChainTransferStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChainTransferStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChainTransferStatusBinding>inflateInternal(inflater, R.layout.activity_chain_transfer_status, null, false, component);
  }

  public static ActivityChainTransferStatusBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout rather than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChainTransferStatusBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChainTransferStatusBinding)bind(component, view, R.layout.activity_chain_transfer_status);
  }
}
