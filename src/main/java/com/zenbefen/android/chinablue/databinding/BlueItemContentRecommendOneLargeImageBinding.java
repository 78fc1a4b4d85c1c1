/*
 * Declares the typed base binding for a large-image recommendation item: it holds the layout's
 * views as final fields and five bindable variables (source, tag and time visibility, a "more"
 * flag and a content entry). Each variable has a plain getter over a protected field and an
 * abstract setter that a concrete subclass provides. Static inflate and bind helpers create or
 * attach the binding for this one layout id, with the default-component overloads delegating to
 * the deprecated ones that take a component.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView;
import com.zenbefen.android.chinablue.R;

import skin.support.widget.SkinCompatLinearLayout;
import skin.support.widget.SkinCompatTextView;

/**
 * Instances come from the static inflate or bind helpers below, which return the concrete subclass
 * behind this type.
 */
public abstract class BlueItemContentRecommendOneLargeImageBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned once in the constructor, so they cannot be swapped
   * after creation.
   */
  @NonNull
  public final SkinCompatLinearLayout bgId;

  @NonNull
  public final LinearLayout bottomData;

  @NonNull
  public final SkinCompatLinearLayout bottomThinLineId;

  @NonNull
  public final AppCompatImageView icAudioList;

  @NonNull
  public final SkinMaskImageView ivLargeImage;

  @NonNull
  public final AppCompatImageView ivLargeImagePlayIcon;

  @NonNull
  public final CardView ivLargeImageroot;

  @NonNull
  public final AppCompatImageView ivPlayIcon;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final AppCompatImageView recommentStatus;

  @NonNull
  public final SkinCompatTextView tvItemClicked;

  @NonNull
  public final SkinCompatTextView tvItemCommentCount;

  @NonNull
  public final SkinCompatTextView tvItemSource;

  @NonNull
  public final CustomSkinTextView tvItemSubTitle;

  @NonNull
  public final FrameLayout tvItemSubTitleItem;

  @NonNull
  public final CustomSkinTextView tvItemTags;

  @NonNull
  public final SkinCompatTextView tvItemTime;

  @NonNull
  public final CustomSkinTextView tvItemTitle;

  /**
   * The Bindable fields are protected so the subclass's setters can write them; each getter only
   * returns the field.
   */
  @Bindable
  protected boolean mSourceVisible;

  @Bindable
  protected boolean mMore;

  @Bindable
  protected boolean mTagVisible;

  @Bindable
  protected boolean mTimeVisible;

  /**
   * May be null before setData is first called, since nothing here assigns it.
   */
  @Bindable
  protected NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean mData;

  /**
   * Receives views already found in the inflated layout and stores each one; _localFieldCount is
   * passed on to ViewDataBinding for the number of observed fields.
   */
  protected BlueItemContentRecommendOneLargeImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SkinCompatLinearLayout bgId, LinearLayout bottomData,
      SkinCompatLinearLayout bottomThinLineId, AppCompatImageView icAudioList,
      SkinMaskImageView ivLargeImage, AppCompatImageView ivLargeImagePlayIcon,
      CardView ivLargeImageroot, AppCompatImageView ivPlayIcon, LinearLayout llTag,
      AppCompatImageView recommentStatus, SkinCompatTextView tvItemClicked,
      SkinCompatTextView tvItemCommentCount, SkinCompatTextView tvItemSource,
      CustomSkinTextView tvItemSubTitle, FrameLayout tvItemSubTitleItem,
      CustomSkinTextView tvItemTags, SkinCompatTextView tvItemTime,
      CustomSkinTextView tvItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgId = bgId;
    this.bottomData = bottomData;
    this.bottomThinLineId = bottomThinLineId;
    this.icAudioList = icAudioList;
    this.ivLargeImage = ivLargeImage;
    this.ivLargeImagePlayIcon = ivLargeImagePlayIcon;
    this.ivLargeImageroot = ivLargeImageroot;
    this.ivPlayIcon = ivPlayIcon;
    this.llTag = llTag;
    this.recommentStatus = recommentStatus;
    this.tvItemClicked = tvItemClicked;
    this.tvItemCommentCount = tvItemCommentCount;
    this.tvItemSource = tvItemSource;
    this.tvItemSubTitle = tvItemSubTitle;
    this.tvItemSubTitleItem = tvItemSubTitleItem;
    this.tvItemTags = tvItemTags;
    this.tvItemTime = tvItemTime;
    this.tvItemTitle = tvItemTitle;
  }

  /**
   * The setters are abstract because how a change is recorded and rebound is left to the subclass.
   */
  public abstract void setSourceVisible(boolean sourceVisible);

  public boolean getSourceVisible() {
    return mSourceVisible;
  }

  public abstract void setMore(boolean more);

  public boolean getMore() {
    return mMore;
  }

  public abstract void setTagVisible(boolean tagVisible);

  public boolean getTagVisible() {
    return mTagVisible;
  }

  public abstract void setTimeVisible(boolean timeVisible);

  public boolean getTimeVisible() {
    return mTimeVisible;
  }

  public abstract void setData(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data);

  public NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean getData() {
    return mData;
  }

  @NonNull
  public static BlueItemContentRecommendOneLargeImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil instead of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentRecommendOneLargeImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the fixed layout id; root and attachToRoot act as in LayoutInflater, so with
    // attachToRoot false the view is built against root but not added to it.
    return ViewDataBinding.<BlueItemContentRecommendOneLargeImageBinding>inflateInternal(inflater, R.layout.blue_item_content_recommend_one_large_image, root, attachToRoot, component);
  }

  @NonNull
  public static BlueItemContentRecommendOneLargeImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters on the layout's root element are not resolved
    // against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentRecommendOneLargeImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false builds a standalone view that the caller must attach.
    return ViewDataBinding.<BlueItemContentRecommendOneLargeImageBinding>inflateInternal(inflater, R.layout.blue_item_content_recommend_one_large_image, null, false, component);
  }

  /**
   * For a view already inflated from this layout, such as a recycled item view, without inflating
   * again.
   */
  public static BlueItemContentRecommendOneLargeImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueItemContentRecommendOneLargeImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic bind result is cast to this type, using the same layout id as inflate.
    return (BlueItemContentRecommendOneLargeImageBinding)bind(component, view, R.layout.blue_item_content_recommend_one_large_image);
  }
}
