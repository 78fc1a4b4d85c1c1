/*
 * Exposes the confirm view, the content TextView and the ignore view of the
 * fragment_promotion_posts_raw_text layout as final fields. Static inflate overloads build a
 * binding from that layout, and bind overloads wrap an existing inflated view of it. Calls without
 * a component are routed through DataBindingUtil.getDefaultComponent(), then to ViewDataBinding
 * with R.layout.fragment_promotion_posts_raw_text.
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
 * Base type for the fragment_promotion_posts_raw_text layout. It holds the views confirm, content
 * and ignore.
 */
public abstract class FragmentPromotionPostsRawTextBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View confirm;

  @NonNull
  public final android.widget.TextView content;

  @NonNull
  public final android.view.View ignore;

  /**
   * confirm and ignore are both plain View, so swapping their arguments would still compile but
   * would bind the wrong view. _localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected FragmentPromotionPostsRawTextBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View confirm
      , android.widget.TextView content
      , android.view.View ignore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.content = content;
    this.ignore = ignore;
  }

  /**
   * attachToRoot decides whether the tree is added to root. If it is not added, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentPromotionPostsRawTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPromotionPostsRawTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPromotionPostsRawTextBinding>inflateInternal(inflater, R.layout.fragment_promotion_posts_raw_text, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the XML layout parameters of the top view are not resolved until
   * the caller adds it somewhere.
   */
  @NonNull
  public static FragmentPromotionPostsRawTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPromotionPostsRawTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPromotionPostsRawTextBinding>inflateInternal(inflater, R.layout.fragment_promotion_posts_raw_text, null, false, component);
  }

  /**
   * Wraps a view inflated from fragment_promotion_posts_raw_text, using the default component.
   */
  public static FragmentPromotionPostsRawTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPromotionPostsRawTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id drives the lookup of the binding class, and the result is cast to this type.
    return (FragmentPromotionPostsRawTextBinding)bind(component, view, R.layout.fragment_promotion_posts_raw_text);
  }
}
