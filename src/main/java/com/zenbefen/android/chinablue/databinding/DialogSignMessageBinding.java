/*
 * Gives typed access to the dialog_sign_message layout, whose text entry field, counter label,
 * title and two action views become public final fields. The static inflate and bind methods pass
 * the layout resource to ViewDataBinding. ViewDataBinding creates the concrete subclass, finds the
 * views by id and hands them to the protected constructor in a fixed order.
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
 * Base type for the dialog_sign_message layout. It holds the views countText, dialogCancel,
 * dialogSure, etMessage and title.
 */
public abstract class DialogSignMessageBinding extends ViewDataBinding {
  /**
   * This binding never sets its text, since the layout binds no data.
   */
  @NonNull
  public final android.widget.TextView countText;

  @NonNull
  public final android.view.View dialogCancel;

  /**
   * An ImageView, so taps are handled through View click listeners.
   */
  @NonNull
  public final android.widget.ImageView dialogSure;

  /**
   * The editable input; its text is read with getText().
   */
  @NonNull
  public final android.widget.EditText etMessage;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The order here is countText, dialogCancel, dialogSure, etMessage, title, which matches slots 1
   * to 5 in the subclass.
   */
  protected DialogSignMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView countText
      , android.view.View dialogCancel
      , android.widget.ImageView dialogSure
      , android.widget.EditText etMessage
      , android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.dialogCancel = dialogCancel;
    this.dialogSure = dialogSure;
    this.etMessage = etMessage;
    this.title = title;
  }

  @NonNull
  public static DialogSignMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSignMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_sign_message and attaches it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<DialogSignMessageBinding>inflateInternal(inflater, R.layout.dialog_sign_message, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSignMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSignMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout params are not applied.
    return ViewDataBinding.<DialogSignMessageBinding>inflateInternal(inflater, R.layout.dialog_sign_message, null, false, component);
  }

  public static DialogSignMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSignMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view comes from another layout.
    return (DialogSignMessageBinding)bind(component, view, R.layout.dialog_sign_message);
  }
}
