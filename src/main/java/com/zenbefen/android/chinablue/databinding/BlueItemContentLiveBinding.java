/*
 * Declares the typed view fields and variable accessors for the blue_item_content_live layout, so
 * other code can reach its views and the included header binding directly. A subclass looks the
 * views up and hands them to the constructor, which stores them in final fields. The subclass also
 * implements setData and setGetMore, which write mData and mGetMore, and the getters here read
 * those fields back. The static inflate and bind overloads supply the default component when none
 * is given and pass R.layout.blue_item_content_live to ViewDataBinding.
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
 * Base type for the blue_item_content_live layout. It holds the views blueAdapterPlayVideo,
 * blueAdapterPlayerRecover, blueTvVideoNewsImage, itemLiveList, ivShare, listLiveTimeLine,
 * liveTimeLine, needshare and threeDotLineView. The included layout layoutHeader is held as
 * binding. The variables data and getMore are stored here and set through the generated subclass.
 */
public abstract class BlueItemContentLiveBinding extends ViewDataBinding {
  /**
   * Each view field is final and is filled once by the constructor from the slot the subclass
   * looked up.
   */
  @NonNull
  public final android.widget.FrameLayout blueAdapterPlayVideo;

  @NonNull
  public final android.widget.RelativeLayout blueAdapterPlayerRecover;

  @NonNull
  public final android.widget.ImageView blueTvVideoNewsImage;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemLiveList;

  @NonNull
  public final com.fenmevik.chinabluenews.ui.NewsListLiveShareCountView ivShare;

  /**
   * Holds the include's binding rather than its root view; BlueItemContentLiveBindingImpl passes
   * data and getMore into it.
   */
  @NonNull
  public final com.zenbefen.android.chinablue.databinding.BlueItemLiveContentHeadBinding layoutHeader;

  @NonNull
  public final com.fenmevik.chinabluenews.ui.LivingTimeRecyclerView listLiveTimeLine;

  @NonNull
  public final android.view.View liveTimeLine;

  @NonNull
  public final android.view.View needshare;

  @NonNull
  public final android.view.View threeDotLineView;

  /**
   * Null until setData is called; the subclass reads this field when it rebinds.
   */
  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean mData;

  /**
   * Null until setGetMore is called; it reaches the header through the header's setMore setter.
   */
  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler mGetMore;

  /**
   * Receives each view already cast by the subclass; _localFieldCount is the number of observed
   * fields, passed on to ViewDataBinding.
   */
  protected BlueItemContentLiveBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout blueAdapterPlayVideo
      , android.widget.RelativeLayout blueAdapterPlayerRecover
      , android.widget.ImageView blueTvVideoNewsImage
      , androidx.recyclerview.widget.RecyclerView itemLiveList
      , com.fenmevik.chinabluenews.ui.NewsListLiveShareCountView ivShare
      , com.zenbefen.android.chinablue.databinding.BlueItemLiveContentHeadBinding layoutHeader
      , com.fenmevik.chinabluenews.ui.LivingTimeRecyclerView listLiveTimeLine
      , android.view.View liveTimeLine
      , android.view.View needshare
      , android.view.View threeDotLineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blueAdapterPlayVideo = blueAdapterPlayVideo;
    this.blueAdapterPlayerRecover = blueAdapterPlayerRecover;
    this.blueTvVideoNewsImage = blueTvVideoNewsImage;
    this.itemLiveList = itemLiveList;
    this.ivShare = ivShare;
    this.layoutHeader = layoutHeader;
    this.listLiveTimeLine = listLiveTimeLine;
    this.liveTimeLine = liveTimeLine;
    this.needshare = needshare;
    this.threeDotLineView = threeDotLineView;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the header sees it
   * only after the next executeBindings.
   */
  public abstract void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean data);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean getData() {
    // Returns the last value given to setData, which may be null.
    return mData;
  }

  public abstract void setGetMore(@Nullable com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler getMore);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler getGetMore() {
    // Returns the last handler given to setGetMore, which may be null.
    return mGetMore;
  }

  @NonNull
  public static BlueItemContentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate paths end here or in the detached variant below, both with the same layout id.
    return ViewDataBinding.<BlueItemContentLiveBinding>inflateInternal(inflater, R.layout.blue_item_content_live, root, attachToRoot, component);
  }

  @NonNull
  public static BlueItemContentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree comes back detached.
    return ViewDataBinding.<BlueItemContentLiveBinding>inflateInternal(inflater, R.layout.blue_item_content_live, null, false, component);
  }

  public static BlueItemContentLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueItemContentLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id and casts it to this type.
    return (BlueItemContentLiveBinding)bind(component, view, R.layout.blue_item_content_live);
  }
}
