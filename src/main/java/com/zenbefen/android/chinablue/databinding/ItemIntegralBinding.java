/*
 * Gives typed access to the eight id'd views of the item_integral layout, including a SeekBar and
 * an ImageView. It has no data variables, so callers set these views directly through the public
 * fields. Instances come from the static inflate overloads, which inflate R.layout.item_integral,
 * or from bind, which wraps a view already inflated from that layout. Each overload without a
 * component argument passes DataBindingUtil's default component to the one that takes it.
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
 * Base type for the item_integral layout. It holds the views integralDo, integralProgress,
 * markScore, ruleComment, ruleRemark, specialTitle, taskProgressTip and title.
 */
public abstract class ItemIntegralBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView integralDo;

  @NonNull
  public final android.widget.SeekBar integralProgress;

  @NonNull
  public final android.widget.TextView markScore;

  @NonNull
  public final android.widget.TextView ruleComment;

  @NonNull
  public final android.widget.TextView ruleRemark;

  @NonNull
  public final android.widget.TextView specialTitle;

  @NonNull
  public final android.widget.TextView taskProgressTip;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The concrete binding passes the located views in the declared order. Each is stored once in
   * its final field, and _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemIntegralBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView integralDo
      , android.widget.SeekBar integralProgress
      , android.widget.TextView markScore
      , android.widget.TextView ruleComment
      , android.widget.TextView ruleRemark
      , android.widget.TextView specialTitle
      , android.widget.TextView taskProgressTip
      , android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.integralDo = integralDo;
    this.integralProgress = integralProgress;
    this.markScore = markScore;
    this.ruleComment = ruleComment;
    this.ruleRemark = ruleRemark;
    this.specialTitle = specialTitle;
    this.taskProgressTip = taskProgressTip;
    this.title = title;
  }

  @NonNull
  public static ItemIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. With false, root only lends layout
    // parameters, and may be null.
    return ViewDataBinding.<ItemIntegralBinding>inflateInternal(inflater, R.layout.item_integral, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the detached overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<ItemIntegralBinding>inflateInternal(inflater, R.layout.item_integral, null, false, component);
  }

  public static ItemIntegralBinding bind(@NonNull View view) {
    // Delegates with the default component to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIntegralBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding the library builds, so the view must come from
    // item_integral for this cast to hold.
    return (ItemIntegralBinding)bind(component, view, R.layout.item_integral);
  }
}
