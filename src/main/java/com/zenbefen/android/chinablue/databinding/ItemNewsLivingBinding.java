/*
 * Defines the typed binding for item_news_living, exposing six views, including a custom banner
 * view and its point-hint view, as public final fields set once by a subclass. The inflate
 * overloads build a new tree from the layout through ViewDataBinding.inflateInternal, supplying
 * DataBindingUtil's default component when none is given. bind instead wraps a view already
 * inflated from item_news_living. The fields carry the custom view types directly, so callers need
 * no casts of their own.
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
 * Base type for the item_news_living layout. It holds the views livingAccountId,
 * livingBannerHintviewId, livingBannerviewId, livingNumId, livingNumItemId and livingTitleId.
 */
public abstract class ItemNewsLivingBinding extends ViewDataBinding {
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
   * The subclass passes the views in the order of its slots 1 to 6, and each is stored once.
   * Because the fields are final, they stay tied to the tree this binding was built for.
   */
  protected ItemNewsLivingBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView livingAccountId
      , com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.banner.BannerColorPointHintView livingBannerHintviewId
      , com.zhouwei.mzbanner.MZBannerView livingBannerviewId
      , android.widget.TextView livingNumId
      , android.view.View livingNumItemId
      , android.widget.TextView livingTitleId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.livingAccountId = livingAccountId;
    this.livingBannerHintviewId = livingBannerHintviewId;
    this.livingBannerviewId = livingBannerviewId;
    this.livingNumId = livingNumId;
    this.livingNumItemId = livingNumItemId;
    this.livingTitleId = livingTitleId;
  }

  @NonNull
  public static ItemNewsLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers of the common path need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, its layout params shape the new tree; attachToRoot decides whether
    // the tree is also added to root.
    return ViewDataBinding.<ItemNewsLivingBinding>inflateInternal(inflater, R.layout.item_news_living, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsLivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root to a
    // container.
    return ViewDataBinding.<ItemNewsLivingBinding>inflateInternal(inflater, R.layout.item_news_living, null, false, component);
  }

  public static ItemNewsLivingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsLivingBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind finds the binding for this layout id, and the cast holds when the view
    // came from item_news_living.
    return (ItemNewsLivingBinding)bind(component, view, R.layout.item_news_living);
  }
}
