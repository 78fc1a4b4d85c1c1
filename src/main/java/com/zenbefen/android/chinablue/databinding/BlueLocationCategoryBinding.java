/*
 * Exposes the LoadingLayout of the blue_location_category layout as baseLoadingView and provides
 * the ways to create or attach the binding. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on; the rest hand this layout's id to
 * ViewDataBinding.inflateInternal or bind, which construct the concrete subclass and supply the
 * LoadingLayout to the constructor.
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
 * Base type for the blue_location_category layout. It holds the view baseLoadingView.
 */
public abstract class BlueLocationCategoryBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned, so callers can keep the reference across
   * rebinds.
   */
  @NonNull
  public final top.onecity.lxh.baselibrary.widget.LoadingLayout baseLoadingView;

  protected BlueLocationCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
      , top.onecity.lxh.baselibrary.widget.LoadingLayout baseLoadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLoadingView = baseLoadingView;
  }

  @NonNull
  public static BlueLocationCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueLocationCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout params; attachToRoot alone decides whether the new tree is
    // added to it.
    return ViewDataBinding.<BlueLocationCategoryBinding>inflateInternal(inflater, R.layout.blue_location_category, root, attachToRoot, component);
  }

  @NonNull
  public static BlueLocationCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueLocationCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BlueLocationCategoryBinding>inflateInternal(inflater, R.layout.blue_location_category, null, false, component);
  }

  public static BlueLocationCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueLocationCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the layout id maps to a subclass of this type.
    return (BlueLocationCategoryBinding)bind(component, view, R.layout.blue_location_category);
  }
}
