/*
 * Defines the binding type for blue_item_content_new_banner_two and exposes three views as public
 * final fields. The concrete subclass passes the views to the protected constructor, which stores
 * them once. The inflate overloads create the layout through ViewDataBinding.inflateInternal, and
 * the bind overloads attach to an existing view; the overloads without a component argument use
 * DataBindingUtil's default one.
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
 * Base type for the blue_item_content_new_banner_two layout. It holds the views bannerItemTitle,
 * bannerView and slideTextViewFrameLayout.
 */
public abstract class BlueItemContentNewBannerTwoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView bannerItemTitle;

  /**
   * A banner widget taken from the layout as-is; this binding configures nothing on it.
   */
  @NonNull
  public final com.zhouwei.mzbanner.MzBannerView2 bannerView;

  /**
   * Declared as plain View, so a caller must cast it to use anything beyond View's own API.
   */
  @NonNull
  public final android.view.View slideTextViewFrameLayout;

  /**
   * The parameter order matches the subclass's slot order 1 to 3: title, banner, frame. Changing
   * one side without the other puts views in the wrong fields or fails a cast.
   */
  protected BlueItemContentNewBannerTwoBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView bannerItemTitle
      , com.zhouwei.mzbanner.MzBannerView2 bannerView
      , android.view.View slideTextViewFrameLayout) {
    // The fields are final, so they are set only here, after super returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerItemTitle = bannerItemTitle;
    this.bannerView = bannerView;
    this.slideTextViewFrameLayout = slideTextViewFrameLayout;
  }

  @NonNull
  public static BlueItemContentNewBannerTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentNewBannerTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding creation for this layout id happen in inflateInternal.
    return ViewDataBinding.<BlueItemContentNewBannerTwoBinding>inflateInternal(inflater, R.layout.blue_item_content_new_banner_two, root, attachToRoot, component);
  }

  @NonNull
  public static BlueItemContentNewBannerTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentNewBannerTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the view is left unattached and its root layout parameters are not
    // applied.
    return ViewDataBinding.<BlueItemContentNewBannerTwoBinding>inflateInternal(inflater, R.layout.blue_item_content_new_banner_two, null, false, component);
  }

  public static BlueItemContentNewBannerTwoBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueItemContentNewBannerTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException for a binding of another type and lets null through.
    return (BlueItemContentNewBannerTwoBinding)bind(component, view, R.layout.blue_item_content_new_banner_two);
  }
}
