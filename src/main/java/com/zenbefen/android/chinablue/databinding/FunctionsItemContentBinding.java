/*
 * Base binding type for the functions_item_content layout, exposing its one RecyclerView as the
 * field list. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.functions_item_content, supplying the default component, and a null unattached parent,
 * where the caller omits them. The bind overloads wrap a view already inflated from this layout.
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
 * Base type for the functions_item_content layout. It holds the view list.
 */
public abstract class FunctionsItemContentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  /**
   * Stores the RecyclerView the subclass found; the other arguments go straight to
   * ViewDataBinding.
   */
  protected FunctionsItemContentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  @NonNull
  public static FunctionsItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FunctionsItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FunctionsItemContentBinding>inflateInternal(inflater, R.layout.functions_item_content, root, attachToRoot, component);
  }

  @NonNull
  public static FunctionsItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FunctionsItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<FunctionsItemContentBinding>inflateInternal(inflater, R.layout.functions_item_content, null, false, component);
  }

  public static FunctionsItemContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FunctionsItemContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from functions_item_content, cast to this type.
    return (FunctionsItemContentBinding)bind(component, view, R.layout.functions_item_content);
  }
}
