/*
 * Gives typed access to the activity_main views and holds one bindable value, tipsData. One of
 * those fields, radioTvTip, holds the binding of an included layout rather than a plain view.
 * inflate builds the views from R.layout.activity_main and bind wraps an existing tree; the
 * non-deprecated forms delegate using DataBindingUtil's default component. The tipsData value is
 * read here through getTipsData, but it is written only through setTipsData, which a subclass
 * implements.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenbefen.android.chinablue.R;

/**
 * Base type for the activity_main layout. It holds the layout's views with ids, filled in by the
 * generated subclass in alphabetical order of their names. The variable tipsData is stored here
 * and set through the subclass.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View activityMainFakeViewId;

  @NonNull
  public final android.widget.FrameLayout aiLongRecord;

  @NonNull
  public final com.fenmevik.chinabluenews.ui.BlueNewsBottomBar bottomNavigationBar;

  @NonNull
  public final com.fenmevik.chinabluenews.ui.BottomRecommendView bottomRecommendView;

  @NonNull
  public final com.fenmevik.chinabluenews.ui.XDrawerLayout drawerLayout;

  @NonNull
  public final android.widget.RelativeLayout fullScreen;

  @NonNull
  public final android.widget.RelativeLayout fullScreenMask;

  @NonNull
  public final android.widget.FrameLayout layFrame2;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottieAnimationView;

  /**
   * This holds the binding of an included layout, so that layout's views are reached through this
   * object's own fields rather than directly from here.
   */
  @NonNull
  public final com.zenbefen.android.chinablue.databinding.HotLiveMainToastBinding radioTvTip;

  @NonNull
  public final android.view.View readNewsRoot;

  @NonNull
  public final android.widget.FrameLayout rightInfo;

  @Bindable
  protected com.fenmevik.chinabluenews.tips.live.TvRadioTipsBean.Data mTipsData;

  /**
   * Receives twelve views in field order and stores each in a final field. Several share a type;
   * for example, fullScreen and fullScreenMask are both RelativeLayout, and aiLongRecord,
   * layFrame2 and rightInfo are all FrameLayout. Because of this, passing arguments in the wrong
   * order still compiles but puts the wrong view in a field.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View activityMainFakeViewId
      , android.widget.FrameLayout aiLongRecord
      , com.fenmevik.chinabluenews.ui.BlueNewsBottomBar bottomNavigationBar
      , com.fenmevik.chinabluenews.ui.BottomRecommendView bottomRecommendView
      , com.fenmevik.chinabluenews.ui.XDrawerLayout drawerLayout
      , android.widget.RelativeLayout fullScreen
      , android.widget.RelativeLayout fullScreenMask
      , android.widget.FrameLayout layFrame2
      , com.airbnb.lottie.LottieAnimationView lottieAnimationView
      , com.zenbefen.android.chinablue.databinding.HotLiveMainToastBinding radioTvTip
      , android.view.View readNewsRoot
      , android.widget.FrameLayout rightInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainFakeViewId = activityMainFakeViewId;
    this.aiLongRecord = aiLongRecord;
    this.bottomNavigationBar = bottomNavigationBar;
    this.bottomRecommendView = bottomRecommendView;
    this.drawerLayout = drawerLayout;
    this.fullScreen = fullScreen;
    this.fullScreenMask = fullScreenMask;
    this.layFrame2 = layFrame2;
    this.lottieAnimationView = lottieAnimationView;
    this.radioTvTip = radioTvTip;
    this.readNewsRoot = readNewsRoot;
    this.rightInfo = rightInfo;
  }

  /**
   * Left abstract: this class only keeps and returns the value, and the write belongs to the
   * subclass.
   */
  public abstract void setTipsData(@Nullable com.fenmevik.chinabluenews.tips.live.TvRadioTipsBean.Data tipsData);

  @Nullable
  public com.fenmevik.chinabluenews.tips.live.TvRadioTipsBean.Data getTipsData() {
    // Returns the value last stored in mTipsData, or null if nothing has been stored yet.
    return mTipsData;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the usual entry point; it only adds DataBindingUtil's default component before
    // delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_main under the given parent. attachToRoot decides whether the new root is
    // added to that parent or only takes its layout parameters from it.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned root has no parent layout parameters and must
    // be added to a container by the caller.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding builds for the existing view, and the
    // result is cast to this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
