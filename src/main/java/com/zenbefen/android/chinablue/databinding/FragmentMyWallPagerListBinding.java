/*
 * Holds the LoadingLayout and RecyclerView that have ids in the fragment_my_wall_pager_list
 * layout. It supplies static factories that inflate that layout or wrap an existing view of it.
 * The short overloads add DataBindingUtil.getDefaultComponent() and call the long ones. The long
 * ones pass R.layout.fragment_my_wall_pager_list to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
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
 * Base type for the fragment_my_wall_pager_list layout. It holds the views myWallPagerListLoading
 * and myWallPagerListRecyclerView.
 */
public abstract class FragmentMyWallPagerListBinding extends ViewDataBinding {
  @NonNull
  public final com.fenmevik.chinabluenews.ui.LoadingLayout myWallPagerListLoading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView myWallPagerListRecyclerView;

  /**
   * The concrete binding passes the loading view first and the RecyclerView second.
   * _localFieldCount is the number of observed fields, which is 0 in
   * FragmentMyWallPagerListBindingImpl.
   */
  protected FragmentMyWallPagerListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.fenmevik.chinabluenews.ui.LoadingLayout myWallPagerListLoading
      , androidx.recyclerview.widget.RecyclerView myWallPagerListRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myWallPagerListLoading = myWallPagerListLoading;
    this.myWallPagerListRecyclerView = myWallPagerListRecyclerView;
  }

  /**
   * As with LayoutInflater, attachToRoot true adds the tree to root. False uses root only for
   * layout parameters.
   */
  @NonNull
  public static FragmentMyWallPagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyWallPagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyWallPagerListBinding>inflateInternal(inflater, R.layout.fragment_my_wall_pager_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so nothing is attached and the layout parameters of the top view
   * are not resolved against a container.
   */
  @NonNull
  public static FragmentMyWallPagerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyWallPagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyWallPagerListBinding>inflateInternal(inflater, R.layout.fragment_my_wall_pager_list, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_my_wall_pager_list and looks it up through the default
   * component.
   */
  public static FragmentMyWallPagerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyWallPagerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class for the view, and the result is cast to this type.
    return (FragmentMyWallPagerListBinding)bind(component, view, R.layout.fragment_my_wall_pager_list);
  }
}
