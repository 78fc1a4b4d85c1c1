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
 * Base type for the blue_item_content_recommend_video layout. It holds the views
 * blueAdapterPlayVideo, blueAdapterPlayerRecover and tvItemTitle, found by id. The variables
 * cover, data, imgUrl1, imgUrl2, imgUrl3, pvVisible, sourceVisible, tagVisible and timeVisible are
 * stored here and set through the generated subclass.
 */
public abstract class BlueItemContentRecommendVideoBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View blueAdapterPlayVideo;

  @NonNull
  public final android.view.View blueAdapterPlayerRecover;

  @NonNull
  public final android.view.View tvItemTitle;

  @Bindable
  protected java.lang.String mCover;

  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean mData;

  @Bindable
  protected java.lang.String mImgUrl1;

  @Bindable
  protected java.lang.String mImgUrl2;

  @Bindable
  protected java.lang.String mImgUrl3;

  @Bindable
  protected boolean mPvVisible;

  @Bindable
  protected boolean mSourceVisible;

  @Bindable
  protected boolean mTagVisible;

  @Bindable
  protected boolean mTimeVisible;

  protected BlueItemContentRecommendVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View blueAdapterPlayVideo
      , android.view.View blueAdapterPlayerRecover
      , android.view.View tvItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blueAdapterPlayVideo = blueAdapterPlayVideo;
    this.blueAdapterPlayerRecover = blueAdapterPlayerRecover;
    this.tvItemTitle = tvItemTitle;
  }

  public abstract void setCover(@Nullable java.lang.String cover);

  @Nullable
  public java.lang.String getCover() {
    return mCover;
  }

  public abstract void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean getData() {
    return mData;
  }

  public abstract void setImgUrl1(@Nullable java.lang.String imgUrl1);

  @Nullable
  public java.lang.String getImgUrl1() {
    return mImgUrl1;
  }

  public abstract void setImgUrl2(@Nullable java.lang.String imgUrl2);

  @Nullable
  public java.lang.String getImgUrl2() {
    return mImgUrl2;
  }

  public abstract void setImgUrl3(@Nullable java.lang.String imgUrl3);

  @Nullable
  public java.lang.String getImgUrl3() {
    return mImgUrl3;
  }

  public abstract void setPvVisible(boolean pvVisible);

  public boolean getPvVisible() {
    return mPvVisible;
  }

  public abstract void setSourceVisible(boolean sourceVisible);

  public boolean getSourceVisible() {
    return mSourceVisible;
  }

  public abstract void setTagVisible(boolean tagVisible);

  public boolean getTagVisible() {
    return mTagVisible;
  }

  public abstract void setTimeVisible(boolean timeVisible);

  public boolean getTimeVisible() {
    return mTimeVisible;
  }

  @NonNull
  public static BlueItemContentRecommendVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentRecommendVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlueItemContentRecommendVideoBinding>inflateInternal(inflater, R.layout.blue_item_content_recommend_video, root, attachToRoot, component);
  }

  @NonNull
  public static BlueItemContentRecommendVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentRecommendVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BlueItemContentRecommendVideoBinding>inflateInternal(inflater, R.layout.blue_item_content_recommend_video, null, false, component);
  }

  public static BlueItemContentRecommendVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueItemContentRecommendVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (BlueItemContentRecommendVideoBinding)bind(component, view, R.layout.blue_item_content_recommend_video);
  }
}
