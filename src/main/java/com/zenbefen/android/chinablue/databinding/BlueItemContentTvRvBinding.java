/*
 * Declares the typed view fields and bindable variables for the TV list row layout, plus static
 * ways to obtain a binding for it. The inflate overloads fill in the default binding component and
 * the fixed layout resource, while bind wraps a view that is already inflated. A subclass supplies
 * setGetMore and setData; the getters only read mGetMore and mData, so those setters are expected
 * to store there.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.zenbefen.android.chinablue.R;

public abstract class BlueItemContentTvRvBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final skin.support.widget.SkinCompatLinearLayout bgId;
    @NonNull
    public final BlueItemContentHeadBinding layoutHeader;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tophotlist;
    /**
     * The bindable fields are protected so the subclass can write them; outside code reads them
     * through getGetMore and getData.
     */
    @Bindable
    protected com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler mGetMore;
    @Bindable
    protected com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean mData;

    protected BlueItemContentTvRvBinding(Object _bindingComponent, View _root, int _localFieldCount
        , skin.support.widget.SkinCompatLinearLayout bgId
        , BlueItemContentHeadBinding layoutHeader
        , androidx.recyclerview.widget.RecyclerView tophotlist
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.bgId = bgId;
        this.layoutHeader = layoutHeader;
        this.tophotlist = tophotlist;
    }
    public abstract void setGetMore(@Nullable com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler GetMore);
    @Nullable
    public com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler getGetMore() {
        return mGetMore;
    }
    public abstract void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean Data);
    @Nullable
    public com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean getData() {
        return mData;
    }

    @NonNull
    public static BlueItemContentTvRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BlueItemContentTvRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed row layout and returns its binding, cast here to this
        // type.
        return (BlueItemContentTvRvBinding)inflateInternal(inflater, R.layout.blue_item_content_tv_rv, root, attachToRoot, component);
    }
    @NonNull
    public static BlueItemContentTvRvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BlueItemContentTvRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false the root comes back detached, so the caller
        // must add it to a parent itself.
        return (BlueItemContentTvRvBinding)inflateInternal(inflater, R.layout.blue_item_content_tv_rv, null, false, component);
    }
    public static BlueItemContentTvRvBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BlueItemContentTvRvBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for a view that was inflated from the TV list row layout.
        return (BlueItemContentTvRvBinding)bind(component, view, R.layout.blue_item_content_tv_rv);
    }
}
