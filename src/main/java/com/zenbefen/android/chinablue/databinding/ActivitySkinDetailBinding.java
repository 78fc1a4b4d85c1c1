/*
 * Gives typed access to the six id-bearing views of activity_skin_detail and the static factories
 * that inflate the layout or bind an existing root. Overloads without a component read
 * DataBindingUtil.getDefaultComponent and delegate, and both inflate forms reach
 * ViewDataBinding.inflateInternal with R.layout.activity_skin_detail.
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
 * Base type for the activity_skin_detail layout. It holds the views skinDetailApply,
 * skinDetailBack, skinDetailImg, skinDetailLoading, skinDetailManage and skinDetailName.
 */
public abstract class ActivitySkinDetailBinding extends ViewDataBinding {
  /**
   * Typed as plain View, like skinDetailBack and skinDetailManage, so widget methods need a cast
   * by the caller.
   */
  @NonNull
  public final android.view.View skinDetailApply;

  @NonNull
  public final android.view.View skinDetailBack;

  @NonNull
  public final android.widget.ImageView skinDetailImg;

  @NonNull
  public final com.fenmevik.chinabluenews.ui.IosLoadingLayout skinDetailLoading;

  @NonNull
  public final android.view.View skinDetailManage;

  @NonNull
  public final android.widget.TextView skinDetailName;

  /**
   * Views come in field order. skinDetailApply, skinDetailBack and skinDetailManage all share
   * View, so any swap among them compiles and binds the wrong view.
   */
  protected ActivitySkinDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View skinDetailApply
      , android.view.View skinDetailBack
      , android.widget.ImageView skinDetailImg
      , com.fenmevik.chinabluenews.ui.IosLoadingLayout skinDetailLoading
      , android.view.View skinDetailManage
      , android.widget.TextView skinDetailName) {
    // The base class is set up with the component, root and observable field count before the
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.skinDetailApply = skinDetailApply;
    this.skinDetailBack = skinDetailBack;
    this.skinDetailImg = skinDetailImg;
    this.skinDetailLoading = skinDetailLoading;
    this.skinDetailManage = skinDetailManage;
    this.skinDetailName = skinDetailName;
  }

  /**
   * A non-null root provides layout params for the new view; attachToRoot true also adds the view
   * to root.
   */
  @NonNull
  public static ActivitySkinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySkinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySkinDetailBinding>inflateInternal(inflater, R.layout.activity_skin_detail, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and no attaching, so the caller adds the view where needed.
   */
  @NonNull
  public static ActivitySkinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySkinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySkinDetailBinding>inflateInternal(inflater, R.layout.activity_skin_detail, null, false, component);
  }

  public static ActivitySkinDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySkinDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looked up by R.layout.activity_skin_detail; the cast narrows the returned ViewDataBinding.
    return (ActivitySkinDetailBinding)bind(component, view, R.layout.activity_skin_detail);
  }
}
