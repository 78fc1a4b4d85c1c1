/*
 * Gives typed handles on three views of the dialogfragment_integral_ruler layout: a close image, a
 * skinnable text view and a LinearLayout. It also provides the usual static factories. Inflate
 * overloads without a component pick up DataBindingUtil's default component and forward to
 * inflateInternal with the layout id. The bind overloads wrap a view that already exists. The
 * protected constructor fills all three final fields once, from views a subclass supplies.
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
 * Base type for the dialogfragment_integral_ruler layout. It holds the layout's views with ids,
 * filled in by the generated subclass in alphabetical order of their names.
 */
public abstract class DialogfragmentIntegralRulerBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView close;

  /**
   * Because it is a SkinCompatTextView, the text view with this id must come from the skin support
   * library's widget set.
   */
  @NonNull
  public final skin.support.widget.SkinCompatTextView contentId;

  /**
   * The field is typed as a LinearLayout, so the view with id root_id must be a LinearLayout in
   * the layout file.
   */
  @NonNull
  public final android.widget.LinearLayout rootId;

  /**
   * A subclass passes the three views in this parameter order. _localFieldCount is the number of
   * fields the base type observes.
   */
  protected DialogfragmentIntegralRulerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.appcompat.widget.AppCompatImageView close
      , skin.support.widget.SkinCompatTextView contentId
      , android.widget.LinearLayout rootId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.contentId = contentId;
    this.rootId = rootId;
  }

  @NonNull
  public static DialogfragmentIntegralRulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated tree is added to root. If it is false, root only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogfragmentIntegralRulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogfragmentIntegralRulerBinding>inflateInternal(inflater, R.layout.dialogfragment_integral_ruler, root, attachToRoot, component);
  }

  @NonNull
  public static DialogfragmentIntegralRulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogfragmentIntegralRulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated tree stays detached and lacks parent layout parameters.
    return ViewDataBinding.<DialogfragmentIntegralRulerBinding>inflateInternal(inflater, R.layout.dialogfragment_integral_ruler, null, false, component);
  }

  public static DialogfragmentIntegralRulerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogfragmentIntegralRulerBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view inflated from this layout, and the cast narrows the result to this
    // binding type.
    return (DialogfragmentIntegralRulerBinding)bind(component, view, R.layout.dialogfragment_integral_ruler);
  }
}
