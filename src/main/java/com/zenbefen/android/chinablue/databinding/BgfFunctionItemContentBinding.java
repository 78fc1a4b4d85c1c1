/*
 * Exposes four views of the bgf_function_item_content layout as public final fields, each typed
 * only as android.view.View. A subclass finds them in the inflated tree and passes them to the
 * protected constructor. The static inflate and bind forms supply DataBindingUtil's default
 * component when none is given and pass this layout's id to ViewDataBinding.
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
 * Base type for the bgf_function_item_content layout. It holds the views bgfPlayer, bgfUsers,
 * bgfWenyu and goBroadcast.
 */
public abstract class BgfFunctionItemContentBinding extends ViewDataBinding {
  /**
   * Because these fields are plain View, only View methods such as click listeners and visibility
   * can be used without a cast.
   */
  @NonNull
  public final android.view.View bgfPlayer;

  @NonNull
  public final android.view.View bgfUsers;

  @NonNull
  public final android.view.View bgfWenyu;

  @NonNull
  public final android.view.View goBroadcast;

  /**
   * The four views follow the control arguments in the order bgfPlayer, bgfUsers, bgfWenyu,
   * goBroadcast. Since all share one type, a caller passing them in another order would still
   * compile and would swap the fields.
   */
  protected BgfFunctionItemContentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View bgfPlayer
      , android.view.View bgfUsers
      , android.view.View bgfWenyu
      , android.view.View goBroadcast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgfPlayer = bgfPlayer;
    this.bgfUsers = bgfUsers;
    this.bgfWenyu = bgfWenyu;
    this.goBroadcast = goBroadcast;
  }

  @NonNull
  public static BgfFunctionItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BgfFunctionItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BgfFunctionItemContentBinding>inflateInternal(inflater, R.layout.bgf_function_item_content, root, attachToRoot, component);
  }

  @NonNull
  public static BgfFunctionItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BgfFunctionItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view comes back detached and without parent layout parameters.
    return ViewDataBinding.<BgfFunctionItemContentBinding>inflateInternal(inflater, R.layout.bgf_function_item_content, null, false, component);
  }

  public static BgfFunctionItemContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BgfFunctionItemContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (BgfFunctionItemContentBinding)bind(component, view, R.layout.bgf_function_item_content);
  }
}
