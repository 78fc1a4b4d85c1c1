/*
 * Gives typed access to the eleven views of activity_main_right_slide_root, along with the static
 * inflate and bind entry points for that layout. The short forms pass DataBindingUtil's default
 * component to the deprecated overloads. Those overloads inflate
 * R.layout.activity_main_right_slide_root through ViewDataBinding.inflateInternal, or wrap an
 * existing tree with bind. The constructor is the only place the view fields are assigned, and a
 * subclass supplies the views.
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
 * Base type for the activity_main_right_slide_root layout. It holds the views baseLoadingView,
 * curLocation, curLocationWeather, curLocationWeatherIc, firstChannelContentLv,
 * firstChannelSecond, firstChannelTop, firstChannelTopItem, firstChannelTopUpdate,
 * secondChannelContentLv and secondFloor.
 */
public abstract class ActivityMainRightSlideRootBinding extends ViewDataBinding {
  @NonNull
  public final com.fenmevik.chinabluenews.ui.LoadingLayout baseLoadingView;

  @NonNull
  public final android.widget.TextView curLocation;

  @NonNull
  public final android.widget.TextView curLocationWeather;

  @NonNull
  public final android.widget.ImageView curLocationWeatherIc;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView firstChannelContentLv;

  @NonNull
  public final android.widget.TextView firstChannelSecond;

  @NonNull
  public final android.widget.TextView firstChannelTop;

  @NonNull
  public final android.view.View firstChannelTopItem;

  @NonNull
  public final android.view.View firstChannelTopUpdate;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView secondChannelContentLv;

  @NonNull
  public final android.view.View secondFloor;

  /**
   * Parameters arrive in field order. The two RecyclerViews, the four TextViews and the three
   * plain Views each share a type, so a mixed-up argument order would still compile and would put
   * the wrong view in a field.
   */
  protected ActivityMainRightSlideRootBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.fenmevik.chinabluenews.ui.LoadingLayout baseLoadingView
      , android.widget.TextView curLocation
      , android.widget.TextView curLocationWeather
      , android.widget.ImageView curLocationWeatherIc
      , androidx.recyclerview.widget.RecyclerView firstChannelContentLv
      , android.widget.TextView firstChannelSecond
      , android.widget.TextView firstChannelTop
      , android.view.View firstChannelTopItem
      , android.view.View firstChannelTopUpdate
      , androidx.recyclerview.widget.RecyclerView secondChannelContentLv
      , android.view.View secondFloor) {
    // ViewDataBinding keeps the component, the root and the observed-field count; the view
    // assignments follow.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLoadingView = baseLoadingView;
    this.curLocation = curLocation;
    this.curLocationWeather = curLocationWeather;
    this.curLocationWeatherIc = curLocationWeatherIc;
    this.firstChannelContentLv = firstChannelContentLv;
    this.firstChannelSecond = firstChannelSecond;
    this.firstChannelTop = firstChannelTop;
    this.firstChannelTopItem = firstChannelTopItem;
    this.firstChannelTopUpdate = firstChannelTopUpdate;
    this.secondChannelContentLv = secondChannelContentLv;
    this.secondFloor = secondFloor;
  }

  @NonNull
  public static ActivityMainRightSlideRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the form to call when no custom DataBindingComponent is set up; it only supplies the
    // default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainRightSlideRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under the given parent. attachToRoot decides whether the root is added
    // to that parent or only takes its layout parameters.
    return ViewDataBinding.<ActivityMainRightSlideRootBinding>inflateInternal(inflater, R.layout.activity_main_right_slide_root, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainRightSlideRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainRightSlideRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root stays detached and gets no parent layout parameters, so
    // the caller must place it in a container.
    return ViewDataBinding.<ActivityMainRightSlideRootBinding>inflateInternal(inflater, R.layout.activity_main_right_slide_root, null, false, component);
  }

  public static ActivityMainRightSlideRootBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainRightSlideRootBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, and the result is
    // cast back to this type.
    return (ActivityMainRightSlideRootBinding)bind(component, view, R.layout.activity_main_right_slide_root);
  }
}
