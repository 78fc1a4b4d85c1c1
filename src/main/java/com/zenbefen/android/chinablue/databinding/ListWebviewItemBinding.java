/*
 * Typed handle for list_webview_item. It holds three views, a plain View named card, a
 * ConstraintLayout and a NewsX5WebView, each passed once to the protected constructor and kept
 * final. No variables are declared. The static inflate and bind methods create or attach a binding
 * for R.layout.list_webview_item, and the shorter overloads supply
 * DataBindingUtil.getDefaultComponent().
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
 * Base type for the list_webview_item layout. It holds the views card, constraintLayoutId and
 * liveContent.
 */
public abstract class ListWebviewItemBinding extends ViewDataBinding {
  /**
   * Typed as a plain View here, so only View methods are available on it without a cast.
   */
  @NonNull
  public final android.view.View card;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutId;

  /**
   * The binding sets nothing on the web view; callers load and configure it through this field.
   */
  @NonNull
  public final com.fenmevik.chinabluenews.web.x5.NewsX5WebView liveContent;

  /**
   * The argument order must follow the slots a subclass reads. ListWebviewItemBindingImpl passes
   * slots 1, 2 and 3 in this order.
   */
  protected ListWebviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View card
      , androidx.constraintlayout.widget.ConstraintLayout constraintLayoutId
      , com.fenmevik.chinabluenews.web.x5.NewsX5WebView liveContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.constraintLayoutId = constraintLayoutId;
    this.liveContent = liveContent;
  }

  @NonNull
  public static ListWebviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListWebviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class inflateInternal returns.
    return ViewDataBinding.<ListWebviewItemBinding>inflateInternal(inflater, R.layout.list_webview_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListWebviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListWebviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the tree comes back detached.
    return ViewDataBinding.<ListWebviewItemBinding>inflateInternal(inflater, R.layout.list_webview_item, null, false, component);
  }

  public static ListWebviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListWebviewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from list_webview_item.
    return (ListWebviewItemBinding)bind(component, view, R.layout.list_webview_item);
  }
}
