/*
 * Gives typed access to the seven id-bearing views of activity_my_collect and the static factories
 * that inflate the layout or bind an inflated root to this type. Component-less overloads read
 * DataBindingUtil.getDefaultComponent and delegate, and both inflate paths end in
 * ViewDataBinding.inflateInternal with R.layout.activity_my_collect.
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
 * Base type for the activity_my_collect layout. It holds the views
 * activityMyCollectMagicIndicator, activityMyCollectViewpager2, chooseAll, delete, deleteItem,
 * edit and goBack.
 */
public abstract class ActivityMyCollectBinding extends ViewDataBinding {
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator activityMyCollectMagicIndicator;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 activityMyCollectViewpager2;

  @NonNull
  public final com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView chooseAll;

  @NonNull
  public final com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView delete;

  /**
   * deleteItem and goBack are typed as plain View, so any widget behaviour needs a cast by the
   * caller.
   */
  @NonNull
  public final android.view.View deleteItem;

  @NonNull
  public final android.widget.TextView edit;

  @NonNull
  public final android.view.View goBack;

  /**
   * Parameters follow field order. chooseAll and delete share CustomSkinTextView, and deleteItem
   * and goBack share View, so swapping either pair would still compile but bind the wrong view.
   */
  protected ActivityMyCollectBinding(Object _bindingComponent, View _root, int _localFieldCount
      , net.lucode.hackware.magicindicator.MagicIndicator activityMyCollectMagicIndicator
      , androidx.viewpager2.widget.ViewPager2 activityMyCollectViewpager2
      , com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView chooseAll
      , com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView delete
      , android.view.View deleteItem
      , android.widget.TextView edit
      , android.view.View goBack) {
    // Runs first so the base class holds the component, root and observable field count before any
    // view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMyCollectMagicIndicator = activityMyCollectMagicIndicator;
    this.activityMyCollectViewpager2 = activityMyCollectViewpager2;
    this.chooseAll = chooseAll;
    this.delete = delete;
    this.deleteItem = deleteItem;
    this.edit = edit;
    this.goBack = goBack;
  }

  /**
   * When root is non-null it supplies layout params for the new root view; attachToRoot true also
   * adds the view to root.
   */
  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCollectBinding>inflateInternal(inflater, R.layout.activity_my_collect, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, which leaves the caller to place the view.
   */
  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCollectBinding>inflateInternal(inflater, R.layout.activity_my_collect, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_my_collect, using the default component.
   */
  public static ActivityMyCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is by R.layout.activity_my_collect, and the cast narrows the returned
    // ViewDataBinding to this type.
    return (ActivityMyCollectBinding)bind(component, view, R.layout.activity_my_collect);
  }
}
