/*
 * List row holder for one content item. The constructor wires the click listener and applies gray
 * mode once. Each bind pushes the item into the data-binding layout and flushes it at once, then
 * passes the layout id, the item's prohibit flag and the row root to NewsListNightUtils.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.view.ViewGroup;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.zenbefen.android.chinablue.databinding.BlueItemContentSingleimgListItemBinding;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

/**
 * A news row with a single picture ("DISPLAYtest"); the layout binds the content, a tap opens it.
 */
public class SingleImgListHolder extends CommonBindViewHolder<ContentsBean, BlueItemContentSingleimgListItemBinding> {

    public SingleImgListHolder(ViewGroup parent, int layoutId, IBindingItemClickListener listener, boolean isGray) {
        super(parent, layoutId);
        setBindingItemClickListener(listener);
        // Gray mode is set only here, so a recycled holder keeps the gray state it was built with.
        Utils.setGrayModel(mHolderBinding.getRoot(), isGray);
    }

    @Override
    public void onBindViewHolder(ContentsBean bean, int position) {
        super.onBindViewHolder(bean, position);
        mHolderBinding.setVariable(4, bean);
        // Flushes the binding now, so a recycled row never shows the previous item's values for a
        // frame.
        mHolderBinding.executePendingBindings();
        NewsListNightUtils.setNavigationIdForNight(R.layout.blue_item_content_singleimg_list_item, bean.isCustomIsProhibit(), mHolderBinding.getRoot());
    }
}
