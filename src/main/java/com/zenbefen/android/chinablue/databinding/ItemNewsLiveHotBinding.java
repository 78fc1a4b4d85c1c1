/*
 * Defines the typed binding for item_news_live_hot: a View, a RecyclerView and a TextView, handed
 * in by a subclass and kept in public final fields. The four-argument inflate overload calls
 * ViewDataBinding.inflateInternal with the layout id, and the shorter forms reach it through
 * DataBindingUtil's default component. bind wraps a view already built from this layout instead of
 * inflating a new one.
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
 * Base type for the item_news_live_hot layout. It holds the views headMoreTxt,
 * liveHotRecycleviewId and livtHotTitle.
 */
public abstract class ItemNewsLiveHotBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View headMoreTxt;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView liveHotRecycleviewId;

  @NonNull
  public final android.widget.TextView livtHotTitle;

  /**
   * The local field count goes straight to ViewDataBinding; this constructor only stores the three
   * views.
   */
  protected ItemNewsLiveHotBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View headMoreTxt
      , androidx.recyclerview.widget.RecyclerView liveHotRecycleviewId
      , android.widget.TextView livtHotTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headMoreTxt = headMoreTxt;
    this.liveHotRecycleviewId = liveHotRecycleviewId;
    this.livtHotTitle = livtHotTitle;
  }

  @NonNull
  public static ItemNewsLiveHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsLiveHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewsLiveHotBinding>inflateInternal(inflater, R.layout.item_news_live_hot, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsLiveHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no parent layout params and must be
    // added to a container by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsLiveHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewsLiveHotBinding>inflateInternal(inflater, R.layout.item_news_live_hot, null, false, component);
  }

  public static ItemNewsLiveHotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsLiveHotBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding through ViewDataBinding.bind with this layout id and casts it to this
    // type.
    return (ItemNewsLiveHotBinding)bind(component, view, R.layout.item_news_live_hot);
  }
}
