/*
 * Gives typed access to twelve views of the activity_ai_news layout and creates bindings for it.
 * Every inflate and bind overload ends in ViewDataBinding with this layout id, which inflates or
 * looks up the views and returns a subclass whose constructor sets these final fields. Callers
 * read the fields after inflating; overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), which may be null.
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
 * Base type for the activity_ai_news layout. It holds the views aiLongRecord, aiPlayornot,
 * bgrootView, doQuery, editQuery, mvBack, pressToAudio, relationItemRoot, relationItemRootTip,
 * serviceList, stopQuery and useKeyAudio.
 */
public abstract class ActivityAiNewsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout aiLongRecord;

  @NonNull
  public final com.fenmevik.chinabluenews.ai.ToggleImageView aiPlayornot;

  @NonNull
  public final android.view.View bgrootView;

  @NonNull
  public final android.widget.ImageView doQuery;

  @NonNull
  public final android.widget.TextView editQuery;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView mvBack;

  @NonNull
  public final com.fenmevik.chinabluenews.ai.AILongRecordTextView pressToAudio;

  @NonNull
  public final android.view.View relationItemRoot;

  @NonNull
  public final android.view.View relationItemRootTip;

  @NonNull
  public final com.fenmevik.chinabluenews.ui.AutoPollRecyclerView serviceList;

  @NonNull
  public final android.widget.ImageView stopQuery;

  @NonNull
  public final android.widget.ImageView useKeyAudio;

  /**
   * The twelve view parameters follow the field names in alphabetical order; a subclass must pass
   * each view to the parameter of the same name, since each is stored in the field it matches and
   * several share a type.
   */
  protected ActivityAiNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout aiLongRecord
      , com.fenmevik.chinabluenews.ai.ToggleImageView aiPlayornot
      , android.view.View bgrootView
      , android.widget.ImageView doQuery
      , android.widget.TextView editQuery
      , androidx.appcompat.widget.AppCompatImageView mvBack
      , com.fenmevik.chinabluenews.ai.AILongRecordTextView pressToAudio
      , android.view.View relationItemRoot
      , android.view.View relationItemRootTip
      , com.fenmevik.chinabluenews.ui.AutoPollRecyclerView serviceList
      , android.widget.ImageView stopQuery
      , android.widget.ImageView useKeyAudio) {
    // _localFieldCount is the number of observable fields the subclass tracks, passed through
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.aiLongRecord = aiLongRecord;
    this.aiPlayornot = aiPlayornot;
    this.bgrootView = bgrootView;
    this.doQuery = doQuery;
    this.editQuery = editQuery;
    this.mvBack = mvBack;
    this.pressToAudio = pressToAudio;
    this.relationItemRoot = relationItemRoot;
    this.relationItemRootTip = relationItemRootTip;
    this.serviceList = serviceList;
    this.stopQuery = stopQuery;
    this.useKeyAudio = useKeyAudio;
  }

  @NonNull
  public static ActivityAiNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload only to supply the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root; with false, root only lends
    // layout parameters, and a null root gives none.
    return ViewDataBinding.<ActivityAiNewsBinding>inflateInternal(inflater, R.layout.activity_ai_news, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned binding's root view is not attached anywhere.
    return ViewDataBinding.<ActivityAiNewsBinding>inflateInternal(inflater, R.layout.activity_ai_news, null, false, component);
  }

  public static ActivityAiNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be the root of an inflated activity_ai_news layout; the result is cast
    // to this type.
    return (ActivityAiNewsBinding)bind(component, view, R.layout.activity_ai_news);
  }
}
