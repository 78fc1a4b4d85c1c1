/*
 * Declares the typed binding for justcolumn_right_pic: seven final view fields set once by the
 * constructor, with no bindable variables, so a concrete subclass only has to supply the views.
 * The static inflate overloads create the views from R.layout.justcolumn_right_pic, and the bind
 * overloads wrap a view already inflated from it. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
 * Base type for the justcolumn_right_pic layout. It holds the layout's views with ids, filled in
 * by the generated subclass in alphabetical order of their names.
 */
public abstract class JustcolumnRightPicBinding extends ViewDataBinding {
  /**
   * With no variables declared on this type, these final fields are the only handles it offers to
   * callers.
   */
  @NonNull
  public final skin.support.widget.SkinCompatLinearLayout bgId;

  @NonNull
  public final skin.support.widget.SkinCompatView bottomThinLineId;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icAudioList;

  @NonNull
  public final com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView ivLeftImage;

  @NonNull
  public final androidx.cardview.widget.CardView ivLeftImageRoot;

  @NonNull
  public final com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView tvItemTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView videoIconId;

  /**
   * The views are assigned in parameter order without checks, so a subclass must pass all seven in
   * exactly this sequence.
   */
  protected JustcolumnRightPicBinding(Object _bindingComponent, View _root, int _localFieldCount
      , skin.support.widget.SkinCompatLinearLayout bgId
      , skin.support.widget.SkinCompatView bottomThinLineId
      , androidx.appcompat.widget.AppCompatImageView icAudioList
      , com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView ivLeftImage
      , androidx.cardview.widget.CardView ivLeftImageRoot
      , com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView tvItemTitle
      , androidx.appcompat.widget.AppCompatImageView videoIconId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgId = bgId;
    this.bottomThinLineId = bottomThinLineId;
    this.icAudioList = icAudioList;
    this.ivLeftImage = ivLeftImage;
    this.ivLeftImageRoot = ivLeftImageRoot;
    this.tvItemTitle = tvItemTitle;
    this.videoIconId = videoIconId;
  }

  @NonNull
  public static JustcolumnRightPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; the three-argument overload above supplies the default
   * one.
   */
  @NonNull
  @Deprecated
  public static JustcolumnRightPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JustcolumnRightPicBinding>inflateInternal(inflater, R.layout.justcolumn_right_pic, root, attachToRoot, component);
  }

  @NonNull
  public static JustcolumnRightPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller adds the root view to a parent.
   */
  @NonNull
  @Deprecated
  public static JustcolumnRightPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<JustcolumnRightPicBinding>inflateInternal(inflater, R.layout.justcolumn_right_pic, null, false, component);
  }

  public static JustcolumnRightPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view was inflated from justcolumn_right_pic.
   */
  @Deprecated
  public static JustcolumnRightPicBinding bind(@NonNull View view, @Nullable Object component) {
    return (JustcolumnRightPicBinding)bind(component, view, R.layout.justcolumn_right_pic);
  }
}
