/*
 * Declares the typed binding for the plaza header layout. It holds three view references, set once
 * in the constructor, and three bindable variables: a more-click handler, a needHead Boolean and a
 * node list bean. Their setters are abstract, so a subclass decides what each one triggers. The
 * static inflate and bind methods create an instance for
 * R.layout.blue_item_personal_dynamic_plaza_header. Values then go in through the setters, and the
 * getters return whatever was last stored, or null before the first set.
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

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler;
import com.zenbefen.android.chinablue.R;

import skin.support.widget.SkinCompatImageView;
import skin.support.widget.SkinCompatLinearLayout;
import skin.support.widget.SkinCompatTextView;

public abstract class BlueItemPersonalDynamicPlazaHeaderBinding extends ViewDataBinding {
  @NonNull
  public final SkinCompatLinearLayout bgId;

  @NonNull
  public final SkinCompatImageView img;

  @NonNull
  public final SkinCompatTextView personalDynamicHeadName;

  @Bindable
  protected MoreClickHandler mGetMore;

  @Bindable
  protected Boolean mNeedHead;

  @Bindable
  protected NewBlueNewsColumnListEntity.DataBean.NodeListBean mData;

  protected BlueItemPersonalDynamicPlazaHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SkinCompatLinearLayout bgId, SkinCompatImageView img,
      SkinCompatTextView personalDynamicHeadName) {
    // _localFieldCount is the number of observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgId = bgId;
    this.img = img;
    this.personalDynamicHeadName = personalDynamicHeadName;
  }

  public abstract void setGetMore(@Nullable MoreClickHandler getMore);

  @Nullable
  public MoreClickHandler getGetMore() {
    return mGetMore;
  }

  public abstract void setNeedHead(@Nullable Boolean needHead);

  @Nullable
  public Boolean getNeedHead() {
    return mNeedHead;
  }

  public abstract void setData(@Nullable NewBlueNewsColumnListEntity.DataBean.NodeListBean data);

  @Nullable
  public NewBlueNewsColumnListEntity.DataBean.NodeListBean getData() {
    return mData;
  }

  @NonNull
  public static BlueItemPersonalDynamicPlazaHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the app-wide default DataBindingComponent. With attachToRoot true the inflated
    // view is added to root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemPersonalDynamicPlazaHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding in one step.
    return ViewDataBinding.<BlueItemPersonalDynamicPlazaHeaderBinding>inflateInternal(inflater, R.layout.blue_item_personal_dynamic_plaza_header, root, attachToRoot, component);
  }

  @NonNull
  public static BlueItemPersonalDynamicPlazaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemPersonalDynamicPlazaHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null, the root view's layout attributes have no parent to build layout
    // parameters from until the view is added to a container.
    return ViewDataBinding.<BlueItemPersonalDynamicPlazaHeaderBinding>inflateInternal(inflater, R.layout.blue_item_personal_dynamic_plaza_header, null, false, component);
  }

  public static BlueItemPersonalDynamicPlazaHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueItemPersonalDynamicPlazaHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, because bind builds the binding for
    // the given layout id.
    return (BlueItemPersonalDynamicPlazaHeaderBinding)bind(component, view, R.layout.blue_item_personal_dynamic_plaza_header);
  }
}
