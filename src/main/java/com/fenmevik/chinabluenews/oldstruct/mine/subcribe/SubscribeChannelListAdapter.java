/*
 * Renders subscription channel rows. Each row has a name, a description, a VIP badge, a circular
 * logo and a subscribe control that is handed to BlueMediaOrder. Every item uses one layout, so
 * bindData fills every row the same way.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.subcribe;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.bluemediamain.BlueMediaOrder;
import com.fenmevik.chinabluenews.bluemediamain.map.OrderTypeIcon;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.loadimage.image.GlideUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

public class SubscribeChannelListAdapter extends BaseRecycleQuickAdapter<SubscribeListBean.DataBean.BroadcastChannelListBean> {


    public SubscribeChannelListAdapter(Context context, List<SubscribeListBean.DataBean.BroadcastChannelListBean> data) {
        super(context, data);
    }

    @Override
    protected int getItemViewType(int position, SubscribeListBean.DataBean.BroadcastChannelListBean data) {
        return R.layout.blue_subscribe_channel_item;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, SubscribeListBean.DataBean.BroadcastChannelListBean data) {
        // This layout check matches the single type returned above, so every bound row passes it.
        if (holder.getCurLayoutId() == R.layout.blue_subscribe_channel_item) {
            holder.setText(R.id.channel_subscribe_name, data.getChannelName());
            holder.setText(R.id.channel_subscribe_desc, data.getChannelDesc());
            // Only the exact string "1" shows the badge, and null or any other value hides it.
            // Both branches set the visibility, so a recycled row never keeps a stale badge.
            if ("1".equals(data.getIsVip())) {
                holder.getImageView(R.id.channel_subscribe_vip).setVisibility(View.VISIBLE);
            } else {
                holder.getImageView(R.id.channel_subscribe_vip).setVisibility(View.GONE);
            }
            GlideUtil.loadCircleImage(mContext, data.getChannelLogo(), holder.getImageView(R.id.channel_subscribe_icon), R.mipmap.short_video_default_avatar);

            // The tag is the channel name followed by the position, so "News" at row 4 gives
            // "News4". The same string is passed to BlueMediaOrder as well, so the view's tag and
            // the order call share one key.
            holder.getImageView(R.id.channel_subscribe_subscribe).setTag(data.getChannelName() + position);
            // The channel id is turned into a string by concatenation, so a numeric id becomes its
            // decimal text.
            BlueMediaOrder.getInstance().setBlueMediaOrder(holder.getImageView(R.id.channel_subscribe_subscribe), "" + data.getChannelId(), data.getFollowStatus(), data.getChannelName() + position, OrderTypeIcon.SHORT_VIDEO);


        }
    }


    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerViewHolder holder) {
        super.onViewDetachedFromWindow(holder);


    }
}
