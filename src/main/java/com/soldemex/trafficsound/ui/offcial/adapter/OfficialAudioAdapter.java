/*
 * Renders each item of the official list as an audio row. The row shows the name, play count,
 * intro, an episode count with a text suffix, and a rounded cover image that uses a placeholder
 * drawable while it loads.
 */
package com.soldemex.trafficsound.ui.offcial.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.com.zenvifen.network.model.response.OfficialVideoListResponse;
import cn.com.zenvifen.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;

import java.util.List;

public class OfficialAudioAdapter extends BaseQuickAdapter<OfficialVideoListResponse.DataBeanX.DataBean, BaseViewHolder> {
    public OfficialAudioAdapter(List<OfficialVideoListResponse.DataBeanX.DataBean> data) {
        super(R.layout.item_official_audio, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, OfficialVideoListResponse.DataBeanX.DataBean item) {
        baseViewHolder.setText(R.id.tv_name, item.getName());
        baseViewHolder.setText(R.id.tv_showCount, item.getShowPlayCount());
        baseViewHolder.setText(R.id.tv_intro, item.getIntro());
        // The episode label is the collect count plus a suffix, for example 12 becomes "12集".
        baseViewHolder.setText(R.id.tv_showEpisode, item.getCollectCount() + "集");
        // The cover is center-cropped with rounded corners, and the placeholder drawable is shown
        // until the image loads.
        ImageLoader.loadCenterCropRoundedCorner((ImageView) baseViewHolder.getView(R.id.iv_listPic), item.getImg(), 5, R.drawable.loading_image_home2);
        baseViewHolder.setText(R.id.tv_showEpisode, item.getCollectCount() + "集");
    }
}
