/*
 * Shows each interest option as a tile with a rounded, center-cropped cover image and a title. A
 * like mark appears only on selected options. Taps on the tile background go to the host's
 * child-click listener.
 */
package com.soldemex.trafficsound.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.com.zenvifen.network.model.response.PreferListResponse;
import cn.com.zenvifen.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;

import java.util.List;

/**
 * 修改兴趣
 */
public class InterestChangesAdapter extends BaseQuickAdapter<PreferListResponse.DataBean, BaseViewHolder> {

    public InterestChangesAdapter(List<PreferListResponse.DataBean> data) {
        super(R.layout.item_interest, data);
        // Only rl_background is registered, so a tap anywhere else on the tile does not reach the
        // child-click listener.
        addChildClickViewIds(R.id.rl_background);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PreferListResponse.DataBean item) {
        ImageLoader.loadCenterCropRoundedCorner((ImageView) helper.getView(R.id.iv_background), item.getPreferImg(), 3, R.drawable.loading_img_news);
        helper.setText(R.id.tv_title, item.getPreferName());
        // GONE is set for unselected items rather than left alone, so a recycled tile never keeps
        // the previous item's mark.
        helper.getView(R.id.iv_like).setVisibility(item.getSelected() ? View.VISIBLE : View.GONE);
    }

}
