/*
 * Gives typed access to the commentContent layout and the tvNoComment view of the
 * feedback_history_item layout, and holds the item's data value. A subclass implements setData and
 * stores the value in mData, which getData reads back. The static inflate and bind factories fill
 * in DataBindingUtil's default component when none is given, then forward to inflateInternal or
 * bind with this layout's id. The protected constructor sets the two view fields once.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenbefen.android.chinablue.R;

/**
 * Base type for the feedback_history_item layout. It holds the views commentContent and
 * tvNoComment. The variable data is stored here and set through the generated subclass.
 */
public abstract class FeedbackHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout commentContent;

  @NonNull
  public final android.view.View tvNoComment;

  /**
   * Holds the item's data bean. It stays null until setData is called, and getData returns it
   * directly.
   */
  @Bindable
  protected com.fenmevik.chinabluenews.feedback.HistorySuggest.DataBean mData;

  /**
   * A subclass passes the two views it found. _localFieldCount is the number of observable fields
   * the base type tracks.
   */
  protected FeedbackHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout commentContent
      , android.view.View tvNoComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentContent = commentContent;
    this.tvNoComment = tvNoComment;
  }

  /**
   * Each subclass decides how a new value is stored and which views it refreshes.
   */
  public abstract void setData(@Nullable com.fenmevik.chinabluenews.feedback.HistorySuggest.DataBean data);

  @Nullable
  public com.fenmevik.chinabluenews.feedback.HistorySuggest.DataBean getData() {
    return mData;
  }

  @NonNull
  public static FeedbackHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the item is added to root. With false, root only supplies layout
    // parameters, which suits list adapters that attach rows themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedbackHistoryItemBinding>inflateInternal(inflater, R.layout.feedback_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static FeedbackHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The item is inflated with no parent and not attached, so its root has no parent layout
    // parameters.
    return ViewDataBinding.<FeedbackHistoryItemBinding>inflateInternal(inflater, R.layout.feedback_history_item, null, false, component);
  }

  public static FeedbackHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from this layout. The cast narrows the general binding to
    // this type.
    return (FeedbackHistoryItemBinding)bind(component, view, R.layout.feedback_history_item);
  }
}
