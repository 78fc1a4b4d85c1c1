/*
 * Exposes the two typed views of the item_advertisement_pic_scroll layout and the static inflate
 * and bind calls that create a binding for it. Each overload without a component passes
 * DataBindingUtil's default one on. The overloads that take a component call ViewDataBinding with
 * this layout id and cast the result. Both fields are set once by a subclass constructor.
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
 * Base type for the item_advertisement_pic_scroll layout. It holds the views
 * itemAdvertisementPicScrollImg and itemAdvertisementPicScroller.
 */
public abstract class ItemAdvertisementPicScrollBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView itemAdvertisementPicScrollImg;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View itemAdvertisementPicScroller;

  /**
   * The image view comes first and the plain view second; the subclass passes slots 1 and 2 in
   * that order.
   */
  protected ItemAdvertisementPicScrollBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView itemAdvertisementPicScrollImg
      , android.view.View itemAdvertisementPicScroller) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAdvertisementPicScrollImg = itemAdvertisementPicScrollImg;
    this.itemAdvertisementPicScroller = itemAdvertisementPicScroller;
  }

  @NonNull
  public static ItemAdvertisementPicScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdvertisementPicScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root provides layout params; attachToRoot decides whether the new view is also
    // added to it.
    return ViewDataBinding.<ItemAdvertisementPicScrollBinding>inflateInternal(inflater, R.layout.item_advertisement_pic_scroll, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdvertisementPicScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdvertisementPicScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout_ attributes on the layout's root are not applied
    // here.
    return ViewDataBinding.<ItemAdvertisementPicScrollBinding>inflateInternal(inflater, R.layout.item_advertisement_pic_scroll, null, false, component);
  }

  public static ItemAdvertisementPicScrollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdvertisementPicScrollBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_advertisement_pic_scroll; a binding of
    // another layout type throws ClassCastException.
    return (ItemAdvertisementPicScrollBinding)bind(component, view, R.layout.item_advertisement_pic_scroll);
  }
}
