/*
 * Declares the binding type for a list item layout with two auto-polling recycler views and a
 * cover, name and more link that are driven by a node entity. Callers get an instance through
 * inflate or bind, then call setData and setGetMore. The generated subclass implements those
 * setters so that each change is flagged and a rebind is scheduled. The getters here simply read
 * the stored fields.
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
 * Base type for the blue_item_content_blue_video2 layout. It holds the views recyclerLeft and
 * recyclerRight. The variables data and getMore are stored here and set through the generated
 * subclass.
 */
public abstract class BlueItemContentBlueVideo2Binding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the mapped view array; final, so it stays the same view for the life of
   * the binding.
   */
  @NonNull
  public final com.fenmevik.chinabluenews.ui.AutoPollRecyclerView recyclerLeft;

  @NonNull
  public final com.fenmevik.chinabluenews.ui.AutoPollRecyclerView recyclerRight;

  /**
   * Read by the subclass in executeBindings and again at click time; written by setData, which
   * raises the dirty flag with it.
   */
  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean mData;

  /**
   * Handler for clicks on the more view; only stored, because a change to it needs no view update.
   */
  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler mGetMore;

  /**
   * Receives views the subclass has already cast from its mapped array; the subclass passes 0 for
   * _localFieldCount, so no observable field is watched.
   */
  protected BlueItemContentBlueVideo2Binding(Object _bindingComponent, View _root, int _localFieldCount
      , com.fenmevik.chinabluenews.ui.AutoPollRecyclerView recyclerLeft
      , com.fenmevik.chinabluenews.ui.AutoPollRecyclerView recyclerRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerLeft = recyclerLeft;
    this.recyclerRight = recyclerRight;
  }

  /**
   * The subclass's override also flags data as dirty and requests a rebind; assigning mData
   * directly would skip both and leave the views stale.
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
   * Uses the default DataBindingComponent held by DataBindingUtil, which is null when none has
   * been set.
   */
  @NonNull
  public static BlueItemContentBlueVideo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here; inflateInternal inflates this layout by its resource id and
   * builds the binding for its root.
   */
  @NonNull
  @Deprecated
  public static BlueItemContentBlueVideo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlueItemContentBlueVideo2Binding>inflateInternal(inflater, R.layout.blue_item_content_blue_video2, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no parent layout params.
   */
  @NonNull
  public static BlueItemContentBlueVideo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentBlueVideo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BlueItemContentBlueVideo2Binding>inflateInternal(inflater, R.layout.blue_item_content_blue_video2, null, false, component);
  }

  /**
   * Expects a view that was inflated from this layout.
   */
  public static BlueItemContentBlueVideo2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects the generated subclass, so the cast to this type holds.
   */
  @Deprecated
  public static BlueItemContentBlueVideo2Binding bind(@NonNull View view, @Nullable Object component) {
    return (BlueItemContentBlueVideo2Binding)bind(component, view, R.layout.blue_item_content_blue_video2);
  }
}
