/*
 * Binds a list row whose picture sits in a scrollable container. It loads the first content's
 * thumbnail with Glide, resets the container's scroll, and wires a tap to report that content.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.view.ViewGroup;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.ItemAdvertisementPicScrollBinding;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

/**
 * A tall advertisement picture (look type "35") seen through a window; BlueNewsListController
 * scrolls the window over the picture as the row moves through the list. A tap opens the content.
 */
public class AdvertisementPicScrollHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean, ItemAdvertisementPicScrollBinding> {

    public AdvertisementPicScrollHolder(ViewGroup parent, int layoutId, IBindingItemClickListener listener) {
        super(parent, layoutId);
        setBindingItemClickListener(listener);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean bean, int position) {
        // With no contents, nothing is bound or wired for this row.
        if (bean.getContents() == null || bean.getContents().isEmpty()) {
            return;
        }
        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean content = bean.getContents().get(0);
        GlideUtil.loadImage(itemView.getContext(), content.getThumbnail(), mHolderBinding.itemAdvertisementPicScrollImg);
        // A recycled row keeps its old scroll offset, so the window is put back to the top before
        // the row shows again.
        mHolderBinding.itemAdvertisementPicScroller.scrollTo(0, 0);
        // The click reports the position captured at bind time together with the first content,
        // not the whole node.
        itemView.setOnClickListener(v -> onBindViewClicked(position, content));
    }
}
