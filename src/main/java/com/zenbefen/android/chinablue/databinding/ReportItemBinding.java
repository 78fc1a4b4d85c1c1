/*
 * Gives the report_item layout a typed handle with seven public final views and two bindable
 * variables, an adapter and a NodeListBean item. The subclass fills the views once in its
 * constructor and implements the abstract setters, which store into mAdapter and mData, mark them
 * dirty and schedule a rebind; the getters here only read those fields back. Static inflate and
 * bind factories all resolve to R.layout.report_item, supplying
 * DataBindingUtil.getDefaultComponent when no component is given.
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
 * Base type for the report_item layout. It holds the views expandTextView, flVideo, ivAdapter,
 * ivOneLargePic, llLayout, rvImages and videoCover. The variables adapter and data are stored here
 * and set through the generated subclass.
 */
public abstract class ReportItemBinding extends ViewDataBinding {
  @NonNull
  public final com.ms.square.android.expandabletextview.ExpandableTextView expandTextView;

  @NonNull
  public final android.view.View flVideo;

  @NonNull
  public final android.view.View ivAdapter;

  @NonNull
  public final android.widget.ImageView ivOneLargePic;

  @NonNull
  public final android.view.View llLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvImages;

  @NonNull
  public final android.widget.ImageView videoCover;

  /**
   * Set through setAdapter; null until then.
   */
  @Bindable
  protected top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter mAdapter;

  /**
   * Set through setData; null until then, in which case the subclass passes a null title to
   * expandTextLoader.
   */
  @Bindable
  protected com.fenmevik.chinabluenews.interaction.snapshot.list.topview.SnapShotListBean.DataBean.NodeListBean mData;

  protected ReportItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.ms.square.android.expandabletextview.ExpandableTextView expandTextView
      , android.view.View flVideo
      , android.view.View ivAdapter
      , android.widget.ImageView ivOneLargePic
      , android.view.View llLayout
      , androidx.recyclerview.widget.RecyclerView rvImages
      , android.widget.ImageView videoCover) {
    // The seven views are stored once in this order, which must match the order the subclass
    // passes its mapped slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.expandTextView = expandTextView;
    this.flVideo = flVideo;
    this.ivAdapter = ivAdapter;
    this.ivOneLargePic = ivOneLargePic;
    this.llLayout = llLayout;
    this.rvImages = rvImages;
    this.videoCover = videoCover;
  }

  /**
   * Implementations store the adapter, set its dirty bit and notify observers of the change.
   */
  public abstract void setAdapter(@Nullable top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter adapter);

  @Nullable
  public top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Implementations store the item, set its dirty bit and request a rebind that refreshes the
   * expandable text from the item's title.
   */
  public abstract void setData(@Nullable com.fenmevik.chinabluenews.interaction.snapshot.list.topview.SnapShotListBean.DataBean.NodeListBean data);

  @Nullable
  public com.fenmevik.chinabluenews.interaction.snapshot.list.topview.SnapShotListBean.DataBean.NodeListBean getData() {
    return mData;
  }

  @NonNull
  public static ReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false is only used for layout params; the inflated view
    // comes back unattached.
    return ViewDataBinding.<ReportItemBinding>inflateInternal(inflater, R.layout.report_item, root, attachToRoot, component);
  }

  @NonNull
  public static ReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReportItemBinding>inflateInternal(inflater, R.layout.report_item, null, false, component);
  }

  public static ReportItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from report_item, since bind resolves the binding by that
    // layout id before the cast.
    return (ReportItemBinding)bind(component, view, R.layout.report_item);
  }
}
