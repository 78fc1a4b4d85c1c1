/*
 * Declares the item_look_tv_news_bottom binding, with nine view handles and five bindable
 * variables: a cover string, a content entity and three visibility switches. Each variable has a
 * getter here and an abstract setter that the subclass implements, so that setting a value can
 * also flag and schedule its own rebind. Callers inflate or bind through the static methods and
 * then set variables. Before any set, a getter returns null or false.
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
 * Base type for the item_look_tv_news_bottom layout. It holds the views blueAdapterPlayVideo,
 * blueAdapterPlayerRecover, blueAdapterPlayerSubscribeId, doLike, itemHotPlayRankShareId, likeItemId, showLikeCount,
 * tvItemClicked and tvItemTitle2. The variables cover, data, sourceVisible, tagVisible and
 * timeVisible are stored here and set through the generated subclass.
 */
public abstract class ItemLookTvNewsBottomBinding extends ViewDataBinding {
  /**
   * Set once from the mapped slot. The FrameLayout type is fixed by the subclass cast.
   */
  @NonNull
  public final android.widget.FrameLayout blueAdapterPlayVideo;

  @NonNull
  public final android.widget.RelativeLayout blueAdapterPlayerRecover;

  @NonNull
  public final android.widget.TextView blueAdapterPlayerSubscribeId;

  @NonNull
  public final android.widget.ImageView doLike;

  /**
   * An app view type, so the subclass cast requires the layout to hold exactly this class at that
   * id.
   */
  @NonNull
  public final com.fenmevik.chinabluenews.ui.ShareCountView itemHotPlayRankShareId;

  /**
   * Typed as a plain View, so only View methods are reachable without a further cast.
   */
  @NonNull
  public final android.view.View likeItemId;

  @NonNull
  public final android.widget.TextView showLikeCount;

  @NonNull
  public final android.widget.TextView tvItemClicked;

  /**
   * Also typed as a plain View.
   */
  @NonNull
  public final android.view.View tvItemTitle2;

  @Bindable
  protected java.lang.String mCover;

  /**
   * The content entity whose thumbnail and title the subclass shows in two unnamed views.
   */
  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean mData;

  /**
   * False until setSourceVisible runs.
   */
  @Bindable
  protected boolean mSourceVisible;

  @Bindable
  protected boolean mTagVisible;

  /**
   * Like the other two switches, it is false until set.
   */
  @Bindable
  protected boolean mTimeVisible;

  /**
   * Only the subclass calls this, with each view already cast from its slot.
   */
  protected ItemLookTvNewsBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout blueAdapterPlayVideo
      , android.widget.RelativeLayout blueAdapterPlayerRecover
      , android.widget.TextView blueAdapterPlayerSubscribeId
      , android.widget.ImageView doLike
      , com.fenmevik.chinabluenews.ui.ShareCountView itemHotPlayRankShareId
      , android.view.View likeItemId
      , android.widget.TextView showLikeCount
      , android.widget.TextView tvItemClicked
      , android.view.View tvItemTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blueAdapterPlayVideo = blueAdapterPlayVideo;
    this.blueAdapterPlayerRecover = blueAdapterPlayerRecover;
    this.blueAdapterPlayerSubscribeId = blueAdapterPlayerSubscribeId;
    this.doLike = doLike;
    this.itemHotPlayRankShareId = itemHotPlayRankShareId;
    this.likeItemId = likeItemId;
    this.showLikeCount = showLikeCount;
    this.tvItemClicked = tvItemClicked;
    this.tvItemTitle2 = tvItemTitle2;
  }

  /**
   * The subclass stores the value, sets its dirty bit, notifies listeners and schedules a rebind.
   */
  public abstract void setCover(@Nullable java.lang.String cover);

  @Nullable
  public java.lang.String getCover() {
    return mCover;
  }

  /**
   * Implemented in the subclass. A change to this variable is the one that refreshes the thumbnail
   * and title.
   */
  public abstract void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean getData() {
    return mData;
  }

  /**
   * A boolean, so the value stays false until the first call.
   */
  public abstract void setSourceVisible(boolean sourceVisible);

  /**
   * Reads the field directly, so it reflects a set at once, before any rebind.
   */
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
  public static ItemLookTvNewsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLookTvNewsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemLookTvNewsBottomBinding>inflateInternal(inflater, R.layout.item_look_tv_news_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLookTvNewsBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLookTvNewsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root has no parent layout params.
    return ViewDataBinding.<ItemLookTvNewsBottomBinding>inflateInternal(inflater, R.layout.item_look_tv_news_bottom, null, false, component);
  }

  public static ItemLookTvNewsBottomBinding bind(@NonNull View view) {
    // Uses the same default component as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLookTvNewsBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view built from item_look_tv_news_bottom. The cast assumes that
    // layout.
    return (ItemLookTvNewsBottomBinding)bind(component, view, R.layout.item_look_tv_news_bottom);
  }
}
