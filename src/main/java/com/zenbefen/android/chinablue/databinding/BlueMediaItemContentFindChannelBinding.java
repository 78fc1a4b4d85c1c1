/*
 * Provides typed access to the views of the blue_media_item_content_find_channel layout, plus
 * static methods that inflate that layout or attach a binding to a view already inflated from it.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout's id. Both bind
 * overloads end in ViewDataBinding.bind with the same id. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). A subclass resolves the five views and hands them to the
 * constructor, which keeps them in final fields so callers need no view lookups of their own.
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
 * Base type for the blue_media_item_content_find_channel layout. It holds the views
 * blueCommentHot, blueItemContentTop2HotCommentIcon, headMore, imgHotcommentDivider and
 * serviceList.
 */
public abstract class BlueMediaItemContentFindChannelBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View blueCommentHot;

  @NonNull
  public final android.widget.ImageView blueItemContentTop2HotCommentIcon;

  @NonNull
  public final android.view.View headMore;

  @NonNull
  public final android.view.View imgHotcommentDivider;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView serviceList;

  /**
   * The subclass passes the views in the same order as the parameters. The first three arguments
   * go to ViewDataBinding unchanged.
   */
  protected BlueMediaItemContentFindChannelBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View blueCommentHot
      , android.widget.ImageView blueItemContentTop2HotCommentIcon
      , android.view.View headMore
      , android.view.View imgHotcommentDivider
      , androidx.recyclerview.widget.RecyclerView serviceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blueCommentHot = blueCommentHot;
    this.blueItemContentTop2HotCommentIcon = blueItemContentTop2HotCommentIcon;
    this.headMore = headMore;
    this.imgHotcommentDivider = imgHotcommentDivider;
    this.serviceList = serviceList;
  }

  @NonNull
  public static BlueMediaItemContentFindChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates, so this overload and the four-argument
    // one inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueMediaItemContentFindChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout parameters and the new view is not added
    // to it. If root is null, nothing is attached.
    return ViewDataBinding.<BlueMediaItemContentFindChannelBinding>inflateInternal(inflater, R.layout.blue_media_item_content_find_channel, root, attachToRoot, component);
  }

  @NonNull
  public static BlueMediaItemContentFindChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same result as the parentless overload below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueMediaItemContentFindChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a view tree
    // itself.
    return ViewDataBinding.<BlueMediaItemContentFindChannelBinding>inflateInternal(inflater, R.layout.blue_media_item_content_find_channel, null, false, component);
  }

  public static BlueMediaItemContentFindChannelBinding bind(@NonNull View view) {
    // Use this for a view that already exists. The default component is filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueMediaItemContentFindChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for view, keyed by this layout's id, and narrows it to this
    // type.
    return (BlueMediaItemContentFindChannelBinding)bind(component, view, R.layout.blue_media_item_content_find_channel);
  }
}
