/*
 * Gives typed access to the eleven id'd views of the item_hot_play_rank layout and to five
 * variables: cover, a String; data, a ContentsBean; and three booleans, sourceVisible, tagVisible
 * and timeVisible. Each variable is kept in a protected @Bindable field, read through its getter
 * and written only by the subclass's setter, which also flags a rebind. Instances come from the
 * inflate overloads, which inflate R.layout.item_hot_play_rank, or from bind on a view already
 * inflated from it.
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
 * Base type for the item_hot_play_rank layout. It holds the views blueAdapterPlayVideo,
 * blueAdapterPlayerRankId, blueAdapterPlayerRecover, blueAdapterPlayerReduId,
 * blueAdapterPlayerSubscribeId, doLike, itemHotPlayRankShareId, likeItemId, showLikeCount,
 * tvItemTitle and tvItemTitle2. The variables cover, data, sourceVisible, tagVisible and
 * timeVisible are stored here and set through the generated subclass.
 */
public abstract class ItemHotPlayRankBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout blueAdapterPlayVideo;

  @NonNull
  public final android.widget.TextView blueAdapterPlayerRankId;

  @NonNull
  public final android.widget.RelativeLayout blueAdapterPlayerRecover;

  @NonNull
  public final android.widget.TextView blueAdapterPlayerReduId;

  @NonNull
  public final android.widget.TextView blueAdapterPlayerSubscribeId;

  @NonNull
  public final android.widget.ImageView doLike;

  @NonNull
  public final com.fenmevik.chinabluenews.ui.ShareCountView itemHotPlayRankShareId;

  @NonNull
  public final android.view.View likeItemId;

  @NonNull
  public final android.widget.TextView showLikeCount;

  @NonNull
  public final android.widget.TextView tvItemTitle;

  @NonNull
  public final android.widget.TextView tvItemTitle2;

  /**
   * May be null. getCover returns whatever the last setCover stored.
   */
  @Bindable
  protected java.lang.String mCover;

  /**
   * May be null. The subclass reads its thumbnail and title when it rebinds.
   */
  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean mData;

  /**
   * Like the other two booleans, this stays false until its setter runs, as Java initialises
   * boolean fields.
   */
  @Bindable
  protected boolean mSourceVisible;

  @Bindable
  protected boolean mTagVisible;

  @Bindable
  protected boolean mTimeVisible;

  /**
   * The subclass passes the views in slot order 1 to 11. Each is stored once in its final field.
   */
  protected ItemHotPlayRankBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout blueAdapterPlayVideo
      , android.widget.TextView blueAdapterPlayerRankId
      , android.widget.RelativeLayout blueAdapterPlayerRecover
      , android.widget.TextView blueAdapterPlayerReduId
      , android.widget.TextView blueAdapterPlayerSubscribeId
      , android.widget.ImageView doLike
      , com.fenmevik.chinabluenews.ui.ShareCountView itemHotPlayRankShareId
      , android.view.View likeItemId
      , android.widget.TextView showLikeCount
      , android.widget.TextView tvItemTitle
      , android.widget.TextView tvItemTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blueAdapterPlayVideo = blueAdapterPlayVideo;
    this.blueAdapterPlayerRankId = blueAdapterPlayerRankId;
    this.blueAdapterPlayerRecover = blueAdapterPlayerRecover;
    this.blueAdapterPlayerReduId = blueAdapterPlayerReduId;
    this.blueAdapterPlayerSubscribeId = blueAdapterPlayerSubscribeId;
    this.doLike = doLike;
    this.itemHotPlayRankShareId = itemHotPlayRankShareId;
    this.likeItemId = likeItemId;
    this.showLikeCount = showLikeCount;
    this.tvItemTitle = tvItemTitle;
    this.tvItemTitle2 = tvItemTitle2;
  }

  /**
   * The subclass implements this and each setter below: it stores the value, ORs in its own dirty
   * bit, notifies listeners and requests a rebind.
   */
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

  /**
   * The boolean is passed by value, so a null Boolean cannot arrive here. Any unboxing happens in
   * the caller.
   */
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
  public static ItemHotPlayRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotPlayRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters. A null root gives a detached
    // view.
    return ViewDataBinding.<ItemHotPlayRankBinding>inflateInternal(inflater, R.layout.item_hot_play_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHotPlayRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the detached overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotPlayRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<ItemHotPlayRankBinding>inflateInternal(inflater, R.layout.item_hot_play_rank, null, false, component);
  }

  public static ItemHotPlayRankBinding bind(@NonNull View view) {
    // Delegates with the default component to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotPlayRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding the library builds, so the view must come from
    // item_hot_play_rank for this cast to succeed.
    return (ItemHotPlayRankBinding)bind(component, view, R.layout.item_hot_play_rank);
  }
}
