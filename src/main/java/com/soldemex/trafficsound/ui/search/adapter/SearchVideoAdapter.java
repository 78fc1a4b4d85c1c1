/*
 * Binds each video search result to one row of item_search_video in a BaseQuickAdapter list. The
 * title, account name and play count go into text views, and the avatar and cover images are
 * loaded through ImageLoader. The list passed to the constructor is the adapter's backing data.
 */
package com.soldemex.trafficsound.ui.search.adapter;

import android.widget.ImageView;

import cn.com.zenvifen.network.model.response.SearchVideoResponse;
import cn.com.zenvifen.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;

import java.util.List;

public class SearchVideoAdapter extends BaseQuickAdapter<SearchVideoResponse.DataBeanX.DataBean, BaseViewHolder> {
    public SearchVideoAdapter(List<SearchVideoResponse.DataBeanX.DataBean> data) {
        super(R.layout.item_search_video, data);
    }


    /**
     * Runs once for each bound row; setText returns the holder, so the three text calls chain on
     * the same view holder.
     */
    @Override
    protected void convert(BaseViewHolder helper, SearchVideoResponse.DataBeanX.DataBean item) {
        helper.setText(R.id.tv_home_list_title, item.getName())
                .setText(R.id.tv_home_list_name, item.getOfficialNumberName())
                .setText(R.id.tv_home_list_num, item.getShowPlayCount());


        ImageLoader.loadCircleCrop((ImageView) helper.getView(R.id.iv_home_list_pic), item.getHeadUrl());
        ImageLoader.loadCenterCropRoundedCorner((ImageView) helper.getView(R.id.iv_home_list), item.getImg(), 10, R.drawable.loading_img_home3);
    }
}
