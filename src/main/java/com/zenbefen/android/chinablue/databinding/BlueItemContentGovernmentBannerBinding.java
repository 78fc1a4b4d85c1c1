/*
 * Binding API for the government banner item. It exposes a title text, a banner view and the
 * binding of the included head layout, and keeps a node bean and a more-click handler. Callers
 * create it through the static factories and call setData and setGetMore. The subclass stores the
 * values and later passes them to layoutHeader, whose setter for the handler is named setMore. The
 * three references are set once in the constructor.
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
 * Base type for the blue_item_content_government_banner layout. It holds the views bannerItemTitle
 * and bannerView. The included layout layoutHeader is held as binding. The variables data and
 * getMore are stored here and set through the generated subclass.
 */
public abstract class BlueItemContentGovernmentBannerBinding extends ViewDataBinding {
  /**
   * The binding's own update pass never writes to it, so its text is up to the caller.
   */
  @NonNull
  public final android.widget.TextView bannerItemTitle;

  /**
   * The banner widget is likewise left to the caller to set up.
   */
  @NonNull
  public final com.zhouwei.mzbanner.MZBannerView bannerView;

  /**
   * A binding of its own rather than a view, so it has its own variables, dirty flags and update
   * pass, driven by this outer binding.
   */
  @NonNull
  public final com.zenbefen.android.chinablue.databinding.BlueItemContentHeadBinding layoutHeader;

  /**
   * Forwarded to layoutHeader.setData by the subclass; null is passed along as is.
   */
  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean mData;

  /**
   * Forwarded to layoutHeader.setMore, so the same handler is called getMore here but more in the
   * header.
   */
  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler mGetMore;

  /**
   * Arguments follow the subclass's slots 1, 2 and 3.
   */
  protected BlueItemContentGovernmentBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView bannerItemTitle
      , com.zhouwei.mzbanner.MZBannerView bannerView
      , com.zenbefen.android.chinablue.databinding.BlueItemContentHeadBinding layoutHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerItemTitle = bannerItemTitle;
    this.bannerView = bannerView;
    this.layoutHeader = layoutHeader;
  }

  /**
   * Abstract so the subclass can flag the change and request a rebind, which then forwards the
   * value to the header.
   */
  public abstract void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean data);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean getData() {
    return mData;
  }

  public abstract void setGetMore(@Nullable com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler getMore);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler getGetMore() {
    return mGetMore;
  }

  @NonNull
  public static BlueItemContentGovernmentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; attachToRoot controls whether the root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentGovernmentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlueItemContentGovernmentBannerBinding>inflateInternal(inflater, R.layout.blue_item_content_government_banner, root, attachToRoot, component);
  }

  @NonNull
  public static BlueItemContentGovernmentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentGovernmentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return ViewDataBinding.<BlueItemContentGovernmentBannerBinding>inflateInternal(inflater, R.layout.blue_item_content_government_banner, null, false, component);
  }

  public static BlueItemContentGovernmentBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueItemContentGovernmentBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from blue_item_content_government_banner.
    return (BlueItemContentGovernmentBannerBinding)bind(component, view, R.layout.blue_item_content_government_banner);
  }
}
