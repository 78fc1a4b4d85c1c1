/*
 * Declares nineteen typed view fields for the activity_morining_news_list layout, plus the static
 * methods that inflate that layout or bind an existing tree to it. The protected constructor fills
 * the fields once; because they are final, they point at the same views for the life of the
 * binding. The field types mix platform widgets with AppCompat, RecyclerView, skin.support,
 * com.fenmevik.chinabluenews and me.dkzwm view classes. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_morining_news_list.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenbefen.android.chinablue.R;

/**
 * Base type for the activity_morining_news_list layout. It holds the layout's views with ids,
 * filled in by the generated subclass in alphabetical order of their names.
 */
public abstract class ActivityMoriningNewsListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.SeekBar audioSeekbarProgress;

  /**
   * Declared as MorningTopTextView, not a plain TextView, so callers can use that class's own
   * methods without a cast.
   */
  @NonNull
  public final com.fenmevik.chinabluenews.morningnews.MorningTopTextView dayYear;

  @NonNull
  public final android.widget.TextView desc;

  @NonNull
  public final skin.support.widget.SkinCompatImageView goBackBtn;

  /**
   * A LinearLayout, unlike most fields here, which are image, text or skin-aware views.
   */
  @NonNull
  public final android.widget.LinearLayout goMorningDetail;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icAudioPlayStatus;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivJumpMain;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivLeftImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivSubscribeChannel;

  @NonNull
  public final com.fenmevik.chinabluenews.ui.LoadingLayout loadingLayout;

  @NonNull
  public final skin.support.widget.SkinCompatImageView noAudioPlay;

  /**
   * playAudioRoot and topLayout share the SkinCompatRelativeLayout type, so only their argument
   * position tells them apart.
   */
  @NonNull
  public final skin.support.widget.SkinCompatRelativeLayout playAudioRoot;

  /**
   * Typed as HorizontalSmoothRefreshLayout from me.dkzwm.widget.srl.
   */
  @NonNull
  public final me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView subjectList;

  @NonNull
  public final skin.support.widget.SkinCompatRelativeLayout topLayout;

  @NonNull
  public final android.widget.TextView tvItemTitle;

  @NonNull
  public final android.widget.TextView tvTimeCur;

  @NonNull
  public final android.widget.TextView tvTimeEnd;

  @NonNull
  public final skin.support.widget.SkinCompatTextView tvTitle;

  /**
   * Takes the nineteen views in the order the fields are declared. Several parameters share a
   * type: ivJumpMain, ivLeftImage and ivSubscribeChannel are all AppCompatImageView, and
   * tvItemTitle, tvTimeCur and tvTimeEnd are all TextView. Swapping two of these still compiles
   * but puts views in the wrong fields.
   */
  protected ActivityMoriningNewsListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.SeekBar audioSeekbarProgress
      , com.fenmevik.chinabluenews.morningnews.MorningTopTextView dayYear
      , android.widget.TextView desc
      , skin.support.widget.SkinCompatImageView goBackBtn
      , android.widget.LinearLayout goMorningDetail
      , androidx.appcompat.widget.AppCompatImageView icAudioPlayStatus
      , androidx.appcompat.widget.AppCompatImageView ivJumpMain
      , androidx.appcompat.widget.AppCompatImageView ivLeftImage
      , androidx.appcompat.widget.AppCompatImageView ivSubscribeChannel
      , com.fenmevik.chinabluenews.ui.LoadingLayout loadingLayout
      , skin.support.widget.SkinCompatImageView noAudioPlay
      , skin.support.widget.SkinCompatRelativeLayout playAudioRoot
      , me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout refreshLayout
      , androidx.recyclerview.widget.RecyclerView subjectList
      , skin.support.widget.SkinCompatRelativeLayout topLayout
      , android.widget.TextView tvItemTitle
      , android.widget.TextView tvTimeCur
      , android.widget.TextView tvTimeEnd
      , skin.support.widget.SkinCompatTextView tvTitle) {
    // The local field count is passed on unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioSeekbarProgress = audioSeekbarProgress;
    this.dayYear = dayYear;
    this.desc = desc;
    this.goBackBtn = goBackBtn;
    this.goMorningDetail = goMorningDetail;
    this.icAudioPlayStatus = icAudioPlayStatus;
    this.ivJumpMain = ivJumpMain;
    this.ivLeftImage = ivLeftImage;
    this.ivSubscribeChannel = ivSubscribeChannel;
    this.loadingLayout = loadingLayout;
    this.noAudioPlay = noAudioPlay;
    this.playAudioRoot = playAudioRoot;
    this.refreshLayout = refreshLayout;
    this.subjectList = subjectList;
    this.topLayout = topLayout;
    this.tvItemTitle = tvItemTitle;
    this.tvTimeCur = tvTimeCur;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityMoriningNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoriningNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root; with false, root only supplies layout
    // parameters and may be null.
    return ViewDataBinding.<ActivityMoriningNewsListBinding>inflateInternal(inflater, R.layout.activity_morining_news_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMoriningNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form uses no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoriningNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned tree is not attached anywhere.
    return ViewDataBinding.<ActivityMoriningNewsListBinding>inflateInternal(inflater, R.layout.activity_morining_news_list, null, false, component);
  }

  public static ActivityMoriningNewsListBinding bind(@NonNull View view) {
    // Fills in the default component and delegates.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoriningNewsListBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding.bind with this layout's id and narrows the result to this type.
    return (ActivityMoriningNewsListBinding)bind(component, view, R.layout.activity_morining_news_list);
  }
}
