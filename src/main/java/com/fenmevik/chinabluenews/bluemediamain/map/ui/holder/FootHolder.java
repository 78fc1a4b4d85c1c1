/*
 * Binds the footer row of a subject section. The constructor applies gray mode once, and each bind
 * only applies night styling to the root, based on the node's prohibit flag.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.view.ViewGroup;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.zenbefen.android.chinablue.databinding.ItemSubjectFootBinding;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;

/**
 * 描述：专题底部
 */
public class FootHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean, ItemSubjectFootBinding> {

    public FootHolder(ViewGroup root, int layoutId,boolean isGrayViewModel) {
        super(root, layoutId);
        Utils.setGrayModel(mHolderBinding.getRoot(),isGrayViewModel);

    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean itemData, int position) {
        // No node fields are bound into the view here; the layout id tells the night helper which
        // layout it is styling.
        NewsListNightUtils.setNavigationIdForNight(R.layout.item_subject_foot,itemData.isCustomIsProhibit(), mHolderBinding.getRoot());
    }
}
