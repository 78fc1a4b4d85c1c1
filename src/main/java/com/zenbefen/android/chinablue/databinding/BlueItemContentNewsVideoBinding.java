/*
 * Holds typed references to the four id views of the blue_item_content_news_video layout, two
 * FrameLayouts and two plain Views. The static inflate and bind overloads hand this layout's
 * resource id to the data-binding library, which builds the concrete subclass. The subclass passes
 * the four views to the protected constructor in field order. Other views of the layout are kept
 * only by that subclass and are not exposed here.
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
 * Base type for the blue_item_content_news_video layout. It holds the views blueAdapterPlayVideo,
 * itemVideoClickId, ivLargeImageroot and playVideoClickId.
 */
public abstract class BlueItemContentNewsVideoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout blueAdapterPlayVideo;

  /**
   * Typed only as View, so only the base View API is reachable on it without a cast.
   */
  @NonNull
  public final android.view.View itemVideoClickId;

  @NonNull
  public final android.widget.FrameLayout ivLargeImageroot;

  /**
   * Also a plain View, reachable only through the base View API without a cast.
   */
  @NonNull
  public final android.view.View playVideoClickId;

  /**
   * The subclass passes the views mapped from slots 1 to 4 in the order of the fields.
   */
  protected BlueItemContentNewsVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout blueAdapterPlayVideo
      , android.view.View itemVideoClickId
      , android.widget.FrameLayout ivLargeImageroot
      , android.view.View playVideoClickId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blueAdapterPlayVideo = blueAdapterPlayVideo;
    this.itemVideoClickId = itemVideoClickId;
    this.ivLargeImageroot = ivLargeImageroot;
    this.playVideoClickId = playVideoClickId;
  }

  @NonNull
  public static BlueItemContentNewsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so most callers need only the inflater, parent and attach
    // flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentNewsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root the inflated tree takes layout params from root and is added to it when
    // attachToRoot is true.
    return ViewDataBinding.<BlueItemContentNewsVideoBinding>inflateInternal(inflater, R.layout.blue_item_content_news_video, root, attachToRoot, component);
  }

  @NonNull
  public static BlueItemContentNewsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentNewsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached.
    return ViewDataBinding.<BlueItemContentNewsVideoBinding>inflateInternal(inflater, R.layout.blue_item_content_news_video, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout without inflating again.
   */
  public static BlueItemContentNewsVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueItemContentNewsVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by the inherited bind to this layout's
    // type.
    return (BlueItemContentNewsVideoBinding)bind(component, view, R.layout.blue_item_content_news_video);
  }
}
