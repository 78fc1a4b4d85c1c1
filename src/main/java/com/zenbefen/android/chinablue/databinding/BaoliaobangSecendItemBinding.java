/*
 * Holds twelve view references and one data value for the baoliaobang_secend_item layout. A
 * subclass maps the inflated tree and passes each view to the protected constructor, which stores
 * it in a final field. The data value lives in mData, read by getData, with setData left abstract
 * for a subclass to supply. The static inflate and bind forms fill in DataBindingUtil's default
 * component and hand this layout's id to ViewDataBinding.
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
 * Base type for the baoliaobang_secend_item layout. It holds the layout's views with ids, filled
 * in by the generated subclass in alphabetical order of their names. The variable data is stored
 * here and set through the subclass.
 */
public abstract class BaoliaobangSecendItemBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor, so the references stay fixed for the
   * life of the binding.
   */
  @NonNull
  public final android.widget.LinearLayout commentContent;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView goDetail;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icVideioPlay;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView imagesVideoMultipleItem;

  @NonNull
  public final androidx.cardview.widget.CardView imagesVideoSingleItem;

  @NonNull
  public final com.fenmevik.chinabluenews.ui.SkinAvatarView ivUserHead;

  @NonNull
  public final skin.support.widget.SkinCompatTextView tvActivityTime;

  @NonNull
  public final skin.support.widget.SkinCompatTextView tvActivityTitle;

  @NonNull
  public final android.widget.TextView tvPublishTime;

  /**
   * Despite its tv prefix, this field is typed as ImageView, so TextView methods are not available
   * on it.
   */
  @NonNull
  public final android.widget.ImageView tvSignUpStatus;

  @NonNull
  public final skin.support.widget.SkinCompatTextView tvUserName;

  @NonNull
  public final com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView videoCover;

  @Bindable
  protected com.fenmevik.chinabluenews.baoliao.model.BangReportNews.DataBean.ReportingNewsListBean mData;

  /**
   * Parameters arrive in the same order as the fields and are assigned one for one after
   * ViewDataBinding's constructor runs. A subclass passing them in another order would silently
   * put the wrong view in a field of a compatible type, for example swapping goDetail and
   * icVideioPlay, which share one type.
   */
  protected BaoliaobangSecendItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout commentContent
      , androidx.appcompat.widget.AppCompatImageView goDetail
      , androidx.appcompat.widget.AppCompatImageView icVideioPlay
      , androidx.recyclerview.widget.RecyclerView imagesVideoMultipleItem
      , androidx.cardview.widget.CardView imagesVideoSingleItem
      , com.fenmevik.chinabluenews.ui.SkinAvatarView ivUserHead
      , skin.support.widget.SkinCompatTextView tvActivityTime
      , skin.support.widget.SkinCompatTextView tvActivityTitle
      , android.widget.TextView tvPublishTime
      , android.widget.ImageView tvSignUpStatus
      , skin.support.widget.SkinCompatTextView tvUserName
      , com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView videoCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentContent = commentContent;
    this.goDetail = goDetail;
    this.icVideioPlay = icVideioPlay;
    this.imagesVideoMultipleItem = imagesVideoMultipleItem;
    this.imagesVideoSingleItem = imagesVideoSingleItem;
    this.ivUserHead = ivUserHead;
    this.tvActivityTime = tvActivityTime;
    this.tvActivityTitle = tvActivityTitle;
    this.tvPublishTime = tvPublishTime;
    this.tvSignUpStatus = tvSignUpStatus;
    this.tvUserName = tvUserName;
    this.videoCover = videoCover;
  }

  /**
   * Abstract, so the concrete binding decides how a new value is stored and shown; the annotation
   * allows null.
   */
  public abstract void setData(@Nullable com.fenmevik.chinabluenews.baoliao.model.BangReportNews.DataBean.ReportingNewsListBean data);

  /**
   * Returns mData as it stands, which is null until something stores a value.
   */
  @Nullable
  public com.fenmevik.chinabluenews.baoliao.model.BangReportNews.DataBean.ReportingNewsListBean getData() {
    return mData;
  }

  @NonNull
  public static BaoliaobangSecendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated, yet both shorter inflate forms end here or in the two-argument form below,
   * passing the default component.
   */
  @NonNull
  @Deprecated
  public static BaoliaobangSecendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaoliaobangSecendItemBinding>inflateInternal(inflater, R.layout.baoliaobang_secend_item, root, attachToRoot, component);
  }

  @NonNull
  public static BaoliaobangSecendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaoliaobangSecendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaoliaobangSecendItemBinding>inflateInternal(inflater, R.layout.baoliaobang_secend_item, null, false, component);
  }

  public static BaoliaobangSecendItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaoliaobangSecendItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned for this layout's id.
    return (BaoliaobangSecendItemBinding)bind(component, view, R.layout.baoliaobang_secend_item);
  }
}
