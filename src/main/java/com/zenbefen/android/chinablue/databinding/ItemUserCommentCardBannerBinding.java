/*
 * Gives item_user_comment_card_banner a typed handle with no view fields and no variables, so its
 * use is inflating the layout or attaching to an existing view. Each overload without a component
 * passes DataBindingUtil.getDefaultComponent() to a deprecated overload, which calls
 * ViewDataBinding with R.layout.item_user_comment_card_banner.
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
 * Base type for the item_user_comment_card_banner layout. None of its views is used through the
 * binding.
 */
public abstract class ItemUserCommentCardBannerBinding extends ViewDataBinding {
  protected ItemUserCommentCardBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Only forwards to ViewDataBinding; there is nothing of its own to store.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemUserCommentCardBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserCommentCardBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent or only lends layout parameters.
    return ViewDataBinding.<ItemUserCommentCardBannerBinding>inflateInternal(inflater, R.layout.item_user_comment_card_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserCommentCardBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserCommentCardBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent, so the returned root is detached.
    return ViewDataBinding.<ItemUserCommentCardBannerBinding>inflateInternal(inflater, R.layout.item_user_comment_card_banner, null, false, component);
  }

  public static ItemUserCommentCardBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserCommentCardBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fits only a view inflated from this layout.
    return (ItemUserCommentCardBannerBinding)bind(component, view, R.layout.item_user_comment_card_banner);
  }
}
