/*
 * Holds the two id-bearing views of activity_newsliving_right_slide_root, a LoadingLayout and a
 * RecyclerView, as typed fields. It also offers static factories that inflate that layout or bind
 * an existing root to this type. Overloads lacking a component pass
 * DataBindingUtil.getDefaultComponent on, and both inflate forms end in
 * ViewDataBinding.inflateInternal.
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
 * Base type for the activity_newsliving_right_slide_root layout. It holds the views
 * baseLoadingView and secondChannelContentLv.
 */
public abstract class ActivityNewslivingRightSlideRootBinding extends ViewDataBinding {
  @NonNull
  public final com.fenmevik.chinabluenews.ui.LoadingLayout baseLoadingView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView secondChannelContentLv;

  /**
   * The views must arrive in field order, with the loading view first.
   */
  protected ActivityNewslivingRightSlideRootBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.fenmevik.chinabluenews.ui.LoadingLayout baseLoadingView
      , androidx.recyclerview.widget.RecyclerView secondChannelContentLv) {
    // Base class setup with the component, root and observable field count comes before the field
    // assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLoadingView = baseLoadingView;
    this.secondChannelContentLv = secondChannelContentLv;
  }

  /**
   * When root is non-null its layout params shape the new view; attachToRoot true also adds the
   * view to root.
   */
  @NonNull
  public static ActivityNewslivingRightSlideRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewslivingRightSlideRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewslivingRightSlideRootBinding>inflateInternal(inflater, R.layout.activity_newsliving_right_slide_root, root, attachToRoot, component);
  }

  /**
   * Inflates unparented and unattached, so the caller places the view.
   */
  @NonNull
  public static ActivityNewslivingRightSlideRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewslivingRightSlideRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewslivingRightSlideRootBinding>inflateInternal(inflater, R.layout.activity_newsliving_right_slide_root, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivityNewslivingRightSlideRootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewslivingRightSlideRootBinding bind(@NonNull View view, @Nullable Object component) {
    // Looked up by R.layout.activity_newsliving_right_slide_root, then narrowed from
    // ViewDataBinding by the cast.
    return (ActivityNewslivingRightSlideRootBinding)bind(component, view, R.layout.activity_newsliving_right_slide_root);
  }
}
