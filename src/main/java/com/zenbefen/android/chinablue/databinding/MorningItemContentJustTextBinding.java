/*
 * Gives typed entry points that inflate or bind the morning_item_content_just_text layout and
 * return its binding. Each inflate overload passes R.layout.morning_item_content_just_text to
 * ViewDataBinding.inflateInternal. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The views are reached only through the subclass's own
 * bound data.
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
 * Base type for the morning_item_content_just_text layout. None of its views is used through the
 * binding.
 */
public abstract class MorningItemContentJustTextBinding extends ViewDataBinding {
  /**
   * MorningItemContentJustTextBindingImpl passes 0 here; its data is written by setData, not by
   * observed fields.
   */
  protected MorningItemContentJustTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MorningItemContentJustTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MorningItemContentJustTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned object is the layout's concrete binding, so a caller that needs setData must
    // cast it to MorningItemContentJustTextBindingImpl.
    return ViewDataBinding.<MorningItemContentJustTextBinding>inflateInternal(inflater, R.layout.morning_item_content_just_text, root, attachToRoot, component);
  }

  @NonNull
  public static MorningItemContentJustTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MorningItemContentJustTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MorningItemContentJustTextBinding>inflateInternal(inflater, R.layout.morning_item_content_just_text, null, false, component);
  }

  public static MorningItemContentJustTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MorningItemContentJustTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding of view to this type; view should be this layout's root.
    return (MorningItemContentJustTextBinding)bind(component, view, R.layout.morning_item_content_just_text);
  }
}
