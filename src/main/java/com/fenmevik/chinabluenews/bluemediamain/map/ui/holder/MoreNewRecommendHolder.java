/*
 * Binds one content of the new recommendation stream to its layout and reports taps through the
 * listener given at construction.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.zenbefen.android.chinablue.databinding.BlueItemContentMoreNewRecommendItemBinding;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

/**
 * An entry of the new recommendation stream (tag 14); the layout binds the content, a tap opens it.
 */
public class MoreNewRecommendHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean, BlueItemContentMoreNewRecommendItemBinding> {

    public MoreNewRecommendHolder(FragmentManager fragmentManager, ViewGroup parent, int layoutId, IBindingItemClickListener listener, boolean isPageUpDown) {
        super(parent, layoutId);
        setBindingItemClickListener(listener);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean, int position) {
        // The base bind runs first. Binding variable 4 then gets the content, and pending bindings
        // are flushed at once, so the row shows the new content when it is measured.
        super.onBindViewHolder(bean, position);
        mHolderBinding.setVariable(4, bean);
        mHolderBinding.executePendingBindings();
    }
}
