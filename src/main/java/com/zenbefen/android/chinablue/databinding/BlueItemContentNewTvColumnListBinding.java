/*
 * Holds typed references to the two id views of the blue_item_content_new_tv_column_list layout, a
 * HorizontalSmoothRefreshLayout and an AutoPollRecyclerView, plus one bindable data variable.
 * Callers get an instance through the static inflate or bind overloads, which hand this layout's
 * resource id to the data-binding library; the library builds the concrete subclass. setData is
 * abstract, so the subclass decides how to store the value in mData and flag a rebind, while
 * getData simply reads mData back.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenbefen.android.chinablue.R;

/**
 * Base type for the blue_item_content_new_tv_column_list layout. It holds the views
 * horizontalRefreshId and recycleviewId. The variable data is stored here and set through the
 * generated subclass.
 */
public abstract class BlueItemContentNewTvColumnListBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from slot 1 of the mapped views.
   */
  @NonNull
  public final me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout horizontalRefreshId;

  @NonNull
  public final com.fenmevik.chinabluenews.ui.AutoPollRecyclerView recycleviewId;

  @Bindable
  protected com.fenmevik.chinabluenews.oldstruct.model.tv.NewslistTvColumnBean.DataDTO mData;

  /**
   * The subclass passes the views in the order of the fields; _localFieldCount sizes the base
   * class's set of observed fields.
   */
  protected BlueItemContentNewTvColumnListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout horizontalRefreshId
      , com.fenmevik.chinabluenews.ui.AutoPollRecyclerView recycleviewId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalRefreshId = horizontalRefreshId;
    this.recycleviewId = recycleviewId;
  }

  /**
   * Implementations store the value and request a rebind; null is accepted and replaces any
   * earlier value.
   */
  public abstract void setData(@Nullable com.fenmevik.chinabluenews.oldstruct.model.tv.NewslistTvColumnBean.DataDTO data);

  /**
   * Returns the value last passed to setData, or null if setData was never called.
   */
  @Nullable
  public com.fenmevik.chinabluenews.oldstruct.model.tv.NewslistTvColumnBean.DataDTO getData() {
    return mData;
  }

  @NonNull
  public static BlueItemContentNewTvColumnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so most callers need only the inflater, parent and attach
    // flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentNewTvColumnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root the inflated tree takes layout params from root and is added to it when
    // attachToRoot is true.
    return ViewDataBinding.<BlueItemContentNewTvColumnListBinding>inflateInternal(inflater, R.layout.blue_item_content_new_tv_column_list, root, attachToRoot, component);
  }

  @NonNull
  public static BlueItemContentNewTvColumnListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentNewTvColumnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<BlueItemContentNewTvColumnListBinding>inflateInternal(inflater, R.layout.blue_item_content_new_tv_column_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, without inflating again.
   */
  public static BlueItemContentNewTvColumnListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueItemContentNewTvColumnListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by the inherited bind to this layout's
    // type.
    return (BlueItemContentNewTvColumnListBinding)bind(component, view, R.layout.blue_item_content_new_tv_column_list);
  }
}
