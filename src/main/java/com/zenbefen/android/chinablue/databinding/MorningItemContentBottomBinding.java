/*
 * Gives typed entry points that inflate or bind the morning_item_content_bottom layout and exposes
 * six of its views as public final fields. The protected constructor receives the views in the
 * field order and stores each one, so a subclass must pass them in that same order. Every inflate
 * overload passes R.layout.morning_item_content_bottom to ViewDataBinding.inflateInternal, and the
 * overloads without a component use the default one. bind casts the library's binding of an
 * already inflated root to this type.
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
 * Base type for the morning_item_content_bottom layout. It holds the layout's views with ids,
 * filled in by the generated subclass in alphabetical order of their names.
 */
public abstract class MorningItemContentBottomBinding extends ViewDataBinding {
  /**
   * The only LinearLayout among the fields. Of the rest, tvHistory is a TextView and the other
   * four are ImageViews.
   */
  @NonNull
  public final android.widget.LinearLayout bottomShare;

  @NonNull
  public final android.widget.ImageView shareQq;

  @NonNull
  public final android.widget.ImageView shareSinaweibo;

  @NonNull
  public final android.widget.ImageView shareWechatMoments;

  /**
   * A TextView, while tvItemDesc below is an ImageView, so the two need different calls.
   */
  @NonNull
  public final android.widget.TextView tvHistory;

  @NonNull
  public final android.widget.ImageView tvItemDesc;

  /**
   * Arguments are stored positionally; passing two same-typed views, such as the ImageViews, in
   * swapped order would compile but fill the wrong fields.
   */
  protected MorningItemContentBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout bottomShare
      , android.widget.ImageView shareQq
      , android.widget.ImageView shareSinaweibo
      , android.widget.ImageView shareWechatMoments
      , android.widget.TextView tvHistory
      , android.widget.ImageView tvItemDesc) {
    // The base must be set up before the fields are assigned; the assignments only copy
    // references.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomShare = bottomShare;
    this.shareQq = shareQq;
    this.shareSinaweibo = shareSinaweibo;
    this.shareWechatMoments = shareWechatMoments;
    this.tvHistory = tvHistory;
    this.tvItemDesc = tvItemDesc;
  }

  @NonNull
  public static MorningItemContentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MorningItemContentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root, so root must be non-null in
    // that case.
    return ViewDataBinding.<MorningItemContentBottomBinding>inflateInternal(inflater, R.layout.morning_item_content_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static MorningItemContentBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MorningItemContentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds getRoot() to a view tree.
    return ViewDataBinding.<MorningItemContentBottomBinding>inflateInternal(inflater, R.layout.morning_item_content_bottom, null, false, component);
  }

  public static MorningItemContentBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MorningItemContentBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root inflated from morning_item_content_bottom, since the result
    // is cast to this type.
    return (MorningItemContentBottomBinding)bind(component, view, R.layout.morning_item_content_bottom);
  }
}
