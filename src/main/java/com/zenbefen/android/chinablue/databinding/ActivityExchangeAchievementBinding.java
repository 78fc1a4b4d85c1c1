/*
 * Exposes seven views of the activity_exchange_achievement layout as final fields and offers
 * inflate and bind entry points for that layout. The views are a TextView, an ImageView, a
 * RecyclerView, an IosLoadingLayout and three plain Views. The fields are filled once, in the
 * constructor, from views the concrete binding has already located. Overloads without a component
 * argument pass DataBindingUtil's default component and finish in ViewDataBinding helpers keyed by
 * the layout id.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenbefen.android.chinablue.R;

/**
 * Base type for the activity_exchange_achievement layout. It holds the views floatIntegral,
 * floatIntegralItem, goBack, loading, recyclerView, rule and topBg.
 */
public abstract class ActivityExchangeAchievementBinding extends ViewDataBinding {
  /**
   * TextView found by the float_integral id; floatIntegralItem below is a separate View with its
   * own id.
   */
  @NonNull
  public final android.widget.TextView floatIntegral;

  @NonNull
  public final android.view.View floatIntegralItem;

  @NonNull
  public final android.view.View goBack;

  /**
   * Typed IosLoadingLayout rather than the LoadingLayout of the chain-transfer bindings, so the
   * view with the loading id in this layout must be of that class.
   */
  @NonNull
  public final com.fenmevik.chinabluenews.ui.IosLoadingLayout loading;

  /**
   * RecyclerView from slot 5 of the concrete binding's array.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.view.View rule;

  /**
   * ImageView found by the top_bg id, slot 7.
   */
  @NonNull
  public final android.widget.ImageView topBg;

  /**
   * Arguments follow field order; floatIntegralItem, goBack and rule are all View, so swapping
   * them would compile but bind the wrong views.
   */
  protected ActivityExchangeAchievementBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView floatIntegral
      , android.view.View floatIntegralItem
      , android.view.View goBack
      , com.fenmevik.chinabluenews.ui.IosLoadingLayout loading
      , androidx.recyclerview.widget.RecyclerView recyclerView
      , android.view.View rule
      , android.widget.ImageView topBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatIntegral = floatIntegral;
    this.floatIntegralItem = floatIntegralItem;
    this.goBack = goBack;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.rule = rule;
    this.topBg = topBg;
  }

  @NonNull
  public static ActivityExchangeAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component path; attachToRoot decides whether the inflated tree joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExchangeAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExchangeAchievementBinding>inflateInternal(inflater, R.layout.activity_exchange_achievement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExchangeAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExchangeAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExchangeAchievementBinding>inflateInternal(inflater, R.layout.activity_exchange_achievement, null, false, component);
  }

  public static ActivityExchangeAchievementBinding bind(@NonNull View view) {
    // For a tree already inflated from this layout; the two-argument form casts the found binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExchangeAchievementBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityExchangeAchievementBinding)bind(component, view, R.layout.activity_exchange_achievement);
  }
}
