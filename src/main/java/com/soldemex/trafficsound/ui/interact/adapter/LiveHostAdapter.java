/*
 * Binds host items to item_live_program_host rows with a name, a logo and a like icon chosen by
 * the item's join flag. Taps on that icon reach the adapter's child-click listener, which gets the
 * row position, so a screen can tell which host was tapped.
 */
package com.soldemex.trafficsound.ui.interact.adapter;

import android.widget.ImageView;

import cn.com.zenvifen.network.model.response.LiveProgramResponse;
import cn.com.zenvifen.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;

import java.util.List;

public class LiveHostAdapter extends BaseQuickAdapter<LiveProgramResponse.DataBean.HostsBean, BaseViewHolder> {
    public LiveHostAdapter(List<LiveProgramResponse.DataBean.HostsBean> list) {
        super(R.layout.item_live_program_host, list);
        // Registering iv_isLike here is what makes taps on that view reach an item-child click
        // listener set on this adapter.
        addChildClickViewIds(R.id.iv_isLike);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveProgramResponse.DataBean.HostsBean item) {
        helper.setText(R.id.tv_host_name, item.getHostName());
        ImageLoader.loadCircleCrop((ImageView) helper.getView(R.id.iv_host_logo), item.getHostImg());

        // An isJoin of 1 shows ic_anchor_unlike, and any other value, 0 included, shows
        // ic_anchor_like. Each branch sets one of the two, so a reused row cannot show another
        // host's state.
        if (item.getIsJoin() == 1) {
            helper.getView(R.id.iv_isLike).setBackgroundResource(R.drawable.ic_anchor_unlike);
        } else {
            helper.getView(R.id.iv_isLike).setBackgroundResource(R.drawable.ic_anchor_like);
        }
    }
}
