/*
 * Gives typed access to the nine id'd views of the item_hot_head_rank layout. It declares no data
 * variables, so callers fill these views directly through the public fields. Instances come either
 * from the static inflate overloads, which inflate R.layout.item_hot_head_rank, or from bind,
 * which wraps a view already inflated from that layout. Each overload without a component argument
 * passes DataBindingUtil's default component to the overload that takes one.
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
 * Base type for the item_hot_head_rank layout. It holds the views doLike,
 * itemHotHeadRankHeatnewId, itemHotHeadRankHeatvalueId, itemHotHeadRankHeatvalueImgId,
 * itemHotHeadRankImgId, itemHotHeadRankPvId, itemHotHeadRankSourceId, itemHotHeadRankTitleId and
 * showLikeCount.
 */
public abstract class ItemHotHeadRankBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView doLike;

  @NonNull
  public final android.view.View itemHotHeadRankHeatnewId;

  @NonNull
  public final android.widget.TextView itemHotHeadRankHeatvalueId;

  @NonNull
  public final android.widget.TextView itemHotHeadRankHeatvalueImgId;

  @NonNull
  public final android.widget.ImageView itemHotHeadRankImgId;

  @NonNull
  public final android.widget.TextView itemHotHeadRankPvId;

  @NonNull
  public final android.widget.TextView itemHotHeadRankSourceId;

  @NonNull
  public final android.widget.TextView itemHotHeadRankTitleId;

  @NonNull
  public final android.widget.TextView showLikeCount;

  /**
   * The subclass supplies these views in the same order as its slot numbers 1 to 9. Each is stored
   * once and never reassigned.
   */
  protected ItemHotHeadRankBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView doLike
      , android.view.View itemHotHeadRankHeatnewId
      , android.widget.TextView itemHotHeadRankHeatvalueId
      , android.widget.TextView itemHotHeadRankHeatvalueImgId
      , android.widget.ImageView itemHotHeadRankImgId
      , android.widget.TextView itemHotHeadRankPvId
      , android.widget.TextView itemHotHeadRankSourceId
      , android.widget.TextView itemHotHeadRankTitleId
      , android.widget.TextView showLikeCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doLike = doLike;
    this.itemHotHeadRankHeatnewId = itemHotHeadRankHeatnewId;
    this.itemHotHeadRankHeatvalueId = itemHotHeadRankHeatvalueId;
    this.itemHotHeadRankHeatvalueImgId = itemHotHeadRankHeatvalueImgId;
    this.itemHotHeadRankImgId = itemHotHeadRankImgId;
    this.itemHotHeadRankPvId = itemHotHeadRankPvId;
    this.itemHotHeadRankSourceId = itemHotHeadRankSourceId;
    this.itemHotHeadRankTitleId = itemHotHeadRankTitleId;
    this.showLikeCount = showLikeCount;
  }

  @NonNull
  public static ItemHotHeadRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotHeadRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root. When false, root only provides
    // layout parameters, and null is allowed.
    return ViewDataBinding.<ItemHotHeadRankBinding>inflateInternal(inflater, R.layout.item_hot_head_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHotHeadRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the detached overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotHeadRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and carries no container layout
    // parameters.
    return ViewDataBinding.<ItemHotHeadRankBinding>inflateInternal(inflater, R.layout.item_hot_head_rank, null, false, component);
  }

  public static ItemHotHeadRankBinding bind(@NonNull View view) {
    // Delegates with the default component to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotHeadRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for the view, so the view must have
    // been inflated from item_hot_head_rank for this cast to hold.
    return (ItemHotHeadRankBinding)bind(component, view, R.layout.item_hot_head_rank);
  }
}
