/*
 * Base binding type for functions_list_item, a layout with no views exposed as fields and no
 * variables. Its inflate overloads all resolve to ViewDataBinding.inflateInternal with
 * R.layout.functions_list_item, filling in the default component, and a null parent with
 * attachToRoot false, where the caller leaves them out. bind wraps a view already inflated from
 * the layout.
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
 * Base type for the functions_list_item layout. None of its views is used through the binding.
 */
public abstract class FunctionsListItemBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, as there are no view fields to set.
   */
  protected FunctionsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FunctionsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FunctionsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the new tree is added to it.
    return ViewDataBinding.<FunctionsListItemBinding>inflateInternal(inflater, R.layout.functions_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static FunctionsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FunctionsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FunctionsListItemBinding>inflateInternal(inflater, R.layout.functions_list_item, null, false, component);
  }

  public static FunctionsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FunctionsListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or made for view to this type.
    return (FunctionsListItemBinding)bind(component, view, R.layout.functions_list_item);
  }
}
