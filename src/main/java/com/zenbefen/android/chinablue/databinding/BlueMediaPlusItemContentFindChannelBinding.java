/*
 * Exposes the headMore view and the serviceList RecyclerView of the
 * blue_media_plus_item_content_find_channel layout, and offers static factories for that layout.
 * The inflate overloads differ only in parent, attach flag and component; each reaches
 * ViewDataBinding.inflateInternal with this layout's id. The bind overloads wrap a view already
 * inflated from the layout. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). The constructor receives the two views from a subclass
 * and stores them once.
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
 * Base type for the blue_media_plus_item_content_find_channel layout. It holds the views headMore
 * and serviceList.
 */
public abstract class BlueMediaPlusItemContentFindChannelBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View headMore;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView serviceList;

  /**
   * The two views must arrive in parameter order. The remaining arguments are forwarded to
   * ViewDataBinding untouched.
   */
  protected BlueMediaPlusItemContentFindChannelBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View headMore
      , androidx.recyclerview.widget.RecyclerView serviceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headMore = headMore;
    this.serviceList = serviceList;
  }

  @NonNull
  public static BlueMediaPlusItemContentFindChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueMediaPlusItemContentFindChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. The new view joins root only when attachToRoot is true.
    return ViewDataBinding.<BlueMediaPlusItemContentFindChannelBinding>inflateInternal(inflater, R.layout.blue_media_plus_item_content_find_channel, root, attachToRoot, component);
  }

  @NonNull
  public static BlueMediaPlusItemContentFindChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueMediaPlusItemContentFindChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller places getRoot() into a hierarchy itself.
    return ViewDataBinding.<BlueMediaPlusItemContentFindChannelBinding>inflateInternal(inflater, R.layout.blue_media_plus_item_content_find_channel, null, false, component);
  }

  public static BlueMediaPlusItemContentFindChannelBinding bind(@NonNull View view) {
    // For a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueMediaPlusItemContentFindChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding keyed by this layout's id and casts it to this type.
    return (BlueMediaPlusItemContentFindChannelBinding)bind(component, view, R.layout.blue_media_plus_item_content_find_channel);
  }
}
