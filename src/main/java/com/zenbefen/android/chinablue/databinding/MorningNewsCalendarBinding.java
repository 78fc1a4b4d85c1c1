/*
 * Declares typed handles to the month calendar views of the morning_news_calendar layout: the
 * CalendarView widget, previous and next month controls and a year-month label. The layout has no
 * variables, so the type offers only the view fields and static factories that inflate the layout
 * or attach to an inflated root. Each factory ends in ViewDataBinding.inflateInternal or bind with
 * this layout id, which creates the concrete subclass.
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
 * Base type for the morning_news_calendar layout. It holds the views calendarView, goLastMonth,
 * goNextMonth and tvYearMonth.
 */
public abstract class MorningNewsCalendarBinding extends ViewDataBinding {
  /**
   * The four view fields are final and set once in the constructor, so each refers to the tree
   * this binding was built over.
   */
  @NonNull
  public final com.haibin.calendarview.CalendarView calendarView;

  @NonNull
  public final android.view.View goLastMonth;

  @NonNull
  public final android.view.View goNextMonth;

  @NonNull
  public final android.widget.TextView tvYearMonth;

  /**
   * Parameters follow the slot order the subclass reads from its mapped array; _localFieldCount is
   * 0 because nothing is observed.
   */
  protected MorningNewsCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.haibin.calendarview.CalendarView calendarView
      , android.view.View goLastMonth
      , android.view.View goNextMonth
      , android.widget.TextView tvYearMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.goLastMonth = goLastMonth;
    this.goNextMonth = goNextMonth;
    this.tvYearMonth = tvYearMonth;
  }

  @NonNull
  public static MorningNewsCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MorningNewsCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the views are added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<MorningNewsCalendarBinding>inflateInternal(inflater, R.layout.morning_news_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static MorningNewsCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated tree is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MorningNewsCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MorningNewsCalendarBinding>inflateInternal(inflater, R.layout.morning_news_calendar, null, false, component);
  }

  public static MorningNewsCalendarBinding bind(@NonNull View view) {
    // The view must already be the root of an inflated morning_news_calendar; no new views are
    // inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MorningNewsCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind builds the subclass registered for this layout id.
    return (MorningNewsCalendarBinding)bind(component, view, R.layout.morning_news_calendar);
  }
}
