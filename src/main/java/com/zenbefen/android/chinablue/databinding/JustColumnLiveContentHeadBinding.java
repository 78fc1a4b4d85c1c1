/*
 * Declares the typed handle for just_column_live_content_head: five views as final fields set once
 * by the constructor and two bindable values, mMore and mData. The setters are abstract;
 * ItemYinshiLiveBindingImpl calls setData and setMore on the instance it includes and then runs
 * its bindings in the same pass. The getters only return the stored values, null until set.
 * inflate and bind end in ViewDataBinding calls with R.layout.just_column_live_content_head,
 * filling in DataBindingUtil.getDefaultComponent() when no component is given.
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
 * Base type for the just_column_live_content_head layout. It holds the layout's views with ids,
 * filled in by the generated subclass in alphabetical order of their names. The variables more and
 * data are stored here and set through the subclass.
 */
public abstract class JustColumnLiveContentHeadBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView headIcon;

  @NonNull
  public final android.widget.LinearLayout headMore;

  @NonNull
  public final com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView headName;

  @NonNull
  public final skin.support.widget.SkinCompatRelativeLayout headerItemId;

  @NonNull
  public final com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView moreText;

  /**
   * Handler pushed in through setMore; this class only stores it and never calls it.
   */
  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler mMore;

  /**
   * The same ContentsBean type ItemYinshiLiveBinding holds, so the parent passes its value on
   * unchanged.
   */
  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean mData;

  protected JustColumnLiveContentHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.appcompat.widget.AppCompatImageView headIcon
      , android.widget.LinearLayout headMore
      , com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView headName
      , skin.support.widget.SkinCompatRelativeLayout headerItemId
      , com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView moreText) {
    // _localFieldCount tells the superclass how many observable fields to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.headIcon = headIcon;
    this.headMore = headMore;
    this.headName = headName;
    this.headerItemId = headerItemId;
    this.moreText = moreText;
  }

  /**
   * Called from ItemYinshiLiveBindingImpl.executeBindings when its 0x4L or 0x8L flag is set; a
   * null handler is passed through as it is.
   */
  public abstract void setMore(@Nullable com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler more);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler getMore() {
    return mMore;
  }

  /**
   * Called from the parent's executeBindings when its data or invalidate-all flag is set, so a new
   * bean reaches this header when the parent's rebind runs, not during
   * ItemYinshiLiveBindingImpl.setData.
   */
  public abstract void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean getData() {
    return mData;
  }

  @NonNull
  public static JustColumnLiveContentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JustColumnLiveContentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent or only lends layout parameters.
    return ViewDataBinding.<JustColumnLiveContentHeadBinding>inflateInternal(inflater, R.layout.just_column_live_content_head, root, attachToRoot, component);
  }

  @NonNull
  public static JustColumnLiveContentHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JustColumnLiveContentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<JustColumnLiveContentHeadBinding>inflateInternal(inflater, R.layout.just_column_live_content_head, null, false, component);
  }

  public static JustColumnLiveContentHeadBinding bind(@NonNull View view) {
    // Supplies the default component to the deprecated bind overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JustColumnLiveContentHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from just_column_live_content_head.
    return (JustColumnLiveContentHeadBinding)bind(component, view, R.layout.just_column_live_content_head);
  }
}
