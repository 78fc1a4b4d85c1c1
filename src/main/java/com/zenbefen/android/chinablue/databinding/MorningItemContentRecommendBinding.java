/*
 * Declares typed handles to the views of the morning_item_content_recommend layout and a nullable
 * news-content variable, plus static factories that inflate the layout or attach to an already
 * inflated root. Each factory ends in ViewDataBinding.inflateInternal or bind with this layout id,
 * which builds the concrete subclass and passes the looked-up views into the protected
 * constructor. Callers then pass a ContentsBean to setData, and the subclass stores it in mData,
 * which getData reads back.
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
 * Base type for the morning_item_content_recommend layout. It holds the views
 * blueAdapterPlayVideo, blueAdapterPlayerRecover, icAudioList, imgVideoRoot, itemShareId,
 * ivLargeImagePlayIcon, ivLeftImage, tvItemDesc and tvItemTitle. The variable data is stored here
 * and set through the generated subclass.
 */
public abstract class MorningItemContentRecommendBinding extends ViewDataBinding {
  /**
   * The nine view fields are final and assigned once in the constructor, so they stay tied to the
   * view tree this binding was created for.
   */
  @NonNull
  public final android.widget.FrameLayout blueAdapterPlayVideo;

  @NonNull
  public final android.widget.RelativeLayout blueAdapterPlayerRecover;

  @NonNull
  public final android.widget.ImageView icAudioList;

  @NonNull
  public final android.view.View imgVideoRoot;

  @NonNull
  public final android.widget.ImageView itemShareId;

  @NonNull
  public final android.view.View ivLargeImagePlayIcon;

  @NonNull
  public final android.widget.ImageView ivLeftImage;

  @NonNull
  public final android.widget.TextView tvItemDesc;

  @NonNull
  public final android.widget.TextView tvItemTitle;

  /**
   * Holds the item last given to setData; it is null before the first call or after null is
   * passed.
   */
  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean mData;

  /**
   * The views arrive in the order the subclass reads them from its mapped array; _localFieldCount
   * is the number of observed fields, and the subclass passes 0.
   */
  protected MorningItemContentRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout blueAdapterPlayVideo
      , android.widget.RelativeLayout blueAdapterPlayerRecover
      , android.widget.ImageView icAudioList
      , android.view.View imgVideoRoot
      , android.widget.ImageView itemShareId
      , android.view.View ivLargeImagePlayIcon
      , android.widget.ImageView ivLeftImage
      , android.widget.TextView tvItemDesc
      , android.widget.TextView tvItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blueAdapterPlayVideo = blueAdapterPlayVideo;
    this.blueAdapterPlayerRecover = blueAdapterPlayerRecover;
    this.icAudioList = icAudioList;
    this.imgVideoRoot = imgVideoRoot;
    this.itemShareId = itemShareId;
    this.ivLargeImagePlayIcon = ivLargeImagePlayIcon;
    this.ivLeftImage = ivLeftImage;
    this.tvItemDesc = tvItemDesc;
    this.tvItemTitle = tvItemTitle;
  }

  /**
   * The subclass stores the value in mData, marks it dirty and asks for a rebind.
   */
  public abstract void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean getData() {
    // Returns the same reference setData stored, or null if none was set.
    return mData;
  }

  @NonNull
  public static MorningItemContentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default binding component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MorningItemContentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root; otherwise root, if given, only
    // supplies layout params for the new root.
    return ViewDataBinding.<MorningItemContentRecommendBinding>inflateInternal(inflater, R.layout.morning_item_content_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static MorningItemContentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and its root has no container layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MorningItemContentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MorningItemContentRecommendBinding>inflateInternal(inflater, R.layout.morning_item_content_recommend, null, false, component);
  }

  public static MorningItemContentRecommendBinding bind(@NonNull View view) {
    // The view must be the root of an inflated morning_item_content_recommend; the binding reuses
    // those views instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MorningItemContentRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind creates the subclass registered for this layout id.
    return (MorningItemContentRecommendBinding)bind(component, view, R.layout.morning_item_content_recommend);
  }
}
