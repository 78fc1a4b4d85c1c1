/*
 * Binds the closing marker row of a list. It applies grey mode at construction and, on each bind,
 * only the night-display styling for the item_last layout, honouring the item's opt-out flag. It
 * shows no item data and sets no click listener.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.zenbefen.android.chinablue.databinding.ItemLastBinding;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;

public class LastTagBindingHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean, ItemLastBinding> {
    public LastTagBindingHolder(ViewGroup parent, @LayoutRes int viewType) {
        super(parent, viewType);
        Utils.setGrayModel(mHolderBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data, int position) {
        NewsListNightUtils.setNavigationIdForNightDisplayType(R.layout.item_last, data.isCustomIsProhibit(), mHolderBinding.getRoot());

    }
}
