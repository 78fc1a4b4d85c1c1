/*
 * Inflates the blue_item_content_more_subject_item layout, or attaches to a view already inflated
 * from it, and returns the result as this binding type. Each overload without a component argument
 * fetches DataBindingUtil's default component and delegates to the deprecated overload that takes
 * one, which passes the layout id to ViewDataBinding.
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
 * Base type for the blue_item_content_more_subject_item layout. None of its views is used through
 * the binding.
 */
public abstract class BlueItemContentMoreSubjectItemBinding extends ViewDataBinding {
  /**
   * Passes the component, root view and count of observed local fields straight to
   * ViewDataBinding; this type adds no view fields of its own.
   */
  protected BlueItemContentMoreSubjectItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BlueItemContentMoreSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root only supplies layout parameters and the inflated view is
    // not added to it, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentMoreSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlueItemContentMoreSubjectItemBinding>inflateInternal(inflater, R.layout.blue_item_content_more_subject_item, root, attachToRoot, component);
  }

  @NonNull
  public static BlueItemContentMoreSubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent path: a null root and attachToRoot false are passed on.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentMoreSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater does not apply the layout root's own layout parameters,
    // so the caller must set them when adding the view.
    return ViewDataBinding.<BlueItemContentMoreSubjectItemBinding>inflateInternal(inflater, R.layout.blue_item_content_more_subject_item, null, false, component);
  }

  public static BlueItemContentMoreSubjectItemBinding bind(@NonNull View view) {
    // Looks up the binding with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueItemContentMoreSubjectItemBinding bind(@NonNull View view, @Nullable Object component) {
    // A null result passes the cast unchanged; a binding of another type makes the cast throw
    // ClassCastException.
    return (BlueItemContentMoreSubjectItemBinding)bind(component, view, R.layout.blue_item_content_more_subject_item);
  }
}
