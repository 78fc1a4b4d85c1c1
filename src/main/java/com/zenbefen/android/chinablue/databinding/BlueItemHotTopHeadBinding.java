/*
 * Gives typed access to the icon, more text and name views of the blue_item_hot_top_head layout,
 * and holds its two layout variables, a MoreClickHandler and a NodeListBean. The static inflate
 * and bind methods create the binding. setMore and setData are left to the concrete subclass, and
 * the getters read back the mMore and mData fields.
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
 * Base type for the blue_item_hot_top_head layout. It holds the layout's views with ids, filled in
 * by the generated subclass in alphabetical order of their names. The variables more and data are
 * stored here and set through the subclass.
 */
public abstract class BlueItemHotTopHeadBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView headIcon;

  @NonNull
  public final android.widget.TextView headMore;

  @NonNull
  public final android.widget.TextView headName;

  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler mMore;

  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean mData;

  /**
   * headMore and headName are both TextView, so passing them in swapped order would still compile
   * but would bind the wrong views.
   */
  protected BlueItemHotTopHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView headIcon
      , android.widget.TextView headMore
      , android.widget.TextView headName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headIcon = headIcon;
    this.headMore = headMore;
    this.headName = headName;
  }

  /**
   * Abstract here, so a handler can only be stored through the concrete subclass; null is allowed.
   */
  public abstract void setMore(@Nullable com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler more);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler getMore() {
    // Returns the stored field directly, so before any handler is stored the result is null.
    return mMore;
  }

  public abstract void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean data);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean getData() {
    // Returns mData as stored, which is null if no value has been stored yet.
    return mData;
  }

  @NonNull
  public static BlueItemHotTopHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on; root and attachToRoot behave as in LayoutInflater.inflate,
    // where a non-null root with false only supplies LayoutParams.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemHotTopHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlueItemHotTopHeadBinding>inflateInternal(inflater, R.layout.blue_item_hot_top_head, root, attachToRoot, component);
  }

  @NonNull
  public static BlueItemHotTopHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemHotTopHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, the same as the three-argument call with a
    // null root and false.
    return ViewDataBinding.<BlueItemHotTopHeadBinding>inflateInternal(inflater, R.layout.blue_item_hot_top_head, null, false, component);
  }

  /**
   * The view has to be the root of a blue_item_hot_top_head layout for the binding to match.
   */
  public static BlueItemHotTopHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueItemHotTopHeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (BlueItemHotTopHeadBinding)bind(component, view, R.layout.blue_item_hot_top_head);
  }
}
