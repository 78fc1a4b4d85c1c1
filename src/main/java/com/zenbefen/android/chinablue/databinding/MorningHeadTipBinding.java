/*
 * Gives typed entry points that inflate or bind the morning_head_tip layout and exposes its one
 * id-bearing view, rlHeader. The subclass finds that view and passes it to the protected
 * constructor, which stores it. Each inflate overload passes R.layout.morning_head_tip to
 * ViewDataBinding.inflateInternal, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Base type for the morning_head_tip layout. It holds the view rlHeader.
 */
public abstract class MorningHeadTipBinding extends ViewDataBinding {
  /**
   * A TextView filled from slot 1 of the subclass's binding array, keyed by R.id.rl_header.
   */
  @NonNull
  public final android.widget.TextView rlHeader;

  /**
   * rlHeader must be the TextView cast from the mapped slot; this constructor stores it without
   * checking it.
   */
  protected MorningHeadTipBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView rlHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlHeader = rlHeader;
  }

  @NonNull
  public static MorningHeadTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MorningHeadTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only to build layout params for the inflated root.
    return ViewDataBinding.<MorningHeadTipBinding>inflateInternal(inflater, R.layout.morning_head_tip, root, attachToRoot, component);
  }

  @NonNull
  public static MorningHeadTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MorningHeadTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MorningHeadTipBinding>inflateInternal(inflater, R.layout.morning_head_tip, null, false, component);
  }

  public static MorningHeadTipBinding bind(@NonNull View view) {
    // Uses the default component and casts the library's result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MorningHeadTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (MorningHeadTipBinding)bind(component, view, R.layout.morning_head_tip);
  }
}
