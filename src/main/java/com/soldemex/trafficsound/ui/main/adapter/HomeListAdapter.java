/*
 * Fills each row of a home video list from one feed item: title, account name, video count,
 * publish time, avatar, cover image, an optional duration label and a follow button. The
 * constructor registers four child views for clicks, so taps on them go to whatever item-child
 * click listener the owner sets.
 */
package com.soldemex.trafficsound.ui.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.zenvifen.network.model.response.HomeVideoResponse;
import cn.com.zenvifen.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;

public class HomeListAdapter extends BaseQuickAdapter<HomeVideoResponse.DataBeanX.DataBean, BaseViewHolder> {
    public HomeListAdapter() {
        super(R.layout.item_live_list);
        addChildClickViewIds(R.id.tv_isLike,R.id.iv_home_list_pic,R.id.tv_home_list_name
                ,R.id.iv_home_list_share);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeVideoResponse.DataBeanX.DataBean item) {
        helper.setText(R.id.tv_home_list_title,item.getTitle())
                .setText(R.id.tv_home_list_name,item.getOfficialNumberName())
                .setText(R.id.tv_home_list_num,item.getVideoCount())
                .setText(R.id.tv_publish_time,item.getPublishDateFriendly());
        TextView tvVideoTime=helper.getView(R.id.tv_video_time);
        // The duration label shows only when the length text is neither null nor empty; otherwise
        // it is hidden with GONE so it takes no space.
        if(item.getVideoLength()!=null&&!item.getVideoLength().isEmpty()){
            tvVideoTime.setVisibility(View.VISIBLE);
            tvVideoTime.setText(item.getVideoLength());
        }else {
            tvVideoTime.setVisibility(View.GONE);
        }
        ImageLoader.loadCircleCrop(helper.getView(R.id.iv_home_list_pic),item.getHeadUrl());
        // The cover is drawn with corner radius 10 and the given drawable as its image resource.
        ImageLoader.loadCenterCropRoundedCorner(helper.getView(R.id.iv_home_list),item.getCoverImg(),
                10,R.drawable.loading_img_home3);
        TextView tvLike=helper.getView(R.id.tv_isLike);
        // "0" shows the blue follow style and "1" the gray followed style. Any other value changes
        // nothing, so a recycled row keeps the text and colours from its previous binding.
        if(TextUtils.equals(item.getIsFocus(),"0")){
            tvLike.setText("+ 关注");
            tvLike.setBackgroundResource(R.drawable.shape_information_blue);
            tvLike.setTextColor(getContext().getResources().getColor(R.color.color_4E76F4));
        }else if(TextUtils.equals(item.getIsFocus(),"1")){
            tvLike.setText("已关注");
            tvLike.setBackgroundResource(R.drawable.shape_information_gray);
            tvLike.setTextColor(getContext().getResources().getColor(R.color.color_999999));
        }
    }
}
