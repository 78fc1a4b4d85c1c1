/*
 * Binding API for the gov card item layout. Callers obtain it from the static inflate or bind
 * factories and pass a GovAffairs bean to setData. The subclass stores the bean in mData and
 * schedules an update, and getData reads it back. The two view references are fixed at
 * construction.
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
 * Base type for the blue_item_content_gov_card layout. It holds the views linetopId and
 * tophotlist. The variable data is stored here and set through the generated subclass.
 */
public abstract class BlueItemContentGovCardBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View linetopId;

  /**
   * Exposed for the caller to fill; the binding only keeps the reference.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView tophotlist;

  /**
   * Holds the last value passed to setData, or null before the first call.
   */
  @Bindable
  protected com.fenmevik.chinabluenews.oldstruct.model.ConfigBean.DataBean.GovAffairs mData;

  /**
   * The views arrive in the order linetopId then tophotlist, matching the subclass's slots 1 and
   * 2.
   */
  protected BlueItemContentGovCardBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View linetopId
      , androidx.recyclerview.widget.RecyclerView tophotlist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linetopId = linetopId;
    this.tophotlist = tophotlist;
  }

  /**
   * Abstract so the subclass can also flag the change and request a rebind.
   */
  public abstract void setData(@Nullable com.fenmevik.chinabluenews.oldstruct.model.ConfigBean.DataBean.GovAffairs data);

  @Nullable
  public com.fenmevik.chinabluenews.oldstruct.model.ConfigBean.DataBean.GovAffairs getData() {
    return mData;
  }

  @NonNull
  public static BlueItemContentGovCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; attachToRoot decides whether the new root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentGovCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlueItemContentGovCardBinding>inflateInternal(inflater, R.layout.blue_item_content_gov_card, root, attachToRoot, component);
  }

  @NonNull
  public static BlueItemContentGovCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentGovCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the inflated root gets no layout params from a container.
    return ViewDataBinding.<BlueItemContentGovCardBinding>inflateInternal(inflater, R.layout.blue_item_content_gov_card, null, false, component);
  }

  public static BlueItemContentGovCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueItemContentGovCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from blue_item_content_gov_card.
    return (BlueItemContentGovCardBinding)bind(component, view, R.layout.blue_item_content_gov_card);
  }
}
