/*
 * Declares the typed binding for item_personal_zhong_cao, which exposes its RecyclerView and
 * offers factories that create or attach a binding for that layout. Each inflate and bind overload
 * without a component argument supplies DataBindingUtil's default component. It then delegates to
 * the deprecated overload, which passes the layout resource id to ViewDataBinding. A subclass
 * passes the located view into the protected constructor, and the final field keeps that view for
 * the binding's lifetime.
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
 * Base type for the item_personal_zhong_cao layout. It holds the layout's views with ids, filled
 * in by the generated subclass in alphabetical order of their names.
 */
public abstract class ItemPersonalZhongCaoBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned afterwards.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected ItemPersonalZhongCaoBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ItemPersonalZhongCaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonalZhongCaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_personal_zhong_cao under root and adds the new view
    // to it only when attachToRoot is true. It then returns the binding created for the inflated
    // tree.
    return ViewDataBinding.<ItemPersonalZhongCaoBinding>inflateInternal(inflater, R.layout.item_personal_zhong_cao, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPersonalZhongCaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToRoot set to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonalZhongCaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, LayoutInflater has no parent from which to build layout params for the top
    // view.
    return ViewDataBinding.<ItemPersonalZhongCaoBinding>inflateInternal(inflater, R.layout.item_personal_zhong_cao, null, false, component);
  }

  public static ItemPersonalZhongCaoBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalZhongCaoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding type to build for the given view.
    return (ItemPersonalZhongCaoBinding)bind(component, view, R.layout.item_personal_zhong_cao);
  }
}
