/*
 * Holds the IosLoadingLayout and RecyclerView of the fragment_item_sign_month layout, and offers
 * static inflate and bind factories. The non-deprecated overloads take DataBindingUtil's default
 * component and delegate to the deprecated ones. The two-argument inflate inflates the layout
 * resource without a parent through ViewDataBinding.inflateInternal. bind wraps a view already
 * built from that layout, so it must be the layout's root.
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
 * Base type for the fragment_item_sign_month layout. It holds the views iosLoading and
 * recyclerView.
 */
public abstract class FragmentItemSignMonthBinding extends ViewDataBinding {
  @NonNull
  public final com.fenmevik.chinabluenews.ui.IosLoadingLayout iosLoading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The order is iosLoading, then recyclerView, matching slots 1 and 2 in the subclass; both are
   * stored once in final fields.
   */
  protected FragmentItemSignMonthBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.fenmevik.chinabluenews.ui.IosLoadingLayout iosLoading
      , androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iosLoading = iosLoading;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentItemSignMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the inflated layout to root only if attachToRoot is true; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemSignMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentItemSignMonthBinding>inflateInternal(inflater, R.layout.fragment_item_sign_month, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentItemSignMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemSignMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the result is detached, and the root's XML layout
    // parameters go unused.
    return ViewDataBinding.<FragmentItemSignMonthBinding>inflateInternal(inflater, R.layout.fragment_item_sign_month, null, false, component);
  }

  public static FragmentItemSignMonthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItemSignMonthBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is made for the view; the cast assumes it is this type.
    return (FragmentItemSignMonthBinding)bind(component, view, R.layout.fragment_item_sign_month);
  }
}
