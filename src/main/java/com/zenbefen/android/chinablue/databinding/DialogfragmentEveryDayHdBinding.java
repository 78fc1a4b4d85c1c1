/*
 * Holds typed references to the close image and the web view of the dialogfragment_every_day_hd
 * layout, together with static inflate and bind entry points. The fields carry concrete view
 * types, so callers can use AppCompatImageView and X5WebView methods without casting. Each
 * overload that lacks a component supplies DataBindingUtil's default component. It then delegates
 * to the overload that runs inflateInternal or bind with this layout's id. The protected
 * constructor is the only place the final view fields are assigned.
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
 * Base type for the dialogfragment_every_day_hd layout. It holds the layout's views with ids,
 * filled in by the generated subclass in alphabetical order of their names.
 */
public abstract class DialogfragmentEveryDayHdBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView close;

  /**
   * The field is typed as the custom web view class, so the layout's view with this id must be of
   * that class.
   */
  @NonNull
  public final com.fenmevik.chinabluenews.web.x5.X5WebView webview;

  /**
   * A subclass calls this constructor with the views it resolved. _localFieldCount is how many
   * observed fields the base type manages.
   */
  protected DialogfragmentEveryDayHdBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.appcompat.widget.AppCompatImageView close
      , com.fenmevik.chinabluenews.web.x5.X5WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.webview = webview;
  }

  @NonNull
  public static DialogfragmentEveryDayHdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot as true adds the inflated tree to root. Passing false only borrows
    // root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogfragmentEveryDayHdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogfragmentEveryDayHdBinding>inflateInternal(inflater, R.layout.dialogfragment_every_day_hd, root, attachToRoot, component);
  }

  @NonNull
  public static DialogfragmentEveryDayHdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogfragmentEveryDayHdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent and not attached, so its root has no parent layout
    // parameters yet.
    return ViewDataBinding.<DialogfragmentEveryDayHdBinding>inflateInternal(inflater, R.layout.dialogfragment_every_day_hd, null, false, component);
  }

  public static DialogfragmentEveryDayHdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogfragmentEveryDayHdBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be this layout's root for the cast to succeed.
    return (DialogfragmentEveryDayHdBinding)bind(component, view, R.layout.dialogfragment_every_day_hd);
  }
}
