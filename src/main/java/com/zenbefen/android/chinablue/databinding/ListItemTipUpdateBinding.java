/*
 * Typed entry point for the list_item_tip_update layout. It exposes no view fields or variables,
 * only static inflate and bind methods that reach ViewDataBinding with
 * R.layout.list_item_tip_update. The shorter overloads pass DataBindingUtil.getDefaultComponent(),
 * and the overloads that take a component are deprecated.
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
 * Base type for the list_item_tip_update layout. None of its views is used through the binding.
 */
public abstract class ListItemTipUpdateBinding extends ViewDataBinding {
  /**
   * No views are passed in, so a subclass keeps the views it needs in its own private fields.
   */
  protected ListItemTipUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListItemTipUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTipUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemTipUpdateBinding>inflateInternal(inflater, R.layout.list_item_tip_update, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTipUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTipUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the caller must add binding.getRoot() to a parent itself.
    return ViewDataBinding.<ListItemTipUpdateBinding>inflateInternal(inflater, R.layout.list_item_tip_update, null, false, component);
  }

  public static ListItemTipUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTipUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view of this layout. ViewDataBinding.bind uses the layout id to pick the
    // binding.
    return (ListItemTipUpdateBinding)bind(component, view, R.layout.list_item_tip_update);
  }
}
