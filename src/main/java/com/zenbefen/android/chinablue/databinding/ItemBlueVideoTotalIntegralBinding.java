/*
 * Gives typed access to ten views of the item_blue_video_total_integral layout, including two
 * SeekBars and six TextViews, and provides the factories for it. Every inflate and bind overload
 * ends in ViewDataBinding with R.layout.item_blue_video_total_integral. The fields are final and
 * are set once by the constructor from views a subclass supplies. No variables are declared, so
 * views must be filled in by code outside the binding.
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
 * Base type for the item_blue_video_total_integral layout. It holds the views
 * blueVideoIntegralItemId, integralDo, integralProgress, markScore, ruleComment, ruleRemark,
 * secondIntegralProgress, secondRuleComment, secondRuleRemark and title.
 */
public abstract class ItemBlueVideoTotalIntegralBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View blueVideoIntegralItemId;

  @NonNull
  public final android.widget.ImageView integralDo;

  /**
   * This SeekBar and secondIntegralProgress are separate fields. Each gets its own slot in the
   * view map, 3 and 7 in ItemBlueVideoTotalIntegralBindingImpl.
   */
  @NonNull
  public final android.widget.SeekBar integralProgress;

  @NonNull
  public final android.widget.TextView markScore;

  @NonNull
  public final android.widget.TextView ruleComment;

  @NonNull
  public final android.widget.TextView ruleRemark;

  @NonNull
  public final android.widget.SeekBar secondIntegralProgress;

  @NonNull
  public final android.widget.TextView secondRuleComment;

  @NonNull
  public final android.widget.TextView secondRuleRemark;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The parameters follow the fields in alphabetical order, from blueVideoIntegralItemId to title.
   * Because they are matched only by position, a subclass must keep that order.
   */
  protected ItemBlueVideoTotalIntegralBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View blueVideoIntegralItemId
      , android.widget.ImageView integralDo
      , android.widget.SeekBar integralProgress
      , android.widget.TextView markScore
      , android.widget.TextView ruleComment
      , android.widget.TextView ruleRemark
      , android.widget.SeekBar secondIntegralProgress
      , android.widget.TextView secondRuleComment
      , android.widget.TextView secondRuleRemark
      , android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blueVideoIntegralItemId = blueVideoIntegralItemId;
    this.integralDo = integralDo;
    this.integralProgress = integralProgress;
    this.markScore = markScore;
    this.ruleComment = ruleComment;
    this.ruleRemark = ruleRemark;
    this.secondIntegralProgress = secondIntegralProgress;
    this.secondRuleComment = secondRuleComment;
    this.secondRuleRemark = secondRuleRemark;
    this.title = title;
  }

  @NonNull
  public static ItemBlueVideoTotalIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with root null, the layout root's
    // LayoutParams are not applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlueVideoTotalIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast to ItemBlueVideoTotalIntegralBinding relies on the library mapping this layout id
    // to a subclass of this type.
    return ViewDataBinding.<ItemBlueVideoTotalIntegralBinding>inflateInternal(inflater, R.layout.item_blue_video_total_integral, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBlueVideoTotalIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlueVideoTotalIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: root is null and attachToRoot is false, so the caller adds getRoot() to
    // a parent.
    return ViewDataBinding.<ItemBlueVideoTotalIntegralBinding>inflateInternal(inflater, R.layout.item_blue_video_total_integral, null, false, component);
  }

  public static ItemBlueVideoTotalIntegralBinding bind(@NonNull View view) {
    // DataBindingUtil.getDefaultComponent() may be null, and the overload below accepts null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBlueVideoTotalIntegralBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an item_blue_video_total_integral layout, since the binder is
    // chosen by this layout id.
    return (ItemBlueVideoTotalIntegralBinding)bind(component, view, R.layout.item_blue_video_total_integral);
  }
}
