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
 * Base type for the dialogfragment_web_text_select_share layout. It holds the view sharePic.
 */
public abstract class DialogfragmentWebTextSelectShareBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View sharePic;

  protected DialogfragmentWebTextSelectShareBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View sharePic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sharePic = sharePic;
  }

  @NonNull
  public static DialogfragmentWebTextSelectShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogfragmentWebTextSelectShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogfragmentWebTextSelectShareBinding>inflateInternal(inflater, R.layout.dialogfragment_web_text_select_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogfragmentWebTextSelectShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogfragmentWebTextSelectShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogfragmentWebTextSelectShareBinding>inflateInternal(inflater, R.layout.dialogfragment_web_text_select_share, null, false, component);
  }

  public static DialogfragmentWebTextSelectShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogfragmentWebTextSelectShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogfragmentWebTextSelectShareBinding)bind(component, view, R.layout.dialogfragment_web_text_select_share);
  }
}
