/*
 * Binds one service content to its layout through binding variable 4 and hands taps to the
 * listener set in the constructor.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.view.ViewGroup;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.zenbefen.android.chinablue.databinding.BlueItemContentMoreServiceItemBinding;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

/**
 * A service entry of a "more" list (tag 13); the layout binds the content, a tap opens it.
 */
public class MoreServiceHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean, BlueItemContentMoreServiceItemBinding> {

    public MoreServiceHolder(ViewGroup parent, int layoutId, IBindingItemClickListener listener) {
        super(parent, layoutId);
        setBindingItemClickListener(listener);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean, int position) {
        // The base bind runs first; the content is then set and flushed immediately, so a recycled
        // row is redrawn with this entry before layout.
        super.onBindViewHolder(bean, position);
        mHolderBinding.setVariable(4, bean);
        mHolderBinding.executePendingBindings();
    }
}
