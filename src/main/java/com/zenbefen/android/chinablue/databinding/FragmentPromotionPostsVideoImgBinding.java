/*
 * Gives typed access to the seven views with ids in the fragment_promotion_posts_video_img layout.
 * These are two clickable plain views, a TextView, two ImageViews, a PreviewPlayerView and a
 * VideoGiftView. Static inflate overloads build the binding from the layout, and bind overloads
 * wrap an already inflated view. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on. All paths end in ViewDataBinding with
 * R.layout.fragment_promotion_posts_video_img.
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
 * Base type for the fragment_promotion_posts_video_img layout. It holds the views clickView,
 * clicktextView, closeView, imageView, muteView, previewPlayerView and videoGiftView.
 */
public abstract class FragmentPromotionPostsVideoImgBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View clickView;

  @NonNull
  public final android.widget.TextView clicktextView;

  @NonNull
  public final android.view.View closeView;

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final android.widget.ImageView muteView;

  @NonNull
  public final com.tencent.liteav.demo.superplayer.PreviewPlayerView previewPlayerView;

  @NonNull
  public final com.fenmevik.chinabluenews.ui.VideoGiftView videoGiftView;

  /**
   * Parameters are positional, and some neighbours share a type. clickView and closeView are both
   * View, and imageView and muteView are both ImageView. Passing two of them in the wrong order
   * would still compile but would fill the wrong fields. _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected FragmentPromotionPostsVideoImgBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View clickView
      , android.widget.TextView clicktextView
      , android.view.View closeView
      , android.widget.ImageView imageView
      , android.widget.ImageView muteView
      , com.tencent.liteav.demo.superplayer.PreviewPlayerView previewPlayerView
      , com.fenmevik.chinabluenews.ui.VideoGiftView videoGiftView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickView = clickView;
    this.clicktextView = clicktextView;
    this.closeView = closeView;
    this.imageView = imageView;
    this.muteView = muteView;
    this.previewPlayerView = previewPlayerView;
    this.videoGiftView = videoGiftView;
  }

  /**
   * As in LayoutInflater.inflate, attachToRoot true adds the tree to root. False uses root only to
   * resolve the layout parameters of the top view.
   */
  @NonNull
  public static FragmentPromotionPostsVideoImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPromotionPostsVideoImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPromotionPostsVideoImgBinding>inflateInternal(inflater, R.layout.fragment_promotion_posts_video_img, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the caller must place binding.getRoot() in the
   * hierarchy.
   */
  @NonNull
  public static FragmentPromotionPostsVideoImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPromotionPostsVideoImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPromotionPostsVideoImgBinding>inflateInternal(inflater, R.layout.fragment_promotion_posts_video_img, null, false, component);
  }

  /**
   * Expects the top view of an inflated fragment_promotion_posts_video_img and looks up its
   * binding through the default component.
   */
  public static FragmentPromotionPostsVideoImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPromotionPostsVideoImgBinding bind(@NonNull View view, @Nullable Object component) {
    // R.layout.fragment_promotion_posts_video_img tells the lookup which binding class to build,
    // and the ViewDataBinding it returns is cast to this type.
    return (FragmentPromotionPostsVideoImgBinding)bind(component, view, R.layout.fragment_promotion_posts_video_img);
  }
}
