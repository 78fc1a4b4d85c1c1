/*
 * Holds typed references to the three id views of the blue_item_content_pure_banner layout, an
 * MzBannerView2, a plain View and a ConstraintLayout, plus a bindable NodeListBean variable.
 * Callers obtain an instance through the static inflate or bind overloads, which pass this
 * layout's resource id to the data-binding library; the library builds the concrete subclass.
 * setData is abstract, so the subclass decides how to store the value in mData and request a
 * rebind, while getData returns mData.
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
 * Base type for the blue_item_content_pure_banner layout. It holds the views bannerView,
 * bannerViewItem and constraintLayoutId. The variable data is stored here and set through the
 * generated subclass.
 */
public abstract class BlueItemContentPureBannerBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and fixed for the binding's lifetime.
   */
  @NonNull
  public final com.zhouwei.mzbanner.MzBannerView2 bannerView;

  /**
   * Typed only as View, so only the base View API is reachable on it without a cast.
   */
  @NonNull
  public final android.view.View bannerViewItem;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutId;

  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean mData;

  /**
   * The subclass passes the mapped views in the order of the fields; _localFieldCount sizes the
   * base class's set of observed fields.
   */
  protected BlueItemContentPureBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.zhouwei.mzbanner.MzBannerView2 bannerView
      , android.view.View bannerViewItem
      , androidx.constraintlayout.widget.ConstraintLayout constraintLayoutId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.bannerViewItem = bannerViewItem;
    this.constraintLayoutId = constraintLayoutId;
  }

  /**
   * Implementations store the value and request a rebind; null is accepted and replaces any
   * earlier value.
   */
  public abstract void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean data);

  /**
   * Returns the value last passed to setData, or null before the first call.
   */
  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean getData() {
    return mData;
  }

  @NonNull
  public static BlueItemContentPureBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which stays null unless the app installed
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentPureBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root the inflated tree takes layout params from root and is added to it when
    // attachToRoot is true.
    return ViewDataBinding.<BlueItemContentPureBannerBinding>inflateInternal(inflater, R.layout.blue_item_content_pure_banner, root, attachToRoot, component);
  }

  @NonNull
  public static BlueItemContentPureBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentPureBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<BlueItemContentPureBannerBinding>inflateInternal(inflater, R.layout.blue_item_content_pure_banner, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout without inflating again.
   */
  public static BlueItemContentPureBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueItemContentPureBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by the inherited bind to this layout's
    // type.
    return (BlueItemContentPureBannerBinding)bind(component, view, R.layout.blue_item_content_pure_banner);
  }
}
