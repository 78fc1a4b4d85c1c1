/*
 * Gives typed access to the list and refresh views of the activity_audio_more_list layout and
 * creates bindings for it. Each inflate and bind overload reaches ViewDataBinding with this layout
 * id, which inflates or finds the views and returns a subclass whose constructor sets the two
 * final fields. Overloads without a component argument use DataBindingUtil.getDefaultComponent(),
 * which may be null.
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
 * Base type for the activity_audio_more_list layout. It holds the views audioList and
 * audioRefreshLayout.
 */
public abstract class ActivityAudioMoreListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView audioList;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout audioRefreshLayout;

  /**
   * The views come in name order, audioList then audioRefreshLayout, and a subclass must keep that
   * order.
   */
  protected ActivityAudioMoreListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView audioList
      , com.scwang.smartrefresh.layout.SmartRefreshLayout audioRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioList = audioList;
    this.audioRefreshLayout = audioRefreshLayout;
  }

  @NonNull
  public static ActivityAudioMoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioMoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the views join root; with false, root only gives layout parameters.
    return ViewDataBinding.<ActivityAudioMoreListBinding>inflateInternal(inflater, R.layout.activity_audio_more_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioMoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioMoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioMoreListBinding>inflateInternal(inflater, R.layout.activity_audio_more_list, null, false, component);
  }

  public static ActivityAudioMoreListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioMoreListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be the root of an inflated activity_audio_more_list layout; the result
    // is cast to this type.
    return (ActivityAudioMoreListBinding)bind(component, view, R.layout.activity_audio_more_list);
  }
}
