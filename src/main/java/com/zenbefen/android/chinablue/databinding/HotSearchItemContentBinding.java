/*
 * Base binding type for hot_search_item_content, exposing its one RecyclerView as serviceList. The
 * inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.hot_search_item_content. DataBindingUtil.getDefaultComponent(), and a null unattached
 * parent, stand in where the caller passes none. The bind overloads wrap a view already inflated
 * from the layout.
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
 * Base type for the hot_search_item_content layout. It holds the view serviceList.
 */
public abstract class HotSearchItemContentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView serviceList;

  /**
   * Keeps the RecyclerView the subclass found; the rest goes to ViewDataBinding unchanged.
   */
  protected HotSearchItemContentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView serviceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serviceList = serviceList;
  }

  @NonNull
  public static HotSearchItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotSearchItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root before it is returned; otherwise root only
    // lends layout parameters.
    return ViewDataBinding.<HotSearchItemContentBinding>inflateInternal(inflater, R.layout.hot_search_item_content, root, attachToRoot, component);
  }

  @NonNull
  public static HotSearchItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotSearchItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the tree comes back detached.
    return ViewDataBinding.<HotSearchItemContentBinding>inflateInternal(inflater, R.layout.hot_search_item_content, null, false, component);
  }

  public static HotSearchItemContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotSearchItemContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for view to this type.
    return (HotSearchItemContentBinding)bind(component, view, R.layout.hot_search_item_content);
  }
}
