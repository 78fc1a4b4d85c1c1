/*
 * Gives typed access to the dialog_news_survey layout's item container and title. The static
 * inflate methods turn the layout resource into views, and bind adopts an existing tree. Both go
 * through ViewDataBinding, which creates the concrete subclass and passes the located views into
 * the protected constructor.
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
 * Base type for the dialog_news_survey layout. It holds the views linearItemRoot and surveyTitle.
 */
public abstract class DialogNewsSurveyBinding extends ViewDataBinding {
  /**
   * A LinearLayout separate from the root, typed so that child views can be added to it directly.
   */
  @NonNull
  public final android.widget.LinearLayout linearItemRoot;

  @NonNull
  public final android.widget.TextView surveyTitle;

  /**
   * Fields are assigned in parameter order, and the subclass passes slot 1 and then slot 2.
   */
  protected DialogNewsSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout linearItemRoot
      , android.widget.TextView surveyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearItemRoot = linearItemRoot;
    this.surveyTitle = surveyTitle;
  }

  @NonNull
  public static DialogNewsSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewsSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_news_survey under root when attachToRoot is true; otherwise the
    // tree is returned detached.
    return ViewDataBinding.<DialogNewsSurveyBinding>inflateInternal(inflater, R.layout.dialog_news_survey, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewsSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewsSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNewsSurveyBinding>inflateInternal(inflater, R.layout.dialog_news_survey, null, false, component);
  }

  public static DialogNewsSurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewsSurveyBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes component first to match the parameter order of ViewDataBinding.bind, then casts the
    // result.
    return (DialogNewsSurveyBinding)bind(component, view, R.layout.dialog_news_survey);
  }
}
