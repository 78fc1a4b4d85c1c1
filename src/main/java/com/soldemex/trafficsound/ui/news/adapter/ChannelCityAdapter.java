/*
 * Fills each cell of the city grid with one CityColumnResponse item's name.
 */
package com.soldemex.trafficsound.ui.news.adapter;

import cn.com.zenvifen.network.model.response.CityColumnResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;

import java.util.List;

/**
 * The grid of cities to pick from: one name per cell.
 */
public class ChannelCityAdapter extends BaseQuickAdapter<CityColumnResponse.DataBean, BaseViewHolder> {

    public ChannelCityAdapter(List<CityColumnResponse.DataBean> list) {
        // Each cell is inflated from item_channel_city; the list passed in becomes the adapter's
        // data.
        super(R.layout.item_channel_city, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityColumnResponse.DataBean item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
