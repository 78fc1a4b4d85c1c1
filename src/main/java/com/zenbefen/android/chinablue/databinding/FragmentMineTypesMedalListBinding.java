/*
 * Exposes the three views of fragment_mine_types_medal_list as public fields and offers the usual
 * inflate and bind entry points. A subclass hands the already found views to the protected
 * constructor, which stores them once. The static overloads add DataBindingUtil's default
 * component where it is missing, then reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id.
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
 * Base type for the fragment_mine_types_medal_list layout. It holds the views mainActRecyclerview,
 * mineTab1 and mineVpMedal1.
 */
public abstract class FragmentMineTypesMedalListBinding extends ViewDataBinding {
  /**
   * Despite its name, this field holds a SmartRefreshLayout. FragmentMineTypesMedalListBindingImpl
   * fills it from slot 1 of its bindings array.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout mainActRecyclerview;

  /**
   * Filled from slot 2, the view with id mine_tab1.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout mineTab1;

  /**
   * Filled from slot 3, the view with id mine_vp_medal1.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 mineVpMedal1;

  protected FragmentMineTypesMedalListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.scwang.smart.refresh.layout.SmartRefreshLayout mainActRecyclerview
      , com.google.android.material.tabs.TabLayout mineTab1
      , androidx.viewpager2.widget.ViewPager2 mineVpMedal1) {
    // The base constructor runs first, then each view is stored in a final field that never
    // changes for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.mainActRecyclerview = mainActRecyclerview;
    this.mineTab1 = mineTab1;
    this.mineVpMedal1 = mineVpMedal1;
  }

  @NonNull
  public static FragmentMineTypesMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which may be null, and keeps the caller's
    // parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineTypesMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates by layout id. root, when given, supplies layout params, and
    // attachToRoot decides whether the new tree is added to it.
    return ViewDataBinding.<FragmentMineTypesMedalListBinding>inflateInternal(inflater, R.layout.fragment_mine_types_medal_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineTypesMedalListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is returned detached and its XML layout size is not
    // yet applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineTypesMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false keeps the new tree detached from any parent.
    return ViewDataBinding.<FragmentMineTypesMedalListBinding>inflateInternal(inflater, R.layout.fragment_mine_types_medal_list, null, false, component);
  }

  public static FragmentMineTypesMedalListBinding bind(@NonNull View view) {
    // Meant for a view inflated from fragment_mine_types_medal_list. The library resolves it by
    // layout id and the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineTypesMedalListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineTypesMedalListBinding)bind(component, view, R.layout.fragment_mine_types_medal_list);
  }
}
