/*
 * Gives typed access to the seventeen child views of person_detail_play, kept in public final
 * fields. These cover audio timing and progress views, playback controls, speed controls and
 * comment, collect and like counters. The static inflate and bind methods pass
 * R.layout.person_detail_play to ViewDataBinding, which builds the concrete subclass. That
 * subclass locates the views and hands them to the protected constructor in declaration order. No
 * layout variable is declared, so callers fill and wire the views themselves through these fields.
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
 * Base type for the person_detail_play layout. It holds the views audioNowTime,
 * audioProgressSeekBar, audioPublish, audioThumb, audioTotalTime, commentContentRoot,
 * contentSpeed, curAudioName, newAudioPlay, newAudioPlayNext, newAudioPlayPre, playContentSpeed,
 * showCollect, showCommentCount, showMore, showZan and showZanCount.
 */
public abstract class PersonDetailPlayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView audioNowTime;

  @NonNull
  public final android.widget.SeekBar audioProgressSeekBar;

  @NonNull
  public final android.widget.TextView audioPublish;

  @NonNull
  public final android.widget.ImageView audioThumb;

  @NonNull
  public final android.widget.TextView audioTotalTime;

  @NonNull
  public final android.view.View commentContentRoot;

  @NonNull
  public final android.widget.TextView contentSpeed;

  @NonNull
  public final android.widget.TextView curAudioName;

  @NonNull
  public final android.widget.ImageView newAudioPlay;

  @NonNull
  public final android.view.View newAudioPlayNext;

  @NonNull
  public final android.view.View newAudioPlayPre;

  @NonNull
  public final android.view.View playContentSpeed;

  @NonNull
  public final android.widget.ImageView showCollect;

  @NonNull
  public final android.widget.TextView showCommentCount;

  @NonNull
  public final android.widget.TextView showMore;

  @NonNull
  public final android.widget.ImageView showZan;

  @NonNull
  public final android.widget.TextView showZanCount;

  /**
   * Parameter order is the contract with the subclass. Several neighbouring parameters share a
   * type, such as TextView or View, so a swapped argument would compile but point a field at the
   * wrong view.
   */
  protected PersonDetailPlayBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView audioNowTime
      , android.widget.SeekBar audioProgressSeekBar
      , android.widget.TextView audioPublish
      , android.widget.ImageView audioThumb
      , android.widget.TextView audioTotalTime
      , android.view.View commentContentRoot
      , android.widget.TextView contentSpeed
      , android.widget.TextView curAudioName
      , android.widget.ImageView newAudioPlay
      , android.view.View newAudioPlayNext
      , android.view.View newAudioPlayPre
      , android.view.View playContentSpeed
      , android.widget.ImageView showCollect
      , android.widget.TextView showCommentCount
      , android.widget.TextView showMore
      , android.widget.ImageView showZan
      , android.widget.TextView showZanCount) {
    // The local field count is forwarded unchanged for ViewDataBinding to size its observer
    // tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioNowTime = audioNowTime;
    this.audioProgressSeekBar = audioProgressSeekBar;
    this.audioPublish = audioPublish;
    this.audioThumb = audioThumb;
    this.audioTotalTime = audioTotalTime;
    this.commentContentRoot = commentContentRoot;
    this.contentSpeed = contentSpeed;
    this.curAudioName = curAudioName;
    this.newAudioPlay = newAudioPlay;
    this.newAudioPlayNext = newAudioPlayNext;
    this.newAudioPlayPre = newAudioPlayPre;
    this.playContentSpeed = playContentSpeed;
    this.showCollect = showCollect;
    this.showCommentCount = showCommentCount;
    this.showMore = showMore;
    this.showZan = showZan;
    this.showZanCount = showZanCount;
  }

  @NonNull
  public static PersonDetailPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component. With attachToRoot false, the parent only provides layout params and the
    // view is not added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonDetailPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates person_detail_play and creates its binding. The type argument sets
    // the return type.
    return ViewDataBinding.<PersonDetailPlayBinding>inflateInternal(inflater, R.layout.person_detail_play, root, attachToRoot, component);
  }

  @NonNull
  public static PersonDetailPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form, passing through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonDetailPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach leave the root standalone, with no parent layout params.
    return ViewDataBinding.<PersonDetailPlayBinding>inflateInternal(inflater, R.layout.person_detail_play, null, false, component);
  }

  public static PersonDetailPlayBinding bind(@NonNull View view) {
    // For a view already inflated from this layout. The default component is supplied.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonDetailPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views inflated from person_detail_play, since
    // ViewDataBinding.bind picks the binding class by layout id.
    return (PersonDetailPlayBinding)bind(component, view, R.layout.person_detail_play);
  }
}
