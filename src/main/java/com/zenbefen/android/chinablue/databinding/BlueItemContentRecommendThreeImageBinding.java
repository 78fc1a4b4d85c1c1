/*
 * Declares the views and bindable values of a list item with three pictures, plus the static
 * factories that build it or attach to it. inflate creates the view tree from
 * blue_item_content_recommend_three_image, and bind wraps an existing root. Both return the
 * binding class the data binding library picks for the layout; that class fills the final view
 * fields through the constructor and implements the abstract setters. Getters only return the
 * protected fields, so they give whatever the last setter stored, or null or false before any
 * setter runs.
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
 * Base type for the blue_item_content_recommend_three_image layout. It holds the views bgId,
 * bottomThinLineId, icAudioList, ivImage, ivImage2, ivImage3, llTag, recommentStatus, threeList,
 * tvItemClicked, tvItemCommentCount, tvItemSource, tvItemTags, tvItemTime and tvItemTitle. The
 * variables data, sourceVisible, timeVisible, tagVisible, imgUrl1, imgUrl2 and imgUrl3 are stored
 * here and set through the generated subclass.
 */
public abstract class BlueItemContentRecommendThreeImageBinding extends ViewDataBinding {
  /**
   * Each view field is set once by the constructor from the mapped views and cannot be reassigned
   * afterwards.
   */
  @NonNull
  public final skin.support.widget.SkinCompatLinearLayout bgId;

  @NonNull
  public final skin.support.widget.SkinCompatLinearLayout bottomThinLineId;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icAudioList;

  @NonNull
  public final com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView ivImage;

  @NonNull
  public final com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView ivImage2;

  @NonNull
  public final com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView ivImage3;

  /**
   * llTag and threeList are the containers the implementing class finds by resource id rather than
   * by binding tag.
   */
  @NonNull
  public final android.widget.LinearLayout llTag;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView recommentStatus;

  @NonNull
  public final android.widget.LinearLayout threeList;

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
   * Addresses for the three picture views; each stays null until setImgUrl1, setImgUrl2 or
   * setImgUrl3 is called.
   */
  @Bindable
  protected java.lang.String mImgUrl1;

  @Bindable
  protected java.lang.String mImgUrl2;

  @Bindable
  protected java.lang.String mImgUrl3;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields it
   * tracks. The views arrive already cast, in the order listed.
   */
  protected BlueItemContentRecommendThreeImageBinding(Object _bindingComponent, View _root, int _localFieldCount
      , skin.support.widget.SkinCompatLinearLayout bgId
      , skin.support.widget.SkinCompatLinearLayout bottomThinLineId
      , androidx.appcompat.widget.AppCompatImageView icAudioList
      , com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView ivImage
      , com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView ivImage2
      , com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView ivImage3
      , android.widget.LinearLayout llTag
      , androidx.appcompat.widget.AppCompatImageView recommentStatus
      , android.widget.LinearLayout threeList
      , skin.support.widget.SkinCompatTextView tvItemClicked
      , skin.support.widget.SkinCompatTextView tvItemCommentCount
      , skin.support.widget.SkinCompatTextView tvItemSource
      , com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView tvItemTags
      , skin.support.widget.SkinCompatTextView tvItemTime
      , com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView tvItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgId = bgId;
    this.bottomThinLineId = bottomThinLineId;
    this.icAudioList = icAudioList;
    this.ivImage = ivImage;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.llTag = llTag;
    this.recommentStatus = recommentStatus;
    this.threeList = threeList;
    this.tvItemClicked = tvItemClicked;
    this.tvItemCommentCount = tvItemCommentCount;
    this.tvItemSource = tvItemSource;
    this.tvItemTags = tvItemTags;
    this.tvItemTime = tvItemTime;
    this.tvItemTitle = tvItemTitle;
  }

  /**
   * Abstract so the implementation can mark the matching dirty bit and schedule a rebind as it
   * stores the value.
   */
  public abstract void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean getData() {
    return mData;
  }

  public abstract void setSourceVisible(boolean sourceVisible);

  /**
   * Returns the stored flag only, not the view's current visibility; false until set.
   */
  public boolean getSourceVisible() {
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

  public abstract void setImgUrl1(@Nullable java.lang.String imgUrl1);

  @Nullable
  public java.lang.String getImgUrl1() {
    return mImgUrl1;
  }

  public abstract void setImgUrl2(@Nullable java.lang.String imgUrl2);

  @Nullable
  public java.lang.String getImgUrl2() {
    return mImgUrl2;
  }

  public abstract void setImgUrl3(@Nullable java.lang.String imgUrl3);

  @Nullable
  public java.lang.String getImgUrl3() {
    return mImgUrl3;
  }

  @NonNull
  public static BlueItemContentRecommendThreeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was installed
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentRecommendThreeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params and the caller must add the
    // view itself.
    return ViewDataBinding.<BlueItemContentRecommendThreeImageBinding>inflateInternal(inflater, R.layout.blue_item_content_recommend_three_image, root, attachToRoot, component);
  }

  @NonNull
  public static BlueItemContentRecommendThreeImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout_ attributes that need a parent are not resolved; the
    // caller attaches the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentRecommendThreeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BlueItemContentRecommendThreeImageBinding>inflateInternal(inflater, R.layout.blue_item_content_recommend_three_image, null, false, component);
  }

  public static BlueItemContentRecommendThreeImageBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueItemContentRecommendThreeImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view.
    return (BlueItemContentRecommendThreeImageBinding)bind(component, view, R.layout.blue_item_content_recommend_three_image);
  }
}
