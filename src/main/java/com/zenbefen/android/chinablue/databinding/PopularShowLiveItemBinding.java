/*
 * Gives the popular_show_live_item layout a typed handle: three public final views filled once by
 * the subclass constructor, plus static factories that either inflate the layout or attach to an
 * already inflated view. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.popular_show_live_item, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent, so the results differ only in how the parent is handled.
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
 * Base type for the popular_show_live_item layout. It holds the views blueAdapterPlayVideo,
 * blueAdapterPlayerRecover and blueTvVideoNewsImage.
 */
public abstract class PopularShowLiveItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout blueAdapterPlayVideo;

  @NonNull
  public final android.widget.RelativeLayout blueAdapterPlayerRecover;

  @NonNull
  public final android.widget.ImageView blueTvVideoNewsImage;

  protected PopularShowLiveItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout blueAdapterPlayVideo
      , android.widget.RelativeLayout blueAdapterPlayerRecover
      , android.widget.ImageView blueTvVideoNewsImage) {
    // The views are assigned once after super and never change for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.blueAdapterPlayVideo = blueAdapterPlayVideo;
    this.blueAdapterPlayerRecover = blueAdapterPlayerRecover;
    this.blueTvVideoNewsImage = blueTvVideoNewsImage;
  }

  @NonNull
  public static PopularShowLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopularShowLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given but attachToRoot is false, the parent only supplies layout params and the
    // view is not added to it.
    return ViewDataBinding.<PopularShowLiveItemBinding>inflateInternal(inflater, R.layout.popular_show_live_item, root, attachToRoot, component);
  }

  @NonNull
  public static PopularShowLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopularShowLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root's layout parameters from XML are not applied
    // until it is added somewhere.
    return ViewDataBinding.<PopularShowLiveItemBinding>inflateInternal(inflater, R.layout.popular_show_live_item, null, false, component);
  }

  public static PopularShowLiveItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopularShowLiveItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, since bind looks the binding up by
    // that layout id.
    return (PopularShowLiveItemBinding)bind(component, view, R.layout.popular_show_live_item);
  }
}
