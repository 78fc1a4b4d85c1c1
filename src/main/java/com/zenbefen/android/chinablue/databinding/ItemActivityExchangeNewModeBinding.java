/*
 * Holds the nine typed views of the item_activity_exchange_new_mode layout and offers the entry
 * points that produce a binding for it. inflate builds the view tree from the layout, and bind
 * wraps a view already built from it. Both reach ViewDataBinding with this layout id and cast the
 * result to this type, and the overloads without a component pass DataBindingUtil's default one. A
 * concrete subclass supplies the views through the constructor, after which the public final
 * fields never change.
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
 * Base type for the item_activity_exchange_new_mode layout. It holds the views iosLoading,
 * itemActivityExchangeNewModeCardView, itemActivityExchangeNewModeConfirm,
 * itemActivityExchangeNewModeConstraintLayout, itemActivityExchangeNewModeGoBackBtn,
 * itemActivityExchangeNewModeImg, itemActivityExchangeNewModeIntro,
 * itemActivityExchangeNewModeTitle and itemActivityExchangeNewModeTopBg.
 */
public abstract class ItemActivityExchangeNewModeBinding extends ViewDataBinding {
  /**
   * An app-specific view type, exposed as such so callers get its own methods without a cast.
   */
  @NonNull
  public final com.fenmevik.chinabluenews.ui.IosLoadingLayout iosLoading;

  @NonNull
  public final androidx.cardview.widget.CardView itemActivityExchangeNewModeCardView;

  @NonNull
  public final android.widget.TextView itemActivityExchangeNewModeConfirm;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itemActivityExchangeNewModeConstraintLayout;

  /**
   * Typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final android.view.View itemActivityExchangeNewModeGoBackBtn;

  @NonNull
  public final android.widget.ImageView itemActivityExchangeNewModeImg;

  @NonNull
  public final android.widget.TextView itemActivityExchangeNewModeIntro;

  @NonNull
  public final android.widget.TextView itemActivityExchangeNewModeTitle;

  @NonNull
  public final android.widget.ImageView itemActivityExchangeNewModeTopBg;

  /**
   * Views arrive by position, and the subclass maps them from slots 1 to 9 in this order. Several
   * share a type (three TextViews, two ImageViews), so reordering them would compile yet bind the
   * wrong views.
   */
  protected ItemActivityExchangeNewModeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.fenmevik.chinabluenews.ui.IosLoadingLayout iosLoading
      , androidx.cardview.widget.CardView itemActivityExchangeNewModeCardView
      , android.widget.TextView itemActivityExchangeNewModeConfirm
      , androidx.constraintlayout.widget.ConstraintLayout itemActivityExchangeNewModeConstraintLayout
      , android.view.View itemActivityExchangeNewModeGoBackBtn
      , android.widget.ImageView itemActivityExchangeNewModeImg
      , android.widget.TextView itemActivityExchangeNewModeIntro
      , android.widget.TextView itemActivityExchangeNewModeTitle
      , android.widget.ImageView itemActivityExchangeNewModeTopBg) {
    // The base constructor runs before any field here is assigned, so it sees none of these views.
    super(_bindingComponent, _root, _localFieldCount);
    this.iosLoading = iosLoading;
    this.itemActivityExchangeNewModeCardView = itemActivityExchangeNewModeCardView;
    this.itemActivityExchangeNewModeConfirm = itemActivityExchangeNewModeConfirm;
    this.itemActivityExchangeNewModeConstraintLayout = itemActivityExchangeNewModeConstraintLayout;
    this.itemActivityExchangeNewModeGoBackBtn = itemActivityExchangeNewModeGoBackBtn;
    this.itemActivityExchangeNewModeImg = itemActivityExchangeNewModeImg;
    this.itemActivityExchangeNewModeIntro = itemActivityExchangeNewModeIntro;
    this.itemActivityExchangeNewModeTitle = itemActivityExchangeNewModeTitle;
    this.itemActivityExchangeNewModeTopBg = itemActivityExchangeNewModeTopBg;
  }

  @NonNull
  public static ItemActivityExchangeNewModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityExchangeNewModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root only supplies layout params when attachToRoot is false; when it is true, the
    // new view is also added to root.
    return ViewDataBinding.<ItemActivityExchangeNewModeBinding>inflateInternal(inflater, R.layout.item_activity_exchange_new_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivityExchangeNewModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityExchangeNewModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout_ attributes on the layout's root are not turned into
    // layout params here.
    return ViewDataBinding.<ItemActivityExchangeNewModeBinding>inflateInternal(inflater, R.layout.item_activity_exchange_new_mode, null, false, component);
  }

  public static ItemActivityExchangeNewModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActivityExchangeNewModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from item_activity_exchange_new_mode; a
    // binding of another layout type throws ClassCastException.
    return (ItemActivityExchangeNewModeBinding)bind(component, view, R.layout.item_activity_exchange_new_mode);
  }
}
