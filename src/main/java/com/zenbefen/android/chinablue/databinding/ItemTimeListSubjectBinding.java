/*
 * Defines the typed handle for item_time_list_subject: the three views are final fields set once
 * by the constructor, and mData holds one NodeListBean. setData is left to the subclass, which
 * stores the value, marks it dirty and asks for a rebind, while getData only returns what was last
 * stored, null until set. The static inflate and bind methods all end in ViewDataBinding calls
 * with R.layout.item_time_list_subject. The overloads without a component supply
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
 * Base type for the item_time_list_subject layout. It holds the views itemSubjectColumnBg,
 * itemSubjectColumnEnter and itemSubjectColumnRecyclerView. The variable data is stored here and
 * set through the generated subclass.
 */
public abstract class ItemTimeListSubjectBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView itemSubjectColumnBg;

  @NonNull
  public final android.view.View itemSubjectColumnEnter;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemSubjectColumnRecyclerView;

  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean mData;

  protected ItemTimeListSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView itemSubjectColumnBg
      , android.view.View itemSubjectColumnEnter
      , androidx.recyclerview.widget.RecyclerView itemSubjectColumnRecyclerView) {
    // _localFieldCount is the number of observable fields the binding watches; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSubjectColumnBg = itemSubjectColumnBg;
    this.itemSubjectColumnEnter = itemSubjectColumnEnter;
    this.itemSubjectColumnRecyclerView = itemSubjectColumnRecyclerView;
  }

  /**
   * The implementation stores the value and marks it dirty; the view changes on the next
   * executeBindings, not during this call.
   */
  public abstract void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean data);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean getData() {
    return mData;
  }

  @NonNull
  public static ItemTimeListSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and hands the work to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimeListSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the new view is not added to
    // it.
    return ViewDataBinding.<ItemTimeListSubjectBinding>inflateInternal(inflater, R.layout.item_time_list_subject, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTimeListSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimeListSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and the caller must add it to a
    // container.
    return ViewDataBinding.<ItemTimeListSubjectBinding>inflateInternal(inflater, R.layout.item_time_list_subject, null, false, component);
  }

  public static ItemTimeListSubjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimeListSubjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding is built for view, so the cast holds only for a view
    // inflated from item_time_list_subject.
    return (ItemTimeListSubjectBinding)bind(component, view, R.layout.item_time_list_subject);
  }
}
