/*
 * Defines the typed binding for item_news_live_announcement. A subclass looks up the three views
 * and passes them to the protected constructor, which stores them once in final fields. The static
 * inflate overloads build a fresh tree from the layout, using DataBindingUtil's default component
 * unless one is given, and all reach ViewDataBinding.inflateInternal. The bind overloads instead
 * wrap a view already inflated from this layout, again using the default component when none is
 * passed.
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
 * Base type for the item_news_live_announcement layout. It holds the views countId,
 * liveAnnouncementLeftItemId and liveAnnouncementViewflipId.
 */
public abstract class ItemNewsLiveAnnouncementBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView countId;

  @NonNull
  public final android.view.View liveAnnouncementLeftItemId;

  @NonNull
  public final android.widget.ViewFlipper liveAnnouncementViewflipId;

  /**
   * The views arrive already cast by the subclass. They are kept as public final fields, so they
   * cannot be swapped after construction and stay tied to this one tree.
   */
  protected ItemNewsLiveAnnouncementBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView countId
      , android.view.View liveAnnouncementLeftItemId
      , android.widget.ViewFlipper liveAnnouncementViewflipId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countId = countId;
    this.liveAnnouncementLeftItemId = liveAnnouncementLeftItemId;
    this.liveAnnouncementViewflipId = liveAnnouncementViewflipId;
  }

  @NonNull
  public static ItemNewsLiveAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsLiveAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, its layout params shape the new tree; attachToRoot then decides
    // whether the tree is also added to root.
    return ViewDataBinding.<ItemNewsLiveAnnouncementBinding>inflateInternal(inflater, R.layout.item_news_live_announcement, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsLiveAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsLiveAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<ItemNewsLiveAnnouncementBinding>inflateInternal(inflater, R.layout.item_news_live_announcement, null, false, component);
  }

  public static ItemNewsLiveAnnouncementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsLiveAnnouncementBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id; the cast holds when the view
    // came from item_news_live_announcement.
    return (ItemNewsLiveAnnouncementBinding)bind(component, view, R.layout.item_news_live_announcement);
  }
}
