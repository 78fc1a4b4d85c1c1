/*
 * Binds each live search result to item_search_live: title, official account name, play count, a
 * circular host avatar and a rounded cover with corner radius 10.
 */
package com.soldemex.trafficsound.ui.search.adapter;

import android.widget.ImageView;

import cn.com.zenvifen.network.model.response.SearchLiveResponse;
import cn.com.zenvifen.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;

import java.util.List;

public class SearchLiveAdapter extends BaseQuickAdapter<SearchLiveResponse.DataBeanX.DataBean, BaseViewHolder> {

    public SearchLiveAdapter(List<SearchLiveResponse.DataBeanX.DataBean> data) {
        super(R.layout.item_search_live, data);
        // Taps on tv_isLike are reported through the adapter's child-click listener instead of the
        // item click.
        addChildClickViewIds(R.id.tv_isLike);
    }

    @Override
    protected void convert(BaseViewHolder holder,
                           SearchLiveResponse.DataBeanX.DataBean dataBean) {
        // setText returns the holder, so the three text bindings can be chained.
        holder.setText(R.id.tv_home_list_title, dataBean.getName())
                .setText(R.id.tv_home_list_name, dataBean.getOfficialNumberName())
                .setText(R.id.tv_home_list_num, dataBean.getShowPlayCount());

        ImageLoader.loadCircleCrop((ImageView) holder.getView(R.id.iv_home_list_pic), dataBean.getHeadUrl());

        ImageLoader.loadCenterCropRoundedCorner(holder.getView(R.id.iv_home_list),
                dataBean.getImg(), 10, R.drawable.loading_img_home3);
    }
}
