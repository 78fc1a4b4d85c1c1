/*
 * Defines the binding type for blue_item_content_new_banner831 and exposes ten of its views as
 * public final fields that callers drive directly. The concrete subclass hands the views to the
 * protected constructor, which stores them once; no variables or binding expressions are declared.
 * The inflate overloads create the layout through ViewDataBinding.inflateInternal, and the bind
 * overloads attach to a view that is already inflated. Overloads without a component argument
 * fetch DataBindingUtil's default one first.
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
 * Base type for the blue_item_content_new_banner831 layout. It holds the views bannerItemTitle,
 * bannerLiveEnter, bannerLiveItem, bannerLiveThumb, bannerLiveTitle, bannerView, bannerViewItem,
 * blueAdapterPlayVideo, blueAdapterPlayerRecover and slideTextViewFrameLayout.
 */
public abstract class BlueItemContentNewBanner831Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView bannerItemTitle;

  /**
   * Typed as plain View, so a caller needs a cast to use anything beyond View's own API; the same
   * holds for bannerLiveItem, bannerViewItem and slideTextViewFrameLayout.
   */
  @NonNull
  public final android.view.View bannerLiveEnter;

  @NonNull
  public final android.view.View bannerLiveItem;

  @NonNull
  public final android.widget.ImageView bannerLiveThumb;

  @NonNull
  public final android.widget.TextView bannerLiveTitle;

  @NonNull
  public final com.zhouwei.mzbanner.MzBannerView2 bannerView;

  @NonNull
  public final android.view.View bannerViewItem;

  @NonNull
  public final android.widget.FrameLayout blueAdapterPlayVideo;

  @NonNull
  public final android.widget.RelativeLayout blueAdapterPlayerRecover;

  @NonNull
  public final android.view.View slideTextViewFrameLayout;

  /**
   * Parameters follow the field order. The subclass passes slots 1 to 10 in that same order, so
   * reordering either side puts views in the wrong fields or fails a cast.
   */
  protected BlueItemContentNewBanner831Binding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView bannerItemTitle
      , android.view.View bannerLiveEnter
      , android.view.View bannerLiveItem
      , android.widget.ImageView bannerLiveThumb
      , android.widget.TextView bannerLiveTitle
      , com.zhouwei.mzbanner.MzBannerView2 bannerView
      , android.view.View bannerViewItem
      , android.widget.FrameLayout blueAdapterPlayVideo
      , android.widget.RelativeLayout blueAdapterPlayerRecover
      , android.view.View slideTextViewFrameLayout) {
    // The views are assigned once, after super returns, and the final fields are never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerItemTitle = bannerItemTitle;
    this.bannerLiveEnter = bannerLiveEnter;
    this.bannerLiveItem = bannerLiveItem;
    this.bannerLiveThumb = bannerLiveThumb;
    this.bannerLiveTitle = bannerLiveTitle;
    this.bannerView = bannerView;
    this.bannerViewItem = bannerViewItem;
    this.blueAdapterPlayVideo = blueAdapterPlayVideo;
    this.blueAdapterPlayerRecover = blueAdapterPlayerRecover;
    this.slideTextViewFrameLayout = slideTextViewFrameLayout;
  }

  @NonNull
  public static BlueItemContentNewBanner831Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentNewBanner831Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation, type check and binding creation all happen inside inflateInternal for this layout
    // id.
    return ViewDataBinding.<BlueItemContentNewBanner831Binding>inflateInternal(inflater, R.layout.blue_item_content_new_banner831, root, attachToRoot, component);
  }

  @NonNull
  public static BlueItemContentNewBanner831Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; see the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentNewBanner831Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false: the view is not attached, and the layout root's own
    // layout parameters are not applied.
    return ViewDataBinding.<BlueItemContentNewBanner831Binding>inflateInternal(inflater, R.layout.blue_item_content_new_banner831, null, false, component);
  }

  public static BlueItemContentNewBanner831Binding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueItemContentNewBanner831Binding bind(@NonNull View view, @Nullable Object component) {
    // A binding of another type makes this cast throw ClassCastException; null passes through.
    return (BlueItemContentNewBanner831Binding)bind(component, view, R.layout.blue_item_content_new_banner831);
  }
}
