/*
 * Binding API for the head layout nested inside other items. It exposes six views and keeps a node
 * bean and a more-click handler. Outer bindings pass their values in through setData and setMore,
 * and callers can also inflate or bind it directly with the static factories. The six view
 * references are set once by the constructor.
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
 * Base type for the blue_item_content_head layout. It holds the layout's views with ids, filled in
 * by the generated subclass in alphabetical order of their names. The variables more and data are
 * stored here and set through the subclass.
 */
public abstract class BlueItemContentHeadBinding extends ViewDataBinding {
  /**
   * All six view fields are final, filled once, and never written by this type.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView headIcon;

  @NonNull
  public final com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView headMoreTxt;

  @NonNull
  public final com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView headName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivMore;

  @NonNull
  public final android.widget.LinearLayout rightView;

  @NonNull
  public final skin.support.widget.SkinCompatRelativeLayout rlHead;

  /**
   * Set through setMore; the banner item forwards its getMore handler into it.
   */
  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler mMore;

  /**
   * Same bean type that the outer items hold, so they pass their value along unchanged.
   */
  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean mData;

  /**
   * The subclass must supply the views in exactly this order.
   */
  protected BlueItemContentHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.appcompat.widget.AppCompatImageView headIcon
      , com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView headMoreTxt
      , com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView headName
      , androidx.appcompat.widget.AppCompatImageView ivMore
      , android.widget.LinearLayout rightView
      , skin.support.widget.SkinCompatRelativeLayout rlHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headIcon = headIcon;
    this.headMoreTxt = headMoreTxt;
    this.headName = headName;
    this.ivMore = ivMore;
    this.rightView = rightView;
    this.rlHead = rlHead;
  }

  /**
   * Abstract so the subclass can store the handler and schedule the head to rebind; null is
   * accepted.
   */
  public abstract void setMore(@Nullable com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler more);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler getMore() {
    return mMore;
  }

  /**
   * Abstract for the same reason. The banner item calls it from its own update pass whenever its
   * data bit or invalidate bit is set.
   */
  public abstract void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean data);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean getData() {
    return mData;
  }

  @NonNull
  public static BlueItemContentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; attachToRoot decides whether the root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlueItemContentHeadBinding>inflateInternal(inflater, R.layout.blue_item_content_head, root, attachToRoot, component);
  }

  @NonNull
  public static BlueItemContentHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no layout params from a container are applied.
    return ViewDataBinding.<BlueItemContentHeadBinding>inflateInternal(inflater, R.layout.blue_item_content_head, null, false, component);
  }

  public static BlueItemContentHeadBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout without inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueItemContentHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from blue_item_content_head.
    return (BlueItemContentHeadBinding)bind(component, view, R.layout.blue_item_content_head);
  }
}
