/*
 * Base type for blue_item_content_bbt_category_list that exposes three views with ids: a
 * BbtRecycleView, an ImageView and a plain View named clickId. It declares no bindable variables,
 * so callers only reach the views through its fields. The inflate overloads without a component
 * fill in DataBindingUtil's default component and pass on to the deprecated overloads. Those
 * overloads inflate R.layout.blue_item_content_bbt_category_list through
 * ViewDataBinding.inflateInternal. bind wraps a view that already exists.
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
 * Base type for the blue_item_content_bbt_category_list layout. It holds the views
 * bbtCategoryRecycleviewId, bbtCategoryRightImgId and clickId.
 */
public abstract class BlueItemContentBbtCategoryListBinding extends ViewDataBinding {
  @NonNull
  public final com.fenmevik.chinabluenews.BbtRecycleView bbtCategoryRecycleviewId;

  @NonNull
  public final android.widget.ImageView bbtCategoryRightImgId;

  @NonNull
  public final android.view.View clickId;

  /**
   * Parameter order matches slots 1, 2 and 3 in the implementing class; the views are stored as
   * given.
   */
  protected BlueItemContentBbtCategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.fenmevik.chinabluenews.BbtRecycleView bbtCategoryRecycleviewId
      , android.widget.ImageView bbtCategoryRightImgId
      , android.view.View clickId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bbtCategoryRecycleviewId = bbtCategoryRecycleviewId;
    this.bbtCategoryRightImgId = bbtCategoryRightImgId;
    this.clickId = clickId;
  }

  @NonNull
  public static BlueItemContentBbtCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentBbtCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches only when attachToRoot is true.
    return ViewDataBinding.<BlueItemContentBbtCategoryListBinding>inflateInternal(inflater, R.layout.blue_item_content_bbt_category_list, root, attachToRoot, component);
  }

  @NonNull
  public static BlueItemContentBbtCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentBbtCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a parent.
    return ViewDataBinding.<BlueItemContentBbtCategoryListBinding>inflateInternal(inflater, R.layout.blue_item_content_bbt_category_list, null, false, component);
  }

  public static BlueItemContentBbtCategoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueItemContentBbtCategoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of this layout; the result is cast to this type.
    return (BlueItemContentBbtCategoryListBinding)bind(component, view, R.layout.blue_item_content_bbt_category_list);
  }
}
