/*
 * Factory and base type for the item_banner_carousel layout, which exposes no view fields. The two
 * non-deprecated inflate overloads delegate with DataBindingUtil.getDefaultComponent(), and every
 * path ends in ViewDataBinding with R.layout.item_banner_carousel. The library then builds the
 * subclass that matches that id. Callers reach the layout's views through getRoot().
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
 * Base type for the item_banner_carousel layout. None of its views is used through the binding.
 */
public abstract class ItemBannerCarouselBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding. With no views to store, the subclass can call it with just
   * the component, the root and zero local fields.
   */
  protected ItemBannerCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemBannerCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with root null, the layout root's
    // LayoutParams are not applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast to ItemBannerCarouselBinding relies on the library mapping this layout id to a
    // subclass of this type.
    return ViewDataBinding.<ItemBannerCarouselBinding>inflateInternal(inflater, R.layout.item_banner_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBannerCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches getRoot() later.
    return ViewDataBinding.<ItemBannerCarouselBinding>inflateInternal(inflater, R.layout.item_banner_carousel, null, false, component);
  }

  public static ItemBannerCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBannerCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an item_banner_carousel layout, since the binder is chosen by the
    // layout id passed here.
    return (ItemBannerCarouselBinding)bind(component, view, R.layout.item_banner_carousel);
  }
}
