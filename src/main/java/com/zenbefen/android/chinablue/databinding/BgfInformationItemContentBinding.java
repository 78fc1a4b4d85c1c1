/*
 * Holds typed references to the views of the bgf_information_item_content layout and offers static
 * factories that inflate the layout or bind an existing view. A subclass maps the views and passes
 * them to the constructor, which stores each in a final field. Overloads without a component
 * argument forward with DataBindingUtil.getDefaultComponent(). The deprecated ones take an
 * explicit component and call ViewDataBinding.inflateInternal or bind with this layout's id.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenbefen.android.chinablue.R;

import skin.support.widget.SkinCompatRelativeLayout;
import skin.support.widget.SkinCompatView;

/**
 * Binding for bgf_information_item_content. bgId is the root, and itemRoot, lineId and the five
 * bgfInformation entries are found by ID. No variables are declared.
 */
public abstract class BgfInformationItemContentBinding extends ViewDataBinding {
  @NonNull
  public final SkinCompatRelativeLayout bgId;

  /**
   * The five bgfInformation entries are typed as plain View, so callers must cast before using
   * anything beyond View's methods.
   */
  @NonNull
  public final View bgfInformation0;

  @NonNull
  public final View bgfInformation1;

  @NonNull
  public final View bgfInformation2;

  @NonNull
  public final View bgfInformation3;

  @NonNull
  public final View bgfInformation4;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final SkinCompatView lineId;

  /**
   * The argument order must match the slot casts in the subclass: bgId, bgfInformation0 to 4,
   * itemRoot, lineId.
   */
  protected BgfInformationItemContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SkinCompatRelativeLayout bgId, View bgfInformation0,
      View bgfInformation1, View bgfInformation2, View bgfInformation3, View bgfInformation4,
      LinearLayout itemRoot, SkinCompatView lineId) {
    // The subclass passes 0 here because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgId = bgId;
    this.bgfInformation0 = bgfInformation0;
    this.bgfInformation1 = bgfInformation1;
    this.bgfInformation2 = bgfInformation2;
    this.bgfInformation3 = bgfInformation3;
    this.bgfInformation4 = bgfInformation4;
    this.itemRoot = itemRoot;
    this.lineId = lineId;
  }

  @NonNull
  public static BgfInformationItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static BgfInformationItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns the root detached.
    return ViewDataBinding.<BgfInformationItemContentBinding>inflateInternal(inflater, R.layout.bgf_information_item_content, null, false, component);
  }

  @NonNull
  public static BgfInformationItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static BgfInformationItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Returns whatever inflateInternal returns, hence @Nullable on this overload while the
    // non-deprecated wrapper is @NonNull.
    return ViewDataBinding.<BgfInformationItemContentBinding>inflateInternal(inflater, R.layout.bgf_information_item_content, parent, attachToParent, component);
  }

  public static BgfInformationItemContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BgfInformationItemContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Throws ClassCastException if the binding found for the view is of another class.
    return (BgfInformationItemContentBinding)bind(component, view, R.layout.bgf_information_item_content);
  }
}
