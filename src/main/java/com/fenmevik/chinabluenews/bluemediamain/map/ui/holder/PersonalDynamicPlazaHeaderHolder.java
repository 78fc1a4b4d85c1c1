/*
 * Binds one channel node as a section header in the personal dynamic plaza list. It shows either a
 * background image or the node's name, shows or hides a divider, attaches the shared more-click
 * handler, and applies night styling to the header layout.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.view.View;
import android.view.ViewGroup;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.BlueItemPersonalDynamicPlazaHeaderBinding;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class PersonalDynamicPlazaHeaderHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean,BlueItemPersonalDynamicPlazaHeaderBinding>{

    public PersonalDynamicPlazaHeaderHolder(ViewGroup viewGroup, int viewResId, IBindingItemClickListener iBindingItemClickListener, boolean grayModel) {
        super(viewGroup, viewResId);
        setBindingItemClickListener(iBindingItemClickListener);
        // Gray mode is applied once when the holder is created, not on every bind.
        Utils.setGrayModel(mHolderBinding.getRoot(), grayModel);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean bean, int position) {
        mHolderBinding.setVariable(4, bean);
        // Every header shares the same more-click handler instance.
        mHolderBinding.setGetMore(MoreClickHandler.getInstance());

        // A non-empty secondary background replaces the name text with a loaded image. With no
        // background, the image is hidden and the name is shown.
        if (StringUtil.isNotEmpty(bean.getSecondaryBackground())) {
            mHolderBinding.img.setVisibility(View.VISIBLE);
            mHolderBinding.personalDynamicHeadName.setVisibility(View.GONE);
            GlideUtil.loadImage(mHolderBinding.getRoot().getContext(), bean.getSecondaryBackground(), mHolderBinding.img);
        } else {
            mHolderBinding.img.setVisibility(View.GONE);
            mHolderBinding.personalDynamicHeadName.setVisibility(View.VISIBLE);

            mHolderBinding.personalDynamicHeadName.setText(bean.getName());
        }

        // The divider is shown for the last item or for look type "10". getLookType must not
        // return null, since equals is called on it.
        if ( bean.isLastItem()||bean.getLookType().equals("10")) {
            mHolderBinding.getRoot().findViewById(R.id.lineId).setVisibility(View.VISIBLE);
        }else{

            mHolderBinding.getRoot().findViewById(R.id.lineId).setVisibility(View.GONE);
        }

        // Night styling is applied using the header layout id and the node's prohibit flag.
        NewsListNightUtils.setNavigationIdForNight(R.layout.blue_item_personal_dynamic_plaza_header, bean.isCustomIsProhibit(), mHolderBinding.getRoot());

    }
}
