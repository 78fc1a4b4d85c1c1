/*
 * Exposes the seven child views of mycard_item_content as public final fields. The static inflate
 * and bind methods pass R.layout.mycard_item_content to ViewDataBinding, which builds the concrete
 * subclass. That subclass locates the views and passes them to the protected constructor in
 * declaration order. No layout variable is declared, so this binding only gives view access.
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
 * Base type for the mycard_item_content layout. It holds the views ivLeftImage, rvContent,
 * tvDetail, tvItemTime, tvItemTitle, tvShowDetail and tvUseStatus.
 */
public abstract class MycardItemContentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivLeftImage;

  @NonNull
  public final android.view.View rvContent;

  @NonNull
  public final android.widget.TextView tvDetail;

  @NonNull
  public final android.widget.TextView tvItemTime;

  @NonNull
  public final android.widget.TextView tvItemTitle;

  @NonNull
  public final android.widget.TextView tvShowDetail;

  @NonNull
  public final android.widget.ImageView tvUseStatus;

  /**
   * Parameter order must match the subclass's cast order: ivLeftImage is slot 1 and so on through
   * tvUseStatus at slot 7. Swapping two parameters of the same type would compile but bind the
   * wrong views.
   */
  protected MycardItemContentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivLeftImage
      , android.view.View rvContent
      , android.widget.TextView tvDetail
      , android.widget.TextView tvItemTime
      , android.widget.TextView tvItemTitle
      , android.widget.TextView tvShowDetail
      , android.widget.ImageView tvUseStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeftImage = ivLeftImage;
    this.rvContent = rvContent;
    this.tvDetail = tvDetail;
    this.tvItemTime = tvItemTime;
    this.tvItemTitle = tvItemTitle;
    this.tvShowDetail = tvShowDetail;
    this.tvUseStatus = tvUseStatus;
  }

  @NonNull
  public static MycardItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot false, root only provides layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MycardItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the resource and creates the matching binding. The type argument
    // fixes the return type.
    return ViewDataBinding.<MycardItemContentBinding>inflateInternal(inflater, R.layout.mycard_item_content, root, attachToRoot, component);
  }

  @NonNull
  public static MycardItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the three-argument path is bypassed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MycardItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach leave the new root detached and without parent layout params.
    return ViewDataBinding.<MycardItemContentBinding>inflateInternal(inflater, R.layout.mycard_item_content, null, false, component);
  }

  public static MycardItemContentBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MycardItemContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views inflated from mycard_item_content, since bind selects the
    // binding by layout id.
    return (MycardItemContentBinding)bind(component, view, R.layout.mycard_item_content);
  }
}
