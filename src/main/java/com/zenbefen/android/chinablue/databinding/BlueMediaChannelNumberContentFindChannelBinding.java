/*
 * Exposes three views of the blue_media_channel_number_content_find_channel layout, two typed only
 * as View and one RecyclerView, and provides the ways to create or attach the binding. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to their partner. The partners
 * hand the layout id to ViewDataBinding.inflateInternal or bind, which construct the concrete
 * subclass and pass the three views in declaration order.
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
 * Base type for the blue_media_channel_number_content_find_channel layout. It holds the views
 * blueCommentHot, headMore and serviceList.
 */
public abstract class BlueMediaChannelNumberContentFindChannelBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so callers must cast it to use anything beyond the View API.
   */
  @NonNull
  public final android.view.View blueCommentHot;

  @NonNull
  public final android.view.View headMore;

  /**
   * Nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView serviceList;

  protected BlueMediaChannelNumberContentFindChannelBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View blueCommentHot
      , android.view.View headMore
      , androidx.recyclerview.widget.RecyclerView serviceList) {
    // Stores the views in the order given; the subclass passes them from slots 1, 2 and 3.
    super(_bindingComponent, _root, _localFieldCount);
    this.blueCommentHot = blueCommentHot;
    this.headMore = headMore;
    this.serviceList = serviceList;
  }

  @NonNull
  public static BlueMediaChannelNumberContentFindChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueMediaChannelNumberContentFindChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlueMediaChannelNumberContentFindChannelBinding>inflateInternal(inflater, R.layout.blue_media_channel_number_content_find_channel, root, attachToRoot, component);
  }

  @NonNull
  public static BlueMediaChannelNumberContentFindChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueMediaChannelNumberContentFindChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params on the layout's root are not applied until the view is added
    // somewhere.
    return ViewDataBinding.<BlueMediaChannelNumberContentFindChannelBinding>inflateInternal(inflater, R.layout.blue_media_channel_number_content_find_channel, null, false, component);
  }

  public static BlueMediaChannelNumberContentFindChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueMediaChannelNumberContentFindChannelBinding bind(@NonNull View view, @Nullable Object component) {
    return (BlueMediaChannelNumberContentFindChannelBinding)bind(component, view, R.layout.blue_media_channel_number_content_find_channel);
  }
}
