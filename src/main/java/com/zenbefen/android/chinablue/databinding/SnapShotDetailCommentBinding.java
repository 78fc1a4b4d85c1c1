/*
 * Wraps the snap_shot_detail_comment layout in a binding with no view fields and no variables.
 * Callers can only inflate the layout or attach to an existing view, then reach its root through
 * getRoot. Every factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.snap_shot_detail_comment. The overloads without a component use DataBindingUtil's
 * default component.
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
 * Base type for the snap_shot_detail_comment layout. None of its views is used through the
 * binding.
 */
public abstract class SnapShotDetailCommentBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; the subclass decides how many local fields it observes.
   */
  protected SnapShotDetailCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SnapShotDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SnapShotDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree joins root; with false, root only provides layout
    // parameters.
    return ViewDataBinding.<SnapShotDetailCommentBinding>inflateInternal(inflater, R.layout.snap_shot_detail_comment, root, attachToRoot, component);
  }

  @NonNull
  public static SnapShotDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SnapShotDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree, so the caller must add getRoot() to a parent.
    return ViewDataBinding.<SnapShotDetailCommentBinding>inflateInternal(inflater, R.layout.snap_shot_detail_comment, null, false, component);
  }

  public static SnapShotDetailCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SnapShotDetailCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-typed result of the shared bind helper to this class.
    return (SnapShotDetailCommentBinding)bind(component, view, R.layout.snap_shot_detail_comment);
  }
}
