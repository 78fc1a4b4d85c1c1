/*
 * Base type for blue_item_bluemedia_hot that exposes its two views with ids and the static ways to
 * get a binding for the layout. The inflate overloads without a component fill in
 * DataBindingUtil's default component and pass on to the deprecated overloads. Those overloads
 * inflate R.layout.blue_item_bluemedia_hot through ViewDataBinding.inflateInternal. bind wraps a
 * view that already exists. The type declares no variables, so callers only read the view fields.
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
 * Base type for the blue_item_bluemedia_hot layout. It holds the views
 * blueItemContentTop2HotCommentIcon and blueMediaHot.
 */
public abstract class BlueItemBluemediaHotBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView blueItemContentTop2HotCommentIcon;

  @NonNull
  public final android.view.View blueMediaHot;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the two views are stored as given.
   */
  protected BlueItemBluemediaHotBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView blueItemContentTop2HotCommentIcon
      , android.view.View blueMediaHot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blueItemContentTop2HotCommentIcon = blueItemContentTop2HotCommentIcon;
    this.blueMediaHot = blueMediaHot;
  }

  @NonNull
  public static BlueItemBluemediaHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemBluemediaHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.blue_item_bluemedia_hot into root, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.<BlueItemBluemediaHotBinding>inflateInternal(inflater, R.layout.blue_item_bluemedia_hot, root, attachToRoot, component);
  }

  @NonNull
  public static BlueItemBluemediaHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemBluemediaHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a parent.
    return ViewDataBinding.<BlueItemBluemediaHotBinding>inflateInternal(inflater, R.layout.blue_item_bluemedia_hot, null, false, component);
  }

  public static BlueItemBluemediaHotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueItemBluemediaHotBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of this layout; the result is cast to this type.
    return (BlueItemBluemediaHotBinding)bind(component, view, R.layout.blue_item_bluemedia_hot);
  }
}
