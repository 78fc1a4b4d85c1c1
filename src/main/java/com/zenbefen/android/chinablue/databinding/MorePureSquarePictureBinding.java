/*
 * Gives typed entry points that inflate or bind the more_pure_square_picture layout and return its
 * binding. Every inflate overload passes R.layout.more_pure_square_picture to
 * ViewDataBinding.inflateInternal. The overloads without a component take
 * DataBindingUtil.getDefaultComponent(). bind attaches a binding to a view already inflated from
 * this layout.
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
 * Base type for the more_pure_square_picture layout. None of its views is used through the
 * binding.
 */
public abstract class MorePureSquarePictureBinding extends ViewDataBinding {
  /**
   * The generated subclass passes 0 here, since it watches no observable fields.
   */
  protected MorePureSquarePictureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MorePureSquarePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MorePureSquarePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must not be null, because the layout has to be added to it.
    return ViewDataBinding.<MorePureSquarePictureBinding>inflateInternal(inflater, R.layout.more_pure_square_picture, root, attachToRoot, component);
  }

  @NonNull
  public static MorePureSquarePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the root is not yet in any view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MorePureSquarePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MorePureSquarePictureBinding>inflateInternal(inflater, R.layout.more_pure_square_picture, null, false, component);
  }

  public static MorePureSquarePictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MorePureSquarePictureBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type; view is expected to be the root of this layout.
    return (MorePureSquarePictureBinding)bind(component, view, R.layout.more_pure_square_picture);
  }
}
