/*
 * Declares the view references and the bound state for the recommend item without an image. The
 * protected constructor takes eleven views from the subclass and stores each in a public final
 * field. Four @Bindable fields hold a ContentsBean and three booleans. Their setters are abstract,
 * while the getters here only return the stored field. The static inflate and bind overloads
 * create or wrap the tree of R.layout.blue_item_content_recommend_no_image and return it as this
 * type.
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
 * Base type for the blue_item_content_recommend_no_image layout. It holds the views bgId,
 * bottomThinLineId, icAudioList, llTag, recommentStatus, tvItemClicked, tvItemCommentCount,
 * tvItemSource, tvItemTags, tvItemTime and tvItemTitle. The variables data, sourceVisible,
 * timeVisible and tagVisible are stored here and set through the generated subclass.
 */
public abstract class BlueItemContentRecommendNoImageBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor from the values the subclass
   * passes.
   */
  @NonNull
  public final skin.support.widget.SkinCompatLinearLayout bgId;

  @NonNull
  public final skin.support.widget.SkinCompatLinearLayout bottomThinLineId;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icAudioList;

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

  /**
   * May be null, and getData returns whatever was last stored, null included.
   */
  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean mData;

  /**
   * A primitive, so it reads false until a subclass setter stores another value. The same holds
   * for mTimeVisible and mTagVisible.
   */
  @Bindable
  protected boolean mSourceVisible;

  @Bindable
  protected boolean mTimeVisible;

  @Bindable
  protected boolean mTagVisible;

  /**
   * Views are assigned by parameter position. Swapping two arguments of the same type would still
   * compile but would store the wrong view in a field.
   */
  protected BlueItemContentRecommendNoImageBinding(Object _bindingComponent, View _root, int _localFieldCount
      , skin.support.widget.SkinCompatLinearLayout bgId
      , skin.support.widget.SkinCompatLinearLayout bottomThinLineId
      , androidx.appcompat.widget.AppCompatImageView icAudioList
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
    this.bottomThinLineId = bottomThinLineId;
    this.icAudioList = icAudioList;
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
   * Abstract: the base stores nothing itself, so a subclass setter must assign mData for getData
   * to see it.
   */
  public abstract void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean getData() {
    return mData;
  }

  public abstract void setSourceVisible(boolean sourceVisible);

  public boolean getSourceVisible() {
    // Reads the protected field directly, with no lock and no rebind.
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
  public static BlueItemContentRecommendNoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters, and attachToRoot decides whether the tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentRecommendNoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overload accepts any component object and hands it to inflateInternal along
    // with this layout's id.
    return ViewDataBinding.<BlueItemContentRecommendNoImageBinding>inflateInternal(inflater, R.layout.blue_item_content_recommend_no_image, root, attachToRoot, component);
  }

  @NonNull
  public static BlueItemContentRecommendNoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentRecommendNoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no parent layout parameters.
    return ViewDataBinding.<BlueItemContentRecommendNoImageBinding>inflateInternal(inflater, R.layout.blue_item_content_recommend_no_image, null, false, component);
  }

  public static BlueItemContentRecommendNoImageBinding bind(@NonNull View view) {
    // Uses DataBindingUtil.getDefaultComponent() as the component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueItemContentRecommendNoImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this view and this layout id.
    return (BlueItemContentRecommendNoImageBinding)bind(component, view, R.layout.blue_item_content_recommend_no_image);
  }
}
