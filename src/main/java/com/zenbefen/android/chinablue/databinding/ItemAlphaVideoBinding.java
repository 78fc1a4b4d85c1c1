/*
 * Gives typed access to eight views of the item_alpha_video layout and offers static factories
 * that inflate or bind that layout. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.item_alpha_video, and each bind overload ends in ViewDataBinding.bind, so the
 * library picks the concrete subclass from the layout id. The final fields are set once, in the
 * constructor, from whatever views the subclass passes in. No variables are declared, so the
 * binding carries no data of its own.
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
 * Base type for the item_alpha_video layout. It holds the views blueAdapterPlayVideo,
 * blueAdapterPlayerRecover, itemAlphaVideoCloseId, itemAlphaVideoImgId, itemAlphaVideoLoadingId,
 * itemAlphaVideoRootId, itemAlphaVideoShowClickId and itemAlphaVideoWhiteBgId.
 */
public abstract class ItemAlphaVideoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout blueAdapterPlayVideo;

  @NonNull
  public final android.widget.RelativeLayout blueAdapterPlayerRecover;

  @NonNull
  public final android.view.View itemAlphaVideoCloseId;

  @NonNull
  public final android.widget.ImageView itemAlphaVideoImgId;

  @NonNull
  public final android.widget.ImageView itemAlphaVideoLoadingId;

  /**
   * ItemAlphaVideoBindingImpl fills this field with mapBindings slot 0, the layout's root view, so
   * it is typed as a plain View.
   */
  @NonNull
  public final android.view.View itemAlphaVideoRootId;

  @NonNull
  public final android.widget.TextView itemAlphaVideoShowClickId;

  @NonNull
  public final android.view.View itemAlphaVideoWhiteBgId;

  /**
   * The view parameters follow the alphabetical order of the field names, not their order in the
   * layout. A subclass must pass views in exactly this order because each one is matched by
   * position. The subclass in this document passes _localFieldCount as zero, since it observes
   * nothing.
   */
  protected ItemAlphaVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout blueAdapterPlayVideo
      , android.widget.RelativeLayout blueAdapterPlayerRecover
      , android.view.View itemAlphaVideoCloseId
      , android.widget.ImageView itemAlphaVideoImgId
      , android.widget.ImageView itemAlphaVideoLoadingId
      , android.view.View itemAlphaVideoRootId
      , android.widget.TextView itemAlphaVideoShowClickId
      , android.view.View itemAlphaVideoWhiteBgId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blueAdapterPlayVideo = blueAdapterPlayVideo;
    this.blueAdapterPlayerRecover = blueAdapterPlayerRecover;
    this.itemAlphaVideoCloseId = itemAlphaVideoCloseId;
    this.itemAlphaVideoImgId = itemAlphaVideoImgId;
    this.itemAlphaVideoLoadingId = itemAlphaVideoLoadingId;
    this.itemAlphaVideoRootId = itemAlphaVideoRootId;
    this.itemAlphaVideoShowClickId = itemAlphaVideoShowClickId;
    this.itemAlphaVideoWhiteBgId = itemAlphaVideoWhiteBgId;
  }

  @NonNull
  public static ItemAlphaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() is null unless a default component has been set. With
    // attachToRoot true the new view is added to root; with root null, the layout root's own
    // LayoutParams are not applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlphaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast to ItemAlphaVideoBinding holds only because the library maps
    // R.layout.item_alpha_video to a subclass of this type.
    return ViewDataBinding.<ItemAlphaVideoBinding>inflateInternal(inflater, R.layout.item_alpha_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlphaVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlphaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached: root is null and attachToRoot is false, so the caller must add
    // getRoot() to a parent itself.
    return ViewDataBinding.<ItemAlphaVideoBinding>inflateInternal(inflater, R.layout.item_alpha_video, null, false, component);
  }

  public static ItemAlphaVideoBinding bind(@NonNull View view) {
    // view should be the root of an inflated item_alpha_video layout; bind looks the binding class
    // up by the layout id, not by the view's type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlphaVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAlphaVideoBinding)bind(component, view, R.layout.item_alpha_video);
  }
}
