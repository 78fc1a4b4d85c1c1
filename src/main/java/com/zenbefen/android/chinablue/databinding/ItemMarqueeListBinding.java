/*
 * Declares the item_marquee_list binding, with three view handles: an app flipper view, a
 * divider-like plain View and a RecyclerView. The static methods create the binding, either by
 * inflating the layout (optionally into a parent) or by binding a view already inflated. The data
 * binding library supplies the subclass that casts the mapped views and passes them to the
 * constructor.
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
 * Base type for the item_marquee_list layout. It holds the views controlViewflipperId,
 * itemMarqueeListLineId and itemMarqueeListRecyId.
 */
public abstract class ItemMarqueeListBinding extends ViewDataBinding {
  /**
   * An app view type, so the subclass cast needs exactly this class at that id.
   */
  @NonNull
  public final com.fenmevik.chinabluenews.ui.MyViewFlipper controlViewflipperId;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View itemMarqueeListLineId;

  /**
   * Set once from its slot. An adapter and layout manager are up to the caller.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemMarqueeListRecyId;

  /**
   * Only a subclass calls this, with each view already cast from the mapped slots.
   */
  protected ItemMarqueeListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.fenmevik.chinabluenews.ui.MyViewFlipper controlViewflipperId
      , android.view.View itemMarqueeListLineId
      , androidx.recyclerview.widget.RecyclerView itemMarqueeListRecyId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlViewflipperId = controlViewflipperId;
    this.itemMarqueeListLineId = itemMarqueeListLineId;
    this.itemMarqueeListRecyId = itemMarqueeListRecyId;
  }

  @NonNull
  public static ItemMarqueeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMarqueeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_marquee_list under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemMarqueeListBinding>inflateInternal(inflater, R.layout.item_marquee_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMarqueeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMarqueeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach mean that the root gets no parent layout params.
    return ViewDataBinding.<ItemMarqueeListBinding>inflateInternal(inflater, R.layout.item_marquee_list, null, false, component);
  }

  public static ItemMarqueeListBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate variants.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMarqueeListBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view built from item_marquee_list. The cast assumes that
    // layout.
    return (ItemMarqueeListBinding)bind(component, view, R.layout.item_marquee_list);
  }
}
