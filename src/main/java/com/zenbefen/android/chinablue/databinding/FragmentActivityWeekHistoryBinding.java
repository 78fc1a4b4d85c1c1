/*
 * Base binding for the fragment_activity_week_history layout: it exposes four views as final
 * fields and has no variables. The subclass finds those views and hands them to the constructor,
 * which stores each of them once. Static inflate and bind methods build or wrap the view, and the
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to those that take one.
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
 * Base type for the fragment_activity_week_history layout. It holds the views loadingLayout,
 * recyclerView, refresh and stickyHeaderLayout.
 */
public abstract class FragmentActivityWeekHistoryBinding extends ViewDataBinding {
  @NonNull
  public final com.fenmevik.chinabluenews.ui.LoadingLayout loadingLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;

  @NonNull
  public final com.fenmevik.chinabluenews.ui.customdecoration.StickyHeaderLayout stickyHeaderLayout;

  /**
   * Arguments come in the order the subclass reads its slots 1 to 4, and each is stored as given.
   */
  protected FragmentActivityWeekHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.fenmevik.chinabluenews.ui.LoadingLayout loadingLayout
      , androidx.recyclerview.widget.RecyclerView recyclerView
      , com.scwang.smart.refresh.layout.SmartRefreshLayout refresh
      , com.fenmevik.chinabluenews.ui.customdecoration.StickyHeaderLayout stickyHeaderLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.stickyHeaderLayout = stickyHeaderLayout;
  }

  @NonNull
  public static FragmentActivityWeekHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the view is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivityWeekHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentActivityWeekHistoryBinding>inflateInternal(inflater, R.layout.fragment_activity_week_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivityWeekHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload with a parent, but the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivityWeekHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller adds the root view.
    return ViewDataBinding.<FragmentActivityWeekHistoryBinding>inflateInternal(inflater, R.layout.fragment_activity_week_history, null, false, component);
  }

  public static FragmentActivityWeekHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivityWeekHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from fragment_activity_week_history.
    return (FragmentActivityWeekHistoryBinding)bind(component, view, R.layout.fragment_activity_week_history);
  }
}
