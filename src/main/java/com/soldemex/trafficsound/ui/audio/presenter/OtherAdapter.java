/*
 * Binds each voice package entry from VoicePackageListResponse into an item_accompany row, showing
 * its name, show count, intro, an episode label and a list picture.
 */
package com.soldemex.trafficsound.ui.audio.presenter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.com.zenvifen.network.model.response.VoicePackageListResponse;
import cn.com.zenvifen.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;

import java.util.List;

public class OtherAdapter extends BaseQuickAdapter<VoicePackageListResponse.DataBeanX.DataBean, BaseViewHolder> {
    public OtherAdapter(List<VoicePackageListResponse.DataBeanX.DataBean> dataList) {
        super(R.layout.item_accompany, dataList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VoicePackageListResponse.DataBeanX.DataBean item) {
        // The episode label is collectCount followed by 集, so a collect count of 12 shows 12集.
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_showCount, item.getShowCount())
                .setText(R.id.tv_intro, item.getIntro())
                .setText(R.id.tv_showEpisode, item.getCollectCount() + "集");
        ImageView view = holder.getView(R.id.iv_listPic);

        // Loads listPic into iv_listPic through ImageLoader's center-crop rounded-corner call,
        // with 5 as the corner argument and loading_img_news as the drawable argument.
        ImageLoader.loadCenterCropRoundedCorner(view, item.getListPic(), 5, R.drawable.loading_img_news);
        holder.setText(R.id.tv_showEpisode, item.getCollectCount() + "集");
    }
}
