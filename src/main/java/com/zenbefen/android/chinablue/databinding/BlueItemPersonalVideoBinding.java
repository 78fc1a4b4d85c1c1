/*
 * Gives typed access to the views of the blue_item_personal_video layout: a frame layout and a
 * relative layout, two SkinMaskImageView images, a play icon and a thumbnail card. No layout
 * variables exist, so the binding holds views only. inflate creates the view tree, and bind wraps
 * one that is already inflated.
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
 * Base type for the blue_item_personal_video layout. It holds the layout's views with ids, filled
 * in by the generated subclass in alphabetical order of their names.
 */
public abstract class BlueItemPersonalVideoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout blueAdapterPlayVideo;

  @NonNull
  public final android.widget.RelativeLayout blueAdapterPlayerRecover;

  @NonNull
  public final com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView blurImg;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView newslivePlayIcon;

  @NonNull
  public final com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView thumb;

  @NonNull
  public final androidx.cardview.widget.CardView thumbCardView;

  /**
   * blurImg and thumb are both SkinMaskImageView, so their arguments can be swapped without a
   * compile error; each must get the view with its own id.
   */
  protected BlueItemPersonalVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout blueAdapterPlayVideo
      , android.widget.RelativeLayout blueAdapterPlayerRecover
      , com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView blurImg
      , androidx.appcompat.widget.AppCompatImageView newslivePlayIcon
      , com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView thumb
      , androidx.cardview.widget.CardView thumbCardView) {
    // The base constructor records the root and the observable field count before the six views
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.blueAdapterPlayVideo = blueAdapterPlayVideo;
    this.blueAdapterPlayerRecover = blueAdapterPlayerRecover;
    this.blurImg = blurImg;
    this.newslivePlayIcon = newslivePlayIcon;
    this.thumb = thumb;
    this.thumbCardView = thumbCardView;
  }

  @NonNull
  public static BlueItemPersonalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component; with a non-null root, attachToRoot false gives only LayoutParams, and
    // true also adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemPersonalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates blue_item_personal_video through inflateInternal and returns its binding typed to
    // this class.
    return ViewDataBinding.<BlueItemPersonalVideoBinding>inflateInternal(inflater, R.layout.blue_item_personal_video, root, attachToRoot, component);
  }

  @NonNull
  public static BlueItemPersonalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemPersonalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the root comes back detached.
    return ViewDataBinding.<BlueItemPersonalVideoBinding>inflateInternal(inflater, R.layout.blue_item_personal_video, null, false, component);
  }

  public static BlueItemPersonalVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueItemPersonalVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Needs the root of a blue_item_personal_video layout; the library's general result is cast to
    // this type.
    return (BlueItemPersonalVideoBinding)bind(component, view, R.layout.blue_item_personal_video);
  }
}
