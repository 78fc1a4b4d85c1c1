/*
 * Gives typed access to the dialog_fragment_user_warn layout. The static inflate and bind methods
 * pass the layout resource to ViewDataBinding. ViewDataBinding creates the concrete subclass and
 * hands the located view to the protected constructor, which fills the public field. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(); otherwise they behave
 * like the deprecated ones.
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
 * Base type for the dialog_fragment_user_warn layout. It holds the view dialogCommonCloseId.
 */
public abstract class DialogFragmentUserWarnBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view registered under dialog_common_close_id. It is typed
   * as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View dialogCommonCloseId;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
   * 0.
   */
  protected DialogFragmentUserWarnBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View dialogCommonCloseId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCommonCloseId = dialogCommonCloseId;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the inflated tree stays
   * unattached.
   */
  @NonNull
  public static DialogFragmentUserWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentUserWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentUserWarnBinding>inflateInternal(inflater, R.layout.dialog_fragment_user_warn, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentUserWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the view is inflated without parent layout params.
   */
  @NonNull
  @Deprecated
  public static DialogFragmentUserWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentUserWarnBinding>inflateInternal(inflater, R.layout.dialog_fragment_user_warn, null, false, component);
  }

  /**
   * The view must come from dialog_fragment_user_warn, since the result is cast to this type.
   */
  public static DialogFragmentUserWarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentUserWarnBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFragmentUserWarnBinding)bind(component, view, R.layout.dialog_fragment_user_warn);
  }
}
