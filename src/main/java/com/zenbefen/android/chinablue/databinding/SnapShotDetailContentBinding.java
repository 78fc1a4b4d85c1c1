/*
 * Gives typed access to eighteen views of the snap_shot_detail_content layout and to two bindable
 * values, a detail data bean and a list adapter. Instances come from inflate or bind. A subclass
 * passes the views in constructor order and implements setData and setAdapter, which fill mData
 * and mAdapter. The getters only return those fields, so each stays null until its matching setter
 * runs.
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
 * Base type for the snap_shot_detail_content layout. It holds the layout's views with ids, filled
 * in by the generated subclass in alphabetical order of their names. The variables data and
 * adapter are stored here and set through the subclass.
 */
public abstract class SnapShotDetailContentBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once from the matching constructor parameter, so the
   * parameter order must stay in step with the subclass call that supplies the views.
   */
  @NonNull
  public final android.widget.FrameLayout blueAdapterPlayVideo;

  @NonNull
  public final android.widget.RelativeLayout blueAdapterPlayerRecover;

  @NonNull
  public final android.widget.ImageView blueTvVideoNewsImage;

  @NonNull
  public final android.widget.FrameLayout flImage;

  @NonNull
  public final android.widget.FrameLayout flVideo;

  @NonNull
  public final com.fenmevik.chinabluenews.ui.SkinAvatarView ivAvatar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivOneLargePic;

  @NonNull
  public final skin.support.widget.SkinCompatImageView lineId;

  @NonNull
  public final android.widget.RelativeLayout rlContent;

  @NonNull
  public final skin.support.widget.SkinCompatRelativeLayout rlUserInfo;

  @NonNull
  public final com.zhouwei.mzbanner.MZBannerView rvImages;

  @NonNull
  public final android.widget.TextView rvImagesIndex;

  @NonNull
  public final skin.support.widget.SkinCompatTextView tvContent;

  @NonNull
  public final skin.support.widget.SkinCompatTextView tvGoodtimes;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView tvHitGood;

  @NonNull
  public final skin.support.widget.SkinCompatTextView tvPubTime;

  @NonNull
  public final skin.support.widget.SkinCompatTextView tvTitle;

  @NonNull
  public final skin.support.widget.SkinCompatTextView tvUser;

  @Bindable
  protected com.fenmevik.chinabluenews.interaction.snapshot.detail.list.SnapShotDetailBean.DataBean mData;

  /**
   * Held for the subclass's bindings. As with mData, getAdapter only returns what setAdapter
   * stored and is null at first.
   */
  @Bindable
  protected top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter mAdapter;

  protected SnapShotDetailContentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout blueAdapterPlayVideo
      , android.widget.RelativeLayout blueAdapterPlayerRecover
      , android.widget.ImageView blueTvVideoNewsImage
      , android.widget.FrameLayout flImage
      , android.widget.FrameLayout flVideo
      , com.fenmevik.chinabluenews.ui.SkinAvatarView ivAvatar
      , androidx.appcompat.widget.AppCompatImageView ivOneLargePic
      , skin.support.widget.SkinCompatImageView lineId
      , android.widget.RelativeLayout rlContent
      , skin.support.widget.SkinCompatRelativeLayout rlUserInfo
      , com.zhouwei.mzbanner.MZBannerView rvImages
      , android.widget.TextView rvImagesIndex
      , skin.support.widget.SkinCompatTextView tvContent
      , skin.support.widget.SkinCompatTextView tvGoodtimes
      , androidx.appcompat.widget.AppCompatImageView tvHitGood
      , skin.support.widget.SkinCompatTextView tvPubTime
      , skin.support.widget.SkinCompatTextView tvTitle
      , skin.support.widget.SkinCompatTextView tvUser) {
    // The base class receives the root view and the local field count before the eighteen view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.blueAdapterPlayVideo = blueAdapterPlayVideo;
    this.blueAdapterPlayerRecover = blueAdapterPlayerRecover;
    this.blueTvVideoNewsImage = blueTvVideoNewsImage;
    this.flImage = flImage;
    this.flVideo = flVideo;
    this.ivAvatar = ivAvatar;
    this.ivOneLargePic = ivOneLargePic;
    this.lineId = lineId;
    this.rlContent = rlContent;
    this.rlUserInfo = rlUserInfo;
    this.rvImages = rvImages;
    this.rvImagesIndex = rvImagesIndex;
    this.tvContent = tvContent;
    this.tvGoodtimes = tvGoodtimes;
    this.tvHitGood = tvHitGood;
    this.tvPubTime = tvPubTime;
    this.tvTitle = tvTitle;
    this.tvUser = tvUser;
  }

  /**
   * Abstract. getData reads mData back, so the implementations are what keep the two in step.
   */
  public abstract void setData(@Nullable com.fenmevik.chinabluenews.interaction.snapshot.detail.list.SnapShotDetailBean.DataBean data);

  @Nullable
  public com.fenmevik.chinabluenews.interaction.snapshot.detail.list.SnapShotDetailBean.DataBean getData() {
    return mData;
  }

  /**
   * Abstract like setData. The adapter type is used raw, without a type argument.
   */
  public abstract void setAdapter(@Nullable top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter adapter);

  @Nullable
  public top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static SnapShotDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form. attachToRoot decides whether the new tree is added to root or root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SnapShotDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.snap_shot_detail_content into a binding typed as this class.
    return ViewDataBinding.<SnapShotDetailContentBinding>inflateInternal(inflater, R.layout.snap_shot_detail_content, root, attachToRoot, component);
  }

  @NonNull
  public static SnapShotDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SnapShotDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the caller places getRoot() in a container.
    return ViewDataBinding.<SnapShotDetailContentBinding>inflateInternal(inflater, R.layout.snap_shot_detail_content, null, false, component);
  }

  public static SnapShotDetailContentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SnapShotDetailContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the shared bind helper returns ViewDataBinding.
    return (SnapShotDetailContentBinding)bind(component, view, R.layout.snap_shot_detail_content);
  }
}
