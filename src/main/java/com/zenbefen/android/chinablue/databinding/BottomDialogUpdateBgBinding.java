/*
 * Gives typed access to five views of the bottom_dialog_update_bg layout, plus static methods that
 * inflate it or attach a binding to a view already inflated from it. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout's id. Both bind overloads end in
 * ViewDataBinding.bind. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 * A subclass resolves the views and passes them to the constructor, which keeps each in a final
 * field.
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
 * Base type for the bottom_dialog_update_bg layout. It holds the views cancel, loading,
 * recoverDefault, selectAlbum and takePhoto.
 */
public abstract class BottomDialogUpdateBgBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View cancel;

  /**
   * Typed as IosLoadingLayout rather than View, so its own methods can be called without a cast.
   */
  @NonNull
  public final com.fenmevik.chinabluenews.ui.IosLoadingLayout loading;

  @NonNull
  public final android.view.View recoverDefault;

  @NonNull
  public final android.view.View selectAlbum;

  @NonNull
  public final android.view.View takePhoto;

  /**
   * The views arrive in parameter order, so a subclass must cast each slot to the type shown. The
   * first three arguments go to ViewDataBinding unchanged.
   */
  protected BottomDialogUpdateBgBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View cancel
      , com.fenmevik.chinabluenews.ui.IosLoadingLayout loading
      , android.view.View recoverDefault
      , android.view.View selectAlbum
      , android.view.View takePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.loading = loading;
    this.recoverDefault = recoverDefault;
    this.selectAlbum = selectAlbum;
    this.takePhoto = takePhoto;
  }

  @NonNull
  public static BottomDialogUpdateBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomDialogUpdateBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true. A null root attaches
    // nothing.
    return ViewDataBinding.<BottomDialogUpdateBgBinding>inflateInternal(inflater, R.layout.bottom_dialog_update_bg, root, attachToRoot, component);
  }

  @NonNull
  public static BottomDialogUpdateBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component form of the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomDialogUpdateBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must place getRoot() itself.
    return ViewDataBinding.<BottomDialogUpdateBgBinding>inflateInternal(inflater, R.layout.bottom_dialog_update_bg, null, false, component);
  }

  public static BottomDialogUpdateBgBinding bind(@NonNull View view) {
    // For a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomDialogUpdateBgBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding keyed by this layout's id and casts it to this type.
    return (BottomDialogUpdateBgBinding)bind(component, view, R.layout.bottom_dialog_update_bg);
  }
}
