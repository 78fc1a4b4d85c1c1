/*
 * Declares the TabLayout and CustomViewPager fields of the activity_medal_list layout, along with
 * the static inflate and bind methods that produce a binding for it. Every overload ends in one of
 * two ViewDataBinding calls, with R.layout.activity_medal_list as the layout id: inflateInternal
 * for new trees and bind for existing ones.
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
 * Base type for the activity_medal_list layout. It holds the views tab and vpMedal.
 */
public abstract class ActivityMedalListBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout tab;

  @NonNull
  public final com.zhouwei.mzbanner.CustomViewPager vpMedal;

  protected ActivityMedalListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.tabs.TabLayout tab
      , com.zhouwei.mzbanner.CustomViewPager vpMedal) {
    // The local field count is handed to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    // The two views are stored as given: the tab bar first, then the pager.
    this.tab = tab;
    this.vpMedal = vpMedal;
  }

  @NonNull
  public static ActivityMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new tree is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityMedalListBinding>inflateInternal(inflater, R.layout.activity_medal_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMedalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<ActivityMedalListBinding>inflateInternal(inflater, R.layout.activity_medal_list, null, false, component);
  }

  public static ActivityMedalListBinding bind(@NonNull View view) {
    // Fills in the default component and delegates.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedalListBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the view and the layout id to ViewDataBinding.bind and narrows the result to this
    // type.
    return (ActivityMedalListBinding)bind(component, view, R.layout.activity_medal_list);
  }
}
