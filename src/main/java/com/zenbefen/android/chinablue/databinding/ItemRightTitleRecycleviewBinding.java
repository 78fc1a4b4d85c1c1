/*
 * Declares the binding type for a right-title list item: public fields for its background layout,
 * RecyclerView, included header binding and divider, plus bindable data and more-click handler
 * fields whose setters are left to a subclass. Static inflate and bind methods create an instance
 * for the item layout or attach one to an existing view. The overloads that omit a component pass
 * the default one from DataBindingUtil.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler;
import com.zenbefen.android.chinablue.R;

import skin.support.widget.SkinCompatLinearLayout;
import skin.support.widget.SkinCompatView;

public abstract class ItemRightTitleRecycleviewBinding extends ViewDataBinding {
  @NonNull
  public final SkinCompatLinearLayout bgId;

  @NonNull
  public final RecyclerView itemRightRecycleviewId;

  /**
   * Holds the last value given to setData; getData returns it as is and may return null.
   */
  @Bindable
  protected NewBlueNewsColumnListEntity.DataBean.NodeListBean mData;

  @Bindable
  protected MoreClickHandler mGetMore;

  @NonNull
  public final BlueItemContentHeadBinding layoutHeader;

  @NonNull
  public final SkinCompatView lineId;

  /**
   * Receives views already located by the subclass, along with the number of observed local
   * fields, and only stores them.
   */
  protected ItemRightTitleRecycleviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SkinCompatLinearLayout bgId, RecyclerView itemRightRecycleviewId,
      BlueItemContentHeadBinding layoutHeader, SkinCompatView lineId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgId = bgId;
    this.itemRightRecycleviewId = itemRightRecycleviewId;
    this.layoutHeader = layoutHeader;
    this.lineId = lineId;
  }

  /**
   * The shown subclass stores the value in mData, marks it dirty and schedules a rebind.
   */
  public abstract void setData(@Nullable NewBlueNewsColumnListEntity.DataBean.NodeListBean Data);

  @Nullable
  public NewBlueNewsColumnListEntity.DataBean.NodeListBean getData() {
    return mData;
  }

  public abstract void setGetMore(@Nullable MoreClickHandler GetMore);

  @Nullable
  public MoreClickHandler getGetMore() {
    return mGetMore;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root; root may be null.
   */
  @NonNull
  public static ItemRightTitleRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRightTitleRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRightTitleRecycleviewBinding>inflateInternal(inflater, R.layout.item_right_title_recycleview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRightTitleRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRightTitleRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back unattached.
    return ViewDataBinding.<ItemRightTitleRecycleviewBinding>inflateInternal(inflater, R.layout.item_right_title_recycleview, null, false, component);
  }

  @NonNull
  public static ItemRightTitleRecycleviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRightTitleRecycleviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from this item layout, since binding is looked
    // up against that layout id.
    return (ItemRightTitleRecycleviewBinding)bind(component, view, R.layout.item_right_title_recycleview);
  }
}
