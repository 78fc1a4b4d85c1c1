/*
 * Typed entry point for the live_pre_item_content layout. It has no view fields or variables, only
 * static inflate and bind methods that reach ViewDataBinding with R.layout.live_pre_item_content.
 * The shorter overloads pass DataBindingUtil.getDefaultComponent(), and the overloads that take a
 * component are deprecated.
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
 * Base type for the live_pre_item_content layout. None of its views is used through the binding.
 */
public abstract class LivePreItemContentBinding extends ViewDataBinding {
  /**
   * No views are passed in; the subclass keeps the root itself.
   */
  protected LivePreItemContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LivePreItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivePreItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LivePreItemContentBinding>inflateInternal(inflater, R.layout.live_pre_item_content, root, attachToRoot, component);
  }

  @NonNull
  public static LivePreItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivePreItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the caller must add binding.getRoot() to a parent.
    return ViewDataBinding.<LivePreItemContentBinding>inflateInternal(inflater, R.layout.live_pre_item_content, null, false, component);
  }

  public static LivePreItemContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivePreItemContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view of this layout. ViewDataBinding.bind chooses the binding by the layout
    // id.
    return (LivePreItemContentBinding)bind(component, view, R.layout.live_pre_item_content);
  }
}
