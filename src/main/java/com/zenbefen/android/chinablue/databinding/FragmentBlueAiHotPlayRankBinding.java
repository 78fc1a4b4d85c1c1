/*
 * Gives typed access to the fragment_blue_ai_hot_play_rank views as a LoadingLayout, a
 * RecyclerView and a SmartRefreshLayout. Every inflate overload reaches
 * ViewDataBinding.inflateInternal and every bind overload reaches ViewDataBinding.bind with this
 * layout's id. The overloads without a component supply DataBindingUtil.getDefaultComponent().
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
 * Base type for the fragment_blue_ai_hot_play_rank layout. It holds the views loading,
 * recyclerView and refresh.
 */
public abstract class FragmentBlueAiHotPlayRankBinding extends ViewDataBinding {
  /**
   * Typed as LoadingLayout, so the view with id loading must be that class or construction fails
   * at the cast.
   */
  @NonNull
  public final com.fenmevik.chinabluenews.ui.LoadingLayout loading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Typed as SmartRefreshLayout, so callers reach its own methods without a cast.
   */
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;

  protected FragmentBlueAiHotPlayRankBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.fenmevik.chinabluenews.ui.LoadingLayout loading
      , androidx.recyclerview.widget.RecyclerView recyclerView
      , com.scwang.smartrefresh.layout.SmartRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  @NonNull
  public static FragmentBlueAiHotPlayRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlueAiHotPlayRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBlueAiHotPlayRankBinding>inflateInternal(inflater, R.layout.fragment_blue_ai_hot_play_rank, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBlueAiHotPlayRankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlueAiHotPlayRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBlueAiHotPlayRankBinding>inflateInternal(inflater, R.layout.fragment_blue_ai_hot_play_rank, null, false, component);
  }

  public static FragmentBlueAiHotPlayRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBlueAiHotPlayRankBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's ViewDataBinding result for this layout id down to this type.
    return (FragmentBlueAiHotPlayRankBinding)bind(component, view, R.layout.fragment_blue_ai_hot_play_rank);
  }
}
