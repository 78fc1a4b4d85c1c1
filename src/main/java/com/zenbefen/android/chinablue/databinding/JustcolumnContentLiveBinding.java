/*
 * Declares the typed binding for justcolumn_content_live, covering a video frame, a player
 * overlay, a cover image, two lists, a share icon, a marker view and the nested header binding
 * justColumnContentHead. The constructor stores each of these once in final fields. The bindable
 * fields mData and mGetMore are written only through the abstract setters and read back through
 * the getters. JustcolumnContentLiveBindingImpl implements those setters and forwards both values
 * to the header. The static inflate and bind overloads create or wrap a binding for
 * R.layout.justcolumn_content_live, and those without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
 * Base type for the justcolumn_content_live layout. It holds the views blueAdapterPlayVideo,
 * blueAdapterPlayerRecover, blueTvVideoNewsImage, itemLiveList, ivShare, listLiveTimeLine and
 * needshare. The included layout justColumnContentHead is held as binding. The variables data and
 * getMore are stored here and set through the generated subclass.
 */
public abstract class JustcolumnContentLiveBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout blueAdapterPlayVideo;

  @NonNull
  public final android.widget.RelativeLayout blueAdapterPlayerRecover;

  @NonNull
  public final android.widget.ImageView blueTvVideoNewsImage;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemLiveList;

  @NonNull
  public final android.widget.ImageView ivShare;

  /**
   * Unlike the other fields this holds a binding rather than a view, so the header's own views and
   * variables are reached through it; the subclass registers it as a contained binding and
   * observes it.
   */
  @NonNull
  public final com.zenbefen.android.chinablue.databinding.JustColumnLiveContentHeadBinding justColumnContentHead;

  @NonNull
  public final com.fenmevik.chinabluenews.ui.LivingTimeRecyclerView listLiveTimeLine;

  @NonNull
  public final android.view.View needshare;

  /**
   * Both variables start null and change only through setData and setGetMore; getMore holds a
   * MoreClickHandler object, not a method.
   */
  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean mData;

  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler mGetMore;

  /**
   * The views are assigned in parameter order without checks, so a subclass must pass them in
   * exactly this sequence, including the header binding in sixth position.
   */
  protected JustcolumnContentLiveBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout blueAdapterPlayVideo
      , android.widget.RelativeLayout blueAdapterPlayerRecover
      , android.widget.ImageView blueTvVideoNewsImage
      , androidx.recyclerview.widget.RecyclerView itemLiveList
      , android.widget.ImageView ivShare
      , com.zenbefen.android.chinablue.databinding.JustColumnLiveContentHeadBinding justColumnContentHead
      , com.fenmevik.chinabluenews.ui.LivingTimeRecyclerView listLiveTimeLine
      , android.view.View needshare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blueAdapterPlayVideo = blueAdapterPlayVideo;
    this.blueAdapterPlayerRecover = blueAdapterPlayerRecover;
    this.blueTvVideoNewsImage = blueTvVideoNewsImage;
    this.itemLiveList = itemLiveList;
    this.ivShare = ivShare;
    this.justColumnContentHead = justColumnContentHead;
    this.listLiveTimeLine = listLiveTimeLine;
    this.needshare = needshare;
  }

  public abstract void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean getData() {
    return mData;
  }

  /**
   * In JustcolumnContentLiveBindingImpl this stores the handler, sets dirty bit 0x4 and requests a
   * rebind, which later reaches the header's setMore.
   */
  public abstract void setGetMore(@Nullable com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler getMore);

  /**
   * Returns the stored handler, or null until one has been set.
   */
  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler getGetMore() {
    return mGetMore;
  }

  @NonNull
  public static JustcolumnContentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; the three-argument overload above supplies the default
   * one.
   */
  @NonNull
  @Deprecated
  public static JustcolumnContentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JustcolumnContentLiveBinding>inflateInternal(inflater, R.layout.justcolumn_content_live, root, attachToRoot, component);
  }

  @NonNull
  public static JustcolumnContentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the root view to a
   * parent itself.
   */
  @NonNull
  @Deprecated
  public static JustcolumnContentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<JustcolumnContentLiveBinding>inflateInternal(inflater, R.layout.justcolumn_content_live, null, false, component);
  }

  /**
   * The cast in the overload below assumes the view was inflated from justcolumn_content_live.
   */
  public static JustcolumnContentLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JustcolumnContentLiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (JustcolumnContentLiveBinding)bind(component, view, R.layout.justcolumn_content_live);
  }
}
