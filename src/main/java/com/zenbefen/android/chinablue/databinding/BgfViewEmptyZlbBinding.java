/*
 * Gives callers a typed handle on the bgf_view_empty_zlb layout: the static inflate overloads
 * build the views from that layout resource, and bind attaches to a tree that already exists. Both
 * paths return this abstract type, and the data binding library picks the concrete class from the
 * layout id. The layout exposes no named views, so callers get only what ViewDataBinding itself
 * offers, such as getRoot.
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
 * Base type for the bgf_view_empty_zlb layout. None of its views is used through the binding.
 */
public abstract class BgfViewEmptyZlbBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * BgfViewEmptyZlbBindingImpl passes 0, so nothing is watched.
   */
  protected BgfViewEmptyZlbBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Forwards with the library's default component, which stays null unless
   * DataBindingUtil.setDefaultComponent was called; with attachToRoot true the inflated root is
   * added to root.
   */
  @NonNull
  public static BgfViewEmptyZlbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component must be null or a DataBindingComponent, because inflateInternal casts it to that
   * type before building the binding.
   */
  @NonNull
  @Deprecated
  public static BgfViewEmptyZlbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BgfViewEmptyZlbBinding>inflateInternal(inflater, R.layout.bgf_view_empty_zlb, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is left unattached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static BgfViewEmptyZlbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BgfViewEmptyZlbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BgfViewEmptyZlbBinding>inflateInternal(inflater, R.layout.bgf_view_empty_zlb, null, false, component);
  }

  /**
   * Wraps a view that was inflated from bgf_view_empty_zlb by other means.
   */
  public static BgfViewEmptyZlbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is only valid when the view came from bgf_view_empty_zlb, since the layout id selects
   * the class that gets built.
   */
  @Deprecated
  public static BgfViewEmptyZlbBinding bind(@NonNull View view, @Nullable Object component) {
    return (BgfViewEmptyZlbBinding)bind(component, view, R.layout.bgf_view_empty_zlb);
  }
}
