/*
 * Binds each program search result to item_search_program: a rounded cover with corner radius 3,
 * the program name, and up to two host names.
 */
package com.soldemex.trafficsound.ui.search.adapter;

import android.widget.ImageView;

import cn.com.zenvifen.network.model.response.SearchProgramResponse;
import cn.com.zenvifen.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;

import java.util.List;

/**
 * 节目搜索适配器
 */
public class SearchProgramAdapter extends BaseQuickAdapter<SearchProgramResponse.DataBeanX.DataBean, BaseViewHolder> {

    public SearchProgramAdapter(List<SearchProgramResponse.DataBeanX.DataBean> data) {
        super(R.layout.item_search_program, data);
    }

    @Override
    protected void convert(BaseViewHolder holder,
                           SearchProgramResponse.DataBeanX.DataBean dataBean) {
        ImageView imageView = holder.getView(R.id.iv_playing);
        ImageLoader.loadCenterCropRoundedCorner(imageView, dataBean.getImg(), 3
                ,R.drawable.loading_img_home3);
       //节目名称
        holder.setText(R.id.tv_name, dataBean.getName());
        //主持人名字（最多显示两个主持人）
        if (dataBean.getHostList().size() == 1) {
            holder.setText(R.id.tv_host_name, dataBean.getHostList().get(0));
        } else if (dataBean.getHostList().size() >= 2) {
            holder.setText(R.id.tv_host_name, dataBean.getHostList().get(0) + dataBean.getHostList().get(1));
        } else {
            holder.setText(R.id.tv_host_name, "");
        }
    }
}
