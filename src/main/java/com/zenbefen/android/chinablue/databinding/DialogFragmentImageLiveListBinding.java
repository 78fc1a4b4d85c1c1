/*
 * Declares the abstract binding for the dialog_fragment_image_live_list layout, which exposes a
 * single View called close and static factories that inflate the layout or bind an existing view.
 * Calls without a component use DataBindingUtil.getDefaultComponent(), and inflation goes through
 * ViewDataBinding.inflateInternal with R.layout.dialog_fragment_image_live_list.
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
 * Base type for the dialog_fragment_image_live_list layout. It holds the view close.
 */
public abstract class DialogFragmentImageLiveListBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View close;

  /**
   * The only view stored is close. The rest of the arguments initialise ViewDataBinding.
   */
  protected DialogFragmentImageLiveListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View close) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
  }

  /**
   * Attaches to root only when attachToRoot is true; otherwise root just shapes the layout params.
   */
  @NonNull
  public static DialogFragmentImageLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentImageLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentImageLiveListBinding>inflateInternal(inflater, R.layout.dialog_fragment_image_live_list, root, attachToRoot, component);
  }

  /**
   * Returns a detached tree with no parent layout params.
   */
  @NonNull
  public static DialogFragmentImageLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentImageLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentImageLiveListBinding>inflateInternal(inflater, R.layout.dialog_fragment_image_live_list, null, false, component);
  }

  /**
   * Attaches to a view that was already inflated from this layout.
   */
  public static DialogFragmentImageLiveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentImageLiveListBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFragmentImageLiveListBinding)bind(component, view, R.layout.dialog_fragment_image_live_list);
  }
}
