/*
 * Exposes the TabLayout and ViewPager2 of the types_medal_list layout as final fields, set once by
 * the constructor. Every inflate overload and bind reaches ViewDataBinding with
 * R.layout.types_medal_list, which builds the concrete binding and passes the two views in.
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
 * Base type for the types_medal_list layout. It holds the views tab and vpMedal.
 */
public abstract class TypesMedalListBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout tab;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vpMedal;

  /**
   * The arguments must arrive as tab then vpMedal; TypesMedalListBindingImpl passes binding slots
   * 1 and 2 in that order.
   */
  protected TypesMedalListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.tabs.TabLayout tab
      , androidx.viewpager2.widget.ViewPager2 vpMedal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tab = tab;
    this.vpMedal = vpMedal;
  }

  @NonNull
  public static TypesMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id, the caller's parent and the attach choice straight to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static TypesMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TypesMedalListBinding>inflateInternal(inflater, R.layout.types_medal_list, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout_ attributes on the root are not resolved at inflate time.
   */
  @NonNull
  public static TypesMedalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TypesMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TypesMedalListBinding>inflateInternal(inflater, R.layout.types_medal_list, null, false, component);
  }

  public static TypesMedalListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view should be the root inflated from types_medal_list.
   */
  @Deprecated
  public static TypesMedalListBinding bind(@NonNull View view, @Nullable Object component) {
    return (TypesMedalListBinding)bind(component, view, R.layout.types_medal_list);
  }
}
