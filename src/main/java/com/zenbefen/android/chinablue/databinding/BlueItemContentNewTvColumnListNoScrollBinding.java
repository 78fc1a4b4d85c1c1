/*
 * Holds a typed reference to the single id view, a RecyclerView, of the
 * blue_item_content_new_tv_column_list_no_scroll layout. The static inflate and bind overloads all
 * hand this layout's resource id to the data-binding library, which builds the concrete subclass;
 * that subclass passes the RecyclerView to the protected constructor. Two overloads fill in the
 * default component, and the other two take a component from the caller.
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
 * Base type for the blue_item_content_new_tv_column_list_no_scroll layout. It holds the view
 * recycleviewId.
 */
public abstract class BlueItemContentNewTvColumnListNoScrollBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and fixed for the binding's lifetime.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycleviewId;

  /**
   * The subclass supplies the RecyclerView mapped from slot 1; _localFieldCount sizes the base
   * class's set of observed fields.
   */
  protected BlueItemContentNewTvColumnListNoScrollBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView recycleviewId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleviewId = recycleviewId;
  }

  @NonNull
  public static BlueItemContentNewTvColumnListNoScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which stays null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentNewTvColumnListNoScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root the inflated tree takes layout params from root and is added to it when
    // attachToRoot is true.
    return ViewDataBinding.<BlueItemContentNewTvColumnListNoScrollBinding>inflateInternal(inflater, R.layout.blue_item_content_new_tv_column_list_no_scroll, root, attachToRoot, component);
  }

  @NonNull
  public static BlueItemContentNewTvColumnListNoScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentNewTvColumnListNoScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and has no parent layout params.
    return ViewDataBinding.<BlueItemContentNewTvColumnListNoScrollBinding>inflateInternal(inflater, R.layout.blue_item_content_new_tv_column_list_no_scroll, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static BlueItemContentNewTvColumnListNoScrollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueItemContentNewTvColumnListNoScrollBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by the inherited bind to this layout's
    // type.
    return (BlueItemContentNewTvColumnListNoScrollBinding)bind(component, view, R.layout.blue_item_content_new_tv_column_list_no_scroll);
  }
}
