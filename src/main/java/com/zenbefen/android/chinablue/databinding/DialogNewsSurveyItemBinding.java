/*
 * Wraps one dialog_news_survey_item row, whose progress view, checkbox and two text views become
 * public fields once ViewDataBinding locates them. The inflate overloads create a row from the
 * layout resource, optionally under a parent, while bind adopts a row already in the hierarchy.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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
 * Base type for the dialog_news_survey_item layout. It holds the views seekProgress,
 * selCheckboxId, selItemRate and selItemTitle.
 */
public abstract class DialogNewsSurveyItemBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available through this field without a cast.
   */
  @NonNull
  public final android.view.View seekProgress;

  /**
   * A CheckBox, so its checked state can be read and set directly.
   */
  @NonNull
  public final android.widget.CheckBox selCheckboxId;

  @NonNull
  public final android.widget.TextView selItemRate;

  @NonNull
  public final android.widget.TextView selItemTitle;

  /**
   * The parameter order must follow the subclass's slot order, 1 to 4.
   */
  protected DialogNewsSurveyItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View seekProgress
      , android.widget.CheckBox selCheckboxId
      , android.widget.TextView selItemRate
      , android.widget.TextView selItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekProgress = seekProgress;
    this.selCheckboxId = selCheckboxId;
    this.selItemRate = selItemRate;
    this.selItemTitle = selItemTitle;
  }

  @NonNull
  public static DialogNewsSurveyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Each call inflates a fresh row, so several items need one call each.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewsSurveyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewsSurveyItemBinding>inflateInternal(inflater, R.layout.dialog_news_survey_item, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewsSurveyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewsSurveyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the row is not added to any parent and gets no parent layout params.
    return ViewDataBinding.<DialogNewsSurveyItemBinding>inflateInternal(inflater, R.layout.dialog_news_survey_item, null, false, component);
  }

  public static DialogNewsSurveyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewsSurveyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a row from this layout, or the cast fails.
    return (DialogNewsSurveyItemBinding)bind(component, view, R.layout.dialog_news_survey_item);
  }
}
