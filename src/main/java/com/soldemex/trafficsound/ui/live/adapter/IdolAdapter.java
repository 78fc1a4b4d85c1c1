/*
 * Binds live-list entries to item_idol_list cards showing a rounded cover, account name, broadcast
 * title, circular avatar, a status overlay and a follow button. Taps on the follow button, avatar
 * and name go to the adapter's child-click listener. The constructor takes no list, so rows appear
 * only after data is given to the adapter later.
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

public class IdolAdapter extends BaseQuickAdapter<LiveListResponse.DataBeanX.DataBean, BaseViewHolder> {
    public IdolAdapter() {
        super(R.layout.item_idol_list);
        addChildClickViewIds(R.id.tv_isLike,R.id.iv_photo,R.id.tv_name);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListResponse.DataBeanX.DataBean item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        // 5 is the corner radius and loading_img_idol is the placeholder drawable shown until the
        // cover loads.
        ImageLoader.loadCenterCropRoundedCorner(iv_img, item.getCoverImage(), 5, R.drawable.loading_img_idol);

        helper.setText(R.id.tv_name, item.getOfficialNumberName())
                .setText(R.id.tv_title, item.getBroadcastTitle());

        ImageView iv_photo = helper.getView(R.id.iv_photo);
        ImageLoader.loadCircleCrop(iv_photo, item.getHeadUrl());
        TextView tv_Like = helper.getView(R.id.tv_isLike);
        RelativeLayout rl_following = helper.getView(R.id.rl_following);
        TextView tv_state = helper.getView(R.id.tv_state);

        // Status 2 and 3 both show the overlay with different labels; other statuses hide the
        // overlay.
        if (item.getStatus() == 2) {
            rl_following.setVisibility(View.VISIBLE);
            tv_state.setText("正在关注");
        } else if (item.getStatus() == 3) {
            rl_following.setVisibility(View.VISIBLE);
            tv_state.setText("精彩回看");
        } else {
            rl_following.setVisibility(View.GONE);
        }
        // isFocus is a String here, and null is treated the same as "0" (not followed). A value
        // other than null, "0" or "1" matches neither branch, so the button keeps the text and
        // colours the recycled view last had.
        if (item.getIsFocus() == null || TextUtils.equals(item.getIsFocus(), "0")) {
            //未关注：蓝色样式，显示关注文字
            tv_Like.setText("+ 关注");
            tv_Like.setBackgroundResource(R.drawable.shape_information_blue);
            tv_Like.setTextColor(getContext().getResources().getColor(R.color.color_4E76F4));
        } else if (TextUtils.equals(item.getIsFocus(), "1")) {
            //已关注：灰色样式，显示已关注文字
            tv_Like.setText("已关注");
            tv_Like.setBackgroundResource(R.drawable.shape_information_gray);
            tv_Like.setTextColor(getContext().getResources().getColor(R.color.color_999999));
        }
    }
}
