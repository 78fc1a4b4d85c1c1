/*
 * Binds one text-only news entry inside a data-binding list. The constructor attaches the item
 * click listener and applies gray mode once per created view. onBindViewHolder hands each
 * position's entry to the layout as binding variable 4.
 */
package com.fenmevik.chinabluenews.morningnews.holder;

import android.view.ViewGroup;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.utils.Utils;
import com.zenbefen.android.chinablue.databinding.MorningItemContentJustTextBinding;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

/**
 * A text-only row of the morning news brief (display type "morning_0"); a tap opens the news.
 */
public class MorningNewsJustTextItemHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean, MorningItemContentJustTextBinding> {

    public MorningNewsJustTextItemHolder(ViewGroup parent, int viewType, IBindingItemClickListener<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> listener, boolean isGray) {
        super(parent, viewType);
        setBindingItemClickListener(listener);
        Utils.setGrayModel(mHolderBinding.getRoot(), isGray);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean, int position) {
        super.onBindViewHolder(bean, position);
        mHolderBinding.setVariable(4, bean);
        // Applies the new entry at once, so a recycled row does not show the previous entry's
        // content for a frame.
        mHolderBinding.executePendingBindings();
    }
}
