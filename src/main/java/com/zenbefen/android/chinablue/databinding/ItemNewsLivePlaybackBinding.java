/*
 * Defines the typed binding for item_news_live_playback, which exposes a plain View and a
 * RecyclerView that a subclass supplies once through the protected constructor. The static inflate
 * overloads create a new tree from the layout: those without a component use DataBindingUtil's
 * default one, and all end in ViewDataBinding.inflateInternal. bind wraps a view that already came
 * from this layout.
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
 * Base type for the item_news_live_playback layout. It holds the views liveReplayMoreItemId and
 * replayRecyclerviewId.
 */
public abstract class ItemNewsLivePlaybackBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View liveReplayMoreItemId;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView replayRecyclerviewId;

  /**
   * The two views are stored as public final fields, so a binding always refers to the tree it was
   * built from.
   */
  protected ItemNewsLivePlaybackBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View liveReplayMoreItemId
      , androidx.recyclerview.widget.RecyclerView replayRecyclerviewId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveReplayMoreItemId = liveReplayMoreItemId;
    this.replayRecyclerviewId = replayRecyclerviewId;
  }

  @NonNull
  public static ItemNewsLivePlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsLivePlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the new tree; attachToRoot decides whether the
    // tree is also added to root.
    return ViewDataBinding.<ItemNewsLivePlaybackBinding>inflateInternal(inflater, R.layout.item_news_live_playback, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsLivePlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsLivePlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag return a detached tree for the caller to place.
    return ViewDataBinding.<ItemNewsLivePlaybackBinding>inflateInternal(inflater, R.layout.item_news_live_playback, null, false, component);
  }

  public static ItemNewsLivePlaybackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsLivePlaybackBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the layout id and casts the binding it returns.
    return (ItemNewsLivePlaybackBinding)bind(component, view, R.layout.item_news_live_playback);
  }
}
