/*
 * Gives typed access to the two views of the activity_user_center_permission_setting layout:
 * goBack and recyclerView. The inflate overloads create the tree from that layout resource, and
 * the bind overloads wrap a tree that already exists. Each path hands
 * R.layout.activity_user_center_permission_setting to the library's inflateInternal or bind, with
 * DataBindingUtil's default component standing in when none is given. The subclass sets both final
 * fields once, through the protected constructor.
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
 * Base type for the activity_user_center_permission_setting layout. It holds the views goBack and
 * recyclerView.
 */
public abstract class ActivityUserCenterPermissionSettingBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View goBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * A subclass supplies both views here. The one in this package passes 0 for _localFieldCount
   * because it tracks no observable field.
   */
  protected ActivityUserCenterPermissionSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View goBack
      , androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goBack = goBack;
    this.recyclerView = recyclerView;
  }

  /**
   * Supplies the default component. attachToRoot decides whether the inflated tree is added to
   * root or whether root only provides layout parameters.
   */
  @NonNull
  public static ActivityUserCenterPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCenterPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserCenterPermissionSettingBinding>inflateInternal(inflater, R.layout.activity_user_center_permission_setting, root, attachToRoot, component);
  }

  /**
   * Uses no parent and no attachment, so the caller must add the returned root view to a container
   * itself.
   */
  @NonNull
  public static ActivityUserCenterPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCenterPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserCenterPermissionSettingBinding>inflateInternal(inflater, R.layout.activity_user_center_permission_setting, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from this layout rather than inflating a new one.
   */
  public static ActivityUserCenterPermissionSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserCenterPermissionSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed here, which picks the binding type the library
    // returns.
    return (ActivityUserCenterPermissionSettingBinding)bind(component, view, R.layout.activity_user_center_permission_setting);
  }
}
