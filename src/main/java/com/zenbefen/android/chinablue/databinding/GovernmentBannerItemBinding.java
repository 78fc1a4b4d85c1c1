/*
 * Base binding type for government_banner_item; the layout has no views exposed as fields and no
 * variables, so the type only carries the factories. The inflate overloads route to
 * ViewDataBinding.inflateInternal with R.layout.government_banner_item, using
 * DataBindingUtil.getDefaultComponent(), and a null parent with no attachment, where the caller
 * gives none. bind wraps a view already inflated from this layout.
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
 * Base type for the government_banner_item layout. None of its views is used through the binding.
 */
public abstract class GovernmentBannerItemBinding extends ViewDataBinding {
  /**
   * Forwards everything to ViewDataBinding; there are no fields to fill.
   */
  protected GovernmentBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GovernmentBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GovernmentBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the tree is returned unattached, root serving only for layout
    // parameters.
    return ViewDataBinding.<GovernmentBannerItemBinding>inflateInternal(inflater, R.layout.government_banner_item, root, attachToRoot, component);
  }

  @NonNull
  public static GovernmentBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GovernmentBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GovernmentBannerItemBinding>inflateInternal(inflater, R.layout.government_banner_item, null, false, component);
  }

  public static GovernmentBannerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GovernmentBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for view as this type.
    return (GovernmentBannerItemBinding)bind(component, view, R.layout.government_banner_item);
  }
}
