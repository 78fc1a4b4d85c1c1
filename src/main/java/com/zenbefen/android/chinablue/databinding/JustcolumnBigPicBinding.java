/*
 * Declares the typed binding for the justcolumn_big_pic layout. Its six view fields are fixed once
 * by the constructor from views a concrete subclass passes in, and the bindable mData holds the
 * ContentsBean that getData returns. The static inflate overloads build a fresh view tree from
 * R.layout.justcolumn_big_pic through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * a view that was already inflated. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one.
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
 * Base type for the justcolumn_big_pic layout. It holds the layout's views with ids, filled in by
 * the generated subclass in alphabetical order of their names. The variable data is stored here
 * and set through the subclass.
 */
public abstract class JustcolumnBigPicBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null, so callers can reach the views but never swap them
   * after construction.
   */
  @NonNull
  public final skin.support.widget.SkinCompatLinearLayout bgId;

  @NonNull
  public final skin.support.widget.SkinCompatView bottomThinLineId;

  @NonNull
  public final com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView ivImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivLargeImagePlayIcon;

  @NonNull
  public final androidx.cardview.widget.CardView ivLargeImageroot;

  @NonNull
  public final com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView tvItemTitle;

  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean mData;

  /**
   * The views are stored unchecked in parameter order, so a subclass must pass them in exactly
   * this sequence or the fields will point at the wrong views; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected JustcolumnBigPicBinding(Object _bindingComponent, View _root, int _localFieldCount
      , skin.support.widget.SkinCompatLinearLayout bgId
      , skin.support.widget.SkinCompatView bottomThinLineId
      , com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView ivImage
      , androidx.appcompat.widget.AppCompatImageView ivLargeImagePlayIcon
      , androidx.cardview.widget.CardView ivLargeImageroot
      , com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView tvItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgId = bgId;
    this.bottomThinLineId = bottomThinLineId;
    this.ivImage = ivImage;
    this.ivLargeImagePlayIcon = ivLargeImagePlayIcon;
    this.ivLargeImageroot = ivLargeImageroot;
    this.tvItemTitle = tvItemTitle;
  }

  /**
   * Abstract: storing the value and scheduling a rebind are left to the concrete subclass.
   */
  public abstract void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean getData() {
    return mData;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root is only used as
   * the parent for layout parameters.
   */
  @NonNull
  public static JustcolumnBigPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JustcolumnBigPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JustcolumnBigPicBinding>inflateInternal(inflater, R.layout.justcolumn_big_pic, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the returned binding's root is not attached to any view group.
   */
  @NonNull
  public static JustcolumnBigPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JustcolumnBigPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<JustcolumnBigPicBinding>inflateInternal(inflater, R.layout.justcolumn_big_pic, null, false, component);
  }

  /**
   * The cast in the overload below assumes the view was inflated from justcolumn_big_pic.
   */
  public static JustcolumnBigPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JustcolumnBigPicBinding bind(@NonNull View view, @Nullable Object component) {
    return (JustcolumnBigPicBinding)bind(component, view, R.layout.justcolumn_big_pic);
  }
}
