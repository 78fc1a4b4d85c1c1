/*
 * Binds a column node to the head layout together with the shared MoreClickHandler instance, which
 * the layout uses for its "more" action. Gray mode is set once at construction, and the night look
 * is applied on each bind.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.view.ViewGroup;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.zenbefen.android.chinablue.databinding.BlueItemContentHeadBinding;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

/**
 * Header row of a column module (look type "999"): the module name, its icon and the "more" entry,
 * which MoreClickHandler opens.
 */
public class MoreHeardHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean, BlueItemContentHeadBinding> {

    public MoreHeardHolder(ViewGroup parent, int layoutId, IBindingItemClickListener listener, boolean isGray) {
        super(parent, layoutId);
        setBindingItemClickListener(listener);
        Utils.setGrayModel(mHolderBinding.getRoot(), isGray);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean bean, int position) {
        mHolderBinding.setData(bean);
        mHolderBinding.setMore(MoreClickHandler.getInstance());
        // Both variables are flushed together before the night look runs, so it styles views that
        // already show this node.
        mHolderBinding.executePendingBindings();
        // Keyed by the head layout id and the node's prohibit flag, as in the other holders of
        // this list.
        NewsListNightUtils.setNavigationIdForNight(R.layout.blue_item_content_head, bean.isCustomIsProhibit(), mHolderBinding.getRoot());
    }
}
