/*
 * Holds the nineteen views of the blue_item_short_video_new layout as public final fields and
 * declares the data variable, a ContentsBean, for the subclass to bind. The constructor takes each
 * view in the same order as the fields and assigns it once, so callers can reach any view directly
 * after inflate or bind. setData is abstract, while getData returns the protected mData field,
 * which only this class and its subclasses can assign. The static inflate and bind overloads route
 * through ViewDataBinding with this layout's id, using the default component when none is given.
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
 * Base type for the blue_item_short_video_new layout. It holds the layout's views with ids, filled
 * in by the generated subclass in alphabetical order of their names. The variable data is stored
 * here and set through the subclass.
 */
public abstract class BlueItemShortVideoNewBinding extends ViewDataBinding {
  /**
   * Every view field is final and set only in the constructor, so a freshly inflated view tree
   * needs a new binding instance.
   */
  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

  @NonNull
  public final skin.support.widget.SkinCompatView delv;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgEyes;

  @NonNull
  public final android.widget.ImageView imgHeart;

  @NonNull
  public final com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView ivChannelLogo;

  @NonNull
  public final android.widget.LinearLayout llChannelInfo;

  @NonNull
  public final android.widget.LinearLayout llTagInfo;

  /**
   * Nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView tagList;

  @NonNull
  public final skin.support.widget.SkinCompatTextView tvChannel;

  @NonNull
  public final android.widget.TextView tvHeartNum;

  @NonNull
  public final com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView tvItemTitle;

  @NonNull
  public final android.widget.TextView tvPvNum;

  @NonNull
  public final skin.support.widget.SkinCompatTextView tvPvNum2;

  @NonNull
  public final skin.support.widget.SkinCompatTextView tvSubscribeId;

  @NonNull
  public final skin.support.widget.SkinCompatTextView tvTime2Id;

  @NonNull
  public final skin.support.widget.SkinCompatTextView tvTimeId;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvVideoLength;

  @NonNull
  public final com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView videoThumbnail;

  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean mData;

  protected BlueItemShortVideoNewBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.cardview.widget.CardView cardView
      , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
      , skin.support.widget.SkinCompatView delv
      , androidx.appcompat.widget.AppCompatImageView imgEyes
      , android.widget.ImageView imgHeart
      , com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView ivChannelLogo
      , android.widget.LinearLayout llChannelInfo
      , android.widget.LinearLayout llTagInfo
      , androidx.recyclerview.widget.RecyclerView tagList
      , skin.support.widget.SkinCompatTextView tvChannel
      , android.widget.TextView tvHeartNum
      , com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView tvItemTitle
      , android.widget.TextView tvPvNum
      , skin.support.widget.SkinCompatTextView tvPvNum2
      , skin.support.widget.SkinCompatTextView tvSubscribeId
      , skin.support.widget.SkinCompatTextView tvTime2Id
      , skin.support.widget.SkinCompatTextView tvTimeId
      , androidx.appcompat.widget.AppCompatTextView tvVideoLength
      , com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView videoThumbnail) {
    // The views are stored exactly as passed, the parameter order matching the field declarations.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.delv = delv;
    this.imgEyes = imgEyes;
    this.imgHeart = imgHeart;
    this.ivChannelLogo = ivChannelLogo;
    this.llChannelInfo = llChannelInfo;
    this.llTagInfo = llTagInfo;
    this.tagList = tagList;
    this.tvChannel = tvChannel;
    this.tvHeartNum = tvHeartNum;
    this.tvItemTitle = tvItemTitle;
    this.tvPvNum = tvPvNum;
    this.tvPvNum2 = tvPvNum2;
    this.tvSubscribeId = tvSubscribeId;
    this.tvTime2Id = tvTime2Id;
    this.tvTimeId = tvTimeId;
    this.tvVideoLength = tvVideoLength;
    this.videoThumbnail = videoThumbnail;
  }

  /**
   * Abstract so that the subclass both assigns mData and flags the binding for rebind; the
   * annotation allows null.
   */
  public abstract void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean getData() {
    // Returns whatever was last assigned to mData, or null if nothing was; it does not run pending
    // bindings.
    return mData;
  }

  @NonNull
  public static BlueItemShortVideoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemShortVideoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root; either way root, if given,
    // supplies layout params.
    return ViewDataBinding.<BlueItemShortVideoNewBinding>inflateInternal(inflater, R.layout.blue_item_short_video_new, root, attachToRoot, component);
  }

  @NonNull
  public static BlueItemShortVideoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing DataBindingUtil.getDefaultComponent() to the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemShortVideoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout_ attributes on the layout's root are not applied until
    // the view is added to a parent.
    return ViewDataBinding.<BlueItemShortVideoNewBinding>inflateInternal(inflater, R.layout.blue_item_short_video_new, null, false, component);
  }

  public static BlueItemShortVideoNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueItemShortVideoNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from this layout; the result is cast to this type, so the
    // concrete class must extend it.
    return (BlueItemShortVideoNewBinding)bind(component, view, R.layout.blue_item_short_video_new);
  }
}
