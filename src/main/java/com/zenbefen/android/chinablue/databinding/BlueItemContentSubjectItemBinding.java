/*
 * Typed access to the subject item layout. Each static overload hands this layout's resource id to
 * ViewDataBinding, filling in DataBindingUtil's default component when none is given, and returns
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
 * Base type for the blue_item_content_subject_item layout. None of its views is used through the
 * binding.
 */
public abstract class BlueItemContentSubjectItemBinding extends ViewDataBinding {
  /**
   * The subclass passes zero local fields, so nothing in this layout is observed.
   */
  protected BlueItemContentSubjectItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BlueItemContentSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new root to root; false uses root only for layout parameters.
    return ViewDataBinding.<BlueItemContentSubjectItemBinding>inflateInternal(inflater, R.layout.blue_item_content_subject_item, root, attachToRoot, component);
  }

  @NonNull
  public static BlueItemContentSubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters apply until the caller adds the
    // root.
    return ViewDataBinding.<BlueItemContentSubjectItemBinding>inflateInternal(inflater, R.layout.blue_item_content_subject_item, null, false, component);
  }

  public static BlueItemContentSubjectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueItemContentSubjectItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from this layout; the cast relies on that.
    return (BlueItemContentSubjectItemBinding)bind(component, view, R.layout.blue_item_content_subject_item);
  }
}
