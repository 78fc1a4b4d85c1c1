/*
 * Gives the push_dialog_warm layout a typed handle: six public final views filled once by the
 * subclass constructor, plus static factories that inflate the layout or bind an existing view.
 * Every inflate path ends in ViewDataBinding.inflateInternal with R.layout.push_dialog_warm, and
 * the overloads without a component supply DataBindingUtil.getDefaultComponent.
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
 * Base type for the push_dialog_warm layout. It holds the views tipClose, tipContent, tipImg,
 * tipSource, tipTime and tipTitle.
 */
public abstract class PushDialogWarmBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View tipClose;

  @NonNull
  public final android.widget.TextView tipContent;

  @NonNull
  public final android.widget.ImageView tipImg;

  @NonNull
  public final android.widget.TextView tipSource;

  @NonNull
  public final android.widget.TextView tipTime;

  /**
   * The layout must declare CustomMarqueeTextView for this view, since the subclass casts the
   * mapped view to that type.
   */
  @NonNull
  public final com.fenmevik.chinabluenews.ui.CustomMarqueeTextView tipTitle;

  protected PushDialogWarmBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View tipClose
      , android.widget.TextView tipContent
      , android.widget.ImageView tipImg
      , android.widget.TextView tipSource
      , android.widget.TextView tipTime
      , com.fenmevik.chinabluenews.ui.CustomMarqueeTextView tipTitle) {
    // The argument order here must match the order in which the subclass passes the mapped slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.tipClose = tipClose;
    this.tipContent = tipContent;
    this.tipImg = tipImg;
    this.tipSource = tipSource;
    this.tipTime = tipTime;
    this.tipTitle = tipTitle;
  }

  @NonNull
  public static PushDialogWarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PushDialogWarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only lends layout params; the view is returned
    // unattached.
    return ViewDataBinding.<PushDialogWarmBinding>inflateInternal(inflater, R.layout.push_dialog_warm, root, attachToRoot, component);
  }

  @NonNull
  public static PushDialogWarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PushDialogWarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, XML layout parameters on the root are not applied until it is added to a
    // container.
    return ViewDataBinding.<PushDialogWarmBinding>inflateInternal(inflater, R.layout.push_dialog_warm, null, false, component);
  }

  public static PushDialogWarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PushDialogWarmBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout, as bind resolves the binding by
    // R.layout.push_dialog_warm before the cast.
    return (PushDialogWarmBinding)bind(component, view, R.layout.push_dialog_warm);
  }
}
