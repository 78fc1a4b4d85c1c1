/*
 * Gives code direct handles on the topic text navigation layout: a skinnable background container,
 * a tab strip and a view pager of the wrap-content-height pager type. It declares no bindable
 * variables, so the binding only locates views. Static inflate and bind overloads resolve to this
 * layout's resource id, with the default component unless one is given.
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
 * Base type for the blue_item_content_topic_text_nav layout. It holds the layout's views with ids,
 * filled in by the generated subclass in alphabetical order of their names.
 */
public abstract class BlueItemContentTopicTextNavBinding extends ViewDataBinding {
  @NonNull
  public final skin.support.widget.SkinCompatLinearLayout bgId;

  /**
   * Assigned once in the constructor from the view found in the layout.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout itemTopicTextNavTablayoutId;

  @NonNull
  public final com.fenmevik.chinabluenews.ui.WrapContentHeightViewPager itemTopicTextNavViewpagerId;

  /**
   * Arguments arrive in the same order as the public fields and are stored unchanged.
   */
  protected BlueItemContentTopicTextNavBinding(Object _bindingComponent, View _root, int _localFieldCount
      , skin.support.widget.SkinCompatLinearLayout bgId
      , com.google.android.material.tabs.TabLayout itemTopicTextNavTablayoutId
      , com.fenmevik.chinabluenews.ui.WrapContentHeightViewPager itemTopicTextNavViewpagerId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgId = bgId;
    this.itemTopicTextNavTablayoutId = itemTopicTextNavTablayoutId;
    this.itemTopicTextNavViewpagerId = itemTopicTextNavViewpagerId;
  }

  @NonNull
  public static BlueItemContentTopicTextNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentTopicTextNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new root to root; false only borrows root's layout parameters.
    return ViewDataBinding.<BlueItemContentTopicTextNavBinding>inflateInternal(inflater, R.layout.blue_item_content_topic_text_nav, root, attachToRoot, component);
  }

  @NonNull
  public static BlueItemContentTopicTextNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentTopicTextNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach; the caller places the returned root.
    return ViewDataBinding.<BlueItemContentTopicTextNavBinding>inflateInternal(inflater, R.layout.blue_item_content_topic_text_nav, null, false, component);
  }

  public static BlueItemContentTopicTextNavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueItemContentTopicTextNavBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (BlueItemContentTopicTextNavBinding)bind(component, view, R.layout.blue_item_content_topic_text_nav);
  }
}
