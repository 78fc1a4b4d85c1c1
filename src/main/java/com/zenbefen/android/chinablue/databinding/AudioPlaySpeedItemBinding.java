/*
 * Gives typed access to the audio_play_speed_item layout through static factories. The inflate
 * forms build the view tree from the layout resource, and the bind forms wrap a view tree that
 * already exists. Each short form fills in DataBindingUtil's default component and forwards to the
 * matching form marked deprecated, which calls into ViewDataBinding with this layout's id.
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
 * Base type for the audio_play_speed_item layout. None of its views is used through the binding.
 */
public abstract class AudioPlaySpeedItemBinding extends ViewDataBinding {
  /**
   * Subclasses pass the component, the root view and their count of observed fields straight to
   * ViewDataBinding.
   */
  protected AudioPlaySpeedItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AudioPlaySpeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is added to root only when attachToRoot is true; otherwise root, if given, only
   * supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static AudioPlaySpeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AudioPlaySpeedItemBinding>inflateInternal(inflater, R.layout.audio_play_speed_item, root, attachToRoot, component);
  }

  @NonNull
  public static AudioPlaySpeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioPlaySpeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<AudioPlaySpeedItemBinding>inflateInternal(inflater, R.layout.audio_play_speed_item, null, false, component);
  }

  public static AudioPlaySpeedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudioPlaySpeedItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AudioPlaySpeedItemBinding)bind(component, view, R.layout.audio_play_speed_item);
  }
}
