package com.zenbefen.android.chinablue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler;
import com.zenbefen.android.chinablue.R;

import skin.support.widget.SkinCompatLinearLayout;

public abstract class BlueItemContentGridListBinding extends ViewDataBinding {

    @NonNull
    public final SkinCompatLinearLayout bgId;
    @NonNull
    public final RecyclerView gridList;
    /**
     * This is a nested binding for the included header, not a View. The header's own setters and
     * views are reached through it.
     */
    @NonNull
    public final ItemTopHotHolder2HeaderBinding layoutHeader;
    @Bindable
    protected NewBlueNewsColumnListEntity.DataBean.NodeListBean mData;
    @Bindable
    protected Boolean mNeedHead;
    @Bindable
    protected MoreClickHandler mGetMore;

    /**
     * _localFieldCount tells the base class how many observable slots to track. The view
     * references are assigned once here and never change.
     */
    protected BlueItemContentGridListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SkinCompatLinearLayout bgId, RecyclerView gridList, ItemTopHotHolder2HeaderBinding layoutHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgId = bgId;
        this.gridList = gridList;
        this.layoutHeader = layoutHeader;
    }

    public abstract void setData(@Nullable NewBlueNewsColumnListEntity.DataBean.NodeListBean Data);

    @Nullable
    public NewBlueNewsColumnListEntity.DataBean.NodeListBean getData() {
        return mData;
    }

    public abstract void setNeedHead(@Nullable Boolean NeedHead);

    @Nullable
    public Boolean getNeedHead() {
        return mNeedHead;
    }

    public abstract void setGetMore(@Nullable MoreClickHandler GetMore);

    @Nullable
    public MoreClickHandler getGetMore() {
        return mGetMore;
    }

    @NonNull
    public static BlueItemContentGridListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root. Otherwise root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BlueItemContentGridListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BlueItemContentGridListBinding>inflateInternal(inflater, R.layout.blue_item_content_grid_list, root, attachToRoot, component);
    }
    @NonNull
    public static BlueItemContentGridListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BlueItemContentGridListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and nothing is attached, so the returned root view has no parent
        // layout parameters.
        return ViewDataBinding.<BlueItemContentGridListBinding>inflateInternal(inflater, R.layout.blue_item_content_grid_list, null, false, component);
    }
    public static BlueItemContentGridListBinding bind(@NonNull View view) {
      // The view must be the root of an inflated blue_item_content_grid_list layout.
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BlueItemContentGridListBinding bind(@NonNull View view, @Nullable Object component) {
      // Casts whatever binding the base class resolves for this layout id to this type.
      return (BlueItemContentGridListBinding)bind(component, view, R.layout.blue_item_content_grid_list);
    }
}
