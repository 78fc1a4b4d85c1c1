/*
 * Base binding type for hot_live_main_toast, exposing two views, blueCityTip and blueClose, and
 * one bindable variable, tipsBean. The variable's value lives in mTipsBean here, which getTipsBean
 * reads. setTipsBean is left abstract, so a subclass decides how a change is recorded. The inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.hot_live_main_toast, and the bind
 * overloads wrap a view that was inflated already.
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
 * Base type for the hot_live_main_toast layout. It holds the views blueCityTip and blueClose. The
 * variable tipsBean is stored here and set through the generated subclass.
 */
public abstract class HotLiveMainToastBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View blueCityTip;

  @NonNull
  public final android.view.View blueClose;

  @Bindable
  protected com.fenmevik.chinabluenews.tips.live.TvRadioTipsBean.Data mTipsBean;

  /**
   * Stores the two views the subclass found; tipsBean is not set here.
   */
  protected HotLiveMainToastBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View blueCityTip
      , android.view.View blueClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blueCityTip = blueCityTip;
    this.blueClose = blueClose;
  }

  /**
   * getTipsBean returns mTipsBean, so an implementation has to write the value there for
   * getTipsBean to see it.
   */
  public abstract void setTipsBean(@Nullable com.fenmevik.chinabluenews.tips.live.TvRadioTipsBean.Data tipsBean);

  @Nullable
  public com.fenmevik.chinabluenews.tips.live.TvRadioTipsBean.Data getTipsBean() {
    // Returns null until a value has been set.
    return mTipsBean;
  }

  @NonNull
  public static HotLiveMainToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotLiveMainToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new tree is left detached, and root is used only for layout
    // parameters.
    return ViewDataBinding.<HotLiveMainToastBinding>inflateInternal(inflater, R.layout.hot_live_main_toast, root, attachToRoot, component);
  }

  @NonNull
  public static HotLiveMainToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotLiveMainToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HotLiveMainToastBinding>inflateInternal(inflater, R.layout.hot_live_main_toast, null, false, component);
  }

  public static HotLiveMainToastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotLiveMainToastBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding obtained for view to this type.
    return (HotLiveMainToastBinding)bind(component, view, R.layout.hot_live_main_toast);
  }
}
