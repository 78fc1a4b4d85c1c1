/*
 * Static factories for the blue_news_item_text layout, with no view fields. The inflate overloads
 * reach ViewDataBinding.inflateInternal with this layout's id. The bind overloads wrap an existing
 * view through ViewDataBinding.bind. Overloads without a component use the default one.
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
 * Base type for the blue_news_item_text layout. None of its views is used through the binding.
 */
public abstract class BlueNewsItemTextBinding extends ViewDataBinding {
  /**
   * No view references; the root is reached through getRoot().
   */
  protected BlueNewsItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BlueNewsItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueNewsItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false or root is null, the view is returned unattached.
    return ViewDataBinding.<BlueNewsItemTextBinding>inflateInternal(inflater, R.layout.blue_news_item_text, root, attachToRoot, component);
  }

  @NonNull
  public static BlueNewsItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component form of the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueNewsItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the caller attaches getRoot().
    return ViewDataBinding.<BlueNewsItemTextBinding>inflateInternal(inflater, R.layout.blue_news_item_text, null, false, component);
  }

  public static BlueNewsItemTextBinding bind(@NonNull View view) {
    // Wraps an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueNewsItemTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type after lookup by this layout's id.
    return (BlueNewsItemTextBinding)bind(component, view, R.layout.blue_news_item_text);
  }
}
