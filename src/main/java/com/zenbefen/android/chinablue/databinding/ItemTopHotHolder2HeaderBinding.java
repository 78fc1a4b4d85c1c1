/*
 * Declares the typed handle for item_top_hot_holder2_header: four views as final fields set once
 * by the constructor and two bindable values, mMore and mData. The setters are abstract, so the
 * concrete binding decides how a new value marks views dirty; the getters only return the stored
 * values, null until set. inflate and bind end in ViewDataBinding calls with
 * R.layout.item_top_hot_holder2_header. The overloads without a component fill in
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
 * Base type for the item_top_hot_holder2_header layout. It holds the layout's views with ids,
 * filled in by the generated subclass in alphabetical order of their names. The variables more and
 * data are stored here and set through the subclass.
 */
public abstract class ItemTopHotHolder2HeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout headMore;

  @NonNull
  public final skin.support.widget.SkinCompatTextView headMoreTxt;

  @NonNull
  public final skin.support.widget.SkinCompatTextView headName;

  @NonNull
  public final skin.support.widget.SkinCompatRelativeLayout rlHead;

  /**
   * Handler for the header's more action; this class only stores it and never calls it.
   */
  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler mMore;

  /**
   * The same NodeListBean type that ItemTimeListSubjectBinding binds.
   */
  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean mData;

  protected ItemTopHotHolder2HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout headMore
      , skin.support.widget.SkinCompatTextView headMoreTxt
      , skin.support.widget.SkinCompatTextView headName
      , skin.support.widget.SkinCompatRelativeLayout rlHead) {
    // _localFieldCount tells the superclass how many observable fields to set up watchers for.
    super(_bindingComponent, _root, _localFieldCount);
    this.headMore = headMore;
    this.headMoreTxt = headMoreTxt;
    this.headName = headName;
    this.rlHead = rlHead;
  }

  /**
   * Abstract here; getMore below only returns whatever an implementation stored in mMore.
   */
  public abstract void setMore(@Nullable com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler more);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler getMore() {
    return mMore;
  }

  /**
   * Abstract; getData below returns null until an implementation has stored a bean.
   */
  public abstract void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean data);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean getData() {
    return mData;
  }

  @NonNull
  public static ItemTopHotHolder2HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopHotHolder2HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root at once; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ItemTopHotHolder2HeaderBinding>inflateInternal(inflater, R.layout.item_top_hot_holder2_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopHotHolder2HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopHotHolder2HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ItemTopHotHolder2HeaderBinding>inflateInternal(inflater, R.layout.item_top_hot_holder2_header, null, false, component);
  }

  public static ItemTopHotHolder2HeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopHotHolder2HeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding built for view; a view from another layout does not yield
    // this type and the cast fails.
    return (ItemTopHotHolder2HeaderBinding)bind(component, view, R.layout.item_top_hot_holder2_header);
  }
}
