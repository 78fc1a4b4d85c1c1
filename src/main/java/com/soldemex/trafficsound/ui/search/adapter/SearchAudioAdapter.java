/*
 * Binds each audio search result to item_search_audio: name, play count text, intro, episode count
 * and a rounded, center-cropped cover image.
 */
package com.soldemex.trafficsound.ui.search.adapter;

import android.widget.ImageView;

import cn.com.zenvifen.network.model.response.SearchAudioResponse;
import cn.com.zenvifen.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;

import java.util.List;

public class SearchAudioAdapter extends BaseQuickAdapter<SearchAudioResponse.DataBeanX.DataBean, BaseViewHolder> {

    public SearchAudioAdapter(List<SearchAudioResponse.DataBeanX.DataBean> data) {
        super(R.layout.item_search_audio, data);
    }

    @Override
    protected void convert(BaseViewHolder holder,
                           SearchAudioResponse.DataBeanX.DataBean dataBean) {
        holder.setText(R.id.tv_name, dataBean.getName());
        holder.setText(R.id.tv_showCount, dataBean.getShowPlayCount());
        holder.setText(R.id.tv_intro, dataBean.getIntro());
        // Adds the 集 suffix to the period count, so 12 becomes 12集.
        holder.setText(R.id.tv_showEpisode, dataBean.getPeriodCount() + "集");
        ImageView imageView = holder.getView(R.id.iv_listPic);
        // The cover is center-cropped with a corner radius of 5.
        ImageLoader.loadCenterCropRoundedCorner(imageView, dataBean.getImg(), 5, R.drawable.loading_img_news);
    }
}
