/*
 * Declares the view handles for item_integral_detail and the static entry points that create a
 * binding, either by inflating the layout or by binding a view that is already inflated. Both
 * routes go through the data binding library, which builds the matching implementation subclass
 * and has it pass in the three mapped TextViews.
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
 * Base type for the item_integral_detail layout. It holds the views getIntegralTime, point and
 * title.
 */
public abstract class ItemIntegralDetailBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped slot and never reassigned.
   */
  @NonNull
  public final android.widget.TextView getIntegralTime;

  @NonNull
  public final android.widget.TextView point;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Only a subclass calls this, after it has cast each mapped slot to its view type.
   */
  protected ItemIntegralDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView getIntegralTime
      , android.widget.TextView point
      , android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getIntegralTime = getIntegralTime;
    this.point = point;
    this.title = title;
  }

  @NonNull
  public static ItemIntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding created for the new tree.
    return ViewDataBinding.<ItemIntegralDetailBinding>inflateInternal(inflater, R.layout.item_integral_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIntegralDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach means the returned root gets no layout params from a parent.
    return ViewDataBinding.<ItemIntegralDetailBinding>inflateInternal(inflater, R.layout.item_integral_detail, null, false, component);
  }

  public static ItemIntegralDetailBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate variants.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIntegralDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from item_integral_detail. The cast assumes
    // that the result belongs to this layout.
    return (ItemIntegralDetailBinding)bind(component, view, R.layout.item_integral_detail);
  }
}
