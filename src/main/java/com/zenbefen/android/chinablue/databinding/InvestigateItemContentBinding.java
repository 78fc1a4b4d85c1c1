/*
 * Declares the four typed view fields of the investigate_item_content layout and the static ways
 * to get an instance: inflating the layout, or binding a view already inflated from it. Each
 * overload without a component passes DataBindingUtil's default one on. The overloads that take a
 * component call ViewDataBinding with this layout id and cast the result. A subclass fills the
 * fields once through the constructor, after which they stay fixed.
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
 * Base type for the investigate_item_content layout. It holds the views invest1, investBg,
 * rateInvest and textInvest.
 */
public abstract class InvestigateItemContentBinding extends ViewDataBinding {
  @NonNull
  public final top.onecity.lxh.baselibrary.widget.shapeview.layout.ShapeRelativeLayout invest1;

  @NonNull
  public final top.onecity.lxh.baselibrary.widget.shapeview.layout.ShapeRelativeLayout investBg;

  @NonNull
  public final android.widget.TextView rateInvest;

  @NonNull
  public final android.widget.TextView textInvest;

  /**
   * Views are taken by position, and the subclass passes mapped slots 1 to 4 in this order. Both
   * pairs share a type, so swapping two of them would still compile but attach the wrong views.
   */
  protected InvestigateItemContentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , top.onecity.lxh.baselibrary.widget.shapeview.layout.ShapeRelativeLayout invest1
      , top.onecity.lxh.baselibrary.widget.shapeview.layout.ShapeRelativeLayout investBg
      , android.widget.TextView rateInvest
      , android.widget.TextView textInvest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.invest1 = invest1;
    this.investBg = investBg;
    this.rateInvest = rateInvest;
    this.textInvest = textInvest;
  }

  @NonNull
  public static InvestigateItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvestigateItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params; attachToRoot decides whether the new view is also
    // added to it.
    return ViewDataBinding.<InvestigateItemContentBinding>inflateInternal(inflater, R.layout.investigate_item_content, root, attachToRoot, component);
  }

  @NonNull
  public static InvestigateItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvestigateItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes on the layout's root are not turned into layout
    // params here.
    return ViewDataBinding.<InvestigateItemContentBinding>inflateInternal(inflater, R.layout.investigate_item_content, null, false, component);
  }

  public static InvestigateItemContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InvestigateItemContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from investigate_item_content; a binding of another
    // layout type throws ClassCastException.
    return (InvestigateItemContentBinding)bind(component, view, R.layout.investigate_item_content);
  }
}
