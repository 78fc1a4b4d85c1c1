/*
 * Provides a binding object for the tv_subscrible_item_content layout. It has no view fields and
 * no variables, so it holds only the root and the base class's binding state. The inflate
 * overloads and bind all reach ViewDataBinding with this layout's id, which produces the concrete
 * binding.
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
 * Base type for the tv_subscrible_item_content layout. None of its views is used through the
 * binding.
 */
public abstract class TvSubscribleItemContentBinding extends ViewDataBinding {
  /**
   * The field count comes from the concrete binding, and TvSubscribleItemContentBindingImpl passes
   * 0.
   */
  protected TvSubscribleItemContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses DataBindingUtil's default component, which may be null.
   */
  @NonNull
  public static TvSubscribleItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvSubscribleItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TvSubscribleItemContentBinding>inflateInternal(inflater, R.layout.tv_subscrible_item_content, root, attachToRoot, component);
  }

  @NonNull
  public static TvSubscribleItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and never attaches, so root-level layout_ attributes stay unresolved
   * until the view is added somewhere.
   */
  @NonNull
  @Deprecated
  public static TvSubscribleItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TvSubscribleItemContentBinding>inflateInternal(inflater, R.layout.tv_subscrible_item_content, null, false, component);
  }

  public static TvSubscribleItemContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a tv_subscrible_item_content inflation.
   */
  @Deprecated
  public static TvSubscribleItemContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (TvSubscribleItemContentBinding)bind(component, view, R.layout.tv_subscrible_item_content);
  }
}
