/*
 * Offers typed entry points for getting an item_morning_list binding. The inflate overloads
 * without a component fill in DataBindingUtil's default component and forward to the overloads
 * that call ViewDataBinding.inflateInternal with the layout id. bind follows the same pattern for
 * a view that is already inflated. No view fields are exposed, so callers use this binding only to
 * create or wrap the layout.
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
 * Base type for the item_morning_list layout. None of its views is used through the binding.
 */
public abstract class ItemMorningListBinding extends ViewDataBinding {
  protected ItemMorningListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMorningListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMorningListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMorningListBinding>inflateInternal(inflater, R.layout.item_morning_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMorningListBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and reaches the overload below, which inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMorningListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new tree is returned unattached and no
    // parent's layout params are applied to its root.
    return ViewDataBinding.<ItemMorningListBinding>inflateInternal(inflater, R.layout.item_morning_list, null, false, component);
  }

  public static ItemMorningListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMorningListBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding class for this layout id, so the cast holds when
    // the view was inflated from item_morning_list.
    return (ItemMorningListBinding)bind(component, view, R.layout.item_morning_list);
  }
}
