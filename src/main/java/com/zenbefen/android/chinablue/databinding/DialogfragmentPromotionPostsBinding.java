/*
 * Exposes the ViewPager2 of the dialogfragment_promotion_posts layout through a typed final field,
 * together with static inflate and bind factories. The overloads that omit a component use
 * DataBindingUtil's default component. They then forward to the overload that calls
 * inflateInternal or bind with this layout's id. A subclass supplies the pager through the
 * protected constructor, the single place the field is set.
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
 * Base type for the dialogfragment_promotion_posts layout. It holds the view viewpager2.
 */
public abstract class DialogfragmentPromotionPostsBinding extends ViewDataBinding {
  /**
   * Because the field is typed as ViewPager2, callers can set its adapter or current page without
   * a cast.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewpager2;

  /**
   * _localFieldCount is how many observable fields the base type tracks. The pager is stored
   * unchanged.
   */
  protected DialogfragmentPromotionPostsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.viewpager2.widget.ViewPager2 viewpager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewpager2 = viewpager2;
  }

  @NonNull
  public static DialogfragmentPromotionPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The attachToRoot flag chooses between adding the new tree to root and only taking root's
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogfragmentPromotionPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogfragmentPromotionPostsBinding>inflateInternal(inflater, R.layout.dialogfragment_promotion_posts, root, attachToRoot, component);
  }

  @NonNull
  public static DialogfragmentPromotionPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogfragmentPromotionPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the returned root has no parent layout
    // parameters.
    return ViewDataBinding.<DialogfragmentPromotionPostsBinding>inflateInternal(inflater, R.layout.dialogfragment_promotion_posts, null, false, component);
  }

  public static DialogfragmentPromotionPostsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogfragmentPromotionPostsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root. The result is cast down to this binding type.
    return (DialogfragmentPromotionPostsBinding)bind(component, view, R.layout.dialogfragment_promotion_posts);
  }
}
