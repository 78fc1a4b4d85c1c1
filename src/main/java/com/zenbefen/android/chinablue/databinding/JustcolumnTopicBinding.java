/*
 * Declares the typed handle for the justcolumn_topic layout. Its two view references are passed
 * once into the protected constructor and kept as final fields. The data and getMore variables
 * live in protected fields: the abstract setters in a subclass write them and the getters read
 * them back. The static inflate and bind methods create a binding for R.layout.justcolumn_topic or
 * attach one to an existing view through ViewDataBinding, and the shorter overloads pass
 * DataBindingUtil.getDefaultComponent().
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
 * Base type for the justcolumn_topic layout. It holds the views bottomThinLineId and subjectList.
 * The variables data and getMore are stored here and set through the generated subclass.
 */
public abstract class JustcolumnTopicBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bottomThinLineId;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView subjectList;

  /**
   * Protected so the subclass setter can assign it. getData returns this reference as stored, so
   * it is null until setData has run.
   */
  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean mData;

  @Bindable
  protected com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler mGetMore;

  /**
   * Subclasses pass the views they found in the inflated tree. Because the fields are final, a
   * binding always points at the views of the tree it was made for.
   */
  protected JustcolumnTopicBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View bottomThinLineId
      , androidx.recyclerview.widget.RecyclerView subjectList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomThinLineId = bottomThinLineId;
    this.subjectList = subjectList;
  }

  /**
   * Only the declaration lives here. getData reads mData, so an implementation has to assign that
   * field for the getter to see the call.
   */
  public abstract void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean getData() {
    return mData;
  }

  public abstract void setGetMore(@Nullable com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler getMore);

  @Nullable
  public com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler getGetMore() {
    return mGetMore;
  }

  /**
   * Inflates with the default component. With attachToRoot true the new tree is added to root;
   * with false, root only supplies layout parameters and the caller adds the view.
   */
  @NonNull
  public static JustcolumnTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JustcolumnTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class inflateInternal creates, and every inflate
    // overload ends in one of these two calls.
    return ViewDataBinding.<JustcolumnTopicBinding>inflateInternal(inflater, R.layout.justcolumn_topic, root, attachToRoot, component);
  }

  @NonNull
  public static JustcolumnTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JustcolumnTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the tree comes back with no parent, and the caller
    // must add binding.getRoot() somewhere.
    return ViewDataBinding.<JustcolumnTopicBinding>inflateInternal(inflater, R.layout.justcolumn_topic, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout instead of creating new views.
   */
  public static JustcolumnTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JustcolumnTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view of justcolumn_topic. ViewDataBinding.bind picks the binding
    // by the layout id it is given.
    return (JustcolumnTopicBinding)bind(component, view, R.layout.justcolumn_topic);
  }
}
