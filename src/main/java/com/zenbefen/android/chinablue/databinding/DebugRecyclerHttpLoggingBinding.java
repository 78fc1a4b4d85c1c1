/*
 * Static entry points for the debug_recycler_http_logging layout. The layout has two bindable
 * variables: vm, an HttpLoggingBean, and position, an int. The setters are abstract so that the
 * concrete subclass can set its dirty flags when they change, and the getters read the protected
 * fields the subclass writes. Inflation and binding go through the static overloads, and the short
 * ones forward with DataBindingUtil's default component.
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
 * Base type for the debug_recycler_http_logging layout, with the variables vm (the logged call)
 * and position.
 */
public abstract class DebugRecyclerHttpLoggingBinding extends ViewDataBinding {
  /**
   * Null until setVm is called. The concrete subclass reads it to build the row's texts.
   */
  @Bindable
  protected com.fenmevik.chinabluenews.httplog.HttpLoggingBean mVm;

  /**
   * Holds 0 until setPosition stores a value.
   */
  @Bindable
  protected int mPosition;

  protected DebugRecyclerHttpLoggingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation must store the value in mVm and trigger a rebind, because getVm reads mVm
   * directly.
   */
  public abstract void setVm(@Nullable com.fenmevik.chinabluenews.httplog.HttpLoggingBean vm);

  @Nullable
  public com.fenmevik.chinabluenews.httplog.HttpLoggingBean getVm() {
    // Returns the last value given to setVm, which may be null.
    return mVm;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    // Returns the last value given to setPosition, or 0 if it was never called.
    return mPosition;
  }

  @NonNull
  public static DebugRecyclerHttpLoggingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DebugRecyclerHttpLoggingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the view is added to root. Otherwise root only supplies layout
    // params.
    return ViewDataBinding.<DebugRecyclerHttpLoggingBinding>inflateInternal(inflater, R.layout.debug_recycler_http_logging, root, attachToRoot, component);
  }

  @NonNull
  public static DebugRecyclerHttpLoggingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DebugRecyclerHttpLoggingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates a detached view with no parent layout params.
    return ViewDataBinding.<DebugRecyclerHttpLoggingBinding>inflateInternal(inflater, R.layout.debug_recycler_http_logging, null, false, component);
  }

  public static DebugRecyclerHttpLoggingBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DebugRecyclerHttpLoggingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from debug_recycler_http_logging.
    return (DebugRecyclerHttpLoggingBinding)bind(component, view, R.layout.debug_recycler_http_logging);
  }
}
