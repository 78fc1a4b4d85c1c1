/*
 * Gives typed access to the views of the talk_word_item layout and holds one bindable bean, mData.
 * Callers get an instance from an inflate overload or from bind on a view already inflated from
 * that layout, and every path ends in ViewDataBinding, which builds the concrete binding and hands
 * each view to the protected constructor. The view fields are assigned once there and cannot
 * change afterwards. The bean is written only through setData, which this class leaves abstract,
 * and read back through getData.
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
 * Base type for the talk_word_item layout. It holds the layout's views with ids, filled in by the
 * generated subclass in alphabetical order of their names. The variable data is stored here and
 * set through the subclass.
 */
public abstract class TalkWordItemBinding extends ViewDataBinding {
  /**
   * Each view field below is final and non-null, and the constructor fills it once from the views
   * found in the inflated tree.
   */
  @NonNull
  public final android.widget.LinearLayout commentContent;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView doLike;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icVideioPlay;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView imagesVideoMultipleItem;

  @NonNull
  public final androidx.cardview.widget.CardView imagesVideoSingleItem;

  @NonNull
  public final android.widget.ImageView ivComment;

  @NonNull
  public final com.fenmevik.chinabluenews.ui.SkinAvatarView ivUserHead;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivUserHead2;

  @NonNull
  public final android.widget.FrameLayout ivUserHeadRoot;

  @NonNull
  public final android.widget.FrameLayout likeItemId;

  @NonNull
  public final skin.support.widget.SkinCompatTextView showComment;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout showCommentCount;

  @NonNull
  public final skin.support.widget.SkinCompatTextView showLikeCount;

  @NonNull
  public final skin.support.widget.SkinCompatTextView tvActivityTime;

  @NonNull
  public final skin.support.widget.SkinCompatTextView tvActivityTitle;

  @NonNull
  public final skin.support.widget.SkinCompatTextView tvItemDesc;

  @NonNull
  public final android.widget.ImageView tvSignUpStatus;

  @NonNull
  public final skin.support.widget.SkinCompatTextView tvUserName;

  @NonNull
  public final com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView videoCover;

  @Bindable
  protected com.fenmevik.chinabluenews.talkword.TalkWordDetailBean.DataBean.TalkWordsNewsBean mData;

  /**
   * Takes the binding component, the inflated root and the count of observed local fields, then
   * the views in the same order as the fields. doLike, icVideioPlay and ivUserHead2 share a type,
   * as do several text views, so swapping such arguments still compiles but binds each name to the
   * wrong view.
   */
  protected TalkWordItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout commentContent
      , androidx.appcompat.widget.AppCompatImageView doLike
      , androidx.appcompat.widget.AppCompatImageView icVideioPlay
      , androidx.recyclerview.widget.RecyclerView imagesVideoMultipleItem
      , androidx.cardview.widget.CardView imagesVideoSingleItem
      , android.widget.ImageView ivComment
      , com.fenmevik.chinabluenews.ui.SkinAvatarView ivUserHead
      , androidx.appcompat.widget.AppCompatImageView ivUserHead2
      , android.widget.FrameLayout ivUserHeadRoot
      , android.widget.FrameLayout likeItemId
      , skin.support.widget.SkinCompatTextView showComment
      , androidx.constraintlayout.widget.ConstraintLayout showCommentCount
      , skin.support.widget.SkinCompatTextView showLikeCount
      , skin.support.widget.SkinCompatTextView tvActivityTime
      , skin.support.widget.SkinCompatTextView tvActivityTitle
      , skin.support.widget.SkinCompatTextView tvItemDesc
      , android.widget.ImageView tvSignUpStatus
      , skin.support.widget.SkinCompatTextView tvUserName
      , com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView videoCover) {
    // This must run first; ViewDataBinding keeps the root and sizes its field-tracking from the
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    this.commentContent = commentContent;
    this.doLike = doLike;
    this.icVideioPlay = icVideioPlay;
    this.imagesVideoMultipleItem = imagesVideoMultipleItem;
    this.imagesVideoSingleItem = imagesVideoSingleItem;
    this.ivComment = ivComment;
    this.ivUserHead = ivUserHead;
    this.ivUserHead2 = ivUserHead2;
    this.ivUserHeadRoot = ivUserHeadRoot;
    this.likeItemId = likeItemId;
    this.showComment = showComment;
    this.showCommentCount = showCommentCount;
    this.showLikeCount = showLikeCount;
    this.tvActivityTime = tvActivityTime;
    this.tvActivityTitle = tvActivityTitle;
    this.tvItemDesc = tvItemDesc;
    this.tvSignUpStatus = tvSignUpStatus;
    this.tvUserName = tvUserName;
    this.videoCover = videoCover;
  }

  /**
   * Storing the bean is left to the concrete binding. The parameter is nullable, so null is a
   * valid argument.
   */
  public abstract void setData(@Nullable com.fenmevik.chinabluenews.talkword.TalkWordDetailBean.DataBean.TalkWordsNewsBean data);

  /**
   * Returns whatever mData holds, which is null until a bean has been stored.
   */
  @Nullable
  public com.fenmevik.chinabluenews.talkword.TalkWordDetailBean.DataBean.TalkWordsNewsBean getData() {
    return mData;
  }

  /**
   * Supplies DataBindingUtil's default component, which is null unless one was set for the whole
   * app, and delegates to the four-argument form.
   */
  @NonNull
  public static TalkWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only lends layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static TalkWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TalkWordItemBinding>inflateInternal(inflater, R.layout.talk_word_item, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout_ attributes on the layout's root are not applied at inflate time.
   */
  @NonNull
  public static TalkWordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TalkWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TalkWordItemBinding>inflateInternal(inflater, R.layout.talk_word_item, null, false, component);
  }

  public static TalkWordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view should be the root of a talk_word_item inflation, since the lookup goes by that layout id
   * before the cast.
   */
  @Deprecated
  public static TalkWordItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TalkWordItemBinding)bind(component, view, R.layout.talk_word_item);
  }
}
