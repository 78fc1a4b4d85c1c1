/*
 * Gives final references to the six id views of the user_qcode_dialog layout: a loading indicator,
 * an image view, two fields typed only as View, and two text views. Every inflate overload and
 * bind goes to ViewDataBinding with R.layout.user_qcode_dialog. The concrete binding finds the
 * views and passes them to the constructor in declared order.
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
 * Base type for the user_qcode_dialog layout. It holds the views loadingprogressId, qrcodeImgId,
 * refreshQacode, tipClose, tipMobie and tipTime.
 */
public abstract class UserQcodeDialogBinding extends ViewDataBinding {
  @NonNull
  public final com.fenmevik.chinabluenews.ui.IosIndicatorView loadingprogressId;

  @NonNull
  public final android.widget.ImageView qrcodeImgId;

  /**
   * Typed as plain View, so this and tipClose offer no subclass methods without a cast.
   */
  @NonNull
  public final android.view.View refreshQacode;

  @NonNull
  public final android.view.View tipClose;

  @NonNull
  public final android.widget.TextView tipMobie;

  @NonNull
  public final android.widget.TextView tipTime;

  /**
   * refreshQacode and tipClose are both View, and tipMobie and tipTime are both TextView. Swapping
   * either pair compiles but binds each name to the other view.
   */
  protected UserQcodeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.fenmevik.chinabluenews.ui.IosIndicatorView loadingprogressId
      , android.widget.ImageView qrcodeImgId
      , android.view.View refreshQacode
      , android.view.View tipClose
      , android.widget.TextView tipMobie
      , android.widget.TextView tipTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingprogressId = loadingprogressId;
    this.qrcodeImgId = qrcodeImgId;
    this.refreshQacode = refreshQacode;
    this.tipClose = tipClose;
    this.tipMobie = tipMobie;
    this.tipTime = tipTime;
  }

  /**
   * Uses DataBindingUtil's default component, which may be null.
   */
  @NonNull
  public static UserQcodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserQcodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserQcodeDialogBinding>inflateInternal(inflater, R.layout.user_qcode_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static UserQcodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the root's layout_ attributes are not applied at inflate time.
   */
  @NonNull
  @Deprecated
  public static UserQcodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserQcodeDialogBinding>inflateInternal(inflater, R.layout.user_qcode_dialog, null, false, component);
  }

  public static UserQcodeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view should be the root of a user_qcode_dialog inflation.
   */
  @Deprecated
  public static UserQcodeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserQcodeDialogBinding)bind(component, view, R.layout.user_qcode_dialog);
  }
}
