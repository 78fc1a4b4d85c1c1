/*
 * Binds activity entries into a RecyclerView. Every entry uses the one item_activity layout, and
 * BaseRecycleQuickAdapter picks that layout through getItemViewType and then calls bindData with a
 * holder for it. Each row shows an image loaded with Glide, the title, the time after the prefix
 * "活动时间: ", a joined marker and a status badge. Further pages are added with addMoreData.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.fenmevik.chinabluenews.interaction.activity.ActivityBean;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.loadimage.image.GlideUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

public class ActivityListAdapter extends BaseRecycleQuickAdapter<ActivityBean.DataBean.ActivityListBean>{

    public ActivityListAdapter(Context mContext, List<ActivityBean.DataBean.ActivityListBean> picturesListBeans) {
        super(mContext, picturesListBeans);
        this.mContext = mContext;
    }

    /**
     * Appends another page after the current entries through the base class addAll.
     */
    public void addMoreData(List<ActivityBean.DataBean.ActivityListBean> activityList){
        addAll(activityList);
    }

    @Override
    protected int getItemViewType(int position, ActivityBean.DataBean.ActivityListBean activityBean) {
        return R.layout.item_activity;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, ActivityBean.DataBean.ActivityListBean item) {
        // The layout id check matches the only type getItemViewType returns, so every row is
        // filled.
        int layoutId = holder.getCurLayoutId();
        if(layoutId== R.layout.item_activity){
            ImageView imageView = holder.getImageView(R.id.iv_activity_item);
            GlideUtil.loadImage(mContext,item.getImageUrl(),imageView);
            holder.setText(R.id.tv_activity_title,item.getTitle())
                    .setText(R.id.tv_activity_time,"活动时间: "+item.getTime());
            // The joined marker shows only when getCustomJoin() is exactly 2; any other value
            // hides it.
            holder.setVisible(R.id.isJoined,item.getCustomJoin()==2);
            // Status "0" is ended with red text, "1" is in progress and "2" is not started, both
            // with white text, and each has its own rounded background; any other status leaves
            // the badge as the reused view last had it.
            if(item.getStatus().equals("0")){
                holder.setText(R.id.tv_sign_up_status,"已结束")
                        .setTextColor(R.id.tv_sign_up_status,mContext.getColor(com.rich.oauth.R.color.red));
                holder.setBackground(R.id.tv_sign_up_status,R.drawable.activity_end_round);
            }
            else if(item.getStatus().equals("1")){
                holder.setBackground(R.id.tv_sign_up_status,R.drawable.activity_ing_round);
                holder.setText(R.id.tv_sign_up_status,"进行中")
                        .setTextColor(R.id.tv_sign_up_status,mContext.getColor(com.rich.oauth.R.color.white));
            }
            else if(item.getStatus().equals("2")){
                holder.setText(R.id.tv_sign_up_status,"未开始")
                        .setTextColor(R.id.tv_sign_up_status,mContext.getColor(com.rich.oauth.R.color.white));
                holder.setBackground(R.id.tv_sign_up_status,R.drawable.activity_pre_round);
            }
        }
    }
}
