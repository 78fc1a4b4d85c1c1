/*
 * Declares the typed binding for item_server_answer, which exposes no views and no variables. It
 * mainly supplies factories that inflate the layout or bind an existing view of it. Overloads
 * without a component fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads, which pass R.layout.item_server_answer to ViewDataBinding.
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
 * Base type for the item_server_answer layout. None of its views is used through the binding.
 */
public abstract class ItemServerAnswerBinding extends ViewDataBinding {
  /**
   * The implementation shown passes 0 for _localFieldCount, since nothing in this layout is
   * observed.
   */
  protected ItemServerAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemServerAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServerAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ItemServerAnswerBinding>inflateInternal(inflater, R.layout.item_server_answer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemServerAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServerAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the view is created detached, with no parent layout params
    // applied.
    return ViewDataBinding.<ItemServerAnswerBinding>inflateInternal(inflater, R.layout.item_server_answer, null, false, component);
  }

  public static ItemServerAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemServerAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout in a binding and casts the result to this type.
    return (ItemServerAnswerBinding)bind(component, view, R.layout.item_server_answer);
  }
}
