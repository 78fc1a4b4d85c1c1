/*
 * Declares the typed binding for item_subject_column, which exposes three views and holds one
 * bindable ContentsBean called data. The protected constructor stores the views a subclass found
 * into final fields. getData returns the stored bean, and the abstract setData is the only writer,
 * left to the implementation together with the rebind. Factory overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated ones, which pass the layout id
 * to ViewDataBinding.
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
 * Base type for the item_subject_column layout. It holds the views itemSubjectColumnEnter,
 * itemSubjectColumnRecyclerView and itemSubjectColumnTitle. The variable data is stored here and
 * set through the generated subclass.
 */
public abstract class ItemSubjectColumnBinding extends ViewDataBinding {
  /**
   * These view fields are final and are set once from the constructor arguments.
   */
  @NonNull
  public final android.view.View itemSubjectColumnEnter;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemSubjectColumnRecyclerView;

  @NonNull
  public final android.widget.TextView itemSubjectColumnTitle;

  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean mData;

  protected ItemSubjectColumnBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View itemSubjectColumnEnter
      , androidx.recyclerview.widget.RecyclerView itemSubjectColumnRecyclerView
      , android.widget.TextView itemSubjectColumnTitle) {
    // The views are assigned after the base constructor completes.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSubjectColumnEnter = itemSubjectColumnEnter;
    this.itemSubjectColumnRecyclerView = itemSubjectColumnRecyclerView;
    this.itemSubjectColumnTitle = itemSubjectColumnTitle;
  }

  /**
   * The implementation records the value, flags it dirty, notifies listeners and schedules a
   * rebind.
   */
  public abstract void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean getData() {
    return mData;
  }

  @NonNull
  public static ItemSubjectColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubjectColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_subject_column under root and attaches it only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemSubjectColumnBinding>inflateInternal(inflater, R.layout.item_subject_column, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubjectColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubjectColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the top view gets no container layout params.
    return ViewDataBinding.<ItemSubjectColumnBinding>inflateInternal(inflater, R.layout.item_subject_column, null, false, component);
  }

  public static ItemSubjectColumnBinding bind(@NonNull View view) {
    // Forwards using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubjectColumnBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding for an already inflated view of this layout and casts the result to this
    // type.
    return (ItemSubjectColumnBinding)bind(component, view, R.layout.item_subject_column);
  }
}
