/*
 * Declares typed handles to the audio-player views of the morning_item_content_top layout, among
 * them a SeekBar, a play-status icon and two time labels, plus a nullable news-content variable.
 * The inflate and bind factories all end in ViewDataBinding.inflateInternal or bind with this
 * layout id, which creates the concrete subclass and passes the views into the protected
 * constructor. setData is left to that subclass, which stores the item in mData for getData to
 * return.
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
 * Base type for the morning_item_content_top layout. It holds the views audioSeekbarProgress,
 * icAudioPlayStatus, ivLeftImage, playAudioRoot, tvEdit, tvItemDesc, tvItemTitle, tvTimeCur and
 * tvTimeEnd. The variable data is stored here and set through the generated subclass.
 */
public abstract class MorningItemContentTopBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it always refers to the tree this
   * binding was built over.
   */
  @NonNull
  public final android.widget.SeekBar audioSeekbarProgress;

  @NonNull
  public final android.widget.ImageView icAudioPlayStatus;

  @NonNull
  public final android.widget.ImageView ivLeftImage;

  @NonNull
  public final android.view.View playAudioRoot;

  @NonNull
  public final android.widget.TextView tvEdit;

  @NonNull
  public final android.widget.TextView tvItemDesc;

  @NonNull
  public final android.widget.TextView tvItemTitle;

  @NonNull
  public final android.widget.TextView tvTimeCur;

  @NonNull
  public final android.widget.TextView tvTimeEnd;

  /**
   * Keeps the item last passed to setData; null before the first call or when null is passed.
   */
  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean mData;

  /**
   * The parameters follow the slot order the subclass reads from its mapped array;
   * _localFieldCount is the number of observed fields, 0 here.
   */
  protected MorningItemContentTopBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.SeekBar audioSeekbarProgress
      , android.widget.ImageView icAudioPlayStatus
      , android.widget.ImageView ivLeftImage
      , android.view.View playAudioRoot
      , android.widget.TextView tvEdit
      , android.widget.TextView tvItemDesc
      , android.widget.TextView tvItemTitle
      , android.widget.TextView tvTimeCur
      , android.widget.TextView tvTimeEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioSeekbarProgress = audioSeekbarProgress;
    this.icAudioPlayStatus = icAudioPlayStatus;
    this.ivLeftImage = ivLeftImage;
    this.playAudioRoot = playAudioRoot;
    this.tvEdit = tvEdit;
    this.tvItemDesc = tvItemDesc;
    this.tvItemTitle = tvItemTitle;
    this.tvTimeCur = tvTimeCur;
    this.tvTimeEnd = tvTimeEnd;
  }

  /**
   * The subclass stores the value, marks the data flag dirty and requests a rebind.
   */
  public abstract void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean getData() {
    // Returns the reference setData stored, or null when none was set.
    return mData;
  }

  @NonNull
  public static MorningItemContentTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MorningItemContentTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new views to root; false leaves them detached, with root used
    // only for layout params.
    return ViewDataBinding.<MorningItemContentTopBinding>inflateInternal(inflater, R.layout.morning_item_content_top, root, attachToRoot, component);
  }

  @NonNull
  public static MorningItemContentTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated tree is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MorningItemContentTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MorningItemContentTopBinding>inflateInternal(inflater, R.layout.morning_item_content_top, null, false, component);
  }

  public static MorningItemContentTopBinding bind(@NonNull View view) {
    // The view must already be the root of an inflated morning_item_content_top; no new views are
    // inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MorningItemContentTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind builds the subclass registered for this layout id.
    return (MorningItemContentTopBinding)bind(component, view, R.layout.morning_item_content_top);
  }
}
