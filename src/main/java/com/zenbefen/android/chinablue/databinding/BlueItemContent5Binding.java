/*
 * Base type for blue_item_content_5. It holds fourteen view references and four bindable
 * variables: the ContentsBean data and three booleans for source, time and tag. Its constructor
 * only stores the views it receives. Its setters are abstract, so the implementing class must
 * record the value, mark it dirty and rebind. The getters simply return the protected fields. The
 * static inflate and bind methods resolve R.layout.blue_item_content_5 through ViewDataBinding,
 * using DataBindingUtil's default component when none is given. The order of the constructor's
 * parameters is the slot order the implementing class must follow.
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
 * Base type for the blue_item_content_5 layout. It holds the views bgId, bottomThinLineId,
 * icAudioList, ivLargeImage, ivLargeImageroot, ivPlayIcon, llTag, recommentStatus, tvItemClicked,
 * tvItemCommentCount, tvItemSource, tvItemTags, tvItemTime and tvItemTitle. The variables data,
 * sourceVisible, timeVisible and tagVisible are stored here and set through the generated
 * subclass.
 */
public abstract class BlueItemContent5Binding extends ViewDataBinding {
  @NonNull
  public final skin.support.widget.SkinCompatLinearLayout bgId;

  @NonNull
  public final skin.support.widget.SkinCompatLinearLayout bottomThinLineId;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icAudioList;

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

  /**
   * Written by the implementing setData and read by executeBindings. It may be null, and getData
   * returns it as stored.
   */
  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean mData;

  /**
   * Controls only the visibility of tvItemSource. Its default is false, so the source stays hidden
   * until this is set true.
   */
  @Bindable
  protected boolean mSourceVisible;

  /**
   * Same rule as mSourceVisible, applied to tvItemTime.
   */
  @Bindable
  protected boolean mTimeVisible;

  /**
   * Same rule as mSourceVisible, applied to tvItemTags.
   */
  @Bindable
  protected boolean mTagVisible;

  /**
   * Parameters are in slot order 0 to 13 (bgId first, tvItemTitle last); the implementing
   * constructor passes bindings[0] to bindings[13] in exactly this sequence.
   */
  protected BlueItemContent5Binding(Object _bindingComponent, View _root, int _localFieldCount
      , skin.support.widget.SkinCompatLinearLayout bgId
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
    // _localFieldCount is handed to ViewDataBinding; the fourteen views are stored without null
    // checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgId = bgId;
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
   * Implementations must store the value in mData and schedule a rebind, or getData and the views
   * will fall out of step.
   */
  public abstract void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean getData() {
    return mData;
  }

  /**
   * Implementations store mSourceVisible and rebind; the generic variable id for it is resolved in
   * setVariable.
   */
  public abstract void setSourceVisible(boolean sourceVisible);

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

  @NonNull
  public static BlueItemContent5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContent5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches only when attachToRoot is true; the component is passed to
    // inflateInternal unchanged.
    return ViewDataBinding.<BlueItemContent5Binding>inflateInternal(inflater, R.layout.blue_item_content_5, root, attachToRoot, component);
  }

  @NonNull
  public static BlueItemContent5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContent5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view.
    return ViewDataBinding.<BlueItemContent5Binding>inflateInternal(inflater, R.layout.blue_item_content_5, null, false, component);
  }

  public static BlueItemContent5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueItemContent5Binding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of this layout; the result is cast to this type.
    return (BlueItemContent5Binding)bind(component, view, R.layout.blue_item_content_5);
  }
}
