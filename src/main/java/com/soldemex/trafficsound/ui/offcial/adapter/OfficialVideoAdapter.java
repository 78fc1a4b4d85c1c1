/*
 * Renders each official video as a row with its title, account name, play count, duration, a
 * circular account avatar and a rounded cover. The follow icon is registered for child clicks,
 * which OfficialVideoFragment handles.
 */
package com.soldemex.trafficsound.ui.offcial.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.com.zenvifen.network.model.response.OfficialVideoListResponse;
import cn.com.zenvifen.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;

import java.util.List;

public class OfficialVideoAdapter extends BaseQuickAdapter<OfficialVideoListResponse.DataBeanX.DataBean, BaseViewHolder> {
    public OfficialVideoAdapter(List<OfficialVideoListResponse.DataBeanX.DataBean> data) {
        super(R.layout.item_official_video, data);
        addChildClickViewIds(R.id.tv_isLike);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, OfficialVideoListResponse.DataBeanX.DataBean item) {
        // setText returns the holder, so the four labels are set in one chain.
        baseViewHolder.setText(R.id.tv_home_list_title, item.getName()).
                setText(R.id.tv_home_list_name, item.getOfficialNumberName()).
                setText(R.id.tv_home_list_num, item.getShowPlayCount()).
                setText(R.id.tv_video_time, item.getLength());

        // The duration label is hidden when the length is empty or null. Both branches set
        // visibility because rows are recycled.
        if (TextUtils.isEmpty(item.getLength())) {
            baseViewHolder.getView(R.id.tv_video_time).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.tv_video_time).setVisibility(View.VISIBLE);
        }

        // The avatar is cropped to a circle, while the cover is center-cropped with rounded
        // corners and shows a placeholder drawable until it loads.
        ImageLoader.loadCircleCrop((ImageView) baseViewHolder.getView(R.id.iv_home_list_pic), item.getHeadUrl());
        ImageLoader.loadCenterCropRoundedCorner((ImageView) baseViewHolder.getView(R.id.iv_home_list), item.getImg(), 10, R.drawable.loading_img_home3);
    }
}
