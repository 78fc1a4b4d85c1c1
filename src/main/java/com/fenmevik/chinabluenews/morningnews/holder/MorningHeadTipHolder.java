/*
 * Binds a header row of a morning-news list. It picks a red or blue header background from the
 * shared top style and shows the item's title, cut to at most 12 characters.
 */
package com.fenmevik.chinabluenews.morningnews.holder;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.NavigationTopBgManager;
import com.fenmevik.chinabluenews.utils.Utils;
import com.zenbefen.android.chinablue.databinding.MorningHeadTipBinding;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class MorningHeadTipHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean, MorningHeadTipBinding> {

    /**
     * Registers the item click listener and applies grayscale to the whole row when isGray is
     * true. This runs once per holder, not on every bind.
     */
    public MorningHeadTipHolder(ViewGroup parent, int viewType, IBindingItemClickListener<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> listener, boolean isGray) {
        super(parent, viewType);
        setBindingItemClickListener(listener);
        Utils.setGrayModel(mHolderBinding.getRoot(),isGray);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean, final int position) {
        super.onBindViewHolder(contentsBean, position);
        // Only a top style of exactly "1" selects the red background. Any other value, including
        // null, falls back to blue.
        if (TextUtils.equals("1", NavigationTopBgManager.getInstance().getTopStyle())) {
            mHolderBinding.rlHeader.setBackgroundResource(R.drawable.bg_morinig_header_red);
        } else {
            mHolderBinding.rlHeader.setBackgroundResource(R.drawable.bg_morinig_header_blue);
        }
        if (!TextUtils.isEmpty(contentsBean.getTitle())) {
            // Titles longer than 12 characters are cut, so a 15-character title shows its first
            // 12. An empty or null title leaves the header text unchanged.
            if (contentsBean.getTitle().length()>12){
                mHolderBinding.rlHeader.setText(contentsBean.getTitle().substring(0,12));
            }else{
                mHolderBinding.rlHeader.setText(contentsBean.getTitle());
            }

        }
    }
}
