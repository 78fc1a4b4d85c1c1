/*
 * Binds one short-video content to its card layout and forwards taps to the item listener. The
 * gray model is applied once when the holder is created, and the night look is applied on every
 * bind.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.view.ViewGroup;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.zenbefen.android.chinablue.databinding.BlueItemShortVideoBinding;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

/**
 * Short-video card of the older two-column layout ("SHORT_VIDEO..." view types); the layout binds
 * the content, a tap opens the player through the list's item listener.
 */
public class ShortVideoBindingHolder extends CommonBindViewHolder<ContentsBean, BlueItemShortVideoBinding> {

    public ShortVideoBindingHolder(ViewGroup parent, int layoutResId, IBindingItemClickListener bindingItemClickListener, boolean grayModel) {
        super(parent, layoutResId);
        setBindingItemClickListener(bindingItemClickListener);
        // Gray mode is set only here, so a recycled holder keeps the gray state of the list that
        // created it.
        Utils.setGrayModel(mHolderBinding.getRoot(), grayModel);
    }

    @Override
    public void onBindViewHolder(ContentsBean bean, int pos) {
        // The base bind runs first; the content then goes to binding variable 4 and is flushed
        // synchronously.
        super.onBindViewHolder(bean, pos);
        mHolderBinding.setVariable(4, bean);
        mHolderBinding.executePendingBindings();
        // Runs last so the night look, keyed by this layout and the content's prohibit flag,
        // styles the freshly bound views.
        NewsListNightUtils.setNavigationIdForNight(R.layout.blue_item_short_video, bean.isCustomIsProhibit(), mHolderBinding.getRoot());
    }
}
