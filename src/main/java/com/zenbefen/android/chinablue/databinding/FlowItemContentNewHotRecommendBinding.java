/*
 * Base binding for the flow_item_content_new_hot_recommend layout: it exposes the
 * AutoPollRecyclerView serviceList and keeps two variables, a ContentsBean in mData and a
 * MoreClickHandler in mGetMore. The subclass implements the abstract setters, storing the value
 * and scheduling a rebind, while the getters here just read the fields. The static inflate and
 * bind overloads without a component pass DataBindingUtil.getDefaultComponent() to those that take
 * one.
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
 * Base type for the flow_item_content_new_hot_recommend layout. It holds the view serviceList. The
 * variables data and getMore are stored here and set through the generated subclass.
 */
public abstract class FlowItemContentNewHotRecommendBinding extends ViewDataBinding {
  @NonNull
  public final com.fenmevik.chinabluenews.ui.AutoPollRecyclerView serviceList;

  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean mData;

  /**
   * Follows the same pattern as mData, but is set only through setGetMore.
   */
  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler mGetMore;

  protected FlowItemContentNewHotRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.fenmevik.chinabluenews.ui.AutoPollRecyclerView serviceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serviceList = serviceList;
  }

  public abstract void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean getData() {
    return mData;
  }

  /**
   * The subclass implements this to store the handler, mark it dirty and request a rebind.
   */
  public abstract void setGetMore(@Nullable com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler getMore);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler getGetMore() {
    return mGetMore;
  }

  @NonNull
  public static FlowItemContentNewHotRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the view is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlowItemContentNewHotRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FlowItemContentNewHotRecommendBinding>inflateInternal(inflater, R.layout.flow_item_content_new_hot_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static FlowItemContentNewHotRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlowItemContentNewHotRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller adds the root view.
    return ViewDataBinding.<FlowItemContentNewHotRecommendBinding>inflateInternal(inflater, R.layout.flow_item_content_new_hot_recommend, null, false, component);
  }

  public static FlowItemContentNewHotRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlowItemContentNewHotRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from flow_item_content_new_hot_recommend.
    return (FlowItemContentNewHotRecommendBinding)bind(component, view, R.layout.flow_item_content_new_hot_recommend);
  }
}
