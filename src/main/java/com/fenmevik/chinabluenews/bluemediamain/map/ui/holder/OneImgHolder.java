/*
 * Shows the first content of a row's list through numbered binding variables: the content itself,
 * its thumbnail, and up to three cover pictures. A tap reports that content.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;

import java.util.List;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

/**
 * A row of MultiCommonAdapter that shows its single content in a recommend layout (three small
 * pictures or one large picture); a tap opens that content.
 */
public class OneImgHolder extends CommonBindViewHolder<List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean>, ViewDataBinding> {

    public OneImgHolder(ViewGroup parent, int layoutId, IBindingItemClickListener listener) {
        super(parent, layoutId);
        setBindingItemClickListener(listener);
    }

    @Override
    public void onBindViewHolder(List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> list, int position) {
        // Expects at least one content; only the first one is shown, and any others are ignored.
        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean dataBean = list.get(0);
        mHolderBinding.setVariable(4, dataBean);
        mHolderBinding.setVariable(3, dataBean.getThumbnail());
        List<String> coverPic = dataBean.getCoverPic();
        // Fills variables 6, 7 and 8 from the cover list. For example, covers [a, b] give 6=a,
        // 7=b, and 8 an empty string; a null cover list empties all three slots.
        for (int i = 0; i < 3; i++) {
            mHolderBinding.setVariable(6 + i, coverPic != null && coverPic.size() > i ? coverPic.get(i) : "");
        }
        // The click listener is replaced on every bind, so it always reports the current position
        // and content.
        itemView.setOnClickListener(v -> onBindViewClicked(position, dataBean));
    }
}
