/*
 * Binds a list node to the update-tip layout. It applies the gray model once when the holder is
 * made and re-applies the night look on every bind.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.view.ViewGroup;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.zenbefen.android.chinablue.databinding.ListItemTipUpdateBinding;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;

/**
 * The "updated" tip row (look type "998") between fresh and earlier news.
 */
public class FreshHeardHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean, ListItemTipUpdateBinding> {

    public FreshHeardHolder(ViewGroup parent, int layoutId, boolean isGray) {
        super(parent, layoutId);
        Utils.setGrayModel(mHolderBinding.getRoot(), isGray);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean bean, int position) {
        mHolderBinding.setVariable(4, bean);
        mHolderBinding.executePendingBindings();
        // Runs after the binding so the night look of this layout, keyed by its layout id and the
        // node's prohibit flag, is laid over views already showing this node.
        NewsListNightUtils.setNavigationIdForNight(R.layout.list_item_tip_update, bean.isCustomIsProhibit(), mHolderBinding.getRoot());
    }
}
