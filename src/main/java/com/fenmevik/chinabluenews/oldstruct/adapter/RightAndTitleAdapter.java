/*
 * Binds news rows with a title, a left thumbnail, a source and a time. Titles of items that
 * NewsHistoryUtils finds in history by pubId are grey. Only the first row's top view is
 * transparent; every other row's is white.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.utils.NewsHistoryUtils;
import com.tencent.tmfmini.sdk.R;

import java.util.List;

public class RightAndTitleAdapter extends BaseRecycleQuickAdapter<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> {

    public RightAndTitleAdapter(Context mContext, List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> contentsBeans) {
        super(mContext,contentsBeans);
    }

    @Override
    protected int getItemViewType(int position, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean) {
        // This layout and the ids below use the app's R by full name, while tv_item_title is
        // resolved through the imported R class.
        return com.soldemex.trafficsound.R.layout.item_item_right_title_recycleview;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean) {
        TextView textView = holder.getTextView(R.id.tv_item_title);
        textView.setText(contentsBean.getTitle());
        // Both colors are set on every bind because holders are reused, and a previous row's color
        // would otherwise remain.
        if (NewsHistoryUtils.judgeIsInHistory(contentsBean.getPubId())) {
            textView.setTextColor(Color.parseColor("#999999"));
        } else {
            textView.setTextColor(Color.parseColor("#000000"));
        }
        holder.setImageUrl(com.soldemex.trafficsound.R.id.iv_left_image,contentsBean.getThumbnail());
        holder.setText(com.soldemex.trafficsound.R.id.tv_item_source,contentsBean.getSource());
        holder.setText(com.soldemex.trafficsound.R.id.tv_item_time,contentsBean.getListShowTime());
        // Reset on each bind for the same reuse reason: position 0 gets transparent, all others
        // get white.
        holder.setBackgroundColor(com.soldemex.trafficsound.R.id.right_topviewId,position==0?Color.TRANSPARENT:Color.WHITE);
    }

}
