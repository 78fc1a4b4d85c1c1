/*
 * Gives callers typed ways to inflate fragment_mine_medal_list or to wrap a view already inflated
 * from it. Each short overload fills in DataBindingUtil's default component and hands off to a
 * longer overload, which calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout's id. The binding object returned comes from that library call.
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
 * Base type for the fragment_mine_medal_list layout. None of its views is used through the
 * binding.
 */
public abstract class FragmentMineMedalListBinding extends ViewDataBinding {
  /**
   * FragmentMineMedalListBindingImpl passes 0 here because it observes no fields.
   */
  protected FragmentMineMedalListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentMineMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to whatever default component DataBindingUtil holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. Either way, root supplies the
    // layout params for the new root view.
    return ViewDataBinding.<FragmentMineMedalListBinding>inflateInternal(inflater, R.layout.fragment_mine_medal_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineMedalListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout size from the XML is not turned into params
    // until a parent adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineMedalListBinding>inflateInternal(inflater, R.layout.fragment_mine_medal_list, null, false, component);
  }

  public static FragmentMineMedalListBinding bind(@NonNull View view) {
    // The view should be the root of an inflated fragment_mine_medal_list. The library looks up
    // its binding by layout id and the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineMedalListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineMedalListBinding)bind(component, view, R.layout.fragment_mine_medal_list);
  }
}
