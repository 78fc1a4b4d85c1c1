/*
 * Gives typed access to the two image views, the content container and the thumbnail card of the
 * blue_item_personal_big_img layout, with no layout variables. Bindings come from inflate, which
 * creates the view tree, or from bind, which wraps an existing root.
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
 * Base type for the blue_item_personal_big_img layout. It holds the layout's views with ids,
 * filled in by the generated subclass in alphabetical order of their names.
 */
public abstract class BlueItemPersonalBigImgBinding extends ViewDataBinding {
  @NonNull
  public final com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView blurImg;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentItem;

  @NonNull
  public final com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView img;

  @NonNull
  public final androidx.cardview.widget.CardView thumbCardView;

  /**
   * blurImg and img are both SkinMaskImageView, so swapping those arguments compiles but makes
   * each field point at the other view.
   */
  protected BlueItemPersonalBigImgBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView blurImg
      , androidx.constraintlayout.widget.ConstraintLayout contentItem
      , com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView img
      , androidx.cardview.widget.CardView thumbCardView) {
    // The base constructor records the root and the observable field count before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.blurImg = blurImg;
    this.contentItem = contentItem;
    this.img = img;
    this.thumbCardView = thumbCardView;
  }

  @NonNull
  public static BlueItemPersonalBigImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component; root and attachToRoot follow LayoutInflater.inflate, where a non-null
    // root with false sets LayoutParams only and true also adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemPersonalBigImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for a freshly inflated blue_item_personal_big_img, typed to this class.
    return ViewDataBinding.<BlueItemPersonalBigImgBinding>inflateInternal(inflater, R.layout.blue_item_personal_big_img, root, attachToRoot, component);
  }

  @NonNull
  public static BlueItemPersonalBigImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemPersonalBigImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is detached and lacks parent LayoutParams.
    return ViewDataBinding.<BlueItemPersonalBigImgBinding>inflateInternal(inflater, R.layout.blue_item_personal_big_img, null, false, component);
  }

  public static BlueItemPersonalBigImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueItemPersonalBigImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of blue_item_personal_big_img, since the layout id
    // selects the binding that is built.
    return (BlueItemPersonalBigImgBinding)bind(component, view, R.layout.blue_item_personal_big_img);
  }
}
