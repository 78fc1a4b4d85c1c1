/*
 * Exposes the AutoPollRecyclerView of the blue_item_talk_words layout to callers and creates or
 * attaches the binding. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent(); the others give the layout id to
 * ViewDataBinding.inflateInternal or bind, which build the concrete subclass and pass the recycler
 * view to the constructor.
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
 * Base type for the blue_item_talk_words layout. It holds the view
 * blueItemTopicWordsRecyclerviewId.
 */
public abstract class BlueItemTalkWordsBinding extends ViewDataBinding {
  /**
   * Final and assigned only in the constructor, so it refers to the same view for the binding's
   * whole lifetime.
   */
  @NonNull
  public final com.fenmevik.chinabluenews.ui.AutoPollRecyclerView blueItemTopicWordsRecyclerviewId;

  protected BlueItemTalkWordsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.fenmevik.chinabluenews.ui.AutoPollRecyclerView blueItemTopicWordsRecyclerviewId) {
    // The parent constructor runs before the view is stored; _localFieldCount is passed through
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.blueItemTopicWordsRecyclerviewId = blueItemTopicWordsRecyclerviewId;
  }

  @NonNull
  public static BlueItemTalkWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemTalkWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlueItemTalkWordsBinding>inflateInternal(inflater, R.layout.blue_item_talk_words, root, attachToRoot, component);
  }

  @NonNull
  public static BlueItemTalkWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemTalkWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root unattached, for callers that add it to a
    // parent themselves.
    return ViewDataBinding.<BlueItemTalkWordsBinding>inflateInternal(inflater, R.layout.blue_item_talk_words, null, false, component);
  }

  public static BlueItemTalkWordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueItemTalkWordsBinding bind(@NonNull View view, @Nullable Object component) {
    return (BlueItemTalkWordsBinding)bind(component, view, R.layout.blue_item_talk_words);
  }
}
