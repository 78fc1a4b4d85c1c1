/*
 * Offers the inflate and bind entry points for the activity_broadcast_ondemand_detail2 layout.
 * Inflating builds a new view tree from the resource, while binding wraps a tree that was inflated
 * earlier. The overloads that take no component pass DataBindingUtil's default component along.
 * Each one finishes in a ViewDataBinding helper keyed by
 * R.layout.activity_broadcast_ondemand_detail2, which creates the concrete binding class for this
 * layout.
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
 * Base type for the activity_broadcast_ondemand_detail2 layout. None of its views is used through
 * the binding.
 */
public abstract class ActivityBroadcastOndemandDetail2Binding extends ViewDataBinding {
  /**
   * Forwards the local field count to ViewDataBinding; the concrete binding passes 0 because it
   * observes nothing.
   */
  protected ActivityBroadcastOndemandDetail2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityBroadcastOndemandDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot false, root only lends its layout
    // params to the new tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBroadcastOndemandDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBroadcastOndemandDetail2Binding>inflateInternal(inflater, R.layout.activity_broadcast_ondemand_detail2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBroadcastOndemandDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the new tree is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBroadcastOndemandDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBroadcastOndemandDetail2Binding>inflateInternal(inflater, R.layout.activity_broadcast_ondemand_detail2, null, false, component);
  }

  public static ActivityBroadcastOndemandDetail2Binding bind(@NonNull View view) {
    // Wraps an already inflated tree of this layout; the two-argument form casts the found binding
    // to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBroadcastOndemandDetail2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBroadcastOndemandDetail2Binding)bind(component, view, R.layout.activity_broadcast_ondemand_detail2);
  }
}
