/*
 * Binds each broadcast channel bean to a single row layout. The row shows name, description and
 * round logo. A VIP badge appears only when isVip is "1", and the subscribe icon's visibility
 * follows the client-subscribe flag. That icon is then tagged and handed, with the channel id and
 * follow status, to the BlueMediaOrder singleton. Item clicks are not handled here; the fragment
 * attaches the listener.
 */
package com.fenmevik.chinabluenews.bluemediamain.bluemedia.channellist;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.bluemediamain.BlueMediaOrder;
import com.fenmevik.chinabluenews.bluemediamain.bluemedia.bean.BlueMediaPlusChannel;
import com.fenmevik.chinabluenews.bluemediamain.map.OrderTypeIcon;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.loadimage.image.GlideUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

public class BlueMediaPlusChannelListAdapter extends BaseRecycleQuickAdapter<BlueMediaPlusChannel.DataBean.BroadcastChannelListBean> {

    public BlueMediaPlusChannelListAdapter(Context context, List<BlueMediaPlusChannel.DataBean.BroadcastChannelListBean> list) {
        super(context, list);
    }


    @Override
    public void bindData(RecyclerViewHolder holder, int position, BlueMediaPlusChannel.DataBean.BroadcastChannelListBean item) {
        // getItemViewType returns this layout for every position, so this branch runs for every
        // row.
        if (holder.getCurLayoutId() == R.layout.blue_media_plus_channel_item) {
            holder.setText(R.id.channel_discover_name, item.getChannelName());
            holder.setText(R.id.channel_discover_desc, item.getChannelDesc());
            GlideUtil.loadRoundImage(mContext, item.getChannelLogo(), holder.getImageView(R.id.channel_discover_icon));
            holder.setVisible(R.id.channel_discover_icon_v, "1".equals(item.getIsVip()));
            holder.setVisible(R.id.channel_discover_subscribe, item.getIsClientSubscribe());

            ImageView imageView = holder.getImageView(R.id.channel_discover_subscribe);
            // The key is the channel name joined to the position, for example "News" at position 3
            // gives "News3". The same string goes to setBlueMediaOrder, so a recycled icon always
            // carries the key of the row it is currently showing.
            imageView.setTag(item.getChannelName() + position);
            BlueMediaOrder.getInstance().setBlueMediaOrder(holder.getImageView(R.id.channel_discover_subscribe),
                    item.getChannelId(),
                    item.getFollowStatus(),
                    item.getChannelName() + position, OrderTypeIcon.BLUE_MEDIA);
        }

    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * One layout for all items, which is what the layout check in bindData compares against.
     */
    @Override
    protected int getItemViewType(int position, BlueMediaPlusChannel.DataBean.BroadcastChannelListBean item) {
        return R.layout.blue_media_plus_channel_item;
    }
}
