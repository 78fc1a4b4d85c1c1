/*
 * Declares the typed view fields for the bgf_baoliaobang_top layout and the static factories that
 * inflate or bind it. A subclass resolves each view from the mapped view tree and passes them to
 * the constructor in parameter order, where each is stored in a final field. The inflate overloads
 * go through ViewDataBinding.inflateInternal with this layout's id, and the bind overloads attach
 * to a view that is already inflated. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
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

public abstract class BgfBaoliaobangTopBinding extends ViewDataBinding {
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

  @NonNull
  public final AutoPollRecyclerView bangbangList;

  @NonNull
  public final ImageView baoNav1;

  @NonNull
  public final ImageView baoNav2;

  @NonNull
  public final ImageView baoNav3;

  @NonNull
  public final ImageView bgBangTitle;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView descText;

  @NonNull
  public final Guideline guideline;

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
   * The parameter order is fixed and must match the argument order in the subclass's super call.
   * Views of the same type, such as the many ImageView parameters, would be swapped silently if
   * the order changed, because the types still line up.
   */
  protected BgfBaoliaobangTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewsX5WebView ad, ImageView bangNav1, ImageView bangNav2, ImageView bangNav3,
      ImageView bangNav4, ImageView bangNav5, ImageView bangNav6,
      AutoPollRecyclerView bangbangList, ImageView baoNav1, ImageView baoNav2, ImageView baoNav3,
      ImageView bgBangTitle, CardView card, TextView descText, Guideline guideline,
      HalfArcGradientProgressBar halfArcGradientProgressBar,
      HalfArcGradientProgressBar halfArcGradientProgressBar1, ConstraintLayout halfArcRoot,
      ImageView showDesc, ViewFlipper textFlipper, TextView topNews) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ad = ad;
    this.bangNav1 = bangNav1;
    this.bangNav2 = bangNav2;
    this.bangNav3 = bangNav3;
    this.bangNav4 = bangNav4;
    this.bangNav5 = bangNav5;
    this.bangNav6 = bangNav6;
    this.bangbangList = bangbangList;
    this.baoNav1 = baoNav1;
    this.baoNav2 = baoNav2;
    this.baoNav3 = baoNav3;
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
  public static BgfBaoliaobangTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent, so the returned root is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static BgfBaoliaobangTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach. The result is whatever inflateInternal returns,
    // hence @Nullable here while the wrapper is @NonNull.
    return ViewDataBinding.<BgfBaoliaobangTopBinding>inflateInternal(inflater, R.layout.bgf_baoliaobang_top, null, false, component);
  }

  @NonNull
  public static BgfBaoliaobangTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards to the deprecated overload, filling in the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static BgfBaoliaobangTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<BgfBaoliaobangTopBinding>inflateInternal(inflater, R.layout.bgf_baoliaobang_top, parent, attachToParent, component);
  }

  public static BgfBaoliaobangTopBinding bind(@NonNull View view) {
    // Forwards to the deprecated overload, filling in the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BgfBaoliaobangTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for this view is of a different
    // class.
    return (BgfBaoliaobangTopBinding)bind(component, view, R.layout.bgf_baoliaobang_top);
  }
}
