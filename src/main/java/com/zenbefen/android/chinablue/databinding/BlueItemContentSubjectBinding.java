/*
 * Exposes the subject layout's views and variables to code: a skinnable background container, the
 * included header's binding, a horizontal refresh layout and a list. Three bindable values (a
 * more-click handler, a node list entry and a cover string) sit in protected fields. Their setters
 * are abstract, so a concrete subclass stores each one and drives the view refresh, while the
 * getters here just read the field back. Static inflate and bind overloads all resolve to this
 * layout's resource id.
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
 * Base type for the blue_item_content_subject layout. It holds the layout's views with ids, filled
 * in by the generated subclass in alphabetical order of their names. The variables getMore, data
 * and cover are stored here and set through the subclass.
 */
public abstract class BlueItemContentSubjectBinding extends ViewDataBinding {
  @NonNull
  public final skin.support.widget.SkinCompatLinearLayout bgId;

  /**
   * Typed as the header's own binding rather than a view, so header variables are set on this
   * object.
   */
  @NonNull
  public final com.zenbefen.android.chinablue.databinding.BlueItemContentHeadBinding layoutHeader;

  @NonNull
  public final me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView subjectList;

  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler mGetMore;

  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean mData;

  @Bindable
  protected java.lang.String mCover;

  /**
   * Receives views already found in the inflated layout; the fields are final, so each is assigned
   * once and never replaced.
   */
  protected BlueItemContentSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount
      , skin.support.widget.SkinCompatLinearLayout bgId
      , com.zenbefen.android.chinablue.databinding.BlueItemContentHeadBinding layoutHeader
      , me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout refreshLayout
      , androidx.recyclerview.widget.RecyclerView subjectList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgId = bgId;
    this.layoutHeader = layoutHeader;
    this.refreshLayout = refreshLayout;
    this.subjectList = subjectList;
  }

  /**
   * Abstract: the concrete binding decides how the handler is stored and when views refresh.
   */
  public abstract void setGetMore(@Nullable com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler getMore);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler getGetMore() {
    // Null until a handler is set, or after null is set.
    return mGetMore;
  }

  public abstract void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean data);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean getData() {
    return mData;
  }

  public abstract void setCover(@Nullable java.lang.String cover);

  @Nullable
  public java.lang.String getCover() {
    return mCover;
  }

  @NonNull
  public static BlueItemContentSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The four-argument form is where the layout id is chosen; the three-argument form only fills
    // in the default component.
    return ViewDataBinding.<BlueItemContentSubjectBinding>inflateInternal(inflater, R.layout.blue_item_content_subject, root, attachToRoot, component);
  }

  @NonNull
  public static BlueItemContentSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueItemContentSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach; the caller places the returned root.
    return ViewDataBinding.<BlueItemContentSubjectBinding>inflateInternal(inflater, R.layout.blue_item_content_subject, null, false, component);
  }

  public static BlueItemContentSubjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlueItemContentSubjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout.
    return (BlueItemContentSubjectBinding)bind(component, view, R.layout.blue_item_content_subject);
  }
}
