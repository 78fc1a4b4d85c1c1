/*
 * Gives typed access to the banner view, its count text and the thumbnail card of the
 * blue_item_personal_multiple_img layout; no layout variables are held. The static inflate methods
 * create the layout and its binding, and bind wraps a root that is already inflated.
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
 * Base type for the blue_item_personal_multiple_img layout. It holds the layout's views with ids,
 * filled in by the generated subclass in alphabetical order of their names.
 */
public abstract class BlueItemPersonalMultipleImgBinding extends ViewDataBinding {
  /**
   * Declared as MzBannerView2, so that class's methods are reachable without a cast.
   */
  @NonNull
  public final com.zhouwei.mzbanner.MzBannerView2 banner;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView bannerCount;

  @NonNull
  public final androidx.cardview.widget.CardView thumbCardView;

  protected BlueItemPersonalMultipleImgBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.zhouwei.mzbanner.MzBannerView2 banner
      , androidx.appcompat.widget.AppCompatTextView bannerCount
      , androidx.cardview.widget.CardView thumbCardView) {
    // The base constructor stores the root and the observable field count; the views are assigned
    // after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bannerCount = bannerCount;
    this.thumbCardView = thumbCardView;
  }

  @NonNull
  public static BlueItemPersonalMultipleImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component; a non-null root with attachToRoot false only lends its
    // LayoutParams.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemPersonalMultipleImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and hands back the root's binding as this type.
    return ViewDataBinding.<BlueItemPersonalMultipleImgBinding>inflateInternal(inflater, R.layout.blue_item_personal_multiple_img, root, attachToRoot, component);
  }

  @NonNull
  public static BlueItemPersonalMultipleImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemPersonalMultipleImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply LayoutParams.
    return ViewDataBinding.<BlueItemPersonalMultipleImgBinding>inflateInternal(inflater, R.layout.blue_item_personal_multiple_img, null, false, component);
  }

  public static BlueItemPersonalMultipleImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueItemPersonalMultipleImgBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a root of blue_item_personal_multiple_img fits, since that layout id picks the binding;
    // the result is cast to this type.
    return (BlueItemPersonalMultipleImgBinding)bind(component, view, R.layout.blue_item_personal_multiple_img);
  }
}
