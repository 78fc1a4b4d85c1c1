/*
 * Static entry points for the channels_item_content layout. The layout's AutoPollRecyclerView is
 * held as the public final field serviceList, which the concrete subclass passes in at
 * construction. Callers inflate or bind through the static methods and then reach the list view
 * through that field. The short overloads forward to the deprecated ones with DataBindingUtil's
 * default component.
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
 * Base type for the channels_item_content layout. It holds the view serviceList.
 */
public abstract class ChannelsItemContentBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned afterwards.
   */
  @NonNull
  public final com.fenmevik.chinabluenews.ui.AutoPollRecyclerView serviceList;

  protected ChannelsItemContentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.fenmevik.chinabluenews.ui.AutoPollRecyclerView serviceList) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored after the super call. The concrete subclass has already cast the view, so a wrong
    // view type fails there instead.
    this.serviceList = serviceList;
  }

  @NonNull
  public static ChannelsItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChannelsItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the new view is added to root. Otherwise root only provides layout
    // params.
    return ViewDataBinding.<ChannelsItemContentBinding>inflateInternal(inflater, R.layout.channels_item_content, root, attachToRoot, component);
  }

  @NonNull
  public static ChannelsItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChannelsItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is created detached and has no parent layout params.
    return ViewDataBinding.<ChannelsItemContentBinding>inflateInternal(inflater, R.layout.channels_item_content, null, false, component);
  }

  public static ChannelsItemContentBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChannelsItemContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from channels_item_content.
    return (ChannelsItemContentBinding)bind(component, view, R.layout.channels_item_content);
  }
}
