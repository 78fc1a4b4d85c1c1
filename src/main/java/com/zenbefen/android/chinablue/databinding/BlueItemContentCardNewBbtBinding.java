/*
 * Declares the binding type for a card layout that exposes five plain View references, each looked
 * up by id, and has no variables. It acts as a view holder only: callers inflate or bind it and
 * then attach their own listeners or content to the exposed views. Nothing in the binding updates
 * these views.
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
 * Base type for the blue_item_content_card_new_bbt layout. It holds the views chinaBlueBbt,
 * jieYou, jiuYi, tiaoJie and xunRen.
 */
public abstract class BlueItemContentCardNewBbtBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so a caller needs a cast to use any view-specific method.
   */
  @NonNull
  public final android.view.View chinaBlueBbt;

  @NonNull
  public final android.view.View jieYou;

  @NonNull
  public final android.view.View jiuYi;

  @NonNull
  public final android.view.View tiaoJie;

  @NonNull
  public final android.view.View xunRen;

  /**
   * The five views arrive in slot order 1 to 5 from the subclass's mapped array, and the subclass
   * passes 0 for _localFieldCount.
   */
  protected BlueItemContentCardNewBbtBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View chinaBlueBbt
      , android.view.View jieYou
      , android.view.View jiuYi
      , android.view.View tiaoJie
      , android.view.View xunRen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chinaBlueBbt = chinaBlueBbt;
    this.jieYou = jieYou;
    this.jiuYi = jiuYi;
    this.tiaoJie = tiaoJie;
    this.xunRen = xunRen;
  }

  /**
   * Uses the default component from DataBindingUtil; attachToRoot decides whether the root is
   * added to the parent.
   */
  @NonNull
  public static BlueItemContentCardNewBbtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here, with this layout's resource id.
   */
  @NonNull
  @Deprecated
  public static BlueItemContentCardNewBbtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlueItemContentCardNewBbtBinding>inflateInternal(inflater, R.layout.blue_item_content_card_new_bbt, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent layout params.
   */
  @NonNull
  public static BlueItemContentCardNewBbtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentCardNewBbtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BlueItemContentCardNewBbtBinding>inflateInternal(inflater, R.layout.blue_item_content_card_new_bbt, null, false, component);
  }

  /**
   * Expects a view that was inflated from this layout.
   */
  public static BlueItemContentCardNewBbtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the layout id selects the generated subclass.
   */
  @Deprecated
  public static BlueItemContentCardNewBbtBinding bind(@NonNull View view, @Nullable Object component) {
    return (BlueItemContentCardNewBbtBinding)bind(component, view, R.layout.blue_item_content_card_new_bbt);
  }
}
