/*
 * Binds each official-account entry to an item_anchor row showing the avatar, name, introduction,
 * a badge image and a follow button. The follow button is registered for child clicks, so the
 * hosting screen gets those taps and can rebind the row to switch between the followed and
 * not-followed styles.
 */
package com.soldemex.trafficsound.ui.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.response.OfficialNumberListResponse;
import cn.com.zenvifen.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;

import java.util.List;

public class AnchorAdapter extends BaseQuickAdapter<OfficialNumberListResponse.DataBeanX.DataBean, BaseViewHolder> {
    public AnchorAdapter(List<OfficialNumberListResponse.DataBeanX.DataBean> data) {
        super(R.layout.item_anchor, data);
        // Without this registration, taps on the follow button are not passed to the adapter's
        // child-click listener.
        addChildClickViewIds(R.id.attention);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficialNumberListResponse.DataBeanX.DataBean item) {
        ImageView iv = helper.getView(R.id.iv);
        ImageView iv_name = helper.getView(R.id.iv_name_icon);
        TextView tv_attention = helper.getView(R.id.attention);
        // Only the row whose id equals the current user's official id hides the button, so an
        // account is never offered a follow of itself.
        if (AppUserInfoManager.getInstance().getIsOfficialId() != item.getId()) {
            tv_attention.setVisibility(View.VISIBLE);
        } else {
            tv_attention.setVisibility(View.GONE);
        }

        // Category 1 with hostType 1 gets ido_93, category 1 with any other hostType gets
        // ido_1045, and any other category gets ido_musician.
        if (item.getCategory() == 1) {
            if (item.getHostType() == 1) {
                iv_name.setBackgroundResource(R.drawable.ido_93);
            } else {
                iv_name.setBackgroundResource(R.drawable.ido_1045);
            }
        } else {
            iv_name.setBackgroundResource(R.drawable.ido_musician);
        }
        ImageLoader.loadCircleCrop(iv, item.getHeadUrl());
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_introduction, item.getIntro());
        TextView tv = helper.getView(R.id.attention);
        // Both branches set the text, background and colour, so a recycled row never keeps the
        // previous item's style. isFocus 0 shows "+关注" in white, and any other value shows "已关注"
        // in dark text.
        if (item.getIsFocus() == 0) {
            helper.setText(R.id.attention, "+关注");
            helper.getView(R.id.attention).setBackgroundResource(R.drawable.btn_pressed_radius);
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            helper.setText(R.id.attention, "已关注");
            helper.getView(R.id.attention).setBackgroundResource(R.drawable.followed);
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_222222));
        }
    }

}
