/*
 * Gives typed access to seven views of blue_activity_blue_newslist. The concrete subclass passes
 * the views up through the constructor, which stores each one once in a final field. The static
 * inflate and bind methods return a binding whose fields are ready to use. Because the fields are
 * final, they keep pointing at the views found at construction, even if the tree changes later.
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
 * Base type for the blue_activity_blue_newslist layout. It holds the views blueCityNameLogo,
 * blueNewslistCountId, blueNewslistLogoId, blueNewslistNameId, blueSetHeadOrCancel, goTvDemand and
 * goTvDetail.
 */
public abstract class BlueActivityBlueNewslistBinding extends ViewDataBinding {
  /**
   * Each field is filled from the slot the subclass gives its id, in declaration order: slot 1 for
   * blue_city_name_logo through slot 7 for go_tv_detail.
   */
  @NonNull
  public final android.widget.ImageView blueCityNameLogo;

  @NonNull
  public final android.widget.TextView blueNewslistCountId;

  @NonNull
  public final android.widget.ImageView blueNewslistLogoId;

  @NonNull
  public final android.widget.TextView blueNewslistNameId;

  @NonNull
  public final android.widget.ImageView blueSetHeadOrCancel;

  /**
   * Typed as plain View, so any view class in the layout fits here; callers must cast to use
   * subtype methods.
   */
  @NonNull
  public final android.view.View goTvDemand;

  @NonNull
  public final android.view.View goTvDetail;

  /**
   * The arguments must arrive in the subclass's slot order. Swapping two parameters of the same
   * type, such as the two TextViews, would still compile but would bind the wrong view.
   */
  protected BlueActivityBlueNewslistBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView blueCityNameLogo
      , android.widget.TextView blueNewslistCountId
      , android.widget.ImageView blueNewslistLogoId
      , android.widget.TextView blueNewslistNameId
      , android.widget.ImageView blueSetHeadOrCancel
      , android.view.View goTvDemand
      , android.view.View goTvDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blueCityNameLogo = blueCityNameLogo;
    this.blueNewslistCountId = blueNewslistCountId;
    this.blueNewslistLogoId = blueNewslistLogoId;
    this.blueNewslistNameId = blueNewslistNameId;
    this.blueSetHeadOrCancel = blueSetHeadOrCancel;
    this.goTvDemand = goTvDemand;
    this.goTvDetail = goTvDetail;
  }

  /**
   * Forwards with the library's default component, which is null unless
   * DataBindingUtil.setDefaultComponent was called.
   */
  @NonNull
  public static BlueActivityBlueNewslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component must be null or a DataBindingComponent; inflateInternal casts it before building the
   * binding.
   */
  @NonNull
  @Deprecated
  public static BlueActivityBlueNewslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlueActivityBlueNewslistBinding>inflateInternal(inflater, R.layout.blue_activity_blue_newslist, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent to supply layout params; the caller attaches getRoot itself.
   */
  @NonNull
  public static BlueActivityBlueNewslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueActivityBlueNewslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BlueActivityBlueNewslistBinding>inflateInternal(inflater, R.layout.blue_activity_blue_newslist, null, false, component);
  }

  /**
   * Attaches to a tree whose root came from blue_activity_blue_newslist; the seven fields are
   * looked up from that tree rather than created.
   */
  public static BlueActivityBlueNewslistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueActivityBlueNewslistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the layout id selects this layout's binding class.
    return (BlueActivityBlueNewslistBinding)bind(component, view, R.layout.blue_activity_blue_newslist);
  }
}
