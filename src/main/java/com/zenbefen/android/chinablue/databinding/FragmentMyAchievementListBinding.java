/*
 * Exposes the loading view, list and refresh container of fragment_my_achievement_list as public
 * fields and offers inflate and bind entry points. A subclass finds the views and hands them to
 * the protected constructor, which stores each one once. The static overloads add
 * DataBindingUtil's default component where none is given, then call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id.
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
 * Base type for the fragment_my_achievement_list layout. It holds the views
 * fragmentMyAchievementLoading, fragmentMyAchievementRecyclerView and
 * fragmentMyAchievementRefresh.
 */
public abstract class FragmentMyAchievementListBinding extends ViewDataBinding {
  /**
   * A LoadingLayout filled from slot 1 of the subclass's bindings array.
   */
  @NonNull
  public final com.fenmevik.chinabluenews.ui.LoadingLayout fragmentMyAchievementLoading;

  /**
   * The RecyclerView from slot 2.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView fragmentMyAchievementRecyclerView;

  /**
   * The SmartRefreshLayout from slot 3. Its type comes from a different package than the refresh
   * field in FragmentMyCollectBinding, so the layout must use this exact class.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout fragmentMyAchievementRefresh;

  protected FragmentMyAchievementListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.fenmevik.chinabluenews.ui.LoadingLayout fragmentMyAchievementLoading
      , androidx.recyclerview.widget.RecyclerView fragmentMyAchievementRecyclerView
      , com.scwang.smart.refresh.layout.SmartRefreshLayout fragmentMyAchievementRefresh) {
    // The base constructor runs first, then each view goes into a final field that stays fixed for
    // the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentMyAchievementLoading = fragmentMyAchievementLoading;
    this.fragmentMyAchievementRecyclerView = fragmentMyAchievementRecyclerView;
    this.fragmentMyAchievementRefresh = fragmentMyAchievementRefresh;
  }

  @NonNull
  public static FragmentMyAchievementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, possibly null, and keeps the caller's parent and attach
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyAchievementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates by layout id. root supplies layout params, and attachToRoot decides
    // whether the new tree joins it.
    return ViewDataBinding.<FragmentMyAchievementListBinding>inflateInternal(inflater, R.layout.fragment_my_achievement_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyAchievementListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and its XML size is not yet applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyAchievementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false keeps the tree free of any parent.
    return ViewDataBinding.<FragmentMyAchievementListBinding>inflateInternal(inflater, R.layout.fragment_my_achievement_list, null, false, component);
  }

  public static FragmentMyAchievementListBinding bind(@NonNull View view) {
    // The view should come from fragment_my_achievement_list. The library resolves its binding by
    // layout id and the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyAchievementListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyAchievementListBinding)bind(component, view, R.layout.fragment_my_achievement_list);
  }
}
