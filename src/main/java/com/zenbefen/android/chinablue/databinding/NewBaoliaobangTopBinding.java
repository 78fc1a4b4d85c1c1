/*
 * Holds typed, non-null references to the views of the new_baoliaobang_top layout, plus the static
 * entry points that inflate or bind that layout. A subclass passes every view to the protected
 * constructor, which only stores them; callers then read the public fields instead of looking
 * views up by id. The inflate overloads that take no component fill in DataBindingUtil's default
 * component. They then route to ViewDataBinding.inflateInternal with this layout's id. The bind
 * overloads route through ViewDataBinding.bind and cast the result to this type.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmevik.chinabluenews.baoliao.view.HalfArcGradientProgressBar;
import com.fenmevik.chinabluenews.ui.AutoPollRecyclerView;
import com.fenmevik.chinabluenews.web.x5.NewsX5WebView;
import com.zenbefen.android.chinablue.R;

public abstract class NewBaoliaobangTopBinding extends ViewDataBinding {
  @NonNull
  public final NewsX5WebView ad;

  @NonNull
  public final ImageView bangNav1;

  @NonNull
  public final ImageView bangNav2;

  @NonNull
  public final ImageView bangNav3;

  @NonNull
  public final ImageView bangNav4;

  @NonNull
  public final ImageView bangNav5;

  @NonNull
  public final ImageView bangNav6;

  /**
   * Recycler view subclass placed under the bangbang_list id.
   */
  @NonNull
  public final AutoPollRecyclerView bangbangList;

  @NonNull
  public final ImageView bgBangTitle;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView descText;

  @NonNull
  public final Guideline guideline;

  /**
   * The two half-arc progress bars and their ConstraintLayout parent are separate views, each
   * filled from its own id.
   */
  @NonNull
  public final HalfArcGradientProgressBar halfArcGradientProgressBar;

  @NonNull
  public final HalfArcGradientProgressBar halfArcGradientProgressBar1;

  @NonNull
  public final ConstraintLayout halfArcRoot;

  @NonNull
  public final ImageView showDesc;

  @NonNull
  public final ViewFlipper textFlipper;

  @NonNull
  public final TextView topNews;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; every view argument
   * is stored exactly as given, with no checks.
   */
  protected NewBaoliaobangTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewsX5WebView ad, ImageView bangNav1, ImageView bangNav2, ImageView bangNav3,
      ImageView bangNav4, ImageView bangNav5, ImageView bangNav6, AutoPollRecyclerView bangbangList,
      ImageView bgBangTitle, CardView card, TextView descText, Guideline guideline,
      HalfArcGradientProgressBar halfArcGradientProgressBar,
      HalfArcGradientProgressBar halfArcGradientProgressBar1, ConstraintLayout halfArcRoot,
      ImageView showDesc, ViewFlipper textFlipper, TextView topNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ad = ad;
    this.bangNav1 = bangNav1;
    this.bangNav2 = bangNav2;
    this.bangNav3 = bangNav3;
    this.bangNav4 = bangNav4;
    this.bangNav5 = bangNav5;
    this.bangNav6 = bangNav6;
    this.bangbangList = bangbangList;
    this.bgBangTitle = bgBangTitle;
    this.card = card;
    this.descText = descText;
    this.guideline = guideline;
    this.halfArcGradientProgressBar = halfArcGradientProgressBar;
    this.halfArcGradientProgressBar1 = halfArcGradientProgressBar1;
    this.halfArcRoot = halfArcRoot;
    this.showDesc = showDesc;
    this.textFlipper = textFlipper;
    this.topNews = topNews;
  }

  @NonNull
  public static NewBaoliaobangTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is also added to root; either way root, if
    // non-null, supplies the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewBaoliaobangTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.new_baoliaobang_top and returns the binding attached to
    // it, passing the component on for binding adapters.
    return ViewDataBinding.<NewBaoliaobangTopBinding>inflateInternal(inflater, R.layout.new_baoliaobang_top, root, attachToRoot, component);
  }

  @NonNull
  public static NewBaoliaobangTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached until the caller adds it
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewBaoliaobangTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means no parent layout params are applied to the inflated
    // root.
    return ViewDataBinding.<NewBaoliaobangTopBinding>inflateInternal(inflater, R.layout.new_baoliaobang_top, null, false, component);
  }

  public static NewBaoliaobangTopBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, so nothing new is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewBaoliaobangTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for the view, and the result
    // is cast to this type.
    return (NewBaoliaobangTopBinding)bind(component, view, R.layout.new_baoliaobang_top);
  }
}
