/*
 * Binds each discover-channel node into a single row layout that shows the node's name, a circular
 * icon with a default placeholder, and a subscribe button. The subscribe image view is tagged with
 * the node name plus its row position. The same string goes to BlueMediaOrder together with the
 * node id and order status, so the view's tag and the key that BlueMediaOrder is given always
 * agree. The two detach overrides only forward to the base class.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.discover;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.bluemediamain.BlueMediaOrder;
import com.fenmevik.chinabluenews.bluemediamain.bean.DiscoverChannelEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.OrderTypeIcon;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.loadimage.image.GlideUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

public class BlueDiscoverChannelListAdapter extends BaseRecycleQuickAdapter<DiscoverChannelEntity.NodeListBean> {
    public BlueDiscoverChannelListAdapter(Context context, List<DiscoverChannelEntity.NodeListBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getItemViewType(int position, DiscoverChannelEntity.NodeListBean discoverLiveBean) {
        // Every item gets the same layout id, so the check in bindData holds for every row this
        // adapter creates.
        return R.layout.blue_discover_channel_item;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, final int position, final DiscoverChannelEntity.NodeListBean item) {
        if (holder.getCurLayoutId() == R.layout.blue_discover_channel_item) {
            holder.setText(R.id.channel_discover_name, item.getName());
            GlideUtil.loadCircleImage(mContext, item.getIcon(), holder.getImageView(R.id.channel_discover_icon), R.mipmap.default_live_icon);
            // For example, name "News" at position 3 gives the tag "News3", and the next call
            // passes that same string as its key.
            holder.getImageView(R.id.channel_discover_subscribe).setTag(item.getName() + position);
            BlueMediaOrder.getInstance()
                    .setBlueMediaOrder(holder.getImageView(R.id.channel_discover_subscribe),  item.getNodeId(), item.getOrderStatus(), item.getName() + position, OrderTypeIcon.BLUE_MEDIA);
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
}
