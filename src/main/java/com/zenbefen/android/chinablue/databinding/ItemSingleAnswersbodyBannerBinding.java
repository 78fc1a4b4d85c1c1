/*
 * Declares the typed binding for item_single_answersbody_banner, which has no exposed views or
 * variables. The static methods either inflate that layout or bind an existing view of it.
 * Overloads without a component argument fill in DataBindingUtil's default component and forward
 * to the deprecated versions, which pass the layout id to ViewDataBinding.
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
 * Base type for the item_single_answersbody_banner layout. None of its views is used through the
 * binding.
 */
public abstract class ItemSingleAnswersbodyBannerBinding extends ViewDataBinding {
  /**
   * Passes the arguments straight through, since the type declares no fields of its own to set.
   */
  protected ItemSingleAnswersbodyBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSingleAnswersbodyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSingleAnswersbodyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_single_answersbody_banner under root and adds it to root only if
    // attachToRoot is true.
    return ViewDataBinding.<ItemSingleAnswersbodyBannerBinding>inflateInternal(inflater, R.layout.item_single_answersbody_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSingleAnswersbodyBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSingleAnswersbodyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means layout params from a container are not applied to the top view.
    return ViewDataBinding.<ItemSingleAnswersbodyBannerBinding>inflateInternal(inflater, R.layout.item_single_answersbody_banner, null, false, component);
  }

  public static ItemSingleAnswersbodyBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSingleAnswersbodyBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding for a view already inflated from this layout and returns it cast to this
    // type.
    return (ItemSingleAnswersbodyBannerBinding)bind(component, view, R.layout.item_single_answersbody_banner);
  }
}
