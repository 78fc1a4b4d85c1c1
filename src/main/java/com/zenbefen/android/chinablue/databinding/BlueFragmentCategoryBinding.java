/*
 * Holds six views of blue_fragment_category for callers: an ImageView, a LoadingLayout, a plain
 * View, a RecyclerView, a SmartRefreshLayout and a FrameLayout. The subclass constructor fills
 * them once from its slot array, and static inflate and bind methods return this abstract type.
 * Field order mirrors slots 1 to 6 of the subclass's id table, so adding a view means a new field,
 * a new constructor parameter and a new slot together.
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
 * Base type for the blue_fragment_category layout. It holds the views backToTop, baseLoadingView,
 * blueFragmentListItemId, recyclerView, refreshLayout and topFixedView.
 */
public abstract class BlueFragmentCategoryBinding extends ViewDataBinding {
  /**
   * Slot 1, back_to_top.
   */
  @NonNull
  public final android.widget.ImageView backToTop;

  /**
   * Slot 2, base_loading_view.
   */
  @NonNull
  public final top.onecity.lxh.baselibrary.widget.LoadingLayout baseLoadingView;

  /**
   * Slot 3, typed as plain View, so whatever class the layout places under
   * blue_fragment_list_item_id fits here; callers must cast before using subtype methods.
   */
  @NonNull
  public final android.view.View blueFragmentListItemId;

  /**
   * Slot 4, recycler_view.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Slot 5, refresh_layout.
   */
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  /**
   * Slot 6, top_fixed_view, typed as FrameLayout so callers can add child views to it.
   */
  @NonNull
  public final android.widget.FrameLayout topFixedView;

  /**
   * Parameters arrive in the order of the subclass's slots 1 to 6. Most have distinct types, so a
   * misordered call fails to compile, except that the View parameter would accept any of them.
   */
  protected BlueFragmentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView backToTop
      , top.onecity.lxh.baselibrary.widget.LoadingLayout baseLoadingView
      , android.view.View blueFragmentListItemId
      , androidx.recyclerview.widget.RecyclerView recyclerView
      , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
      , android.widget.FrameLayout topFixedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToTop = backToTop;
    this.baseLoadingView = baseLoadingView;
    this.blueFragmentListItemId = blueFragmentListItemId;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topFixedView = topFixedView;
  }

  /**
   * Forwards with the default component, which is null unless DataBindingUtil.setDefaultComponent
   * was called; attachToRoot true adds the new root to root.
   */
  @NonNull
  public static BlueFragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component must be null or a DataBindingComponent, because inflateInternal casts it to that
   * type.
   */
  @NonNull
  @Deprecated
  public static BlueFragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlueFragmentCategoryBinding>inflateInternal(inflater, R.layout.blue_fragment_category, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root gets no layout params from one and stays unattached.
   */
  @NonNull
  public static BlueFragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueFragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BlueFragmentCategoryBinding>inflateInternal(inflater, R.layout.blue_fragment_category, null, false, component);
  }

  /**
   * Binds a tree already inflated from blue_fragment_category and fills the six fields from it.
   */
  public static BlueFragmentCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueFragmentCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (BlueFragmentCategoryBinding)bind(component, view, R.layout.blue_fragment_category);
  }
}
