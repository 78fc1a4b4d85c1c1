/*
 * Provides the inflate and bind entry points for the dialog_raw_text_home_command layout. Its
 * binding exposes no views beyond the root that ViewDataBinding.getRoot() returns. Each overload
 * either adds DataBindingUtil.getDefaultComponent() or forwards to ViewDataBinding with the layout
 * resource.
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
 * Base type for the dialog_raw_text_home_command layout. None of its views is used through the
 * binding.
 */
public abstract class DialogRawTextHomeCommandBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, so the subclass passes only the component, the root and the field
   * count.
   */
  protected DialogRawTextHomeCommandBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogRawTextHomeCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRawTextHomeCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding still owns the inflated tree, and its views are reached through
    // getRoot().
    return ViewDataBinding.<DialogRawTextHomeCommandBinding>inflateInternal(inflater, R.layout.dialog_raw_text_home_command, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRawTextHomeCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRawTextHomeCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the caller adds the root to a container itself.
    return ViewDataBinding.<DialogRawTextHomeCommandBinding>inflateInternal(inflater, R.layout.dialog_raw_text_home_command, null, false, component);
  }

  public static DialogRawTextHomeCommandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRawTextHomeCommandBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for views inflated from this layout.
    return (DialogRawTextHomeCommandBinding)bind(component, view, R.layout.dialog_raw_text_home_command);
  }
}
