/*
 * Holds the five views with ids of the fragment_splash_resouce layout: an IosLoadingLayout, a
 * ViewPager2, a FrameLayout container and two plain views. Static factories inflate the layout or
 * wrap a view already inflated from it. Overloads that take no component call
 * DataBindingUtil.getDefaultComponent(), and the others call ViewDataBinding with
 * R.layout.fragment_splash_resouce. FragmentSplashResouceBindingImpl is the concrete class that
 * fills these fields.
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
 * Base type for the fragment_splash_resouce layout. It holds the views
 * fragmentSplashResourceLoadingLayout, fragmentSplashResourceViewpager2, splashResourceDownload,
 * splashResourceIndicatorContainer and splashResourceShare.
 */
public abstract class FragmentSplashResouceBinding extends ViewDataBinding {
  @NonNull
  public final com.fenmevik.chinabluenews.ui.IosLoadingLayout fragmentSplashResourceLoadingLayout;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 fragmentSplashResourceViewpager2;

  @NonNull
  public final android.view.View splashResourceDownload;

  @NonNull
  public final android.widget.FrameLayout splashResourceIndicatorContainer;

  @NonNull
  public final android.view.View splashResourceShare;

  /**
   * Positional arguments must follow this order. splashResourceDownload and splashResourceShare
   * are both View, so swapping them would still compile but would bind each field to the other
   * view. _localFieldCount is the number of observed fields, and the concrete class passes 0.
   */
  protected FragmentSplashResouceBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.fenmevik.chinabluenews.ui.IosLoadingLayout fragmentSplashResourceLoadingLayout
      , androidx.viewpager2.widget.ViewPager2 fragmentSplashResourceViewpager2
      , android.view.View splashResourceDownload
      , android.widget.FrameLayout splashResourceIndicatorContainer
      , android.view.View splashResourceShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentSplashResourceLoadingLayout = fragmentSplashResourceLoadingLayout;
    this.fragmentSplashResourceViewpager2 = fragmentSplashResourceViewpager2;
    this.splashResourceDownload = splashResourceDownload;
    this.splashResourceIndicatorContainer = splashResourceIndicatorContainer;
    this.splashResourceShare = splashResourceShare;
  }

  /**
   * The tree is added to root only when attachToRoot is true. Otherwise root only provides layout
   * parameters.
   */
  @NonNull
  public static FragmentSplashResouceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSplashResouceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSplashResouceBinding>inflateInternal(inflater, R.layout.fragment_splash_resouce, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent, leaving the binding's root unattached for the caller to add.
   */
  @NonNull
  public static FragmentSplashResouceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSplashResouceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSplashResouceBinding>inflateInternal(inflater, R.layout.fragment_splash_resouce, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_splash_resouce, looked up through the default
   * component.
   */
  public static FragmentSplashResouceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSplashResouceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for the view, and the general result is cast to this
    // type.
    return (FragmentSplashResouceBinding)bind(component, view, R.layout.fragment_splash_resouce);
  }
}
