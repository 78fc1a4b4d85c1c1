/*
 * Declares typed, final view fields for the activity_medal_chaininfo_share layout and the static
 * factories that build or wrap them. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass finds the views and passes them to
 * the protected constructor.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.web.x5.X5WebView;
import com.zenbefen.android.chinablue.R;

/**
 * Abstract because a subclass chosen by the layout id supplies the views. Each field is final and
 * is assigned once in the constructor.
 */
public abstract class ActivityMedalChaininfoShareBinding extends ViewDataBinding {

  @NonNull public final RecyclerView activityShareBillRecycleViewId;

  @NonNull public final X5WebView chainMedalWb;

  @NonNull public final TextView medalFrom;

  @NonNull public final TextView medalFromLabel;

  @NonNull public final TextView medalGetTime;

  @NonNull public final TextView medalName;

  @NonNull public final TextView medalNumber;

  @NonNull public final ImageView medalShareQr;

  @NonNull public final ImageView medalShareQrLine;

  @NonNull public final LinearLayout medalShareRoot;

  @NonNull public final FrameLayout shareB;

  @NonNull public final ImageView toBig;

  @NonNull public final View topLayout;

  @NonNull public final FrameLayout wbRoot;

  /**
   * The parameters follow the same order as the fields, and the subclass's casts must match it.
   * _localFieldCount is passed straight to ViewDataBinding.
   */
  protected ActivityMedalChaininfoShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView activityShareBillRecycleViewId, X5WebView chainMedalWb,
      TextView medalFrom, TextView medalFromLabel, TextView medalGetTime, TextView medalName,
      TextView medalNumber, ImageView medalShareQr, ImageView medalShareQrLine,
      LinearLayout medalShareRoot, FrameLayout shareB, ImageView toBig, View topLayout,
      FrameLayout wbRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityShareBillRecycleViewId = activityShareBillRecycleViewId;
    this.chainMedalWb = chainMedalWb;
    this.medalFrom = medalFrom;
    this.medalFromLabel = medalFromLabel;
    this.medalGetTime = medalGetTime;
    this.medalName = medalName;
    this.medalNumber = medalNumber;
    this.medalShareQr = medalShareQr;
    this.medalShareQrLine = medalShareQrLine;
    this.medalShareRoot = medalShareRoot;
    this.shareB = shareB;
    this.toBig = toBig;
    this.topLayout = topLayout;
    this.wbRoot = wbRoot;
  }

  @NonNull
  public static ActivityMedalChaininfoShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedalChaininfoShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the concrete binding, and the result is returned as this type. The
    // inflated view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityMedalChaininfoShareBinding>inflateInternal(inflater, R.layout.activity_medal_chaininfo_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMedalChaininfoShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent and uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedalChaininfoShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root view detached.
    return ViewDataBinding.<ActivityMedalChaininfoShareBinding>inflateInternal(inflater, R.layout.activity_medal_chaininfo_share, null, false, component);
  }

  public static ActivityMedalChaininfoShareBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedalChaininfoShareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to belong to activity_medal_chaininfo_share, because the cast relies on the
    // binding chosen for that layout id.
    return (ActivityMedalChaininfoShareBinding)bind(component, view, R.layout.activity_medal_chaininfo_share);
  }
}
