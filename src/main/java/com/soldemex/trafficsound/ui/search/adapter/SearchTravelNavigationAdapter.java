/*
 * Shows navigation search results from SearchResultBean in the same item_travel_search row used
 * for road-condition results.
 */
package com.soldemex.trafficsound.ui.search.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.search.SearchResultBean;

import java.util.List;

/**
 * 导航搜索的适配器
 */
public class SearchTravelNavigationAdapter extends BaseQuickAdapter<SearchResultBean, BaseViewHolder> {


    public SearchTravelNavigationAdapter(List<SearchResultBean> data) {
        super(R.layout.item_travel_search, data);
    }

    @Override
    protected void convert(BaseViewHolder holder,
                           SearchResultBean dataBean) {

        // Name, address and distance are shown as the bean holds them, with no formatting here;
        // setText returns the holder, so the calls chain.
        holder.setText(R.id.tv_name, dataBean.getName())
                .setText(R.id.tv_detail_address, dataBean.getDetailAddress())
                .setText(R.id.tv_distance, dataBean.getDistance());
    }
}
