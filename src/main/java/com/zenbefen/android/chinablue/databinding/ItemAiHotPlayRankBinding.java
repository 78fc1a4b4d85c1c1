/*
 * Carries the twelve typed views of the item_ai_hot_play_rank layout and the static calls that
 * inflate the layout or bind an existing view into this type. The overloads without a component
 * supply DataBindingUtil's default one. The others go to ViewDataBinding with this layout id and
 * cast what it returns. A subclass sets all twelve fields once through the constructor, and none
 * is reassigned later.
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
 * Base type for the item_ai_hot_play_rank layout. It holds the views blueAdapterPlayVideo,
 * blueAdapterPlayerRecover, blurImg, desc, doLike, img, itemHotHeadRankHeatvalueId,
 * itemHotHeadRankHeatvalueImgId, likeItemId, pv, showLikeCount and title.
 */
public abstract class ItemAiHotPlayRankBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout blueAdapterPlayVideo;

  @NonNull
  public final android.widget.RelativeLayout blueAdapterPlayerRecover;

  /**
   * blurImg and img share the app's SkinMaskImageView type, so its own methods are usable on both
   * without a cast.
   */
  @NonNull
  public final com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView blurImg;

  @NonNull
  public final android.widget.TextView desc;

  @NonNull
  public final android.widget.ImageView doLike;

  @NonNull
  public final com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView img;

  @NonNull
  public final android.widget.TextView itemHotHeadRankHeatvalueId;

  @NonNull
  public final android.widget.TextView itemHotHeadRankHeatvalueImgId;

  /**
   * A plain View, so only View methods are available on it without casting.
   */
  @NonNull
  public final android.view.View likeItemId;

  @NonNull
  public final android.widget.TextView pv;

  @NonNull
  public final android.widget.TextView showLikeCount;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Views are taken by position, and the subclass passes slots 1 to 12 in this order. Six
   * TextViews and two SkinMaskImageViews are among them, so a reorder compiles but binds the wrong
   * views.
   */
  protected ItemAiHotPlayRankBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout blueAdapterPlayVideo
      , android.widget.RelativeLayout blueAdapterPlayerRecover
      , com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView blurImg
      , android.widget.TextView desc
      , android.widget.ImageView doLike
      , com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView img
      , android.widget.TextView itemHotHeadRankHeatvalueId
      , android.widget.TextView itemHotHeadRankHeatvalueImgId
      , android.view.View likeItemId
      , android.widget.TextView pv
      , android.widget.TextView showLikeCount
      , android.widget.TextView title) {
    // The base constructor runs first, before any of these fields is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.blueAdapterPlayVideo = blueAdapterPlayVideo;
    this.blueAdapterPlayerRecover = blueAdapterPlayerRecover;
    this.blurImg = blurImg;
    this.desc = desc;
    this.doLike = doLike;
    this.img = img;
    this.itemHotHeadRankHeatvalueId = itemHotHeadRankHeatvalueId;
    this.itemHotHeadRankHeatvalueImgId = itemHotHeadRankHeatvalueImgId;
    this.likeItemId = likeItemId;
    this.pv = pv;
    this.showLikeCount = showLikeCount;
    this.title = title;
  }

  @NonNull
  public static ItemAiHotPlayRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiHotPlayRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the layout params; attachToRoot chooses whether the new view is also
    // added to root.
    return ViewDataBinding.<ItemAiHotPlayRankBinding>inflateInternal(inflater, R.layout.item_ai_hot_play_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiHotPlayRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiHotPlayRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout_ attributes on the layout's root are not applied.
    return ViewDataBinding.<ItemAiHotPlayRankBinding>inflateInternal(inflater, R.layout.item_ai_hot_play_rank, null, false, component);
  }

  public static ItemAiHotPlayRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiHotPlayRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_ai_hot_play_rank; a binding of another
    // layout type throws ClassCastException.
    return (ItemAiHotPlayRankBinding)bind(component, view, R.layout.item_ai_hot_play_rank);
  }
}
