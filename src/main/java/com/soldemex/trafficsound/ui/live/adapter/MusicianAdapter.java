/*
 * Binds official-account entries to the same item_anchor row layout, showing the avatar, name,
 * introduction, a badge and a follow button. Taps on the follow button are sent to the adapter's
 * child-click listener, where the host can change the follow state and rebind the row.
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

public class MusicianAdapter extends BaseQuickAdapter<OfficialNumberListResponse.DataBeanX.DataBean, BaseViewHolder> {
    public MusicianAdapter(List<OfficialNumberListResponse.DataBeanX.DataBean> data) {
        super(R.layout.item_anchor, data);
        // This registration is what routes follow-button taps to the child-click listener instead
        // of dropping them.
        addChildClickViewIds(R.id.attention);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficialNumberListResponse.DataBeanX.DataBean item) {
        ImageView iv = helper.getView(R.id.iv);
        ImageView iv_name = helper.getView(R.id.iv_name_icon);
        TextView tv_attention = helper.getView(R.id.attention);
        // The button is hidden only when the entry's id equals the signed-in user's official id,
        // so nobody is asked to follow their own account.
        if (AppUserInfoManager.getInstance().getIsOfficialId() != item.getId()) {
            tv_attention.setVisibility(View.VISIBLE);
        } else {
            tv_attention.setVisibility(View.GONE);
        }

        // Category 1 chooses between ido_93 (hostType 1) and ido_1045 (any other hostType), and
        // every other category shows ido_musician.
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
        // A value of 0 gives the "+关注" label with white text. Any other value gives "已关注" with
        // dark text, and each branch resets all three properties for recycled rows.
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
