/*
 * Exposes the fifteen id-bearing views of activity_personal_deatil as typed final fields, together
 * with the static factories that inflate that layout or bind an already inflated root to this
 * type. The inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.activity_personal_deatil. Overloads taking no component read
 * DataBindingUtil.getDefaultComponent on each call and delegate to the component-taking form. bind
 * looks up the binding for an existing view by the same layout id.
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
 * Base type for the activity_personal_deatil layout. It holds the layout's views with ids, filled
 * in by the generated subclass in alphabetical order of their names.
 */
public abstract class ActivityPersonalDeatilBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView avatar;

  @NonNull
  public final android.widget.RelativeLayout bgId;

  @NonNull
  public final android.widget.FrameLayout bottomId;

  @NonNull
  public final android.widget.RelativeLayout container;

  @NonNull
  public final skin.support.widget.SkinCompatTextView count;

  @NonNull
  public final skin.support.widget.SkinCompatTextView desc;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView goBack;

  @NonNull
  public final android.widget.RelativeLayout llTop;

  @NonNull
  public final com.fenmevik.chinabluenews.ui.LoadingLayout loading;

  @NonNull
  public final skin.support.widget.SkinCompatTextView name;

  @NonNull
  public final android.widget.LinearLayout praiseSubscrible;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;

  @NonNull
  public final com.fenmevik.chinabluenews.ui.SkinStatusBarHeightView statusId;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Arguments arrive in field order. bgId, container and llTop are all RelativeLayout, and count,
   * desc and name are all SkinCompatTextView, so a swap within either group compiles and quietly
   * binds the wrong view.
   */
  protected ActivityPersonalDeatilBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.appcompat.widget.AppCompatImageView avatar
      , android.widget.RelativeLayout bgId
      , android.widget.FrameLayout bottomId
      , android.widget.RelativeLayout container
      , skin.support.widget.SkinCompatTextView count
      , skin.support.widget.SkinCompatTextView desc
      , androidx.appcompat.widget.AppCompatImageView goBack
      , android.widget.RelativeLayout llTop
      , com.fenmevik.chinabluenews.ui.LoadingLayout loading
      , skin.support.widget.SkinCompatTextView name
      , android.widget.LinearLayout praiseSubscrible
      , androidx.recyclerview.widget.RecyclerView recyclerView
      , com.scwang.smartrefresh.layout.SmartRefreshLayout refresh
      , com.fenmevik.chinabluenews.ui.SkinStatusBarHeightView statusId
      , androidx.appcompat.widget.Toolbar toolbar) {
    // The superclass must receive the component, root and observable local field count before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.bgId = bgId;
    this.bottomId = bottomId;
    this.container = container;
    this.count = count;
    this.desc = desc;
    this.goBack = goBack;
    this.llTop = llTop;
    this.loading = loading;
    this.name = name;
    this.praiseSubscrible = praiseSubscrible;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.statusId = statusId;
    this.toolbar = toolbar;
  }

  /**
   * With a non-null root, its layout params are applied to the inflated view; attachToRoot true
   * also makes the view a child of root.
   */
  @NonNull
  public static ActivityPersonalDeatilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalDeatilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component, which may be null, goes to inflateInternal unchanged.
    return ViewDataBinding.<ActivityPersonalDeatilBinding>inflateInternal(inflater, R.layout.activity_personal_deatil, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root's layout_ attributes produce
   * no parent params until the view is added somewhere.
   */
  @NonNull
  public static ActivityPersonalDeatilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalDeatilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalDeatilBinding>inflateInternal(inflater, R.layout.activity_personal_deatil, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_personal_deatil, using the default component.
   */
  public static ActivityPersonalDeatilBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalDeatilBinding bind(@NonNull View view, @Nullable Object component) {
    // Keyed by R.layout.activity_personal_deatil; the cast narrows the returned ViewDataBinding.
    return (ActivityPersonalDeatilBinding)bind(component, view, R.layout.activity_personal_deatil);
  }
}
