/*
 * Creates or attaches bindings for the banner_item_padding layout. Both inflate pairs and the bind
 * pair follow one pattern: the form without a component asks DataBindingUtil for its default and
 * delegates to the deprecated form, which hands R.layout.banner_item_padding to ViewDataBinding.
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
 * Base type for the banner_item_padding layout. None of its views is used through the binding.
 */
public abstract class BannerItemPaddingBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; the layout has no child views for this class to store.
   */
  protected BannerItemPaddingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BannerItemPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding built for R.layout.banner_item_padding, typed as this class; the view goes
   * into root only if attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static BannerItemPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BannerItemPaddingBinding>inflateInternal(inflater, R.layout.banner_item_padding, root, attachToRoot, component);
  }

  @NonNull
  public static BannerItemPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerItemPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BannerItemPaddingBinding>inflateInternal(inflater, R.layout.banner_item_padding, null, false, component);
  }

  public static BannerItemPaddingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The lookup is keyed by this layout's id, and the cast narrows the general ViewDataBinding it
   * returns.
   */
  @Deprecated
  public static BannerItemPaddingBinding bind(@NonNull View view, @Nullable Object component) {
    return (BannerItemPaddingBinding)bind(component, view, R.layout.banner_item_padding);
  }
}
