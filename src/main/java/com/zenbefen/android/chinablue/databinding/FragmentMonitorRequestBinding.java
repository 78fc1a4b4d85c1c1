/*
 * Gives callers typed ways to inflate fragment_monitor_request or to wrap a view already made from
 * it. Each short overload supplies DataBindingUtil's default component and defers to a longer one,
 * which calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. No
 * view field is exposed.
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
 * Base type for the fragment_monitor_request layout. None of its views is used through the
 * binding.
 */
public abstract class FragmentMonitorRequestBinding extends ViewDataBinding {
  /**
   * FragmentMonitorRequestBindingImpl passes a field count of 0.
   */
  protected FragmentMonitorRequestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentMonitorRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, possibly null, and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMonitorRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root. Either way, root provides the layout
    // params.
    return ViewDataBinding.<FragmentMonitorRequestBinding>inflateInternal(inflater, R.layout.fragment_monitor_request, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMonitorRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMonitorRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMonitorRequestBinding>inflateInternal(inflater, R.layout.fragment_monitor_request, null, false, component);
  }

  public static FragmentMonitorRequestBinding bind(@NonNull View view) {
    // The view should be the root of a fragment_monitor_request inflation. The library picks the
    // binding by layout id and the result is cast here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMonitorRequestBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMonitorRequestBinding)bind(component, view, R.layout.fragment_monitor_request);
  }
}
