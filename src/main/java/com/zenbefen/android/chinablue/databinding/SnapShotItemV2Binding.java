/*
 * Gives typed access to five views of the snap_shot_item_v2 layout and to the list-node bean they
 * show. Callers inflate the layout or bind an existing view. SnapShotItemV2BindingImpl passes the
 * views in and implements setData, which stores the bean in mData. getData returns that field and
 * is null until setData has run.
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
 * Base type for the snap_shot_item_v2 layout. It holds the views ivAvatar, ivOneLargePic,
 * llLayout, tvPraise and tvSnapShotTitle. The variable data is stored here and set through the
 * generated subclass.
 */
public abstract class SnapShotItemV2Binding extends ViewDataBinding {
  /**
   * All five view fields are final and assigned once, in the order the subclass passes them from
   * its bindings array.
   */
  @NonNull
  public final com.fenmevik.chinabluenews.ui.SkinAvatarView ivAvatar;

  @NonNull
  public final android.widget.ImageView ivOneLargePic;

  /**
   * Typed as a plain View, so callers who need layout-specific methods must cast it themselves.
   */
  @NonNull
  public final android.view.View llLayout;

  @NonNull
  public final android.widget.TextView tvPraise;

  @NonNull
  public final android.widget.TextView tvSnapShotTitle;

  /**
   * Protected so the subclass's setData can write it; its bindings read the thumbnail, title and
   * like count from it.
   */
  @Bindable
  protected com.fenmevik.chinabluenews.interaction.snapshot.list.topview.SnapShotListBean.DataBean.NodeListBean mData;

  protected SnapShotItemV2Binding(Object _bindingComponent, View _root, int _localFieldCount
      , com.fenmevik.chinabluenews.ui.SkinAvatarView ivAvatar
      , android.widget.ImageView ivOneLargePic
      , android.view.View llLayout
      , android.widget.TextView tvPraise
      , android.widget.TextView tvSnapShotTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivOneLargePic = ivOneLargePic;
    this.llLayout = llLayout;
    this.tvPraise = tvPraise;
    this.tvSnapShotTitle = tvSnapShotTitle;
  }

  /**
   * Abstract. SnapShotItemV2BindingImpl stores the bean, sets dirty bit 0x1, notifies property id
   * 4 and requests a rebind.
   */
  public abstract void setData(@Nullable com.fenmevik.chinabluenews.interaction.snapshot.list.topview.SnapShotListBean.DataBean.NodeListBean data);

  @Nullable
  public com.fenmevik.chinabluenews.interaction.snapshot.list.topview.SnapShotListBean.DataBean.NodeListBean getData() {
    return mData;
  }

  @NonNull
  public static SnapShotItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SnapShotItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SnapShotItemV2Binding>inflateInternal(inflater, R.layout.snap_shot_item_v2, root, attachToRoot, component);
  }

  @NonNull
  public static SnapShotItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SnapShotItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment: the caller must add getRoot() somewhere.
    return ViewDataBinding.<SnapShotItemV2Binding>inflateInternal(inflater, R.layout.snap_shot_item_v2, null, false, component);
  }

  public static SnapShotItemV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SnapShotItemV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the shared bind helper returns ViewDataBinding.
    return (SnapShotItemV2Binding)bind(component, view, R.layout.snap_shot_item_v2);
  }
}
