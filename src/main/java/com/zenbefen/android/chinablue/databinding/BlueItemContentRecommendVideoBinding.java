/*
 * Declares the views and bindable values of a list item with a large picture and video containers,
 * plus static factories that inflate blue_item_content_recommend_video or attach to an existing
 * root. The constructor fills sixteen view fields once. Four values, the entry and the source,
 * time and tag switches, sit in protected fields that an implementing class writes through the
 * abstract setters. Getters return the stored values, null or false until a setter runs. No
 * image-address value is declared here, unlike in the three-picture binding.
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
 * Base type for the blue_item_content_recommend_video layout. It holds the views bgId,
 * blueAdapterPlayVideo, blueAdapterPlayerRecover, bottomThinLineId, icAudioList, ivLargeImage,
 * ivLargeImageroot, ivPlayIcon, llTag, recommentStatus, tvItemClicked, tvItemCommentCount,
 * tvItemSource, tvItemTags, tvItemTime and tvItemTitle. The variables data, sourceVisible,
 * timeVisible and tagVisible are stored here and set through the generated subclass.
 */
public abstract class BlueItemContentRecommendVideoBinding extends ViewDataBinding {
  @NonNull
  public final skin.support.widget.SkinCompatLinearLayout bgId;

  /**
   * A FrameLayout and a RelativeLayout exposed so outside code can reach them; nothing in this
   * class sets their content.
   */
  @NonNull
  public final android.widget.FrameLayout blueAdapterPlayVideo;

  @NonNull
  public final android.widget.RelativeLayout blueAdapterPlayerRecover;

  @NonNull
  public final skin.support.widget.SkinCompatLinearLayout bottomThinLineId;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icAudioList;

  /**
   * The large picture view and its CardView; no bindable value declared here feeds them.
   */
  @NonNull
  public final com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView ivLargeImage;

  @NonNull
  public final androidx.cardview.widget.CardView ivLargeImageroot;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivPlayIcon;

  @NonNull
  public final android.widget.LinearLayout llTag;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView recommentStatus;

  @NonNull
  public final skin.support.widget.SkinCompatTextView tvItemClicked;

  @NonNull
  public final skin.support.widget.SkinCompatTextView tvItemCommentCount;

  @NonNull
  public final skin.support.widget.SkinCompatTextView tvItemSource;

  @NonNull
  public final com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView tvItemTags;

  @NonNull
  public final skin.support.widget.SkinCompatTextView tvItemTime;

  @NonNull
  public final com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView tvItemTitle;

  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean mData;

  @Bindable
  protected boolean mSourceVisible;

  @Bindable
  protected boolean mTimeVisible;

  @Bindable
  protected boolean mTagVisible;

  /**
   * Views arrive already cast, in declaration order; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected BlueItemContentRecommendVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
      , skin.support.widget.SkinCompatLinearLayout bgId
      , android.widget.FrameLayout blueAdapterPlayVideo
      , android.widget.RelativeLayout blueAdapterPlayerRecover
      , skin.support.widget.SkinCompatLinearLayout bottomThinLineId
      , androidx.appcompat.widget.AppCompatImageView icAudioList
      , com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView ivLargeImage
      , androidx.cardview.widget.CardView ivLargeImageroot
      , androidx.appcompat.widget.AppCompatImageView ivPlayIcon
      , android.widget.LinearLayout llTag
      , androidx.appcompat.widget.AppCompatImageView recommentStatus
      , skin.support.widget.SkinCompatTextView tvItemClicked
      , skin.support.widget.SkinCompatTextView tvItemCommentCount
      , skin.support.widget.SkinCompatTextView tvItemSource
      , com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView tvItemTags
      , skin.support.widget.SkinCompatTextView tvItemTime
      , com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView tvItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgId = bgId;
    this.blueAdapterPlayVideo = blueAdapterPlayVideo;
    this.blueAdapterPlayerRecover = blueAdapterPlayerRecover;
    this.bottomThinLineId = bottomThinLineId;
    this.icAudioList = icAudioList;
    this.ivLargeImage = ivLargeImage;
    this.ivLargeImageroot = ivLargeImageroot;
    this.ivPlayIcon = ivPlayIcon;
    this.llTag = llTag;
    this.recommentStatus = recommentStatus;
    this.tvItemClicked = tvItemClicked;
    this.tvItemCommentCount = tvItemCommentCount;
    this.tvItemSource = tvItemSource;
    this.tvItemTags = tvItemTags;
    this.tvItemTime = tvItemTime;
    this.tvItemTitle = tvItemTitle;
  }

  /**
   * Abstract so the implementation can mark its dirty bit and request a rebind as it stores the
   * value.
   */
  public abstract void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean getData() {
    return mData;
  }

  public abstract void setSourceVisible(boolean sourceVisible);

  public boolean getSourceVisible() {
    // Reads the stored flag only; it does not follow the view's visibility if that was changed
    // directly.
    return mSourceVisible;
  }

  public abstract void setTimeVisible(boolean timeVisible);

  public boolean getTimeVisible() {
    return mTimeVisible;
  }

  public abstract void setTagVisible(boolean tagVisible);

  public boolean getTagVisible() {
    return mTagVisible;
  }

  @NonNull
  public static BlueItemContentRecommendVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentRecommendVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view.
    return ViewDataBinding.<BlueItemContentRecommendVideoBinding>inflateInternal(inflater, R.layout.blue_item_content_recommend_video, root, attachToRoot, component);
  }

  @NonNull
  public static BlueItemContentRecommendVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout_ attributes that need one are not resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentRecommendVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BlueItemContentRecommendVideoBinding>inflateInternal(inflater, R.layout.blue_item_content_recommend_video, null, false, component);
  }

  public static BlueItemContentRecommendVideoBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueItemContentRecommendVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class the library builds for the view.
    return (BlueItemContentRecommendVideoBinding)bind(component, view, R.layout.blue_item_content_recommend_video);
  }
}
