/*
 * Exposes the TV banner layout to code: a banner view, the included header's binding and the view
 * behind the slide text frame. Two bindable values, a node list entry and a more-click handler,
 * sit in protected fields. Their setters are abstract, so the concrete binding stores them and
 * passes them on, while the getters here read the fields back. Static inflate and bind overloads
 * resolve to this layout's resource id.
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
 * Base type for the blue_item_content_tv_banner layout. It holds the views bannerView and
 * slideTextViewFrameLayout. The included layout layoutHeader is held as binding. The variables
 * data and getMore are stored here and set through the generated subclass.
 */
public abstract class BlueItemContentTvBannerBinding extends ViewDataBinding {
  @NonNull
  public final com.zhouwei.mzbanner.MzBannerView2 bannerView;

  /**
   * Held as the header's binding, so the concrete class can set header variables on it directly.
   */
  @NonNull
  public final com.zenbefen.android.chinablue.databinding.BlueItemContentHeadBinding layoutHeader;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View slideTextViewFrameLayout;

  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean mData;

  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler mGetMore;

  /**
   * Receives views already found in the inflated layout and stores them unchanged in final fields.
   */
  protected BlueItemContentTvBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.zhouwei.mzbanner.MzBannerView2 bannerView
      , com.zenbefen.android.chinablue.databinding.BlueItemContentHeadBinding layoutHeader
      , android.view.View slideTextViewFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.layoutHeader = layoutHeader;
    this.slideTextViewFrameLayout = slideTextViewFrameLayout;
  }

  /**
   * Abstract: the concrete binding decides storage and refresh; callers may pass null.
   */
  public abstract void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean data);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean getData() {
    // Null until an entry is set.
    return mData;
  }

  public abstract void setGetMore(@Nullable com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler getMore);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler getGetMore() {
    return mGetMore;
  }

  @NonNull
  public static BlueItemContentTvBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentTvBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This four-argument form picks the layout id; the shorter overloads only fill in defaults.
    return ViewDataBinding.<BlueItemContentTvBannerBinding>inflateInternal(inflater, R.layout.blue_item_content_tv_banner, root, attachToRoot, component);
  }

  @NonNull
  public static BlueItemContentTvBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentTvBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BlueItemContentTvBannerBinding>inflateInternal(inflater, R.layout.blue_item_content_tv_banner, null, false, component);
  }

  public static BlueItemContentTvBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueItemContentTvBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout.
    return (BlueItemContentTvBannerBinding)bind(component, view, R.layout.blue_item_content_tv_banner);
  }
}
