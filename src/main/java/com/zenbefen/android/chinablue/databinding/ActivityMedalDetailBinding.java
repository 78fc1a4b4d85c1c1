/*
 * Gives typed access to the twenty-three views of activity_medal_detail, along with the static
 * inflate and bind entry points for the layout. The short forms pass DataBindingUtil's default
 * component to the deprecated overloads, which call ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_medal_detail. Every view field is final and is set only by the constructor,
 * from views a subclass supplies in field order.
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
 * Base type for the activity_medal_detail layout. It holds the views chainMedalWb, collectNumber,
 * collectTime, collector, collectorRoot, compoundIconTextView0, compoundIconTextView1,
 * compoundIconTextView2, compoundIconTextView2Bg, compoundIconTextView3, digitalMedalCreator,
 * digitalMedalCreator2, digitalMedalDesc, digitalMedalDescRoot, digitalMedalGet,
 * digitalMedalInfoRoot, digitalMedalPrice, digitalMedalPriceRoot, digitalMedalWebRoot, medalName,
 * medalNumber, moneyIc and toBig.
 */
public abstract class ActivityMedalDetailBinding extends ViewDataBinding {
  /**
   * This is the only web view in the binding; its type comes from the X5 web package the app uses.
   */
  @NonNull
  public final com.fenmevik.chinabluenews.web.x5.X5WebView chainMedalWb;

  @NonNull
  public final android.widget.TextView collectNumber;

  @NonNull
  public final android.widget.TextView collectTime;

  @NonNull
  public final android.widget.TextView collector;

  @NonNull
  public final android.view.View collectorRoot;

  /**
   * The five compoundIconTextView fields are all ImageViews, so only their position in the
   * constructor tells them apart.
   */
  @NonNull
  public final android.widget.ImageView compoundIconTextView0;

  @NonNull
  public final android.widget.ImageView compoundIconTextView1;

  @NonNull
  public final android.widget.ImageView compoundIconTextView2;

  @NonNull
  public final android.widget.ImageView compoundIconTextView2Bg;

  @NonNull
  public final android.widget.ImageView compoundIconTextView3;

  @NonNull
  public final android.widget.TextView digitalMedalCreator;

  @NonNull
  public final android.widget.TextView digitalMedalCreator2;

  @NonNull
  public final android.widget.TextView digitalMedalDesc;

  @NonNull
  public final android.view.View digitalMedalDescRoot;

  @NonNull
  public final android.widget.TextView digitalMedalGet;

  @NonNull
  public final android.view.View digitalMedalInfoRoot;

  @NonNull
  public final android.widget.TextView digitalMedalPrice;

  @NonNull
  public final android.view.View digitalMedalPriceRoot;

  @NonNull
  public final android.widget.FrameLayout digitalMedalWebRoot;

  @NonNull
  public final android.widget.TextView medalName;

  @NonNull
  public final android.widget.TextView medalNumber;

  @NonNull
  public final android.view.View moneyIc;

  @NonNull
  public final android.view.View toBig;

  /**
   * Takes twenty-three views in field order. Many share a type: ten TextViews, five ImageViews and
   * six plain Views. An argument placed in the wrong position therefore still compiles and binds
   * the wrong view.
   */
  protected ActivityMedalDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.fenmevik.chinabluenews.web.x5.X5WebView chainMedalWb
      , android.widget.TextView collectNumber
      , android.widget.TextView collectTime
      , android.widget.TextView collector
      , android.view.View collectorRoot
      , android.widget.ImageView compoundIconTextView0
      , android.widget.ImageView compoundIconTextView1
      , android.widget.ImageView compoundIconTextView2
      , android.widget.ImageView compoundIconTextView2Bg
      , android.widget.ImageView compoundIconTextView3
      , android.widget.TextView digitalMedalCreator
      , android.widget.TextView digitalMedalCreator2
      , android.widget.TextView digitalMedalDesc
      , android.view.View digitalMedalDescRoot
      , android.widget.TextView digitalMedalGet
      , android.view.View digitalMedalInfoRoot
      , android.widget.TextView digitalMedalPrice
      , android.view.View digitalMedalPriceRoot
      , android.widget.FrameLayout digitalMedalWebRoot
      , android.widget.TextView medalName
      , android.widget.TextView medalNumber
      , android.view.View moneyIc
      , android.view.View toBig) {
    // ViewDataBinding keeps the component, the root and the observed-field count before the view
    // assignments follow.
    super(_bindingComponent, _root, _localFieldCount);
    this.chainMedalWb = chainMedalWb;
    this.collectNumber = collectNumber;
    this.collectTime = collectTime;
    this.collector = collector;
    this.collectorRoot = collectorRoot;
    this.compoundIconTextView0 = compoundIconTextView0;
    this.compoundIconTextView1 = compoundIconTextView1;
    this.compoundIconTextView2 = compoundIconTextView2;
    this.compoundIconTextView2Bg = compoundIconTextView2Bg;
    this.compoundIconTextView3 = compoundIconTextView3;
    this.digitalMedalCreator = digitalMedalCreator;
    this.digitalMedalCreator2 = digitalMedalCreator2;
    this.digitalMedalDesc = digitalMedalDesc;
    this.digitalMedalDescRoot = digitalMedalDescRoot;
    this.digitalMedalGet = digitalMedalGet;
    this.digitalMedalInfoRoot = digitalMedalInfoRoot;
    this.digitalMedalPrice = digitalMedalPrice;
    this.digitalMedalPriceRoot = digitalMedalPriceRoot;
    this.digitalMedalWebRoot = digitalMedalWebRoot;
    this.medalName = medalName;
    this.medalNumber = medalNumber;
    this.moneyIc = moneyIc;
    this.toBig = toBig;
  }

  @NonNull
  public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the usual entry point; it only adds DataBindingUtil's default component before
    // delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_medal_detail under the given parent. attachToRoot decides whether the root
    // is added to that parent or only takes its layout parameters.
    return ViewDataBinding.<ActivityMedalDetailBinding>inflateInternal(inflater, R.layout.activity_medal_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned root is detached and has no parent layout
    // parameters, so the caller must add it to a container.
    return ViewDataBinding.<ActivityMedalDetailBinding>inflateInternal(inflater, R.layout.activity_medal_detail, null, false, component);
  }

  public static ActivityMedalDetailBinding bind(@NonNull View view) {
    // Wraps a tree that was already inflated from activity_medal_detail, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedalDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the existing view, and the
    // result is cast back to this type.
    return (ActivityMedalDetailBinding)bind(component, view, R.layout.activity_medal_detail);
  }
}
