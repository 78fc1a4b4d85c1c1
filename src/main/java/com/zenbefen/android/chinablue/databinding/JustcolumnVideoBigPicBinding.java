/*
 * Gives callers typed access to eleven views of the justcolumn_video_big_pic layout and to one
 * bindable variable, data. Each view reference arrives once through the protected constructor and
 * stays final. The variable sits in a protected field that a subclass's setData writes and getData
 * reads. The static inflate and bind methods create a binding for this layout or attach one to an
 * existing view, and the shorter overloads supply DataBindingUtil.getDefaultComponent() as the
 * component.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenbefen.android.chinablue.R;

/**
 * Base type for the justcolumn_video_big_pic layout. It holds the layout's views with ids, filled
 * in by the generated subclass in alphabetical order of their names. The variable data is stored
 * here and set through the subclass.
 */
public abstract class JustcolumnVideoBigPicBinding extends ViewDataBinding {
  @NonNull
  public final skin.support.widget.SkinCompatLinearLayout bgId;

  @NonNull
  public final android.widget.FrameLayout blueAdapterPlayVideo;

  @NonNull
  public final android.widget.RelativeLayout blueAdapterPlayerRecover;

  @NonNull
  public final com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView blueTvVideoNewsImage;

  @NonNull
  public final skin.support.widget.SkinCompatView bottomThinLineId;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView doLike;

  @NonNull
  public final com.fenmevik.chinabluenews.ui.ShareCountView itemHotPlayRankShareId;

  @NonNull
  public final android.widget.RelativeLayout likeItemId;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView newslivePlayIcon;

  @NonNull
  public final skin.support.widget.SkinCompatTextView showLikeCount;

  @NonNull
  public final com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView tvItemTitle;

  /**
   * Null until a subclass's setData assigns it. getData hands back this same reference.
   */
  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean mData;

  /**
   * Arguments are matched by position only, so a subclass must pass its views in this order. Views
   * of the same type, such as the two RelativeLayouts or the two AppCompatImageViews, would be
   * swapped silently if the order were changed.
   */
  protected JustcolumnVideoBigPicBinding(Object _bindingComponent, View _root, int _localFieldCount
      , skin.support.widget.SkinCompatLinearLayout bgId
      , android.widget.FrameLayout blueAdapterPlayVideo
      , android.widget.RelativeLayout blueAdapterPlayerRecover
      , com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView blueTvVideoNewsImage
      , skin.support.widget.SkinCompatView bottomThinLineId
      , androidx.appcompat.widget.AppCompatImageView doLike
      , com.fenmevik.chinabluenews.ui.ShareCountView itemHotPlayRankShareId
      , android.widget.RelativeLayout likeItemId
      , androidx.appcompat.widget.AppCompatImageView newslivePlayIcon
      , skin.support.widget.SkinCompatTextView showLikeCount
      , com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView tvItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgId = bgId;
    this.blueAdapterPlayVideo = blueAdapterPlayVideo;
    this.blueAdapterPlayerRecover = blueAdapterPlayerRecover;
    this.blueTvVideoNewsImage = blueTvVideoNewsImage;
    this.bottomThinLineId = bottomThinLineId;
    this.doLike = doLike;
    this.itemHotPlayRankShareId = itemHotPlayRankShareId;
    this.likeItemId = likeItemId;
    this.newslivePlayIcon = newslivePlayIcon;
    this.showLikeCount = showLikeCount;
    this.tvItemTitle = tvItemTitle;
  }

  /**
   * Only the declaration lives here. getData reads mData, so an implementation has to assign that
   * field for the getter to reflect the call.
   */
  public abstract void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean getData() {
    return mData;
  }

  /**
   * Inflates with the default component. With attachToRoot false, root only supplies layout
   * parameters and the caller adds the new view.
   */
  @NonNull
  public static JustcolumnVideoBigPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JustcolumnVideoBigPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in inflateInternal with this layout id, and that id decides
    // which binding class is returned.
    return ViewDataBinding.<JustcolumnVideoBigPicBinding>inflateInternal(inflater, R.layout.justcolumn_video_big_pic, root, attachToRoot, component);
  }

  @NonNull
  public static JustcolumnVideoBigPicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the tree comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JustcolumnVideoBigPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the result has no parent until the caller adds
    // binding.getRoot() to one.
    return ViewDataBinding.<JustcolumnVideoBigPicBinding>inflateInternal(inflater, R.layout.justcolumn_video_big_pic, null, false, component);
  }

  /**
   * Attaches to a view that is already inflated from this layout instead of creating new views.
   */
  public static JustcolumnVideoBigPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JustcolumnVideoBigPicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view of justcolumn_video_big_pic. ViewDataBinding.bind chooses the
    // binding by the layout id it is passed.
    return (JustcolumnVideoBigPicBinding)bind(component, view, R.layout.justcolumn_video_big_pic);
  }
}
