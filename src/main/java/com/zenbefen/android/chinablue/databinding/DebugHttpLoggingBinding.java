/*
 * Static entry points for the debug_http_logging layout, which exposes no views beyond its root.
 * The short inflate overloads and bind forward to the deprecated forms with DataBindingUtil's
 * default component. Those forms inflate or bind the layout and cast the result to this type.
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
 * Base type for the debug_http_logging layout. None of its views is used through the binding.
 */
public abstract class DebugHttpLoggingBinding extends ViewDataBinding {
  /**
   * Stores no views. The local field count passes straight to ViewDataBinding.
   */
  protected DebugHttpLoggingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DebugHttpLoggingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one has been set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DebugHttpLoggingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view stays detached.
    return ViewDataBinding.<DebugHttpLoggingBinding>inflateInternal(inflater, R.layout.debug_http_logging, root, attachToRoot, component);
  }

  @NonNull
  public static DebugHttpLoggingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DebugHttpLoggingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent until the caller attaches it.
    return ViewDataBinding.<DebugHttpLoggingBinding>inflateInternal(inflater, R.layout.debug_http_logging, null, false, component);
  }

  public static DebugHttpLoggingBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DebugHttpLoggingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from debug_http_logging.
    return (DebugHttpLoggingBinding)bind(component, view, R.layout.debug_http_logging);
  }
}
