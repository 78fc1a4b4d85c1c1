/*
 * Declares the binding type for justcolumn_pure_square_picture. It has no view fields or variables
 * of its own, and its constructor only forwards to ViewDataBinding. The static inflate overloads
 * build views from R.layout.justcolumn_pure_square_picture, and the bind overloads wrap an
 * existing view; those without a component argument pass DataBindingUtil.getDefaultComponent() on.
 * The data variable is declared only in JustcolumnPureSquarePictureBindingImpl, so code that holds
 * this type sets it with setVariable.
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
 * Base type for the justcolumn_pure_square_picture layout. None of its views is used through the
 * binding.
 */
public abstract class JustcolumnPureSquarePictureBinding extends ViewDataBinding {
  /**
   * _localFieldCount goes straight to ViewDataBinding; the implementing subclass passes 0.
   */
  protected JustcolumnPureSquarePictureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static JustcolumnPureSquarePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; the three-argument overload above supplies the default
   * one.
   */
  @NonNull
  @Deprecated
  public static JustcolumnPureSquarePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JustcolumnPureSquarePictureBinding>inflateInternal(inflater, R.layout.justcolumn_pure_square_picture, root, attachToRoot, component);
  }

  @NonNull
  public static JustcolumnPureSquarePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, leaving attachment to the caller.
   */
  @NonNull
  @Deprecated
  public static JustcolumnPureSquarePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<JustcolumnPureSquarePictureBinding>inflateInternal(inflater, R.layout.justcolumn_pure_square_picture, null, false, component);
  }

  public static JustcolumnPureSquarePictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view was inflated from justcolumn_pure_square_picture.
   */
  @Deprecated
  public static JustcolumnPureSquarePictureBinding bind(@NonNull View view, @Nullable Object component) {
    return (JustcolumnPureSquarePictureBinding)bind(component, view, R.layout.justcolumn_pure_square_picture);
  }
}
