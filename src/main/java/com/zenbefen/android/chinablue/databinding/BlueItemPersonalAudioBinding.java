/*
 * Gives typed access to the title, card and avatar views of the blue_item_personal_audio layout;
 * the layout has no variables, so the binding carries views only. Instances come from inflate,
 * which inflates the layout, or from bind, which wraps a root that is already inflated.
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
 * Base type for the blue_item_personal_audio layout. It holds the layout's views with ids, filled
 * in by the generated subclass in alphabetical order of their names.
 */
public abstract class BlueItemPersonalAudioBinding extends ViewDataBinding {
  @NonNull
  public final skin.support.widget.SkinCompatTextView audioTitle;

  @NonNull
  public final skin.support.widget.SkinCompatCardView contentItem;

  /**
   * Declared as the app's SkinMaskImageView type, so its own methods are reachable without a cast.
   */
  @NonNull
  public final com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView imgAvatar;

  protected BlueItemPersonalAudioBinding(Object _bindingComponent, View _root, int _localFieldCount
      , skin.support.widget.SkinCompatTextView audioTitle
      , skin.support.widget.SkinCompatCardView contentItem
      , com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView imgAvatar) {
    // The base constructor stores the root and the count of observable fields before the views are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioTitle = audioTitle;
    this.contentItem = contentItem;
    this.imgAvatar = imgAvatar;
  }

  @NonNull
  public static BlueItemPersonalAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; a non-null root with attachToRoot false only supplies
    // LayoutParams.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemPersonalAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates blue_item_personal_audio through inflateInternal and returns its binding typed to
    // this class.
    return ViewDataBinding.<BlueItemPersonalAudioBinding>inflateInternal(inflater, R.layout.blue_item_personal_audio, root, attachToRoot, component);
  }

  @NonNull
  public static BlueItemPersonalAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemPersonalAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root is detached.
    return ViewDataBinding.<BlueItemPersonalAudioBinding>inflateInternal(inflater, R.layout.blue_item_personal_audio, null, false, component);
  }

  public static BlueItemPersonalAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueItemPersonalAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires the root of a blue_item_personal_audio layout; the library's general binding is
    // cast to this type.
    return (BlueItemPersonalAudioBinding)bind(component, view, R.layout.blue_item_personal_audio);
  }
}
