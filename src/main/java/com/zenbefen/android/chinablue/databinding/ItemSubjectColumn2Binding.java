/*
 * Declares the typed binding for item_subject_column2, which exposes four views and holds one
 * bindable NodeListBean called data. A subclass passes the located views to the protected
 * constructor, where they are stored in final fields. The value is read through getData and
 * written only through the abstract setData, whose implementation also schedules a rebind. The
 * static factories inflate or bind the layout with either a supplied component or
 * DataBindingUtil's default.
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
 * Base type for the item_subject_column2 layout. It holds the views itemSubjectColumnBg,
 * itemSubjectColumnEnter, itemSubjectColumnRecyclerView and itemSubjectColumnTitle. The variable
 * data is stored here and set through the generated subclass.
 */
public abstract class ItemSubjectColumn2Binding extends ViewDataBinding {
  /**
   * These four view fields are final, so each is fixed to the view found when the binding was
   * built.
   */
  @NonNull
  public final android.widget.ImageView itemSubjectColumnBg;

  @NonNull
  public final android.view.View itemSubjectColumnEnter;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemSubjectColumnRecyclerView;

  @NonNull
  public final android.widget.TextView itemSubjectColumnTitle;

  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean mData;

  protected ItemSubjectColumn2Binding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView itemSubjectColumnBg
      , android.view.View itemSubjectColumnEnter
      , androidx.recyclerview.widget.RecyclerView itemSubjectColumnRecyclerView
      , android.widget.TextView itemSubjectColumnTitle) {
    // The view arguments are stored after super returns, so the base class is initialised before
    // any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSubjectColumnBg = itemSubjectColumnBg;
    this.itemSubjectColumnEnter = itemSubjectColumnEnter;
    this.itemSubjectColumnRecyclerView = itemSubjectColumnRecyclerView;
    this.itemSubjectColumnTitle = itemSubjectColumnTitle;
  }

  /**
   * The implementation stores the value in mData, marks it dirty, notifies listeners and requests
   * a rebind. Null is accepted.
   */
  public abstract void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean data);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean getData() {
    return mData;
  }

  @NonNull
  public static ItemSubjectColumn2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubjectColumn2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_subject_column2 under root and attaches it only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemSubjectColumn2Binding>inflateInternal(inflater, R.layout.item_subject_column2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubjectColumn2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubjectColumn2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout with no parent, so no container layout params are applied.
    return ViewDataBinding.<ItemSubjectColumn2Binding>inflateInternal(inflater, R.layout.item_subject_column2, null, false, component);
  }

  public static ItemSubjectColumn2Binding bind(@NonNull View view) {
    // Forwards to the component overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubjectColumn2Binding bind(@NonNull View view, @Nullable Object component) {
    // Creates a binding for an existing view of this layout and casts it to this type.
    return (ItemSubjectColumn2Binding)bind(component, view, R.layout.item_subject_column2);
  }
}
