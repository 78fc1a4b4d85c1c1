/*
 * Gives typed entry points for the channel list item layout, which has no variables and no exposed
 * child views. The overloads without a component use the default binding component and delegate to
 * the overloads that take one. Both paths use the same layout resource.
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
 * Base type for the blue_item_content_find_channel_item layout. None of its views is used through
 * the binding.
 */
public abstract class BlueItemContentFindChannelItemBinding extends ViewDataBinding {
  /**
   * The local field count tells the base class how many observable fields to track; the
   * implementation uses zero.
   */
  protected BlueItemContentFindChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Forwards with the default component; root supplies layout parameters and receives the view
   * only when attachToRoot is true.
   */
  @NonNull
  public static BlueItemContentFindChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout resource id selects what is inflated; the type argument fixes the returned type.
   */
  @NonNull
  @Deprecated
  public static BlueItemContentFindChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlueItemContentFindChannelItemBinding>inflateInternal(inflater, R.layout.blue_item_content_find_channel_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied.
   */
  @NonNull
  public static BlueItemContentFindChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentFindChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BlueItemContentFindChannelItemBinding>inflateInternal(inflater, R.layout.blue_item_content_find_channel_item, null, false, component);
  }

  /**
   * Attaches to an existing view, using the default component.
   */
  public static BlueItemContentFindChannelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueItemContentFindChannelItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is resolved against this layout id by the shared bind call, then cast to this type.
    return (BlueItemContentFindChannelItemBinding)bind(component, view, R.layout.blue_item_content_find_channel_item);
  }
}
