/*
 * Gives typed access to the views of the item_horizontal_two_pic layout and to one data variable,
 * a ContentsBean. Callers get an instance in one of two ways: by inflating the layout through a
 * static inflate overload, or by wrapping an already inflated view with bind. Both routes pass
 * R.layout.item_horizontal_two_pic to ViewDataBinding, which builds the concrete subclass that
 * fills the view fields. The view fields are assigned once in the constructor and never change.
 * The variable lives in mData, is read back by getData and is written only by the subclass's
 * setData.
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
 * Base type for the item_horizontal_two_pic layout. It holds the views bannerItemTitle,
 * icAudioList, imgItemLeft, imgItemRight, tagCommentCountId, tagListshowtimeId, tagPvId,
 * tagSourceId and tvItemTag. The variable data is stored here and set through the generated
 * subclass.
 */
public abstract class ItemHorizontalTwoPicBinding extends ViewDataBinding {
  @NonNull
  public final com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView bannerItemTitle;

  @NonNull
  public final android.view.View icAudioList;

  @NonNull
  public final android.widget.ImageView imgItemLeft;

  @NonNull
  public final android.widget.ImageView imgItemRight;

  @NonNull
  public final android.widget.TextView tagCommentCountId;

  @NonNull
  public final android.widget.TextView tagListshowtimeId;

  @NonNull
  public final android.widget.TextView tagPvId;

  @NonNull
  public final android.widget.TextView tagSourceId;

  @NonNull
  public final com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView tvItemTag;

  /**
   * Holds the value last passed to setData. It may be null, and getData returns it as stored.
   */
  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean mData;

  /**
   * Receives views the subclass has already located and stores each in its final field.
   * _localFieldCount is the number of observable local fields and goes straight to
   * ViewDataBinding.
   */
  protected ItemHorizontalTwoPicBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView bannerItemTitle
      , android.view.View icAudioList
      , android.widget.ImageView imgItemLeft
      , android.widget.ImageView imgItemRight
      , android.widget.TextView tagCommentCountId
      , android.widget.TextView tagListshowtimeId
      , android.widget.TextView tagPvId
      , android.widget.TextView tagSourceId
      , com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView tvItemTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerItemTitle = bannerItemTitle;
    this.icAudioList = icAudioList;
    this.imgItemLeft = imgItemLeft;
    this.imgItemRight = imgItemRight;
    this.tagCommentCountId = tagCommentCountId;
    this.tagListshowtimeId = tagListshowtimeId;
    this.tagPvId = tagPvId;
    this.tagSourceId = tagSourceId;
    this.tvItemTag = tvItemTag;
  }

  /**
   * The subclass implements this by storing the value in mData, setting its dirty bit and
   * requesting a rebind.
   */
  public abstract void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean getData() {
    return mData;
  }

  @NonNull
  public static ItemHorizontalTwoPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component on, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHorizontalTwoPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters. A null root with false gives a detached view.
    return ViewDataBinding.<ItemHorizontalTwoPicBinding>inflateInternal(inflater, R.layout.item_horizontal_two_pic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHorizontalTwoPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHorizontalTwoPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no container layout
    // parameters until it is added somewhere.
    return ViewDataBinding.<ItemHorizontalTwoPicBinding>inflateInternal(inflater, R.layout.item_horizontal_two_pic, null, false, component);
  }

  public static ItemHorizontalTwoPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHorizontalTwoPicBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which binding to build for the view, so the
    // view must come from item_horizontal_two_pic for this cast to hold.
    return (ItemHorizontalTwoPicBinding)bind(component, view, R.layout.item_horizontal_two_pic);
  }
}
