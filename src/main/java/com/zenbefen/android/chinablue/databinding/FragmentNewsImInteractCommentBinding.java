/*
 * Gives typed, non-null access to the MaxRecyclerView, ImMemBerJoinView and SmartRefreshLayout of
 * the fragment_news_im_interact_comment layout. Static inflate overloads create the binding from
 * the layout resource, and bind overloads wrap a view already inflated from it. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the ones that take it. Those
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_news_im_interact_comment.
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
 * Base type for the fragment_news_im_interact_comment layout. It holds the layout's views with
 * ids, filled in by the generated subclass in alphabetical order of their names.
 */
public abstract class FragmentNewsImInteractCommentBinding extends ViewDataBinding {
  @NonNull
  public final com.fenmevik.chinabluenews.im_vertical_video.MaxRecyclerView commentRecyclerView;

  @NonNull
  public final com.fenmevik.chinabluenews.im_vertical_video.ImMemBerJoinView memberJoinView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;

  /**
   * Arguments are positional, so a subclass must pass the comment list, the member-join view and
   * the refresh layout in this order. _localFieldCount is handed unchanged to ViewDataBinding,
   * which tracks that many observed fields.
   */
  protected FragmentNewsImInteractCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.fenmevik.chinabluenews.im_vertical_video.MaxRecyclerView commentRecyclerView
      , com.fenmevik.chinabluenews.im_vertical_video.ImMemBerJoinView memberJoinView
      , com.scwang.smartrefresh.layout.SmartRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentRecyclerView = commentRecyclerView;
    this.memberJoinView = memberJoinView;
    this.refresh = refresh;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root. When it is false, root only
   * resolves the layout parameters of the top view, as in LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentNewsImInteractCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsImInteractCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsImInteractCommentBinding>inflateInternal(inflater, R.layout.fragment_news_im_interact_comment, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and without attaching. The caller places binding.getRoot() in a
   * container itself.
   */
  @NonNull
  public static FragmentNewsImInteractCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsImInteractCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsImInteractCommentBinding>inflateInternal(inflater, R.layout.fragment_news_im_interact_comment, null, false, component);
  }

  /**
   * For a view that already came from fragment_my_news_im_interact_comment inflation, looked up
   * through the default component.
   */
  public static FragmentNewsImInteractCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsImInteractCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binding lookup choose the class for the view, and the ViewDataBinding
    // it returns is cast to this type.
    return (FragmentNewsImInteractCommentBinding)bind(component, view, R.layout.fragment_news_im_interact_comment);
  }
}
