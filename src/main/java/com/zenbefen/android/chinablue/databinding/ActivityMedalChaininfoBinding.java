/*
 * Declares typed, final view fields for the activity_medal_chaininfo layout, along with static
 * factories that produce them. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. Overloads that take no component
 * use DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views and passes them
 * to the protected constructor.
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

import com.fenmevik.chinabluenews.web.SystemWebView;
import com.fenmevik.chinabluenews.web.x5.X5WebView;
import com.zenbefen.android.chinablue.R;

/**
 * Abstract because the views are found by a subclass that is chosen from the layout id. Each field
 * is final and set exactly once, in the constructor.
 */
public abstract class ActivityMedalChaininfoBinding extends ViewDataBinding {

  @NonNull public final LinearLayout chainInfoList;

  @NonNull public final LinearLayout chainInfoRoot;

  @NonNull public final X5WebView chainMedalWb;

  @NonNull public final SystemWebView content;

  @NonNull public final ImageView doMedalShare;

  @NonNull public final TextView medalFrom;

  @NonNull public final TextView medalFromLabel;

  @NonNull public final TextView medalName;

  @NonNull public final ImageView medalPic;

  @NonNull public final TextView medalSaveTime;

  @NonNull public final TextView medalSeri;

  @NonNull public final ImageView toBig;

  @NonNull public final View topLayout;

  @NonNull public final FrameLayout wbRoot;

  /**
   * The views arrive in the same order as the fields, and the subclass's casts must keep that
   * order. _localFieldCount is the number of observed fields that the subclass tracks.
   */
  protected ActivityMedalChaininfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout chainInfoList, LinearLayout chainInfoRoot, X5WebView chainMedalWb,
      SystemWebView content, ImageView doMedalShare, TextView medalFrom, TextView medalFromLabel,
      TextView medalName, ImageView medalPic, TextView medalSaveTime, TextView medalSeri,
      ImageView toBig, View topLayout, FrameLayout wbRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chainInfoList = chainInfoList;
    this.chainInfoRoot = chainInfoRoot;
    this.chainMedalWb = chainMedalWb;
    this.content = content;
    this.doMedalShare = doMedalShare;
    this.medalFrom = medalFrom;
    this.medalFromLabel = medalFromLabel;
    this.medalName = medalName;
    this.medalPic = medalPic;
    this.medalSaveTime = medalSaveTime;
    this.medalSeri = medalSeri;
    this.toBig = toBig;
    this.topLayout = topLayout;
    this.wbRoot = wbRoot;
  }

  @NonNull
  public static ActivityMedalChaininfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and hands off to the four-argument overload, which does the
    // inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedalChaininfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding that is built, and the result is returned as this
    // type. When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<ActivityMedalChaininfoBinding>inflateInternal(inflater, R.layout.activity_medal_chaininfo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMedalChaininfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the inflate with a parent, but with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedalChaininfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the view is returned detached.
    return ViewDataBinding.<ActivityMedalChaininfoBinding>inflateInternal(inflater, R.layout.activity_medal_chaininfo, null, false, component);
  }

  public static ActivityMedalChaininfoBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedalChaininfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_medal_chaininfo, because that layout id decides which
    // binding class is used for the cast.
    return (ActivityMedalChaininfoBinding)bind(component, view, R.layout.activity_medal_chaininfo);
  }
}
