/*
 * Declares typed, final view fields for the activity_medal_chaininfo_towho layout and the static
 * inflate and bind factories for it. Every overload ends in ViewDataBinding.inflateInternal or
 * bind with that layout id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.fenmevik.chinabluenews.web.x5.X5WebView;
import com.zenbefen.android.chinablue.R;

/**
 * Abstract so that a subclass chosen by the layout id can supply the five views. Each one is final
 * and set once.
 */
public abstract class ActivityMedalChaininfoTowhoBinding extends ViewDataBinding {

  @NonNull public final LinearLayout chainMedalInfor;

  @NonNull public final X5WebView chainMedalWb;

  @NonNull public final View topLayout;

  @NonNull public final FragmentContainerView towho;

  @NonNull public final FrameLayout wbRoot;

  /**
   * The view parameters follow the same order as the fields. A subclass must cast its slots in
   * exactly this order.
   */
  protected ActivityMedalChaininfoTowhoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout chainMedalInfor, X5WebView chainMedalWb, View topLayout,
      FragmentContainerView towho, FrameLayout wbRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chainMedalInfor = chainMedalInfor;
    this.chainMedalWb = chainMedalWb;
    this.topLayout = topLayout;
    this.towho = towho;
    this.wbRoot = wbRoot;
  }

  @NonNull
  public static ActivityMedalChaininfoTowhoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedalChaininfoTowhoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding is built. When attachToRoot is true, the view
    // is added to root.
    return ViewDataBinding.<ActivityMedalChaininfoTowhoBinding>inflateInternal(inflater, R.layout.activity_medal_chaininfo_towho, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMedalChaininfoTowhoBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent and uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedalChaininfoTowhoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root view.
    return ViewDataBinding.<ActivityMedalChaininfoTowhoBinding>inflateInternal(inflater, R.layout.activity_medal_chaininfo_towho, null, false, component);
  }

  public static ActivityMedalChaininfoTowhoBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedalChaininfoTowhoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_medal_chaininfo_towho for the cast to this type to succeed.
    return (ActivityMedalChaininfoTowhoBinding)bind(component, view, R.layout.activity_medal_chaininfo_towho);
  }
}
