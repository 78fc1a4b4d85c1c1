/*
 * Base binding type for the fragment_user_center_snap layout: it exposes four views of that layout
 * as final fields, a LoadingLayout, a plain View named noPrivacy, a RecyclerView and a
 * SmartRefreshLayout, and offers static factories that create or find the binding. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_user_center_snap, and
 * the bind overloads wrap a view that is already inflated. FragmentUserCenterSnapBindingImpl fills
 * the fields from the views it looks up.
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
 * Base type for the fragment_user_center_snap layout. It holds the views loading, noPrivacy,
 * recyclerView and refresh.
 */
public abstract class FragmentUserCenterSnapBinding extends ViewDataBinding {
  @NonNull
  public final com.fenmevik.chinabluenews.ui.LoadingLayout loading;

  @NonNull
  public final android.view.View noPrivacy;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;

  /**
   * Stores the views the subclass has already found; _bindingComponent, _root and _localFieldCount
   * are passed up unchanged to ViewDataBinding.
   */
  protected FragmentUserCenterSnapBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.fenmevik.chinabluenews.ui.LoadingLayout loading
      , android.view.View noPrivacy
      , androidx.recyclerview.widget.RecyclerView recyclerView
      , com.scwang.smartrefresh.layout.SmartRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.noPrivacy = noPrivacy;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  @NonNull
  public static FragmentUserCenterSnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() so callers need not pass a component;
    // attachToRoot decides whether the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserCenterSnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned root view
    // stays detached.
    return ViewDataBinding.<FragmentUserCenterSnapBinding>inflateInternal(inflater, R.layout.fragment_user_center_snap, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserCenterSnapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserCenterSnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is built with no parent layout parameters and is
    // attached nowhere.
    return ViewDataBinding.<FragmentUserCenterSnapBinding>inflateInternal(inflater, R.layout.fragment_user_center_snap, null, false, component);
  }

  public static FragmentUserCenterSnapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserCenterSnapBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_user_center_snap, cast to this
    // type.
    return (FragmentUserCenterSnapBinding)bind(component, view, R.layout.fragment_user_center_snap);
  }
}
