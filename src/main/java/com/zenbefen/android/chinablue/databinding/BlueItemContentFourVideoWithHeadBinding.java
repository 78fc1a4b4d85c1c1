/*
 * Binding API for the four-video item layout. Callers get an instance from one of the static
 * inflate or bind factories, then pass a node bean to setData and a click handler to setGetMore.
 * Both setters are abstract, so the subclass stores the values in mData and mGetMore and schedules
 * the view update. The getters here only read those fields back, and fourVideoList is handed over
 * once in the constructor and never reassigned.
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
 * Base type for the blue_item_content_four_video_with_head layout. It holds the view
 * fourVideoList. The variables data and getMore are stored here and set through the generated
 * subclass.
 */
public abstract class BlueItemContentFourVideoWithHeadBinding extends ViewDataBinding {
  /**
   * Exposed so callers can set up its adapter and items; the binding itself only keeps the
   * reference.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView fourVideoList;

  /**
   * Last value passed to setData, or null until the first call; marked bindable so that changes
   * are announced through notifyPropertyChanged.
   */
  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean mData;

  /**
   * Last handler passed to setGetMore. The subclass reads it when a click arrives instead of
   * copying it into a listener, so a replacement takes effect on the next click.
   */
  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler mGetMore;

  /**
   * Receives the view the subclass has already looked up; _localFieldCount tells the base class
   * how many observable fields to track.
   */
  protected BlueItemContentFourVideoWithHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView fourVideoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fourVideoList = fourVideoList;
  }

  /**
   * Abstract so the subclass can mark the value dirty and request a rebind as well as store it;
   * null is accepted.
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
   * Overload that supplies the default binding component; with attachToRoot true the inflated root
   * is added to root.
   */
  @NonNull
  public static BlueItemContentFourVideoWithHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentFourVideoWithHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.blue_item_content_four_video_with_head and returns the binding the library
    // creates for it, typed by the explicit type argument.
    return ViewDataBinding.<BlueItemContentFourVideoWithHeadBinding>inflateInternal(inflater, R.layout.blue_item_content_four_video_with_head, root, attachToRoot, component);
  }

  @NonNull
  public static BlueItemContentFourVideoWithHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, the same as passing null and false to the overloads above, so no
    // layout params come from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentFourVideoWithHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BlueItemContentFourVideoWithHeadBinding>inflateInternal(inflater, R.layout.blue_item_content_four_video_with_head, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static BlueItemContentFourVideoWithHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueItemContentFourVideoWithHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from blue_item_content_four_video_with_head.
    return (BlueItemContentFourVideoWithHeadBinding)bind(component, view, R.layout.blue_item_content_four_video_with_head);
  }
}
