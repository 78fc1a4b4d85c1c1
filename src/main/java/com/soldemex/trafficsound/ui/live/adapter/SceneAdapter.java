/*
 * Binds live-list entries to item_live_list rows showing the account name, broadcast title, view
 * count, circular avatar, rounded cover and a follow button, and hides the video-time view. Taps
 * on the follow button, avatar, name and share icon go to the adapter's child-click listener.
 * Whether the status overlay shows depends on the entry's status, checked in two steps.
 */
package com.soldemex.trafficsound.ui.live.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.zenvifen.network.model.response.LiveListResponse;
import cn.com.zenvifen.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;

import java.util.List;

public class SceneAdapter extends BaseQuickAdapter<LiveListResponse.DataBeanX.DataBean, BaseViewHolder> {
    public SceneAdapter(List<LiveListResponse.DataBeanX.DataBean> data) {
        super(R.layout.item_live_list, data);
        addChildClickViewIds(R.id.tv_isLike, R.id.iv_home_list_pic, R.id.tv_home_list_name, R.id.iv_home_list_share);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListResponse.DataBeanX.DataBean item) {
        helper.setText(R.id.tv_home_list_name, item.getOfficialNumberName())
                .setText(R.id.tv_home_list_title, item.getBroadcastTitle())
                .setText(R.id.tv_home_list_num, String.valueOf(item.getDisplayTimes()));
        helper.getView(R.id.tv_video_time).setVisibility(View.GONE);
        RelativeLayout rl_following = helper.getView(R.id.rl_following);
        // The overlay is first set from status alone: visible for 2, gone for everything else. The
        // later check shows it again for status 3, so status 2 and 3 rows end visible and all
        // others stay hidden.
        if (item.getStatus() == 2) {
            rl_following.setVisibility(View.VISIBLE);
        } else {
            rl_following.setVisibility(View.GONE);
        }

        ImageView iv_img_pic = helper.getView(R.id.iv_home_list_pic);
        ImageLoader.loadCircleCrop(iv_img_pic, item.getHeadUrl());

        ImageView iv_img = helper.getView(R.id.iv_home_list);
        // Cover corners use radius 10, with loading_img_home3 as the placeholder.
        ImageLoader.loadCenterCropRoundedCorner(iv_img, item.getCoverImage(), 10, R.drawable.loading_img_home3);
        TextView tv_isLike = helper.getView(R.id.tv_isLike);
        // null and "0" both mean not followed. Any other value besides "1" changes nothing, so the
        // recycled view's earlier styling stays.
        if (item.getIsFocus() == null || TextUtils.equals(item.getIsFocus(), "0")) {
            //未关注：蓝色样式，显示关注文字
            tv_isLike.setText("+ 关注");
            tv_isLike.setBackgroundResource(R.drawable.shape_information_blue);
            tv_isLike.setTextColor(getContext().getResources().getColor(R.color.color_4E76F4));
        } else if (TextUtils.equals(item.getIsFocus(), "1")) {
            //已关注：灰色样式，显示已关注文字
            tv_isLike.setText("已关注");
            tv_isLike.setBackgroundResource(R.drawable.shape_information_gray);
            tv_isLike.setTextColor(getContext().getResources().getColor(R.color.color_999999));
        }
        TextView tv_state = helper.getView(R.id.tv_state);

        // tv_state is only written for status 2 and 3. For any other status it keeps its old text,
        // but the overlay was already hidden above.
        if (item.getStatus() == 2) {
            rl_following.setVisibility(View.VISIBLE);
            tv_state.setText("正在关注");
        } else if (item.getStatus() == 3) {
            rl_following.setVisibility(View.VISIBLE);
            tv_state.setText("精彩回看");
        }

    }
}
