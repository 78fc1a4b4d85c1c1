/*
 * Provides the three id-bearing views of activity_my_cover as typed fields, plus static factories
 * that inflate the layout or bind an existing root. The component-less overloads forward
 * DataBindingUtil.getDefaultComponent, and both inflate paths reach
 * ViewDataBinding.inflateInternal with R.layout.activity_my_cover.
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
 * Base type for the activity_my_cover layout. It holds the views activityMyCoverBack,
 * activityMyCoverMagicIndicator and activityMyCoverViewpager2.
 */
public abstract class ActivityMyCoverBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView activityMyCoverBack;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator activityMyCoverMagicIndicator;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 activityMyCoverViewpager2;

  /**
   * Takes the views in field order. All three types differ, so a misordered call fails to compile.
   */
  protected ActivityMyCoverBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView activityMyCoverBack
      , net.lucode.hackware.magicindicator.MagicIndicator activityMyCoverMagicIndicator
      , androidx.viewpager2.widget.ViewPager2 activityMyCoverViewpager2) {
    // The superclass is set up with the component, root and observable field count before the
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMyCoverBack = activityMyCoverBack;
    this.activityMyCoverMagicIndicator = activityMyCoverMagicIndicator;
    this.activityMyCoverViewpager2 = activityMyCoverViewpager2;
  }

  /**
   * A non-null root lends its layout params to the new view; attachToRoot true also adds the view
   * to it.
   */
  @NonNull
  public static ActivityMyCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCoverBinding>inflateInternal(inflater, R.layout.activity_my_cover, root, attachToRoot, component);
  }

  /**
   * Uses no parent and no attaching, so the caller adds the view to a container itself.
   */
  @NonNull
  public static ActivityMyCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCoverBinding>inflateInternal(inflater, R.layout.activity_my_cover, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_my_cover, using the default component.
   */
  public static ActivityMyCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCoverBinding bind(@NonNull View view, @Nullable Object component) {
    // Keyed by R.layout.activity_my_cover; the cast narrows the ViewDataBinding that comes back.
    return (ActivityMyCoverBinding)bind(component, view, R.layout.activity_my_cover);
  }
}
