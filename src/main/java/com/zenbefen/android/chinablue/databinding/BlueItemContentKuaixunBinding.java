/*
 * Declares the base binding type for the blue_item_content_kuaixun layout, exposing four views:
 * two plain Views, an ImageView and a ViewFlipper. The subclass finds them by id and passes them
 * to the constructor, which stores them in final fields. The static factories end in
 * ViewDataBinding.inflateInternal or bind with this layout's resource id; the overloads without a
 * component use DataBindingUtil.getDefaultComponent().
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
 * Base type for the blue_item_content_kuaixun layout. It holds the views bgKuangId, logoId,
 * skinViewId and textFlipper.
 */
public abstract class BlueItemContentKuaixunBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bgKuangId;

  @NonNull
  public final android.widget.ImageView logoId;

  @NonNull
  public final android.view.View skinViewId;

  @NonNull
  public final android.widget.ViewFlipper textFlipper;

  /**
   * Receives the four views already found and cast by the subclass; the fields are final, so they
   * are set only here.
   */
  protected BlueItemContentKuaixunBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View bgKuangId
      , android.widget.ImageView logoId
      , android.view.View skinViewId
      , android.widget.ViewFlipper textFlipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgKuangId = bgKuangId;
    this.logoId = logoId;
    this.skinViewId = skinViewId;
    this.textFlipper = textFlipper;
  }

  @NonNull
  public static BlueItemContentKuaixunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentKuaixunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the inflated view joins root; root may be null.
    return ViewDataBinding.<BlueItemContentKuaixunBinding>inflateInternal(inflater, R.layout.blue_item_content_kuaixun, root, attachToRoot, component);
  }

  @NonNull
  public static BlueItemContentKuaixunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentKuaixunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller places the returned root.
    return ViewDataBinding.<BlueItemContentKuaixunBinding>inflateInternal(inflater, R.layout.blue_item_content_kuaixun, null, false, component);
  }

  public static BlueItemContentKuaixunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueItemContentKuaixunBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for an already-inflated view of this layout.
    return (BlueItemContentKuaixunBinding)bind(component, view, R.layout.blue_item_content_kuaixun);
  }
}
