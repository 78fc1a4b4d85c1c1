/*
 * Big-picture variant of the column list row. It applies gray mode to the row once, when the
 * holder is created. On each bind it runs the common field binding, hands the bean to the
 * data-binding layout and applies the night display setting for the justcolumn_big_pic layout.
 */
package com.fenmevik.chinabluenews.justcolumnnewslist.holder;

import android.view.ViewGroup;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.utils.Utils;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class JustColumnBigPicHolder extends CommonJustColumnHolder {

    /**
     * isGray is applied only here, so a row keeps its gray state for its whole life, even when it
     * is recycled for other items.
     */
    public JustColumnBigPicHolder(ViewGroup parent, int layoutId, IBindingItemClickListener clickListener, boolean isGray) {
        super(parent, layoutId, clickListener);
        Utils.setGrayModel(mHolderBinding.getRoot(),isGray);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bindBean, int adapterPosition) {
        super.onBindViewHolder(bindBean, adapterPosition);
        // 4 is the generated binding variable id of the bean
        mHolderBinding.setVariable(4, bindBean);
        NewsListNightUtils.setNavigationIdForNightDisplayType( R.layout.justcolumn_big_pic , bindBean.isCustomIsProhibit() , mHolderBinding.getRoot());
    }

}
