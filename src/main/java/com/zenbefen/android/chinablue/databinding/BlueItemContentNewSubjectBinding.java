/*
 * Defines the binding type for blue_item_content_new_subject. It exposes a skin-aware container,
 * the binding of an included header layout and a RecyclerView, and declares a MoreClickHandler
 * variable and a NodeListBean variable. The views are stored once by the protected constructor.
 * The getters read the protected fields, and the abstract setters leave storing values and
 * triggering a rebind to the concrete subclass. The inflate and bind overloads without a component
 * use DataBindingUtil's default one and delegate to the deprecated forms that take the layout id.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenbefen.android.chinablue.R;

/**
 * Base type for the blue_item_content_new_subject layout. It holds the layout's views with ids,
 * filled in by the generated subclass in alphabetical order of their names. The variables getMore
 * and data are stored here and set through the subclass.
 */
public abstract class BlueItemContentNewSubjectBinding extends ViewDataBinding {
  @NonNull
  public final skin.support.widget.SkinCompatLinearLayout bgId;

  /**
   * A nested binding for an included layout; its views are reached through that binding's own
   * fields.
   */
  @NonNull
  public final com.zenbefen.android.chinablue.databinding.BlueItemContentHeadBinding layoutHeader;

  /**
   * Exposed as-is; no adapter or layout manager is set here.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView tophotlist;

  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler mGetMore;

  /**
   * The node list bean for this item; it is null until it is set.
   */
  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean mData;

  /**
   * The argument order bgId, layoutHeader, tophotlist must match what the subclass passes.
   */
  protected BlueItemContentNewSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount
      , skin.support.widget.SkinCompatLinearLayout bgId
      , com.zenbefen.android.chinablue.databinding.BlueItemContentHeadBinding layoutHeader
      , androidx.recyclerview.widget.RecyclerView tophotlist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgId = bgId;
    this.layoutHeader = layoutHeader;
    this.tophotlist = tophotlist;
  }

  /**
   * The concrete binding implements storing the handler and marking itself dirty.
   */
  public abstract void setGetMore(@Nullable com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler getMore);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler getGetMore() {
    // Returns the stored handler, or null.
    return mGetMore;
  }

  /**
   * Abstract; null is an accepted value.
   */
  public abstract void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean data);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean getData() {
    // Returns the stored bean, or null.
    return mData;
  }

  @NonNull
  public static BlueItemContentNewSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentNewSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation of this layout id and creation of its binding happen in inflateInternal.
    return ViewDataBinding.<BlueItemContentNewSubjectBinding>inflateInternal(inflater, R.layout.blue_item_content_new_subject, root, attachToRoot, component);
  }

  @NonNull
  public static BlueItemContentNewSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentNewSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the view is left unattached and the root's layout parameters are not
    // applied.
    return ViewDataBinding.<BlueItemContentNewSubjectBinding>inflateInternal(inflater, R.layout.blue_item_content_new_subject, null, false, component);
  }

  public static BlueItemContentNewSubjectBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueItemContentNewSubjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException for a binding of another type and passes null through.
    return (BlueItemContentNewSubjectBinding)bind(component, view, R.layout.blue_item_content_new_subject);
  }
}
