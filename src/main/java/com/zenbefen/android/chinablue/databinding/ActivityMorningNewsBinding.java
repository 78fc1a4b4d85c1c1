/*
 * Exposes the thirteen id-bearing views of activity_morning_news as typed final fields and offers
 * the static ways to obtain a binding for that layout. New views come from the inflate overloads,
 * which all end in ViewDataBinding.inflateInternal with R.layout.activity_morning_news, while bind
 * wraps a root view that already exists. Each overload without a component argument reads
 * DataBindingUtil.getDefaultComponent at call time and forwards to its component-taking twin, so a
 * default set later affects only later calls.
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
 * Base type for the activity_morning_news layout. It holds the layout's views with ids, filled in
 * by the generated subclass in alphabetical order of their names.
 */
public abstract class ActivityMorningNewsBinding extends ViewDataBinding {
  @NonNull
  public final com.fenmevik.chinabluenews.morningnews.MorningTopTextView dayYear;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView goBackBtn;

  @NonNull
  public final android.widget.ImageView itemFloat1;

  @NonNull
  public final android.widget.ImageView itemFloat2;

  @NonNull
  public final android.widget.ImageView itemMorningNewsFloatAi;

  @NonNull
  public final android.view.View itemMorningNewsFloatAiLeftPad;

  @NonNull
  public final android.widget.ImageView itemMorningNewsFloatAiTip;

  @NonNull
  public final android.widget.ImageView ivDaytime;

  @NonNull
  public final android.widget.ImageView ivRight;

  @NonNull
  public final com.fenmevik.chinabluenews.ui.LoadingLayoutWithBack loadingLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView pinnedListView;

  @NonNull
  public final android.widget.RelativeLayout topLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView topicTitle;

  /**
   * Views arrive in field order. The six ImageView parameters share a type, so passing them out of
   * order would still compile and would silently bind the wrong view.
   */
  protected ActivityMorningNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.fenmevik.chinabluenews.morningnews.MorningTopTextView dayYear
      , androidx.appcompat.widget.AppCompatImageView goBackBtn
      , android.widget.ImageView itemFloat1
      , android.widget.ImageView itemFloat2
      , android.widget.ImageView itemMorningNewsFloatAi
      , android.view.View itemMorningNewsFloatAiLeftPad
      , android.widget.ImageView itemMorningNewsFloatAiTip
      , android.widget.ImageView ivDaytime
      , android.widget.ImageView ivRight
      , com.fenmevik.chinabluenews.ui.LoadingLayoutWithBack loadingLayout
      , androidx.recyclerview.widget.RecyclerView pinnedListView
      , android.widget.RelativeLayout topLayout
      , androidx.appcompat.widget.AppCompatTextView topicTitle) {
    // The superclass needs the component, the root view and the count of observable local fields
    // before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.dayYear = dayYear;
    this.goBackBtn = goBackBtn;
    this.itemFloat1 = itemFloat1;
    this.itemFloat2 = itemFloat2;
    this.itemMorningNewsFloatAi = itemMorningNewsFloatAi;
    this.itemMorningNewsFloatAiLeftPad = itemMorningNewsFloatAiLeftPad;
    this.itemMorningNewsFloatAiTip = itemMorningNewsFloatAiTip;
    this.ivDaytime = ivDaytime;
    this.ivRight = ivRight;
    this.loadingLayout = loadingLayout;
    this.pinnedListView = pinnedListView;
    this.topLayout = topLayout;
    this.topicTitle = topicTitle;
  }

  /**
   * With a non-null root, its layout params are applied to the new root view; attachToRoot true
   * also adds the view to root.
   */
  @NonNull
  public static ActivityMorningNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMorningNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component, null included, is passed through untouched.
    return ViewDataBinding.<ActivityMorningNewsBinding>inflateInternal(inflater, R.layout.activity_morning_news, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes yield no parent
   * layout params until the caller adds the view to a container.
   */
  @NonNull
  public static ActivityMorningNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMorningNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMorningNewsBinding>inflateInternal(inflater, R.layout.activity_morning_news, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_morning_news instead of inflating a fresh one.
   */
  public static ActivityMorningNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMorningNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.activity_morning_news, and the cast narrows the returned
    // ViewDataBinding to this type.
    return (ActivityMorningNewsBinding)bind(component, view, R.layout.activity_morning_news);
  }
}
