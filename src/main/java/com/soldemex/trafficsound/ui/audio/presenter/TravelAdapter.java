/*
 * Renders each TravelModelResponse as an item_travel tile whose only content is a background
 * drawable.
 */
package com.soldemex.trafficsound.ui.audio.presenter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.com.zenvifen.network.model.response.TravelModelResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;

import java.util.List;

public class TravelAdapter extends BaseQuickAdapter<TravelModelResponse, BaseViewHolder> {

    public TravelAdapter(List<TravelModelResponse> dataList) {
        super(R.layout.item_travel, dataList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TravelModelResponse item) {
        ImageView view = helper.getView(R.id.iv_type);
        // The drawable id comes from the item, where TravelFragment sets it; an id of 0 leaves the
        // tile with no background.
        view.setBackgroundResource(item.getBackrgound());
    }
}
