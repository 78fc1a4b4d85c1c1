/*
 * Exposes the single RecyclerView of the right_slide_top layout, reached either by inflating the
 * layout or by wrapping an existing view. The overloads without a component argument forward to
 * the ones that take DataBindingUtil's default component. Every overload names
 * R.layout.right_slide_top.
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
 * Base type for the right_slide_top layout. It holds the view firstChannelContentLv.
 */
public abstract class RightSlideTopBinding extends ViewDataBinding {
  /**
   * Final and assigned only in the constructor, so it always refers to the list inside this
   * binding's own view tree.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView firstChannelContentLv;

  protected RightSlideTopBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView firstChannelContentLv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstChannelContentLv = firstChannelContentLv;
  }

  @NonNull
  public static RightSlideTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the tree stays unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RightSlideTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RightSlideTopBinding>inflateInternal(inflater, R.layout.right_slide_top, root, attachToRoot, component);
  }

  @NonNull
  public static RightSlideTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RightSlideTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller adds the returned root view to a
    // container itself.
    return ViewDataBinding.<RightSlideTopBinding>inflateInternal(inflater, R.layout.right_slide_top, null, false, component);
  }

  public static RightSlideTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RightSlideTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the shared bind helper returns the base ViewDataBinding type.
    return (RightSlideTopBinding)bind(component, view, R.layout.right_slide_top);
  }
}
