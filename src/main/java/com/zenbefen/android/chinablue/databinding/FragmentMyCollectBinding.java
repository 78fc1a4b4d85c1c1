/*
 * Exposes the loading view, list and refresh container of fragment_my_collect as public fields,
 * with inflate and bind entry points. A subclass finds the views and passes them to the protected
 * constructor, which stores each in a final field. The static overloads add DataBindingUtil's
 * default component where it is missing and call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id.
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
 * Base type for the fragment_my_collect layout. It holds the views fragmentMyCollectLoadLayout,
 * fragmentMyCollectRecyclerView and fragmentMyCollectRefresh.
 */
public abstract class FragmentMyCollectBinding extends ViewDataBinding {
  /**
   * A LoadingLayout filled from slot 1 of FragmentMyCollectBindingImpl's bindings array.
   */
  @NonNull
  public final com.fenmevik.chinabluenews.ui.LoadingLayout fragmentMyCollectLoadLayout;

  /**
   * The RecyclerView from slot 2.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView fragmentMyCollectRecyclerView;

  /**
   * The refresh container from slot 3. Its class is from the com.scwang.smartrefresh package, not
   * the one used by the achievement and medal bindings, so the view in the layout must be that
   * class or the cast in FragmentMyCollectBindingImpl throws.
   */
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout fragmentMyCollectRefresh;

  protected FragmentMyCollectBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.fenmevik.chinabluenews.ui.LoadingLayout fragmentMyCollectLoadLayout
      , androidx.recyclerview.widget.RecyclerView fragmentMyCollectRecyclerView
      , com.scwang.smartrefresh.layout.SmartRefreshLayout fragmentMyCollectRefresh) {
    // The base constructor runs before the three views are stored, and the stored views never
    // change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentMyCollectLoadLayout = fragmentMyCollectLoadLayout;
    this.fragmentMyCollectRecyclerView = fragmentMyCollectRecyclerView;
    this.fragmentMyCollectRefresh = fragmentMyCollectRefresh;
  }

  @NonNull
  public static FragmentMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, possibly null, and keeps the caller's parent and attach
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates by layout id. root supplies layout params, and attachToRoot decides
    // whether the tree is added to it.
    return ViewDataBinding.<FragmentMyCollectBinding>inflateInternal(inflater, R.layout.fragment_my_collect, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false keeps the tree from being attached.
    return ViewDataBinding.<FragmentMyCollectBinding>inflateInternal(inflater, R.layout.fragment_my_collect, null, false, component);
  }

  public static FragmentMyCollectBinding bind(@NonNull View view) {
    // The view should be the root of a fragment_my_collect inflation. The library resolves the
    // binding by layout id and the result is cast here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyCollectBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyCollectBinding)bind(component, view, R.layout.fragment_my_collect);
  }
}
