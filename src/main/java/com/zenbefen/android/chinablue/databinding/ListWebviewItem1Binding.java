/*
 * Typed handle for list_webview_item1. It holds four views, a FrameLayout card, a
 * ConstraintLayout, a plain line View and a NewsX5WebView, each passed once to the protected
 * constructor and kept final. It declares no variables. The static inflate and bind methods create
 * or attach a binding for R.layout.list_webview_item1, and the shorter overloads supply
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
 * Base type for the list_webview_item1 layout. It holds the views card, constraintLayoutId, lineId
 * and liveContent.
 */
public abstract class ListWebviewItem1Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout card;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutId;

  @NonNull
  public final android.view.View lineId;

  /**
   * The web view is exposed directly and the binding sets nothing on it, so callers configure and
   * load it themselves.
   */
  @NonNull
  public final com.fenmevik.chinabluenews.web.x5.NewsX5WebView liveContent;

  /**
   * The argument order has to follow the slot order a subclass reads from its bindings array.
   * ListWebviewItem1BindingImpl passes slots 1 to 4 in this order.
   */
  protected ListWebviewItem1Binding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout card
      , androidx.constraintlayout.widget.ConstraintLayout constraintLayoutId
      , android.view.View lineId
      , com.fenmevik.chinabluenews.web.x5.NewsX5WebView liveContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.constraintLayoutId = constraintLayoutId;
    this.lineId = lineId;
    this.liveContent = liveContent;
  }

  @NonNull
  public static ListWebviewItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component. With attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListWebviewItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class inflateInternal returns.
    return ViewDataBinding.<ListWebviewItem1Binding>inflateInternal(inflater, R.layout.list_webview_item1, root, attachToRoot, component);
  }

  @NonNull
  public static ListWebviewItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListWebviewItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the tree comes back detached and the caller adds binding.getRoot() itself.
    return ViewDataBinding.<ListWebviewItem1Binding>inflateInternal(inflater, R.layout.list_webview_item1, null, false, component);
  }

  public static ListWebviewItem1Binding bind(@NonNull View view) {
    // Wraps a view that is already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListWebviewItem1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from list_webview_item1.
    return (ListWebviewItem1Binding)bind(component, view, R.layout.list_webview_item1);
  }
}
