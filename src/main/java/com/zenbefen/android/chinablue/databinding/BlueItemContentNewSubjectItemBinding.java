/*
 * Holds typed references to the ten id-bearing views of the blue_item_content_new_subject_item
 * layout and offers static ways to get an instance, either by inflating that layout or by wrapping
 * a view already inflated from it. Every inflate and bind overload ends in a data-binding library
 * call that carries this layout's resource id. The library builds the concrete subclass, which
 * passes the views to the protected constructor in field order. The view fields are final and
 * assigned once, so they point at the same views for the life of the binding.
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
 * Base type for the blue_item_content_new_subject_item layout. It holds the views bluePersent,
 * blueSelect, disscuInfo, labBlue, labRed, redPersent, redSelect, tvSubjectSumery, tvSubjectTitle
 * and tvTime.
 */
public abstract class BlueItemContentNewSubjectItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView bluePersent;

  @NonNull
  public final android.widget.ImageView blueSelect;

  /**
   * Typed only as View, so only the base View API is reachable on disscuInfo without a cast.
   */
  @NonNull
  public final android.view.View disscuInfo;

  @NonNull
  public final android.widget.TextView labBlue;

  @NonNull
  public final android.widget.TextView labRed;

  @NonNull
  public final android.widget.TextView redPersent;

  @NonNull
  public final android.widget.ImageView redSelect;

  @NonNull
  public final android.widget.TextView tvSubjectSumery;

  @NonNull
  public final android.widget.TextView tvSubjectTitle;

  @NonNull
  public final android.widget.TextView tvTime;

  /**
   * Receives the views the subclass pulled out of the inflated tree, in the same order as the
   * fields. _localFieldCount tells the base class how many observable fields to track.
   */
  protected BlueItemContentNewSubjectItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView bluePersent
      , android.widget.ImageView blueSelect
      , android.view.View disscuInfo
      , android.widget.TextView labBlue
      , android.widget.TextView labRed
      , android.widget.TextView redPersent
      , android.widget.ImageView redSelect
      , android.widget.TextView tvSubjectSumery
      , android.widget.TextView tvSubjectTitle
      , android.widget.TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bluePersent = bluePersent;
    this.blueSelect = blueSelect;
    this.disscuInfo = disscuInfo;
    this.labBlue = labBlue;
    this.labRed = labRed;
    this.redPersent = redPersent;
    this.redSelect = redSelect;
    this.tvSubjectSumery = tvSubjectSumery;
    this.tvSubjectTitle = tvSubjectTitle;
    this.tvTime = tvTime;
  }

  @NonNull
  public static BlueItemContentNewSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component held by DataBindingUtil, which stays null unless the app
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentNewSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root the inflated tree takes layout params from root and, if attachToRoot is
    // true, is added to it; with a null root attachToRoot has no effect.
    return ViewDataBinding.<BlueItemContentNewSubjectItemBinding>inflateInternal(inflater, R.layout.blue_item_content_new_subject_item, root, attachToRoot, component);
  }

  /**
   * Shorthand for inflating with no parent and the default component.
   */
  @NonNull
  public static BlueItemContentNewSubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentNewSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached and has no parent layout
    // params until a caller adds it somewhere.
    return ViewDataBinding.<BlueItemContentNewSubjectItemBinding>inflateInternal(inflater, R.layout.blue_item_content_new_subject_item, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, for example a list item's view,
   * without inflating again.
   */
  public static BlueItemContentNewSubjectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueItemContentNewSubjectItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the inherited static bind, which returns the general ViewDataBinding type,
    // to this layout's binding.
    return (BlueItemContentNewSubjectItemBinding)bind(component, view, R.layout.blue_item_content_new_subject_item);
  }
}
