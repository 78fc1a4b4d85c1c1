/*
 * Defines the typed binding for item_news_living_category. It holds the same six field names and
 * types as the item_news_living binding plus a RecyclerView, all set once by a subclass. Both
 * classes extend ViewDataBinding directly, so code cannot pass one where the other is expected,
 * even though their fields match. The inflate overloads create a new tree from this layout through
 * ViewDataBinding.inflateInternal, supplying DataBindingUtil's default component when none is
 * given, and bind wraps a view already inflated from it.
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
 * Base type for the item_news_living_category layout. It holds the views curLivingChannels,
 * livingAccountId, livingBannerHintviewId, livingBannerviewId, livingNumId, livingNumItemId and
 * livingTitleId.
 */
public abstract class ItemNewsLivingCategoryBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView curLivingChannels;

  @NonNull
  public final android.widget.TextView livingAccountId;

  @NonNull
  public final com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.banner.BannerColorPointHintView livingBannerHintviewId;

  @NonNull
  public final com.zhouwei.mzbanner.MZBannerView livingBannerviewId;

  @NonNull
  public final android.widget.TextView livingNumId;

  @NonNull
  public final android.view.View livingNumItemId;

  @NonNull
  public final android.widget.TextView livingTitleId;

  /**
   * The RecyclerView comes first, ahead of the six fields shared with item_news_living, so a
   * subclass must pass its views in this order. The local field count goes straight to
   * ViewDataBinding.
   */
  protected ItemNewsLivingCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView curLivingChannels
      , android.widget.TextView livingAccountId
      , com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.banner.BannerColorPointHintView livingBannerHintviewId
      , com.zhouwei.mzbanner.MZBannerView livingBannerviewId
      , android.widget.TextView livingNumId
      , android.view.View livingNumItemId
      , android.widget.TextView livingTitleId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.curLivingChannels = curLivingChannels;
    this.livingAccountId = livingAccountId;
    this.livingBannerHintviewId = livingBannerHintviewId;
    this.livingBannerviewId = livingBannerviewId;
    this.livingNumId = livingNumId;
    this.livingNumItemId = livingNumItemId;
    this.livingTitleId = livingTitleId;
  }

  @NonNull
  public static ItemNewsLivingCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the overload that names the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsLivingCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the new tree; attachToRoot decides whether the
    // tree is also added to root.
    return ViewDataBinding.<ItemNewsLivingCategoryBinding>inflateInternal(inflater, R.layout.item_news_living_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsLivingCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsLivingCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false attach flag, the caller gets a detached tree and places it
    // itself.
    return ViewDataBinding.<ItemNewsLivingCategoryBinding>inflateInternal(inflater, R.layout.item_news_living_category, null, false, component);
  }

  public static ItemNewsLivingCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsLivingCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id; the cast holds when the view was
    // inflated from item_news_living_category, not from item_news_living.
    return (ItemNewsLivingCategoryBinding)bind(component, view, R.layout.item_news_living_category);
  }
}
