/*
 * Binds one recommended video content to its layout through data binding variables. It computes
 * three display flags from the bean: short source, tag present and time present. When a click
 * listener was given, it also wires taps on the recover area and on the title back to that
 * listener.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.utils.LengthUtils;
import com.zenbefen.android.chinablue.databinding.BlueItemContentRecommendVideoBinding;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class MoreVideoHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean, BlueItemContentRecommendVideoBinding> {

    /**
     * Without a listener, no click handlers are set on bind.
     */
    public MoreVideoHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    public MoreVideoHolder(ViewGroup parent, int layoutId, IBindingItemClickListener mIBindingItemClickListener) {
        super(parent, layoutId);
        setBindingItemClickListener(mIBindingItemClickListener);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean, final int position) {


        // binding variable ids: 4 data, 16 isShortSource, 17 isTag, 18 isTime
        mHolderBinding.setVariable(4, bean);
        // The short-source flag comes from LengthUtils applied to the bean's source text.
        boolean isShortSource = LengthUtils.getShortSourceVisibile(bean.getSource());
        mHolderBinding.setVariable(16, isShortSource);
        // The tag flag is true only when the first tag exists and its text is non-empty; later
        // tags are not checked.
        boolean isTag = false;
        if (bean.getNewsTags() != null && bean.getNewsTags()
                .size() > 0) {
            isTag = !TextUtils.isEmpty(bean.getNewsTags()
                    .get(0)
                    .getTag());
        }
        mHolderBinding.setVariable(17, isTag);
        boolean isTime = !TextUtils.isEmpty(bean.getListShowTime());
        mHolderBinding.setVariable(18, isTime);

        if (mIBindingItemClickListener != null) {

            FrameLayout playVideo = mHolderBinding.getRoot()
                    .findViewById(R.id.blue_adapter_play_video);
            RelativeLayout rlVideoRecover = (RelativeLayout) mHolderBinding.getRoot()
                    .findViewById(R.id.blue_adapter_player_recover);
            // A tap on the recover area hands the listener the play container and the recover
            // layout along with the position and bean.
            rlVideoRecover.setOnClickListener(v -> mIBindingItemClickListener.onItemClicked(position, bean, playVideo, rlVideoRecover));
            // A tap on the title passes only the position and the bean.
            mHolderBinding.tvItemTitle.setOnClickListener(v -> mIBindingItemClickListener.onItemClicked(position, bean));
        }
    }
}
