/*
 * Gives typed access to the banner, background and control views of the blue_item_live_announce
 * layout, plus the binding of a header layout included inside it. It also holds two variables: a
 * MoreClickHandler named getMore and a NodeListBean named data. Instances come from the static
 * inflate and bind methods. Values go in through the abstract setters, which the concrete subclass
 * implements, and come back out through the getters.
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
 * Base type for the blue_item_live_announce layout. It holds the layout's views with ids, filled
 * in by the generated subclass in alphabetical order of their names. The variables getMore and
 * data are stored here and set through the subclass.
 */
public abstract class BlueItemLiveAnnounceBinding extends ViewDataBinding {
  @NonNull
  public final com.zhouwei.mzbanner.MzBannerView2 bannerView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bannerViewItem;

  @NonNull
  public final skin.support.widget.SkinCompatLinearLayout bgId;

  @NonNull
  public final android.widget.FrameLayout controlId;

  /**
   * An included layout appears as its own binding, so the header's views are reached through
   * layoutHeader rather than as fields here.
   */
  @NonNull
  public final com.zenbefen.android.chinablue.databinding.BlueItemContentHeadBinding layoutHeader;

  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler mGetMore;

  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean mData;

  protected BlueItemLiveAnnounceBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.zhouwei.mzbanner.MzBannerView2 bannerView
      , androidx.constraintlayout.widget.ConstraintLayout bannerViewItem
      , skin.support.widget.SkinCompatLinearLayout bgId
      , android.widget.FrameLayout controlId
      , com.zenbefen.android.chinablue.databinding.BlueItemContentHeadBinding layoutHeader) {
    // The base constructor runs first with the root and the count of observable fields; the views
    // are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.bannerViewItem = bannerViewItem;
    this.bgId = bgId;
    this.controlId = controlId;
    this.layoutHeader = layoutHeader;
  }

  /**
   * Because the variable itself is named getMore, its accessors become setGetMore and getGetMore.
   */
  public abstract void setGetMore(@Nullable com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler getMore);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler getGetMore() {
    // Null until a handler has been stored in mGetMore.
    return mGetMore;
  }

  public abstract void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean data);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean getData() {
    return mData;
  }

  @NonNull
  public static BlueItemLiveAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; a non-null root with attachToRoot false gives the view its
    // LayoutParams without adding it, and true adds it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemLiveAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlueItemLiveAnnounceBinding>inflateInternal(inflater, R.layout.blue_item_live_announce, root, attachToRoot, component);
  }

  @NonNull
  public static BlueItemLiveAnnounceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemLiveAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the root to a hierarchy itself.
    return ViewDataBinding.<BlueItemLiveAnnounceBinding>inflateInternal(inflater, R.layout.blue_item_live_announce, null, false, component);
  }

  public static BlueItemLiveAnnounceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueItemLiveAnnounceBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an existing root of blue_item_live_announce; the library's general
    // result is cast back to this type.
    return (BlueItemLiveAnnounceBinding)bind(component, view, R.layout.blue_item_live_announce);
  }
}
