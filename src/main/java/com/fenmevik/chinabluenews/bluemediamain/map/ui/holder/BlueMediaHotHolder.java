/*
 * Binds a hot-comment row whose visibility and icon come from the app-wide config rather than the
 * bound item. The item supplies only the night-mode flag.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.BlueItemBluemediaHotBinding;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class BlueMediaHotHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean, BlueItemBluemediaHotBinding> {

    public BlueMediaHotHolder(ViewGroup parent, int layoutId, IBindingItemClickListener presenterIBindingItemClickListener, boolean isBlueMode) {
        super(parent, layoutId);
        setBindingItemClickListener(presenterIBindingItemClickListener);

        Utils.setGrayModel(mHolderBinding.getRoot(), isBlueMode);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean model, int position) {
        if (NewsApplication.getAppConfig() != null && NewsApplication.getAppConfig().getData() != null && NewsApplication.getAppConfig().getData().getHotCommentInfo() != null) {
            // The row is shown only when displayHotComment equals the string "1". Any other value,
            // including null, hides it.
            mHolderBinding.getRoot().setVisibility(TextUtils.equals("1", NewsApplication.getAppConfig().getData().getHotCommentInfo().getDisplayHotComment()) ? View.VISIBLE : View.GONE);

            // Loads the configured icon URL and also passes the default hot-comment icon resource.
            GlideUtil.loadImage(itemView.getContext(), NewsApplication.getAppConfig().getData().getHotCommentInfo().getHotCommentPicUrl(), mHolderBinding.blueItemContentTop2HotCommentIcon, R.mipmap.list_hot_comment_default_icon);
        } else {
            // Missing config, data or hot-comment info hides the whole row.
            mHolderBinding.getRoot().setVisibility(View.GONE);
        }

        // The empty listener still makes the view clickable, so taps are consumed here and do not
        // reach the parent.
        mHolderBinding.blueMediaHot.setOnClickListener(hotLayout -> {});

        // Night-mode styling uses this layout id with the item's prohibit flag.
        NewsListNightUtils.setNavigationIdForNight(R.layout.blue_item_bluemedia_hot, model.isCustomIsProhibit(), mHolderBinding.getRoot());
    }
}
