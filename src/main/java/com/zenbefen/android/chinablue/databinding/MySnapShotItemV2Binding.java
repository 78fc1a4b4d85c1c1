/*
 * Gives typed access to the my_snap_shot_item_v2 layout. The static inflate and bind factories
 * pass the layout resource to ViewDataBinding, which builds the concrete subclass and returns it
 * under this type. That subclass finds the six child views and hands them to the protected
 * constructor, which keeps them in public final fields that callers read directly. The item bean
 * lives in mData. It is written only through the abstract setData, so the subclass can flag itself
 * dirty and schedule a rebind, and getData reads it back.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenbefen.android.chinablue.R;

/**
 * Base type for the my_snap_shot_item_v2 layout. It holds the views ivIconPlay, ivOneLargePic,
 * ivStatus, tvDel, tvPubTime and tvSnapShotTitle. The variable data is stored here and set through
 * the generated subclass.
 */
public abstract class MySnapShotItemV2Binding extends ViewDataBinding {
  @NonNull
  public final android.view.View ivIconPlay;

  @NonNull
  public final android.widget.ImageView ivOneLargePic;

  @NonNull
  public final android.widget.ImageView ivStatus;

  @NonNull
  public final android.view.View tvDel;

  @NonNull
  public final android.widget.TextView tvPubTime;

  @NonNull
  public final android.widget.TextView tvSnapShotTitle;

  @Bindable
  protected com.fenmevik.chinabluenews.interaction.snapshot.mysnapshot.MySnapShotBean.DataBean.UgcListBean mData;

  protected MySnapShotItemV2Binding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View ivIconPlay
      , android.widget.ImageView ivOneLargePic
      , android.widget.ImageView ivStatus
      , android.view.View tvDel
      , android.widget.TextView tvPubTime
      , android.widget.TextView tvSnapShotTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIconPlay = ivIconPlay;
    this.ivOneLargePic = ivOneLargePic;
    this.ivStatus = ivStatus;
    this.tvDel = tvDel;
    this.tvPubTime = tvPubTime;
    this.tvSnapShotTitle = tvSnapShotTitle;
  }

  /**
   * Abstract so the subclass can store the value, set its dirty bit and request a rebind in one
   * call. Callers go through this rather than writing mData.
   */
  public abstract void setData(@Nullable com.fenmevik.chinabluenews.interaction.snapshot.mysnapshot.MySnapShotBean.DataBean.UgcListBean data);

  @Nullable
  public com.fenmevik.chinabluenews.interaction.snapshot.mysnapshot.MySnapShotBean.DataBean.UgcListBean getData() {
    // Returns the bean last passed to setData, or null if setData was never called or was called
    // with null.
    return mData;
  }

  @NonNull
  public static MySnapShotItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component from DataBindingUtil. With attachToRoot false,
    // the parent only supplies layout params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MySnapShotItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout resource and builds its binding. The type argument only
    // fixes the return type.
    return ViewDataBinding.<MySnapShotItemV2Binding>inflateInternal(inflater, R.layout.my_snap_shot_item_v2, root, attachToRoot, component);
  }

  @NonNull
  public static MySnapShotItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, but with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MySnapShotItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no parent layout params and is not attached.
    return ViewDataBinding.<MySnapShotItemV2Binding>inflateInternal(inflater, R.layout.my_snap_shot_item_v2, null, false, component);
  }

  public static MySnapShotItemV2Binding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MySnapShotItemV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from my_snap_shot_item_v2, because
    // ViewDataBinding.bind chooses the binding class by that layout id.
    return (MySnapShotItemV2Binding)bind(component, view, R.layout.my_snap_shot_item_v2);
  }
}
