/*
 * Base binding type for investigate_item, exposing a LinearLayout, investigateItemContentRoot, and
 * a TextView, questionTitle, plus one bindable variable, data, of a nested ContentsBean type. The
 * value is held in mData and read through getData, while setData is abstract and must be supplied
 * by a subclass. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.investigate_item, filling in the default component, and a null unattached parent, where
 * the caller omits them. The bind overloads wrap a view already inflated from this layout.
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
 * Base type for the investigate_item layout. It holds the views investigateItemContentRoot and
 * questionTitle. The variable data is stored here and set through the generated subclass.
 */
public abstract class InvestigateItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout investigateItemContentRoot;

  @NonNull
  public final android.widget.TextView questionTitle;

  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean mData;

  /**
   * Only the two views are stored; data is left null.
   */
  protected InvestigateItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout investigateItemContentRoot
      , android.widget.TextView questionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.investigateItemContentRoot = investigateItemContentRoot;
    this.questionTitle = questionTitle;
  }

  /**
   * getData returns mData, so an implementation has to write the value there for getData to see
   * it.
   */
  public abstract void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean getData() {
    return mData;
  }

  @NonNull
  public static InvestigateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvestigateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the tree stays detached, and root then only shapes layout
    // parameters.
    return ViewDataBinding.<InvestigateItemBinding>inflateInternal(inflater, R.layout.investigate_item, root, attachToRoot, component);
  }

  @NonNull
  public static InvestigateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvestigateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attachment, so the returned root view belongs to no view group.
    return ViewDataBinding.<InvestigateItemBinding>inflateInternal(inflater, R.layout.investigate_item, null, false, component);
  }

  public static InvestigateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InvestigateItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for view to this type.
    return (InvestigateItemBinding)bind(component, view, R.layout.investigate_item);
  }
}
