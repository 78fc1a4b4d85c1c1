/*
 * Binds related news entries into a single right-image row layout through the quick adapter base.
 * The base asks getItemViewType for a layout id, then passes the holder to bindData, which fills
 * the title, a meta line and a rounded thumbnail.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.soldemex.trafficsound.R;

import java.util.List;

public class BlueRelatedNewsListAdapter extends BaseRecycleQuickAdapter<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> {
    public BlueRelatedNewsListAdapter(Context context, List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> data) {
        super(context, data);
    }

    @Override
    protected int getItemViewType(int position, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean) {
        // Every item returns the same layout id, which serves as its view type.
        return R.layout.blue_item_content_recommend_right_image;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item) {
        // Binding happens only for holders inflated from the right-image layout.
        if(holder.getCurLayoutId() == R.layout.blue_item_content_recommend_right_image){
            // 右侧带图文
            holder.setText(R.id.tv_item_title, item.getName());
            StringBuffer sb = new StringBuffer();
            if(!TextUtils.isEmpty(item.getSource())){
                sb.append(item.getSource()).append(" ");
            }
            // The meta line is the optional source plus a space, then the pv count with "阅读 ",
            // then a space and the publish time; source "A" and pv 120 give "A 120阅读  " followed
            // by the time.
            holder.setText(R.id.tv_item_city, sb.append(item.getPv() + "阅读 ").append(" " +item.getPublishTime()));
            holder.setRoundImageUrl(R.id.iv_right_image, item.getThumbnail());

        }
    }
}
