/*
 * Exposes the two views with ids in the item_header layout, headName and rlHead, and offers the
 * factories that inflate or bind it. Every overload ends in ViewDataBinding with
 * R.layout.item_header, so the library creates the concrete subclass. The fields are set once in
 * the constructor, and no variables are bound.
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
 * Base type for the item_header layout. It holds the views headName and rlHead.
 */
public abstract class ItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView headName;

  /**
   * Typed as View, so only View methods are available through this field.
   */
  @NonNull
  public final android.view.View rlHead;

  /**
   * headName comes before rlHead in alphabetical order. A subclass passes its views in that order.
   */
  protected ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView headName
      , android.view.View rlHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headName = headName;
    this.rlHead = rlHead;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with root null, the layout root's
    // LayoutParams are not applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast to ItemHeaderBinding relies on the library mapping R.layout.item_header to a
    // subclass of this type.
    return ViewDataBinding.<ItemHeaderBinding>inflateInternal(inflater, R.layout.item_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation, so the caller must add getRoot() to a parent.
    return ViewDataBinding.<ItemHeaderBinding>inflateInternal(inflater, R.layout.item_header, null, false, component);
  }

  public static ItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an item_header layout, since the binder is chosen by this layout
    // id.
    return (ItemHeaderBinding)bind(component, view, R.layout.item_header);
  }
}
