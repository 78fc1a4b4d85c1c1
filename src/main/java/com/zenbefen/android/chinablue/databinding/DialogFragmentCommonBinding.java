/*
 * Declares the abstract binding for the dialog_fragment_common layout: nine public view references
 * are fixed once in the constructor, and static inflate and bind factories turn a LayoutInflater
 * or an existing view into an instance. Each overload without a component argument forwards to its
 * sibling with DataBindingUtil.getDefaultComponent(). The inflate pair ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_fragment_common, so the data binding
 * library, not this class, picks the concrete subclass that comes back.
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
 * Base type for the dialog_fragment_common layout. It holds the views commonContent, commonImg,
 * commonImgItem, commonTitle, desc, dialogCommonCloseId, dialogCommonContentId,
 * dialogCommonScrollerId and maxHeightScrollView.
 */
public abstract class DialogFragmentCommonBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View commonContent;

  @NonNull
  public final android.widget.ImageView commonImg;

  @NonNull
  public final android.view.View commonImgItem;

  @NonNull
  public final android.widget.TextView commonTitle;

  @NonNull
  public final android.widget.TextView desc;

  @NonNull
  public final android.view.View dialogCommonCloseId;

  @NonNull
  public final android.widget.TextView dialogCommonContentId;

  @NonNull
  public final android.view.View dialogCommonScrollerId;

  @NonNull
  public final android.view.View maxHeightScrollView;

  /**
   * Subclasses pass in the views they found in the inflated tree. _localFieldCount tells
   * ViewDataBinding how many observable fields it tracks, and the assignments below are the only
   * writes to these final fields.
   */
  protected DialogFragmentCommonBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View commonContent
      , android.widget.ImageView commonImg
      , android.view.View commonImgItem
      , android.widget.TextView commonTitle
      , android.widget.TextView desc
      , android.view.View dialogCommonCloseId
      , android.widget.TextView dialogCommonContentId
      , android.view.View dialogCommonScrollerId
      , android.view.View maxHeightScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonContent = commonContent;
    this.commonImg = commonImg;
    this.commonImgItem = commonImgItem;
    this.commonTitle = commonTitle;
    this.desc = desc;
    this.dialogCommonCloseId = dialogCommonCloseId;
    this.dialogCommonContentId = dialogCommonContentId;
    this.dialogCommonScrollerId = dialogCommonScrollerId;
    this.maxHeightScrollView = maxHeightScrollView;
  }

  /**
   * With a non-null root and attachToRoot false, LayoutInflater uses root only to build layout
   * params and leaves the new view detached. With true, the view is added to root as well.
   */
  @NonNull
  public static DialogFragmentCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentCommonBinding>inflateInternal(inflater, R.layout.dialog_fragment_common, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout params from a
   * container and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static DialogFragmentCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentCommonBinding>inflateInternal(inflater, R.layout.dialog_fragment_common, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static DialogFragmentCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding found for the layout id is cast to this type, so the call relies on the
    // view having come from dialog_fragment_common.
    return (DialogFragmentCommonBinding)bind(component, view, R.layout.dialog_fragment_common);
  }
}
