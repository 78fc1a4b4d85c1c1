/*
 * Gives typed access to the activity_history_suggest views and the static ways to get a binding
 * for them: inflate builds the views from the layout resource, and bind wraps a view tree that was
 * already inflated from it. The short forms fill in DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those overloads call ViewDataBinding's inflateInternal or
 * bind with R.layout.activity_history_suggest. The four view fields are set once, in the
 * constructor, from views a subclass supplies.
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
 * Base type for the activity_history_suggest layout. It holds the views actRecyclerview,
 * goBackBtn, laylist and noData.
 */
public abstract class ActivityHistorySuggestBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout actRecyclerview;

  @NonNull
  public final android.view.View goBackBtn;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView laylist;

  @NonNull
  public final android.view.View noData;

  /**
   * Passes the component, root and observed-field count on to ViewDataBinding, then keeps each
   * view in a final field so it cannot be swapped after construction.
   */
  protected ActivityHistorySuggestBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.scwang.smartrefresh.layout.SmartRefreshLayout actRecyclerview
      , android.view.View goBackBtn
      , androidx.recyclerview.widget.RecyclerView laylist
      , android.view.View noData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actRecyclerview = actRecyclerview;
    this.goBackBtn = goBackBtn;
    this.laylist = laylist;
    this.noData = noData;
  }

  @NonNull
  public static ActivityHistorySuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the form to call when no custom DataBindingComponent is in use; it only adds the
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistorySuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here is what ties this class to activity_history_suggest;
    // inflateInternal returns the binding built for that layout.
    return ViewDataBinding.<ActivityHistorySuggestBinding>inflateInternal(inflater, R.layout.activity_history_suggest, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistorySuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistorySuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is left detached and gets no layout parameters from a
    // parent, so the caller must add it to a container.
    return ViewDataBinding.<ActivityHistorySuggestBinding>inflateInternal(inflater, R.layout.activity_history_suggest, null, false, component);
  }

  public static ActivityHistorySuggestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistorySuggestBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the existing view, and the
    // result is cast back to this type.
    return (ActivityHistorySuggestBinding)bind(component, view, R.layout.activity_history_suggest);
  }
}
