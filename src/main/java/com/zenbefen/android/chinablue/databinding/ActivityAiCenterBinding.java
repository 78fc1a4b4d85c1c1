/*
 * Gives typed access to the five views of the activity_ai_center layout and creates bindings for
 * it. Every inflate and bind overload ends in ViewDataBinding with this layout id, which inflates
 * or looks up the views and returns a subclass whose constructor sets these final fields. Callers
 * read the fields after inflating; overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), which may be null.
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
 * Base type for the activity_ai_center layout. It holds the views aiSettingMenu, choiceFileRoot,
 * choiceFileRoot2, drawerLayout and rightInfo.
 */
public abstract class ActivityAiCenterBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View aiSettingMenu;

  @NonNull
  public final android.view.View choiceFileRoot;

  @NonNull
  public final android.widget.FrameLayout choiceFileRoot2;

  @NonNull
  public final com.fenmevik.chinabluenews.ui.XDrawerLayout drawerLayout;

  @NonNull
  public final android.widget.FrameLayout rightInfo;

  /**
   * View parameters follow the field names in alphabetical order, not the layout's slot order, so
   * a subclass must pass each view to the parameter of the same name.
   */
  protected ActivityAiCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View aiSettingMenu
      , android.view.View choiceFileRoot
      , android.widget.FrameLayout choiceFileRoot2
      , com.fenmevik.chinabluenews.ui.XDrawerLayout drawerLayout
      , android.widget.FrameLayout rightInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiSettingMenu = aiSettingMenu;
    this.choiceFileRoot = choiceFileRoot;
    this.choiceFileRoot2 = choiceFileRoot2;
    this.drawerLayout = drawerLayout;
    this.rightInfo = rightInfo;
  }

  @NonNull
  public static ActivityAiCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new views are added to root; with false, root only supplies
    // layout parameters, as in LayoutInflater.
    return ViewDataBinding.<ActivityAiCenterBinding>inflateInternal(inflater, R.layout.activity_ai_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned binding's root view itself.
    return ViewDataBinding.<ActivityAiCenterBinding>inflateInternal(inflater, R.layout.activity_ai_center, null, false, component);
  }

  public static ActivityAiCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be the root of an inflated activity_ai_center layout; the result is
    // cast to this type.
    return (ActivityAiCenterBinding)bind(component, view, R.layout.activity_ai_center);
  }
}
