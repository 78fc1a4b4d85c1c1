/*
 * Defines the binding type for blue_item_content_new_hot_recommend. It exposes a skin-aware
 * container, the binding of an included header layout and an AutoPollRecyclerView, and declares
 * two variables: a MoreClickHandler and a NodeListBean. The protected constructor stores the views
 * once. The getters return the protected fields, and the setters are abstract, so storing a value
 * and scheduling a rebind are left to the concrete subclass. The static inflate and bind overloads
 * work as in the other bindings, using DataBindingUtil's default component when none is given.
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
 * Base type for the blue_item_content_new_hot_recommend layout. It holds the layout's views with
 * ids, filled in by the generated subclass in alphabetical order of their names. The variables
 * getMore and data are stored here and set through the subclass.
 */
public abstract class BlueItemContentNewHotRecommendBinding extends ViewDataBinding {
  @NonNull
  public final skin.support.widget.SkinCompatLinearLayout bgId;

  /**
   * This is an included layout's own binding, not a plain view; its views are reached through its
   * own fields.
   */
  @NonNull
  public final com.zenbefen.android.chinablue.databinding.BlueItemContentHeadBinding layoutHeader;

  /**
   * The recycler view is exposed as-is; this binding sets no adapter or data on it.
   */
  @NonNull
  public final com.fenmevik.chinabluenews.ui.AutoPollRecyclerView serviceList;

  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler mGetMore;

  /**
   * The node list bean for this item; it is null until it is set.
   */
  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean mData;

  /**
   * The subclass passes the views in the order bgId, layoutHeader, serviceList, and the fields are
   * assigned in that order.
   */
  protected BlueItemContentNewHotRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
      , skin.support.widget.SkinCompatLinearLayout bgId
      , com.zenbefen.android.chinablue.databinding.BlueItemContentHeadBinding layoutHeader
      , com.fenmevik.chinabluenews.ui.AutoPollRecyclerView serviceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgId = bgId;
    this.layoutHeader = layoutHeader;
    this.serviceList = serviceList;
  }

  /**
   * Abstract, so the concrete binding decides how storing the handler marks the binding dirty.
   */
  public abstract void setGetMore(@Nullable com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler getMore);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler getGetMore() {
    // Returns the field as stored, or null if nothing has been set.
    return mGetMore;
  }

  /**
   * Abstract, like setGetMore; a null bean is allowed.
   */
  public abstract void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean data);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean getData() {
    // Returns the stored bean, or null.
    return mData;
  }

  @NonNull
  public static BlueItemContentNewHotRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentNewHotRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding.
    return ViewDataBinding.<BlueItemContentNewHotRecommendBinding>inflateInternal(inflater, R.layout.blue_item_content_new_hot_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static BlueItemContentNewHotRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentNewHotRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the view is left unattached and its root layout parameters are not
    // applied.
    return ViewDataBinding.<BlueItemContentNewHotRecommendBinding>inflateInternal(inflater, R.layout.blue_item_content_new_hot_recommend, null, false, component);
  }

  public static BlueItemContentNewHotRecommendBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueItemContentNewHotRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // A binding of another type makes the cast throw ClassCastException; null passes through.
    return (BlueItemContentNewHotRecommendBinding)bind(component, view, R.layout.blue_item_content_new_hot_recommend);
  }
}
