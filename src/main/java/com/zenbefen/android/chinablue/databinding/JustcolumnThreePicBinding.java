/*
 * Declares the typed binding for justcolumn_three_pic. It has seven final view fields, among them
 * three image views, and four bindable variables: three image URL strings and a ContentsBean. The
 * constructor fixes the views once. Each variable is written only through its abstract setter and
 * read back through its getter. The static inflate overloads create views from
 * R.layout.justcolumn_three_pic, and the bind overloads wrap an inflated view; the overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to those that take one.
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
 * Base type for the justcolumn_three_pic layout. It holds the layout's views with ids, filled in
 * by the generated subclass in alphabetical order of their names. The variables imgUrl3, imgUrl2,
 * imgUrl1 and data are stored here and set through the subclass.
 */
public abstract class JustcolumnThreePicBinding extends ViewDataBinding {
  @NonNull
  public final skin.support.widget.SkinCompatLinearLayout bgId;

  @NonNull
  public final skin.support.widget.SkinCompatView bottomThinLineId;

  @NonNull
  public final com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView ivImage;

  @NonNull
  public final com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView ivImage2;

  @NonNull
  public final com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView ivImage3;

  @NonNull
  public final android.widget.LinearLayout threeList;

  @NonNull
  public final com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView tvItemTitle;

  /**
   * Each bindable field is null until its setter runs, and its getter returns the stored reference
   * unchanged.
   */
  @Bindable
  protected java.lang.String mImgUrl3;

  @Bindable
  protected java.lang.String mImgUrl2;

  @Bindable
  protected java.lang.String mImgUrl1;

  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean mData;

  /**
   * The views are stored unchecked in parameter order, so a subclass must pass ivImage, ivImage2
   * and ivImage3 in this order to keep each field on the intended view.
   */
  protected JustcolumnThreePicBinding(Object _bindingComponent, View _root, int _localFieldCount
      , skin.support.widget.SkinCompatLinearLayout bgId
      , skin.support.widget.SkinCompatView bottomThinLineId
      , com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView ivImage
      , com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView ivImage2
      , com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView ivImage3
      , android.widget.LinearLayout threeList
      , com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView tvItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgId = bgId;
    this.bottomThinLineId = bottomThinLineId;
    this.ivImage = ivImage;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.threeList = threeList;
    this.tvItemTitle = tvItemTitle;
  }

  /**
   * The setters are abstract, so storing a value and scheduling a rebind are left to the concrete
   * subclass; the getters below only return the fields.
   */
  public abstract void setImgUrl3(@Nullable java.lang.String imgUrl3);

  @Nullable
  public java.lang.String getImgUrl3() {
    return mImgUrl3;
  }

  public abstract void setImgUrl2(@Nullable java.lang.String imgUrl2);

  @Nullable
  public java.lang.String getImgUrl2() {
    return mImgUrl2;
  }

  public abstract void setImgUrl1(@Nullable java.lang.String imgUrl1);

  @Nullable
  public java.lang.String getImgUrl1() {
    return mImgUrl1;
  }

  /**
   * data is separate from the three URL strings; nothing in this type derives one from the other.
   */
  public abstract void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean getData() {
    return mData;
  }

  @NonNull
  public static JustcolumnThreePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; the three-argument overload above supplies the default
   * one.
   */
  @NonNull
  @Deprecated
  public static JustcolumnThreePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JustcolumnThreePicBinding>inflateInternal(inflater, R.layout.justcolumn_three_pic, root, attachToRoot, component);
  }

  @NonNull
  public static JustcolumnThreePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, leaving attachment to the caller.
   */
  @NonNull
  @Deprecated
  public static JustcolumnThreePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<JustcolumnThreePicBinding>inflateInternal(inflater, R.layout.justcolumn_three_pic, null, false, component);
  }

  public static JustcolumnThreePicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view was inflated from justcolumn_three_pic.
   */
  @Deprecated
  public static JustcolumnThreePicBinding bind(@NonNull View view, @Nullable Object component) {
    return (JustcolumnThreePicBinding)bind(component, view, R.layout.justcolumn_three_pic);
  }
}
