/*
 * Exposes six views of the dialogfragment_web_text_select_share layout: a picture area, a close
 * image, two text views, a QR image and a share list. It also provides static inflate and bind
 * factories. Overloads that lack a component use DataBindingUtil's default component and forward
 * to the overload that calls inflateInternal or bind with this layout's id. A subclass passes all
 * six views to the protected constructor, which sets each final field exactly once.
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
 * Base type for the dialogfragment_web_text_select_share layout. It holds the view sharePic.
 */
public abstract class DialogfragmentWebTextSelectShareBinding extends ViewDataBinding {
  /**
   * This field is a plain View, while the other five fields carry concrete widget types.
   */
  @NonNull
  public final android.view.View sharePic;

  @NonNull
  public final android.widget.ImageView close;

  @NonNull
  public final android.widget.TextView content;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.ImageView qr;

  /**
   * Callers attach the share list's adapter and layout manager through this RecyclerView.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView shareRecyclerView;

  /**
   * A subclass must pass the views in this order, from sharePic through shareRecyclerView. The
   * assignments below follow a different order, which is harmless because each final field is set
   * exactly once.
   */
  protected DialogfragmentWebTextSelectShareBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View sharePic
      , android.widget.ImageView close
      , android.widget.TextView content
      , android.widget.TextView title
      , android.widget.ImageView qr
      , androidx.recyclerview.widget.RecyclerView shareRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.content = content;
    this.title = title;
    this.qr = qr;
    this.shareRecyclerView = shareRecyclerView;
    this.sharePic = sharePic;
  }

  @NonNull
  public static DialogfragmentWebTextSelectShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the new tree is added to root. If it is false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogfragmentWebTextSelectShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogfragmentWebTextSelectShareBinding>inflateInternal(inflater, R.layout.dialogfragment_web_text_select_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogfragmentWebTextSelectShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogfragmentWebTextSelectShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root has no parent layout parameters.
    return ViewDataBinding.<DialogfragmentWebTextSelectShareBinding>inflateInternal(inflater, R.layout.dialogfragment_web_text_select_share, null, false, component);
  }

  public static DialogfragmentWebTextSelectShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogfragmentWebTextSelectShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, and the cast narrows the result to this binding
    // type.
    return (DialogfragmentWebTextSelectShareBinding)bind(component, view, R.layout.dialogfragment_web_text_select_share);
  }
}
