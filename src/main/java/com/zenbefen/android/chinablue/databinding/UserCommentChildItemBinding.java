/*
 * Holds final references to the time, avatar, content and name views of the
 * user_comment_child_item layout. It offers inflate and bind entry points that all end in
 * ViewDataBinding with that layout id. No variable is declared, so callers set these views'
 * content directly.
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
 * Base type for the user_comment_child_item layout. It holds the views commentTime,
 * commentUserAvatar, commentUserContent and commentUserName.
 */
public abstract class UserCommentChildItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView commentTime;

  @NonNull
  public final android.widget.ImageView commentUserAvatar;

  @NonNull
  public final android.widget.TextView commentUserContent;

  @NonNull
  public final android.widget.TextView commentUserName;

  /**
   * Three of the four views are TextView, so their order matters. UserCommentChildItemBindingImpl
   * passes slots 1, 3 and 4 for commentTime, commentUserContent and commentUserName.
   */
  protected UserCommentChildItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView commentTime
      , android.widget.ImageView commentUserAvatar
      , android.widget.TextView commentUserContent
      , android.widget.TextView commentUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentTime = commentTime;
    this.commentUserAvatar = commentUserAvatar;
    this.commentUserContent = commentUserContent;
    this.commentUserName = commentUserName;
  }

  /**
   * Supplies DataBindingUtil's default component, which may be null.
   */
  @NonNull
  public static UserCommentChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserCommentChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserCommentChildItemBinding>inflateInternal(inflater, R.layout.user_comment_child_item, root, attachToRoot, component);
  }

  @NonNull
  public static UserCommentChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach.
   */
  @NonNull
  @Deprecated
  public static UserCommentChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserCommentChildItemBinding>inflateInternal(inflater, R.layout.user_comment_child_item, null, false, component);
  }

  public static UserCommentChildItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view should be the root of a user_comment_child_item inflation.
   */
  @Deprecated
  public static UserCommentChildItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserCommentChildItemBinding)bind(component, view, R.layout.user_comment_child_item);
  }
}
