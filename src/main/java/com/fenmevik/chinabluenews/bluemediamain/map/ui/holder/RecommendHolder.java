/*
 * Binds a node to the recommend layout through binding variable 4, with the gray model applied
 * once at construction. A holder told it needs no head marks each node it binds so its header is
 * hidden.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.view.ViewGroup;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.utils.Utils;
import com.zenbefen.android.chinablue.databinding.BlueItemContentRecommendBinding;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

/**
 * The hot-list module of a blue-media page (view type "102"); the layout binds the node. Without
 * a head (setNeedHead(false)) the node's header is not shown.
 */
public class RecommendHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean, BlueItemContentRecommendBinding> {

    /**
     * Defaults to showing the header. setNeedHead must be called before a bind for that bind to
     * honour it.
     */
    private boolean mNeedHead = true;

    public RecommendHolder(ViewGroup parent, int layoutId, IBindingItemClickListener listener, boolean isGray) {
        super(parent, layoutId);
        setBindingItemClickListener(listener);
        Utils.setGrayModel(mHolderBinding.getRoot(), isGray);
    }

    public void setNeedHead(boolean needHead) {
        mNeedHead = needHead;
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean bean, int position) {
        // This changes the node itself: once set to "0" it stays so, because nothing here sets it
        // back when the head is needed again.
        if (!mNeedHead) {
            bean.setShowHeader("0");
        }
        mHolderBinding.setVariable(4, bean);
        // Flushed at once, so the header flag and data are applied before the row is measured.
        mHolderBinding.executePendingBindings();
    }
}
