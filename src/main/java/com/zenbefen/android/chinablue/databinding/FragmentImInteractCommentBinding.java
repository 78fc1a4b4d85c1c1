/*
 * Gives callers typed access to the RecyclerView of the fragment_im_interact_comment layout, plus
 * static entry points that create the binding. Each inflate overload without a component argument
 * fetches DataBindingUtil's default component and forwards to its counterpart. That counterpart
 * inflates the layout resource through ViewDataBinding.inflateInternal. The bind methods wrap a
 * view that was already inflated from the layout.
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
 * Base type for the fragment_im_interact_comment layout. It holds the view recyclerView.
 */
public abstract class FragmentImInteractCommentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The subclass supplies the view found in the layout and the count of observed fields; the view
   * is stored once in the final field.
   */
  protected FragmentImInteractCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentImInteractCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated layout is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImInteractCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentImInteractCommentBinding>inflateInternal(inflater, R.layout.fragment_im_interact_comment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImInteractCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImInteractCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached, and its layout
    // parameters from XML are not applied.
    return ViewDataBinding.<FragmentImInteractCommentBinding>inflateInternal(inflater, R.layout.fragment_im_interact_comment, null, false, component);
  }

  public static FragmentImInteractCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImInteractCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_im_interact_comment layout; the cast assumes the
    // binding made for that layout id is of this type.
    return (FragmentImInteractCommentBinding)bind(component, view, R.layout.fragment_im_interact_comment);
  }
}
