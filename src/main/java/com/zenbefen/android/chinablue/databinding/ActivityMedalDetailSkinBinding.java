/*
 * Declares the typed view fields of the activity_medal_detail_skin layout and the static entry
 * points that create a binding for it. The inflate overloads build a new tree from
 * R.layout.activity_medal_detail_skin through ViewDataBinding.inflateInternal. The bind overloads
 * wrap a tree that is already inflated. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The protected constructor receives the three views
 * already looked up and stores each in its final field.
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
 * Base type for the activity_medal_detail_skin layout. It holds the views digitalMedalLineId,
 * digitalMedalSkin and digitalMedalWallpaper.
 */
public abstract class ActivityMedalDetailSkinBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View digitalMedalLineId;

  @NonNull
  public final android.view.View digitalMedalSkin;

  @NonNull
  public final android.view.View digitalMedalWallpaper;

  /**
   * The local field count goes straight to ViewDataBinding. The views are stored as given, so
   * callers must pass them in parameter order.
   */
  protected ActivityMedalDetailSkinBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View digitalMedalLineId
      , android.view.View digitalMedalSkin
      , android.view.View digitalMedalWallpaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.digitalMedalLineId = digitalMedalLineId;
    this.digitalMedalSkin = digitalMedalSkin;
    this.digitalMedalWallpaper = digitalMedalWallpaper;
  }

  @NonNull
  public static ActivityMedalDetailSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new tree is added to root. When it is false, root only
    // supplies layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedalDetailSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation of this layout ends here, with the layout id fixed to
    // activity_medal_detail_skin.
    return ViewDataBinding.<ActivityMedalDetailSkinBinding>inflateInternal(inflater, R.layout.activity_medal_detail_skin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMedalDetailSkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedalDetailSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is not attached to
    // any parent.
    return ViewDataBinding.<ActivityMedalDetailSkinBinding>inflateInternal(inflater, R.layout.activity_medal_detail_skin, null, false, component);
  }

  public static ActivityMedalDetailSkinBinding bind(@NonNull View view) {
    // Uses the default component held by DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedalDetailSkinBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding through ViewDataBinding.bind with this layout's id and narrows the result
    // to this type.
    return (ActivityMedalDetailSkinBinding)bind(component, view, R.layout.activity_medal_detail_skin);
  }
}
