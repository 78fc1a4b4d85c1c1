/*
 * Holds typed references to eight views of the activity_chain_transfer_user_list layout and
 * supplies inflate and bind entry points for it. The views are two RecyclerViews, two
 * LoadingLayouts, a SmartRefreshLayout, a ClearEditText and two plain Views. The constructor
 * receives each view from the concrete binding in a fixed order and stores it in a final field.
 * Calls without a component argument use DataBindingUtil's default component and end in
 * ViewDataBinding helpers keyed by the layout id.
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
 * Base type for the activity_chain_transfer_user_list layout. It holds the views
 * followersRecyclerview, followersRefreshLayout, goBack, loading, rootId, searchInput,
 * searchLoading and searchRecyclerview.
 */
public abstract class ActivityChainTransferUserListBinding extends ViewDataBinding {
  /**
   * One of two RecyclerView fields; the concrete binding fills it from slot 1, and
   * searchRecyclerview from slot 8.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView followersRecyclerview;

  /**
   * Declared as the smartrefresh library's SmartRefreshLayout, so its refresh API is reachable
   * without a cast.
   */
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout followersRefreshLayout;

  /**
   * goBack and rootId are plain View fields; whatever class the layout uses, only View methods are
   * reachable here.
   */
  @NonNull
  public final android.view.View goBack;

  /**
   * loading and searchLoading share the LoadingLayout type and differ only in the id they were
   * found by, slots 4 and 7.
   */
  @NonNull
  public final com.fenmevik.chinabluenews.ui.LoadingLayout loading;

  @NonNull
  public final android.view.View rootId;

  /**
   * ClearEditText found by the search_input id, slot 6.
   */
  @NonNull
  public final com.fenmevik.chinabluenews.ui.ClearEditText searchInput;

  @NonNull
  public final com.fenmevik.chinabluenews.ui.LoadingLayout searchLoading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView searchRecyclerview;

  /**
   * Parameter order must match the order of the cast slots the concrete binding passes; several
   * parameters share a type (RecyclerView, LoadingLayout, View), so swapping two of them would
   * still compile but bind the wrong views.
   */
  protected ActivityChainTransferUserListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView followersRecyclerview
      , com.scwang.smartrefresh.layout.SmartRefreshLayout followersRefreshLayout
      , android.view.View goBack
      , com.fenmevik.chinabluenews.ui.LoadingLayout loading
      , android.view.View rootId
      , com.fenmevik.chinabluenews.ui.ClearEditText searchInput
      , com.fenmevik.chinabluenews.ui.LoadingLayout searchLoading
      , androidx.recyclerview.widget.RecyclerView searchRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followersRecyclerview = followersRecyclerview;
    this.followersRefreshLayout = followersRefreshLayout;
    this.goBack = goBack;
    this.loading = loading;
    this.rootId = rootId;
    this.searchInput = searchInput;
    this.searchLoading = searchLoading;
    this.searchRecyclerview = searchRecyclerview;
  }

  @NonNull
  public static ActivityChainTransferUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component path; attachToRoot decides whether the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChainTransferUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChainTransferUserListBinding>inflateInternal(inflater, R.layout.activity_chain_transfer_user_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChainTransferUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the returned root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChainTransferUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChainTransferUserListBinding>inflateInternal(inflater, R.layout.activity_chain_transfer_user_list, null, false, component);
  }

  public static ActivityChainTransferUserListBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from this layout; the two-argument form casts the result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChainTransferUserListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChainTransferUserListBinding)bind(component, view, R.layout.activity_chain_transfer_user_list);
  }
}
