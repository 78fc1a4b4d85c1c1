/*
 * Gives typed access to the LoadingLayout, RecyclerView and SmartRefreshLayout of the
 * fragment_message_system_list layout, plus static factories for the binding. The inflate
 * overloads that lack a component look up DataBindingUtil's default component and call the
 * matching deprecated overload. That overload inflates the layout resource through
 * ViewDataBinding.inflateInternal. bind attaches to the root of an already-inflated instance of
 * the layout.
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
 * Base type for the fragment_message_system_list layout. It holds the views loadingLayout,
 * recyclerView and refresh.
 */
public abstract class FragmentMessageSystemListBinding extends ViewDataBinding {
  @NonNull
  public final com.fenmevik.chinabluenews.ui.LoadingLayout loadingLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Typed from the com.scwang.smartrefresh.layout package.
   */
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;

  /**
   * The parameters arrive in the order loadingLayout, recyclerView, refresh, matching slots 1 to 3
   * cast by the subclass. Each one is assigned once to a final field.
   */
  protected FragmentMessageSystemListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.fenmevik.chinabluenews.ui.LoadingLayout loadingLayout
      , androidx.recyclerview.widget.RecyclerView recyclerView
      , com.scwang.smartrefresh.layout.SmartRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  @NonNull
  public static FragmentMessageSystemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated layout joins root only when attachToRoot is true; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageSystemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageSystemListBinding>inflateInternal(inflater, R.layout.fragment_message_system_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageSystemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageSystemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root returns detached, and its XML layout parameters are not
    // applied.
    return ViewDataBinding.<FragmentMessageSystemListBinding>inflateInternal(inflater, R.layout.fragment_message_system_list, null, false, component);
  }

  public static FragmentMessageSystemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageSystemListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root; the cast assumes the binding made for this layout id is
    // of this type.
    return (FragmentMessageSystemListBinding)bind(component, view, R.layout.fragment_message_system_list);
  }
}
