/*
 * Declares the abstract binding for the dialog_fragment_my_achievement layout. It keeps nine view
 * references, among them a CardView and an IosLoadingLayout from com.fenmevik.chinabluenews.ui,
 * and provides static inflate and bind factories. Short overloads add
 * DataBindingUtil.getDefaultComponent() and delegate, and inflation ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_fragment_my_achievement.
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
 * Base type for the dialog_fragment_my_achievement layout. It holds the views button,
 * buttonCardView, close, desc, gongxi, img, iosLoading, time and title.
 */
public abstract class DialogFragmentMyAchievementBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView button;

  @NonNull
  public final androidx.cardview.widget.CardView buttonCardView;

  @NonNull
  public final android.view.View close;

  @NonNull
  public final android.widget.TextView desc;

  @NonNull
  public final android.view.View gongxi;

  @NonNull
  public final android.widget.ImageView img;

  @NonNull
  public final com.fenmevik.chinabluenews.ui.IosLoadingLayout iosLoading;

  @NonNull
  public final android.widget.TextView time;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Argument order must match the casts in the subclass, because each position fills the field of
   * the same name. For example, the seventh view argument becomes iosLoading.
   */
  protected DialogFragmentMyAchievementBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView button
      , androidx.cardview.widget.CardView buttonCardView
      , android.view.View close
      , android.widget.TextView desc
      , android.view.View gongxi
      , android.widget.ImageView img
      , com.fenmevik.chinabluenews.ui.IosLoadingLayout iosLoading
      , android.widget.TextView time
      , android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.buttonCardView = buttonCardView;
    this.close = close;
    this.desc = desc;
    this.gongxi = gongxi;
    this.img = img;
    this.iosLoading = iosLoading;
    this.time = time;
    this.title = title;
  }

  /**
   * A non-null root provides layout params; the view is added to root only if attachToRoot is
   * true.
   */
  @NonNull
  public static DialogFragmentMyAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentMyAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentMyAchievementBinding>inflateInternal(inflater, R.layout.dialog_fragment_my_achievement, root, attachToRoot, component);
  }

  /**
   * The returned root has no parent, so the caller attaches it, for example as a dialog's content.
   */
  @NonNull
  public static DialogFragmentMyAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentMyAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentMyAchievementBinding>inflateInternal(inflater, R.layout.dialog_fragment_my_achievement, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of creating a new tree.
   */
  public static DialogFragmentMyAchievementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentMyAchievementBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for this layout id is cast, so the view must have come from
    // dialog_fragment_my_achievement.
    return (DialogFragmentMyAchievementBinding)bind(component, view, R.layout.dialog_fragment_my_achievement);
  }
}
