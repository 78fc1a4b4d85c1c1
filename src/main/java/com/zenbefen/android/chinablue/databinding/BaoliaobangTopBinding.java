/*
 * Builds typed bindings for the baoliaobang_top layout, which keeps no child view references.
 * Inflating creates the tree from the layout resource, and binding wraps an existing tree. Each
 * form that omits the component supplies DataBindingUtil's default before calling the deprecated
 * form, which passes the layout id on to ViewDataBinding.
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
 * Base type for the baoliaobang_top layout. None of its views is used through the binding.
 */
public abstract class BaoliaobangTopBinding extends ViewDataBinding {
  protected BaoliaobangTopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Forwards to the four-argument form; whether the tree is added to root follows attachToRoot.
   */
  @NonNull
  public static BaoliaobangTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaoliaobangTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaoliaobangTopBinding>inflateInternal(inflater, R.layout.baoliaobang_top, root, attachToRoot, component);
  }

  @NonNull
  public static BaoliaobangTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaoliaobangTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaoliaobangTopBinding>inflateInternal(inflater, R.layout.baoliaobang_top, null, false, component);
  }

  /**
   * Forwards with the default component; the returned binding is for this layout's id.
   */
  public static BaoliaobangTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaoliaobangTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by the base class lookup.
    return (BaoliaobangTopBinding)bind(component, view, R.layout.baoliaobang_top);
  }
}
