/*
 * Gives typed, final references to seven views of the user_comment_card_item_content layout: two
 * skinned background layouts, a plain LinearLayout, a title, a banner, a skinned text view and a
 * RecyclerView. There is no bindable variable, so callers fill these views themselves. Each
 * inflate overload and bind goes through ViewDataBinding with this layout's id, and the resulting
 * binding's constructor receives the views in their declared order.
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
 * Base type for the user_comment_card_item_content layout. It holds the layout's views with ids,
 * filled in by the generated subclass in alphabetical order of their names.
 */
public abstract class UserCommentCardItemContentBinding extends ViewDataBinding {
  @NonNull
  public final skin.support.widget.SkinCompatLinearLayout bgId;

  @NonNull
  public final android.widget.LinearLayout fakeHeightItem;

  @NonNull
  public final skin.support.widget.SkinCompatLinearLayout innerBgId;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  @NonNull
  public final com.zhouwei.mzbanner.MzBannerView2 userCommentCardBanner;

  @NonNull
  public final skin.support.widget.SkinCompatTextView userCommentCardCanYu;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView userCommentCardRecycler;

  /**
   * bgId and innerBgId have the same type, so swapping those two arguments compiles but binds each
   * name to the other view.
   */
  protected UserCommentCardItemContentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , skin.support.widget.SkinCompatLinearLayout bgId
      , android.widget.LinearLayout fakeHeightItem
      , skin.support.widget.SkinCompatLinearLayout innerBgId
      , androidx.appcompat.widget.AppCompatTextView title
      , com.zhouwei.mzbanner.MzBannerView2 userCommentCardBanner
      , skin.support.widget.SkinCompatTextView userCommentCardCanYu
      , androidx.recyclerview.widget.RecyclerView userCommentCardRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgId = bgId;
    this.fakeHeightItem = fakeHeightItem;
    this.innerBgId = innerBgId;
    this.title = title;
    this.userCommentCardBanner = userCommentCardBanner;
    this.userCommentCardCanYu = userCommentCardCanYu;
    this.userCommentCardRecycler = userCommentCardRecycler;
  }

  /**
   * Uses DataBindingUtil's default component, which may be null.
   */
  @NonNull
  public static UserCommentCardItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated view to root. False only borrows root's layout parameters.
   */
  @NonNull
  @Deprecated
  public static UserCommentCardItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserCommentCardItemContentBinding>inflateInternal(inflater, R.layout.user_comment_card_item_content, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's layout_ attributes are ignored at inflate time.
   */
  @NonNull
  public static UserCommentCardItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserCommentCardItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserCommentCardItemContentBinding>inflateInternal(inflater, R.layout.user_comment_card_item_content, null, false, component);
  }

  public static UserCommentCardItemContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a user_comment_card_item_content inflation; the found binding is
   * cast to this type.
   */
  @Deprecated
  public static UserCommentCardItemContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserCommentCardItemContentBinding)bind(component, view, R.layout.user_comment_card_item_content);
  }
}
