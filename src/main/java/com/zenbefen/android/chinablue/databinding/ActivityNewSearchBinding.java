/*
 * Declares the typed view holder for the activity_new_search layout. It has three final view
 * fields, set once by the constructor. The static inflate and bind overloads all end in the
 * library's inflateInternal or bind with that layout id. The overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMagicIndicator;
import com.zenbefen.android.chinablue.R;

import skin.support.widget.SkinCompatImageView;

/**
 * Abstract, so a subclass supplies the views from the inflated layout along with the binding
 * logic.
 */
public abstract class ActivityNewSearchBinding extends ViewDataBinding {
  @NonNull
  public final SkinCompatImageView activityMyCoverBack;

  @NonNull
  public final SkinMagicIndicator activityMyCoverMagicIndicator;

  @NonNull
  public final ViewPager2 activityMyCoverViewpager2;

  protected ActivityNewSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SkinCompatImageView activityMyCoverBack, SkinMagicIndicator activityMyCoverMagicIndicator,
      ViewPager2 activityMyCoverViewpager2) {
    // _localFieldCount tells the parent how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMyCoverBack = activityMyCoverBack;
    this.activityMyCoverMagicIndicator = activityMyCoverMagicIndicator;
    this.activityMyCoverViewpager2 = activityMyCoverViewpager2;
  }

  @NonNull
  public static ActivityNewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_new_search and returns its binding. With attachToRoot true, the view is
    // also added to root.
    return ViewDataBinding.<ActivityNewSearchBinding>inflateInternal(inflater, R.layout.activity_new_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the view is inflated on its own, and the caller must add it.
    return ViewDataBinding.<ActivityNewSearchBinding>inflateInternal(inflater, R.layout.activity_new_search, null, false, component);
  }

  public static ActivityNewSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_new_search.
    return (ActivityNewSearchBinding)bind(component, view, R.layout.activity_new_search);
  }
}
