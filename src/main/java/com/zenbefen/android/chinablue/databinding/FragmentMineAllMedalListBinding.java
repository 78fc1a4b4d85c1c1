/*
 * Holds the refresh layout, tab strip and ViewPager2 of the fragment_mine_all_medal_list layout,
 * and offers static factories for the binding. Overloads with no component argument take
 * DataBindingUtil's default component and defer to their deprecated counterparts. Those
 * counterparts inflate the layout resource through ViewDataBinding.inflateInternal, either under
 * an optional parent or detached. bind adopts a view that was already inflated from the layout.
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
 * Base type for the fragment_mine_all_medal_list layout. It holds the views mainActRecyclerview,
 * mineTab and mineVpMedal.
 */
public abstract class FragmentMineAllMedalListBinding extends ViewDataBinding {
  /**
   * The field is typed as a SmartRefreshLayout from the com.scwang.smart.refresh.layout package,
   * so RecyclerView methods are not directly available on it.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout mainActRecyclerview;

  @NonNull
  public final com.google.android.material.tabs.TabLayout mineTab;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 mineVpMedal;

  /**
   * Views are received in the order mainActRecyclerview, mineTab, mineVpMedal, and each is stored
   * once in a final field; the count of observed fields is passed to the superclass.
   */
  protected FragmentMineAllMedalListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.scwang.smart.refresh.layout.SmartRefreshLayout mainActRecyclerview
      , com.google.android.material.tabs.TabLayout mineTab
      , androidx.viewpager2.widget.ViewPager2 mineVpMedal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainActRecyclerview = mainActRecyclerview;
    this.mineTab = mineTab;
    this.mineVpMedal = mineVpMedal;
  }

  @NonNull
  public static FragmentMineAllMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; the inflated layout is attached to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineAllMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineAllMedalListBinding>inflateInternal(inflater, R.layout.fragment_mine_all_medal_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineAllMedalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineAllMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached, and its XML layout
    // parameters are not applied.
    return ViewDataBinding.<FragmentMineAllMedalListBinding>inflateInternal(inflater, R.layout.fragment_mine_all_medal_list, null, false, component);
  }

  public static FragmentMineAllMedalListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineAllMedalListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the cast assumes the binding created for this
    // layout id is of this type.
    return (FragmentMineAllMedalListBinding)bind(component, view, R.layout.fragment_mine_all_medal_list);
  }
}
