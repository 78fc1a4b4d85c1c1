/*
 * Fills each row of item_attention_anchor with one official account: a circle-cropped avatar,
 * name, introduction and a follow button. The button's visibility, text, background and text
 * colour all depend on the item. Taps on the button are not handled here; they go to the
 * child-click listener the host attaches to this adapter.
 */
package com.soldemex.trafficsound.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.response.OfficialFocusListResponse;
import cn.com.zenvifen.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;

/**
 * 官号
 */
public class AttentionAnchorAdapter extends BaseQuickAdapter<OfficialFocusListResponse.DataBeanX.DataBean, BaseViewHolder> {

    public AttentionAnchorAdapter() {
        super(R.layout.item_attention_anchor);
        // Registering the attention id makes taps on the button reach the host's child-click
        // listener, with the row position.
        addChildClickViewIds(R.id.attention);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OfficialFocusListResponse.DataBeanX.DataBean item) {
        ImageView mIvAvatar = helper.getView(R.id.iv);
        TextView mTvAttention = helper.getView(R.id.attention);

        // The button is hidden on the row whose id equals the current user's official id. Both
        // branches set visibility because a recycled view keeps whatever the previous row left.
        if (AppUserInfoManager.getInstance().getIsOfficialId() != item.getId()) {
            mTvAttention.setVisibility(View.VISIBLE);
        } else {
            mTvAttention.setVisibility(View.GONE);
        }

        ImageLoader.loadCircleCrop(mIvAvatar, item.getHeadUrl());
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_introduction, item.getIntro());

        TextView textView = helper.getView(R.id.attention);

        // An isFocus of 0 shows "+关注" on the pressed-radius background with white text. Any other
        // value shows "已关注" on the followed background with dark text.
        if (item.getIsFocus() == 0) {
            helper.setText(R.id.attention, "+关注");
            helper.getView(R.id.attention).setBackgroundResource(R.drawable.btn_pressed_radius);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            helper.setText(R.id.attention, "已关注");
            helper.getView(R.id.attention).setBackgroundResource(R.drawable.followed);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_222222));
        }
    }

}
