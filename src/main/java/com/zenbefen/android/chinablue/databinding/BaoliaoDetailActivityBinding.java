/*
 * Declares the typed holder for the baoliao_detail_activity layout. It has fourteen final view
 * fields, set once in the constructor, plus a bindable mData of type ReportNewsDetail.DataBean,
 * which subclasses receive through setData and callers read through getData. The static inflate
 * overloads inflate that layout through inflateInternal, and the bind overloads wrap a view
 * already inflated from it. The overloads without a component use DataBindingUtil's default.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.baoliao.DescProgressView;
import com.fenmevik.chinabluenews.baoliao.model.ReportNewsDetail;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.ui.SkinAvatarView;
import com.zenbefen.android.chinablue.R;

import skin.support.widget.SkinCompatTextView;

/**
 * Abstract because setData and the binding logic live in a subclass.
 */
public abstract class BaoliaoDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout commentContent;

  @NonNull
  public final DescProgressView dpvTest;

  @NonNull
  public final AppCompatImageView icVideioPlay;

  @NonNull
  public final RecyclerView imagesVideoMultipleItem;

  @NonNull
  public final CardView imagesVideoSingleItem;

  @NonNull
  public final SkinAvatarView ivUserHead;

  @NonNull
  public final LoadingLayout loadingId;

  @NonNull
  public final FragmentContainerView relatieContent;

  /**
   * Typed only as View, so callers get no widget-specific methods through it.
   */
  @NonNull
  public final View topLayout;

  @NonNull
  public final SkinCompatTextView tvActivityTime;

  @NonNull
  public final SkinCompatTextView tvActivityTitle;

  @NonNull
  public final SkinCompatTextView tvPublishTime;

  @NonNull
  public final SkinCompatTextView tvUserName;

  @NonNull
  public final SkinMaskImageView videoCover;

  @Bindable
  protected ReportNewsDetail.DataBean mData;

  protected BaoliaoDetailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout commentContent, DescProgressView dpvTest,
      AppCompatImageView icVideioPlay, RecyclerView imagesVideoMultipleItem,
      CardView imagesVideoSingleItem, SkinAvatarView ivUserHead, LoadingLayout loadingId,
      FragmentContainerView relatieContent, View topLayout, SkinCompatTextView tvActivityTime,
      SkinCompatTextView tvActivityTitle, SkinCompatTextView tvPublishTime,
      SkinCompatTextView tvUserName, SkinMaskImageView videoCover) {
    // The parent is set up with the observable field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.commentContent = commentContent;
    this.dpvTest = dpvTest;
    this.icVideioPlay = icVideioPlay;
    this.imagesVideoMultipleItem = imagesVideoMultipleItem;
    this.imagesVideoSingleItem = imagesVideoSingleItem;
    this.ivUserHead = ivUserHead;
    this.loadingId = loadingId;
    this.relatieContent = relatieContent;
    this.topLayout = topLayout;
    this.tvActivityTime = tvActivityTime;
    this.tvActivityTitle = tvActivityTitle;
    this.tvPublishTime = tvPublishTime;
    this.tvUserName = tvUserName;
    this.videoCover = videoCover;
  }

  /**
   * Subclasses decide how the value reaches mData and the views. Null is allowed.
   */
  public abstract void setData(@Nullable ReportNewsDetail.DataBean data);

  @Nullable
  public ReportNewsDetail.DataBean getData() {
    // Returns null until mData has been assigned.
    return mData;
  }

  @NonNull
  public static BaoliaoDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaoliaoDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates baoliao_detail_activity under root, and attachToRoot decides whether the inflated
    // view is added to it.
    return ViewDataBinding.<BaoliaoDetailActivityBinding>inflateInternal(inflater, R.layout.baoliao_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static BaoliaoDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaoliaoDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no container layout params are applied and the caller must add the view.
    return ViewDataBinding.<BaoliaoDetailActivityBinding>inflateInternal(inflater, R.layout.baoliao_detail_activity, null, false, component);
  }

  public static BaoliaoDetailActivityBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaoliaoDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from baoliao_detail_activity.
    return (BaoliaoDetailActivityBinding)bind(component, view, R.layout.baoliao_detail_activity);
  }
}
