/*
 * Gives typed access to the views of the blue_item_content_video_subject layout, either by
 * inflating the layout or by binding a root that is already inflated. Both paths end in the data
 * binding library, which builds the concrete subclass and passes the views to the constructor.
 * From then on the final fields point at those views for the life of the binding.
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
 * Base type for the blue_item_content_video_subject layout. It holds the layout's views with ids,
 * filled in by the generated subclass in alphabetical order of their names.
 */
public abstract class BlueItemContentVideoSubjectBinding extends ViewDataBinding {
  /**
   * Non-null, so callers can use it without a check; every view field here is final and set only
   * in the constructor.
   */
  @NonNull
  public final skin.support.constraint.SkinCompatConstraintLayout bgId;

  @NonNull
  public final android.widget.FrameLayout blueAdapterPlayVideo;

  @NonNull
  public final android.widget.RelativeLayout blueAdapterPlayerRecover;

  @NonNull
  public final androidx.cardview.widget.CardView cardview;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView enterColumn;

  /**
   * Held as a plain View, so only View methods are reachable through it without a cast.
   */
  @NonNull
  public final android.view.View guideline;

  @NonNull
  public final com.fenmevik.chinabluenews.oldstruct.view.VideoSubjectRecyclerView recyclerview;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView thumb;

  @NonNull
  public final skin.support.widget.SkinCompatImageView videoSubjectMaskImg;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView videoSubjectPlayIcon;

  /**
   * enterColumn, thumb and videoSubjectPlayIcon share the AppCompatImageView type, so a swapped
   * argument still compiles; each view must reach its own parameter.
   */
  protected BlueItemContentVideoSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount
      , skin.support.constraint.SkinCompatConstraintLayout bgId
      , android.widget.FrameLayout blueAdapterPlayVideo
      , android.widget.RelativeLayout blueAdapterPlayerRecover
      , androidx.cardview.widget.CardView cardview
      , androidx.appcompat.widget.AppCompatImageView enterColumn
      , android.view.View guideline
      , com.fenmevik.chinabluenews.oldstruct.view.VideoSubjectRecyclerView recyclerview
      , androidx.appcompat.widget.AppCompatImageView thumb
      , skin.support.widget.SkinCompatImageView videoSubjectMaskImg
      , androidx.appcompat.widget.AppCompatImageView videoSubjectPlayIcon) {
    // The base constructor records the root and the count of observable fields to track before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgId = bgId;
    this.blueAdapterPlayVideo = blueAdapterPlayVideo;
    this.blueAdapterPlayerRecover = blueAdapterPlayerRecover;
    this.cardview = cardview;
    this.enterColumn = enterColumn;
    this.guideline = guideline;
    this.recyclerview = recyclerview;
    this.thumb = thumb;
    this.videoSubjectMaskImg = videoSubjectMaskImg;
    this.videoSubjectPlayIcon = videoSubjectPlayIcon;
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies LayoutParams; with true, the
   * inflated view is also added to root.
   */
  @NonNull
  public static BlueItemContentVideoSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentVideoSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding of its root, typed to this
    // class.
    return ViewDataBinding.<BlueItemContentVideoSubjectBinding>inflateInternal(inflater, R.layout.blue_item_content_video_subject, root, attachToRoot, component);
  }

  @NonNull
  public static BlueItemContentVideoSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent LayoutParams and stays detached
    // until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentVideoSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BlueItemContentVideoSubjectBinding>inflateInternal(inflater, R.layout.blue_item_content_video_subject, null, false, component);
  }

  public static BlueItemContentVideoSubjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueItemContentVideoSubjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this same layout, since the layout id picks the binding that is
    // built; the general result is cast to this type.
    return (BlueItemContentVideoSubjectBinding)bind(component, view, R.layout.blue_item_content_video_subject);
  }
}
