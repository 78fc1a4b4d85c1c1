/*
 * Gives every item one view type, the card layout id, and binds each card from its content bean,
 * hiding the time and share views that this list leaves unused.
 */
package com.fenmevik.chinabluenews.newslive;

import android.content.Context;
import android.text.TextUtils;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.soldemex.trafficsound.R;

import java.util.List;

/**
 * 热门直播专题：两列的直播卡片（封面、标题、会员标识）
 */
public class HotLiveAdapter extends BaseRecycleQuickAdapter<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> {

    public HotLiveAdapter(Context context, List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> data) {
        super(context, data);
    }

    @Override
    protected int getItemViewType(int position, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item) {
        // Returning the layout id as the type puts every row in one type, whatever the position or
        // item.
        return R.layout.live_pre_item_content;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item) {
        holder.setImageUrl(R.id.iv_pre_img, item.getThumbnail());
        holder.setText(R.id.tv_pre_title, item.getTitle());
        // The badge shows only when isVip is exactly "1"; null, "0" or any other string hides it,
        // since TextUtils.equals accepts null.
        holder.setVisible(R.id.live_pre_list_isvipId, TextUtils.equals("1", item.getIsVip()));
        // These two views are hidden on every bind, so a recycled card never shows them.
        holder.setVisible(R.id.tv_time, false);
        holder.setVisible(R.id.tv_pre_share, false);
    }
}
