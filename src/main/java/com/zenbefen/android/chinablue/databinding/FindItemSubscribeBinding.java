/*
 * Base binding for the find_item_subscribe layout: it carries no variables and exposes the
 * layout's RecyclerView as the list field. Static inflate and bind methods build or wrap the view,
 * and the overloads without a component pass DataBindingUtil.getDefaultComponent() on to the ones
 * that take it.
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
 * Base type for the find_item_subscribe layout. It holds the view list.
 */
public abstract class FindItemSubscribeBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass finds by the list id.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  protected FindItemSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  @NonNull
  public static FindItemSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FindItemSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FindItemSubscribeBinding>inflateInternal(inflater, R.layout.find_item_subscribe, root, attachToRoot, component);
  }

  @NonNull
  public static FindItemSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FindItemSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root view itself.
    return ViewDataBinding.<FindItemSubscribeBinding>inflateInternal(inflater, R.layout.find_item_subscribe, null, false, component);
  }

  public static FindItemSubscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FindItemSubscribeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from find_item_subscribe.
    return (FindItemSubscribeBinding)bind(component, view, R.layout.find_item_subscribe);
  }
}
