/*
 * Gives typed access to the twelve views of the activity_theme_my layout, and offers static ways
 * to get a binding for it. The inflate overloads build the view tree from the layout resource. The
 * bind overloads wrap a tree that is already inflated. Every path ends in the library's
 * inflateInternal or bind with R.layout.activity_theme_my, and the default binding component is
 * supplied when the caller passes none. A concrete subclass fills the final view fields once,
 * through the protected constructor, so the references stay fixed for as long as the binding
 * lives.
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
 * Base type for the activity_theme_my layout. It holds the views activityThemeSkinMagicIndicator,
 * activityThemeViewPager, deepColorMode, deepColorModeCheck, goBackBtn, lightColorMode,
 * lightColorModeCheck, loadingLayout, skinLoadingLayout, systemColorMode, systemColorModeCheck and
 * topModeItem.
 */
public abstract class ActivityThemeMyBinding extends ViewDataBinding {
  /**
   * Each view field is final and set only by the constructor below, so a caller may keep the
   * reference for as long as it keeps the binding.
   */
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator activityThemeSkinMagicIndicator;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 activityThemeViewPager;

  @NonNull
  public final android.view.View deepColorMode;

  @NonNull
  public final android.widget.ImageView deepColorModeCheck;

  @NonNull
  public final android.view.View goBackBtn;

  @NonNull
  public final android.view.View lightColorMode;

  @NonNull
  public final android.widget.ImageView lightColorModeCheck;

  /**
   * Both loading views are typed as project classes rather than platform widgets, so the subclass
   * casts to exactly these types when it fills the fields.
   */
  @NonNull
  public final com.fenmevik.chinabluenews.ui.IosLoadingLayout loadingLayout;

  @NonNull
  public final com.fenmevik.chinabluenews.oldstruct.view.SkinLoadingLayout skinLoadingLayout;

  @NonNull
  public final android.view.View systemColorMode;

  @NonNull
  public final android.widget.ImageView systemColorModeCheck;

  @NonNull
  public final android.view.View topModeItem;

  /**
   * The base class receives _localFieldCount unchanged. The subclass in this package passes 0,
   * which matches its onFieldChange reporting no tracked field.
   */
  protected ActivityThemeMyBinding(Object _bindingComponent, View _root, int _localFieldCount
      , net.lucode.hackware.magicindicator.MagicIndicator activityThemeSkinMagicIndicator
      , androidx.viewpager2.widget.ViewPager2 activityThemeViewPager
      , android.view.View deepColorMode
      , android.widget.ImageView deepColorModeCheck
      , android.view.View goBackBtn
      , android.view.View lightColorMode
      , android.widget.ImageView lightColorModeCheck
      , com.fenmevik.chinabluenews.ui.IosLoadingLayout loadingLayout
      , com.fenmevik.chinabluenews.oldstruct.view.SkinLoadingLayout skinLoadingLayout
      , android.view.View systemColorMode
      , android.widget.ImageView systemColorModeCheck
      , android.view.View topModeItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityThemeSkinMagicIndicator = activityThemeSkinMagicIndicator;
    this.activityThemeViewPager = activityThemeViewPager;
    this.deepColorMode = deepColorMode;
    this.deepColorModeCheck = deepColorModeCheck;
    this.goBackBtn = goBackBtn;
    this.lightColorMode = lightColorMode;
    this.lightColorModeCheck = lightColorModeCheck;
    this.loadingLayout = loadingLayout;
    this.skinLoadingLayout = skinLoadingLayout;
    this.systemColorMode = systemColorMode;
    this.systemColorModeCheck = systemColorModeCheck;
    this.topModeItem = topModeItem;
  }

  /**
   * Supplies DataBindingUtil's default component. With attachToRoot true, the new tree is added to
   * root. With false, root only supplies layout parameters and the caller adds the view later.
   */
  @NonNull
  public static ActivityThemeMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id and every argument straight to inflateInternal, which inflates the layout
   * and creates the matching binding object.
   */
  @NonNull
  @Deprecated
  public static ActivityThemeMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityThemeMyBinding>inflateInternal(inflater, R.layout.activity_theme_my, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so layout_* attributes on the XML root are not
   * turned into layout parameters until the caller adds the view to a parent.
   */
  @NonNull
  public static ActivityThemeMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThemeMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityThemeMyBinding>inflateInternal(inflater, R.layout.activity_theme_my, null, false, component);
  }

  /**
   * Use this for a view tree that was already inflated from activity_theme_my, instead of
   * inflating a second copy.
   */
  public static ActivityThemeMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThemeMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view's binding belongs to this layout, since the layout id given
    // here decides which binding the library returns.
    return (ActivityThemeMyBinding)bind(component, view, R.layout.activity_theme_my);
  }
}
