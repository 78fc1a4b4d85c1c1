/*
 * Declares the binding type for a carousel item layout: one banner view plus the node entity and
 * more-click handler variables. Callers inflate or bind it, set the entity and the handler, and
 * fill the banner themselves. The subclass implements the setters so that each change is flagged
 * and rebound, and the getters return the stored values.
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
 * Base type for the blue_item_content_carousel layout. It holds the view bannerNormal. The
 * variables data and getMore are stored here and set through the generated subclass.
 */
public abstract class BlueItemContentCarouselBinding extends ViewDataBinding {
  /**
   * The only exposed view; the subclass's executeBindings never touches it, so its content has to
   * come from the caller.
   */
  @NonNull
  public final com.zhouwei.mzbanner.MzBannerView2 bannerNormal;

  /**
   * Null until setData is called; the subclass reads it in executeBindings and again when the more
   * view is clicked.
   */
  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean mData;

  /**
   * The subclass reads this only at click time, so it can be replaced without any view being
   * changed by a rebind.
   */
  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler mGetMore;

  /**
   * The banner arrives from slot 1 of the mapped array, and the subclass passes 0 local fields.
   */
  protected BlueItemContentCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.zhouwei.mzbanner.MzBannerView2 bannerNormal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerNormal = bannerNormal;
  }

  /**
   * The override has to flag the change and request a rebind, which writing mData directly would
   * skip.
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

  /**
   * Inflates with DataBindingUtil's default component.
   */
  @NonNull
  public static BlueItemContentCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here, with this layout's resource id.
   */
  @NonNull
  @Deprecated
  public static BlueItemContentCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlueItemContentCarouselBinding>inflateInternal(inflater, R.layout.blue_item_content_carousel, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root stays detached.
   */
  @NonNull
  public static BlueItemContentCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BlueItemContentCarouselBinding>inflateInternal(inflater, R.layout.blue_item_content_carousel, null, false, component);
  }

  public static BlueItemContentCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects the generated subclass, so the cast holds.
   */
  @Deprecated
  public static BlueItemContentCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    return (BlueItemContentCarouselBinding)bind(component, view, R.layout.blue_item_content_carousel);
  }
}
