/*
 * Declares typed fields for thirteen views of item_blue_video_look_tv, plus one bindable content
 * item, together with the factories that inflate or bind that layout. The views and the item
 * follow separate paths. Views are fixed once in the constructor. mData is written only through
 * the abstract setData and read back by getData. Every factory ends in ViewDataBinding with
 * R.layout.item_blue_video_look_tv, so the library supplies the concrete subclass.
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
 * Base type for the item_blue_video_look_tv layout. It holds the layout's views with ids, filled
 * in by the generated subclass in alphabetical order of their names. The variable data is stored
 * here and set through the subclass.
 */
public abstract class ItemBlueVideoLookTvBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout blueAdapterPlayVideo;

  /**
   * Although the field name matches a RelativeLayout in the alpha-video binding, here it is a
   * CardView.
   */
  @NonNull
  public final androidx.cardview.widget.CardView blueAdapterPlayerRecover;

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
  public final androidx.appcompat.widget.AppCompatImageView tvItemChannelLogo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvItemChannelName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvItemClicked1;

  @NonNull
  public final skin.support.widget.SkinCompatTextView tvItemTitle;

  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean mData;

  /**
   * The thirteen view parameters follow the alphabetical order of the fields, and a subclass must
   * pass views in that same order. mData is not a parameter, so it starts as null.
   */
  protected ItemBlueVideoLookTvBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout blueAdapterPlayVideo
      , androidx.cardview.widget.CardView blueAdapterPlayerRecover
      , com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView blueTvVideoNewsImage
      , skin.support.widget.SkinCompatView bottomThinLineId
      , androidx.appcompat.widget.AppCompatImageView doLike
      , com.fenmevik.chinabluenews.ui.ShareCountView itemHotPlayRankShareId
      , android.widget.RelativeLayout likeItemId
      , androidx.appcompat.widget.AppCompatImageView newslivePlayIcon
      , skin.support.widget.SkinCompatTextView showLikeCount
      , androidx.appcompat.widget.AppCompatImageView tvItemChannelLogo
      , androidx.appcompat.widget.AppCompatTextView tvItemChannelName
      , androidx.appcompat.widget.AppCompatTextView tvItemClicked1
      , skin.support.widget.SkinCompatTextView tvItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blueAdapterPlayVideo = blueAdapterPlayVideo;
    this.blueAdapterPlayerRecover = blueAdapterPlayerRecover;
    this.blueTvVideoNewsImage = blueTvVideoNewsImage;
    this.bottomThinLineId = bottomThinLineId;
    this.doLike = doLike;
    this.itemHotPlayRankShareId = itemHotPlayRankShareId;
    this.likeItemId = likeItemId;
    this.newslivePlayIcon = newslivePlayIcon;
    this.showLikeCount = showLikeCount;
    this.tvItemChannelLogo = tvItemChannelLogo;
    this.tvItemChannelName = tvItemChannelName;
    this.tvItemClicked1 = tvItemClicked1;
    this.tvItemTitle = tvItemTitle;
  }

  /**
   * Abstract so that the concrete binding decides how storing the item updates the views. The
   * annotation allows a null item.
   */
  public abstract void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean getData() {
    return mData;
  }

  @NonNull
  public static ItemBlueVideoLookTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with root null, the layout root's
    // LayoutParams are not applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlueVideoLookTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast to ItemBlueVideoLookTvBinding relies on the library mapping this layout id to a
    // subclass of this type.
    return ViewDataBinding.<ItemBlueVideoLookTvBinding>inflateInternal(inflater, R.layout.item_blue_video_look_tv, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBlueVideoLookTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlueVideoLookTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container.
    return ViewDataBinding.<ItemBlueVideoLookTvBinding>inflateInternal(inflater, R.layout.item_blue_video_look_tv, null, false, component);
  }

  public static ItemBlueVideoLookTvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBlueVideoLookTvBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an item_blue_video_look_tv layout, because the binder is found
    // through the layout id, not the view.
    return (ItemBlueVideoLookTvBinding)bind(component, view, R.layout.item_blue_video_look_tv);
  }
}
