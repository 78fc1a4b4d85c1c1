/*
 * Exposes the RecyclerView and LoadingLayout of the fragment_my_theme_list layout, each with its
 * id, as final fields. Its static inflate and bind overloads create or wrap a binding for that
 * layout. Each overload without a component passes DataBindingUtil.getDefaultComponent() on. Each
 * overload with a component calls ViewDataBinding with R.layout.fragment_my_theme_list.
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
 * Base type for the fragment_my_theme_list layout. It holds the views fragmentMyThemeList and
 * fragmentMyThemeLoading.
 */
public abstract class FragmentMyThemeListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView fragmentMyThemeList;

  @NonNull
  public final com.fenmevik.chinabluenews.ui.LoadingLayout fragmentMyThemeLoading;

  /**
   * Arguments are positional: the concrete binding must pass the list first and the loading view
   * second. _localFieldCount counts observed fields, and FragmentMyThemeListBindingImpl passes 0.
   */
  protected FragmentMyThemeListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView fragmentMyThemeList
      , com.fenmevik.chinabluenews.ui.LoadingLayout fragmentMyThemeLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentMyThemeList = fragmentMyThemeList;
    this.fragmentMyThemeLoading = fragmentMyThemeLoading;
  }

  /**
   * The result is added to root only when attachToRoot is true. Otherwise root is used only to
   * resolve the layout parameters of the top view.
   */
  @NonNull
  public static FragmentMyThemeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyThemeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyThemeListBinding>inflateInternal(inflater, R.layout.fragment_my_theme_list, root, attachToRoot, component);
  }

  /**
   * Uses no parent at all, so the caller must add binding.getRoot() to a container.
   */
  @NonNull
  public static FragmentMyThemeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyThemeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyThemeListBinding>inflateInternal(inflater, R.layout.fragment_my_theme_list, null, false, component);
  }

  /**
   * For a view already inflated from fragment_my_theme_list. The lookup uses the default
   * component.
   */
  public static FragmentMyThemeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyThemeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the returned ViewDataBinding is narrowed to
    // this type.
    return (FragmentMyThemeListBinding)bind(component, view, R.layout.fragment_my_theme_list);
  }
}
