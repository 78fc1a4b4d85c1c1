/*
 * Exposes the LivingTimeView and ViewPager of the fragment_image_live_and_comment layout as typed
 * final fields, and offers static ways to obtain the binding. Overloads without a component pass
 * DataBindingUtil's default component on to their deprecated twins. Those twins inflate the layout
 * resource through ViewDataBinding.inflateInternal, while bind attaches to a view already inflated
 * from it. The subclass supplies both views at construction.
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
 * Base type for the fragment_image_live_and_comment layout. It holds the views livingTimeLine and
 * viewpager.
 */
public abstract class FragmentImageLiveAndCommentBinding extends ViewDataBinding {
  @NonNull
  public final com.fenmevik.chinabluenews.oldstruct.view.LivingTimeView livingTimeLine;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewpager;

  /**
   * The views arrive in the order livingTimeLine, then viewpager, matching slots 1 and 2 that the
   * subclass casts.
   */
  protected FragmentImageLiveAndCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.fenmevik.chinabluenews.oldstruct.view.LivingTimeView livingTimeLine
      , androidx.viewpager.widget.ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.livingTimeLine = livingTimeLine;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentImageLiveAndCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; the inflated layout is attached to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageLiveAndCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentImageLiveAndCommentBinding>inflateInternal(inflater, R.layout.fragment_image_live_and_comment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImageLiveAndCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageLiveAndCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is returned detached, with its XML layout
    // parameters not applied.
    return ViewDataBinding.<FragmentImageLiveAndCommentBinding>inflateInternal(inflater, R.layout.fragment_image_live_and_comment, null, false, component);
  }

  public static FragmentImageLiveAndCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageLiveAndCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so that the binding is looked up for it; the cast assumes the view's
    // root came from this layout.
    return (FragmentImageLiveAndCommentBinding)bind(component, view, R.layout.fragment_image_live_and_comment);
  }
}
