/*
 * Gives the morning_news_bill layout a binding type with no view fields and no variables, so it
 * serves only to inflate that layout or attach to an inflated root. Each inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.morning_news_bill, which creates
 * the concrete subclass.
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
 * Base type for the morning_news_bill layout. None of its views is used through the binding.
 */
public abstract class MorningNewsBillBinding extends ViewDataBinding {
  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0.
   */
  protected MorningNewsBillBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MorningNewsBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MorningNewsBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the views join root; otherwise root only lends layout params.
    return ViewDataBinding.<MorningNewsBillBinding>inflateInternal(inflater, R.layout.morning_news_bill, root, attachToRoot, component);
  }

  @NonNull
  public static MorningNewsBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MorningNewsBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflated tree is detached.
    return ViewDataBinding.<MorningNewsBillBinding>inflateInternal(inflater, R.layout.morning_news_bill, null, false, component);
  }

  public static MorningNewsBillBinding bind(@NonNull View view) {
    // The view must be the root of an inflated morning_news_bill.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MorningNewsBillBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind builds the subclass registered for this layout id.
    return (MorningNewsBillBinding)bind(component, view, R.layout.morning_news_bill);
  }
}
