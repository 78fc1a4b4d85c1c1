/*
 * Fills a fixed row layout with a content entry's title and a circular cover thumbnail loaded
 * through GlideUtil.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.loadimage.image.GlideUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

public class FmAudioImLiveTopAdapter extends BaseQuickAdapter<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean, BaseViewHolder> {
    public FmAudioImLiveTopAdapter(List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> data) {
        super(R.layout.item_fm_audio_im_live_top, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item) {
        // The title view id is taken from butterknife.R, while the cover id comes from the app's R
        // class; both ids need to exist in item_fm_audio_im_live_top.
        helper.setText(butterknife.R.id.title, item.getTitle());
        ImageView imageView = helper.getView(R.id.cover);
        // mContext is the base adapter's context field.
        GlideUtil.loadCircleImage(mContext, item.getThumbnail(), imageView);
    }
}
