/*
 * Binds broadcast channel entries as rows of a channel-finder list. Each row shows the channel's
 * name and circular logo, a VIP badge and a follow button whose state is handled by
 * BlueMediaOrder. Tapping the name or the logo opens that channel's live room list through
 * DispatchActivity.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.fenmevik.chinabluenews.bluemediamain.BlueMediaOrder;
import com.fenmevik.chinabluenews.bluemediamain.bluemedia.bean.BlueMediaPlusChannel;
import com.fenmevik.chinabluenews.bluemediamain.map.OrderTypeIcon;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.utils.BlueUtils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

/**
 * 直播频道列表适配器
 */

public class LiveChannelListAdapter extends BaseRecycleQuickAdapter<BlueMediaPlusChannel.DataBean.BroadcastChannelListBean> {

    Context mContext;

    public LiveChannelListAdapter(Context context,
                                  List<BlueMediaPlusChannel.DataBean.BroadcastChannelListBean> list) {
        super(context, list);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, BlueMediaPlusChannel.DataBean.BroadcastChannelListBean item) {
        // Branches on the layout from getItemViewType, which returns the channel-finder layout for
        // every entry.
        switch (holder.getCurLayoutId()) {
            case R.layout.item_live_channel:
                holder.setText(R.id.tv_live_channel_title, item.getChannelName())
                        .setCircleImageUrl(R.id.iv_live_channel_logo, item.getChannelLogo(), R.mipmap.default_live_icon);

                break;
            case R.layout.blue_media_plus_item_content_find_channel_item:
                //列表项 view 点击事件
                View.OnClickListener onClickListener = v -> {
                    // One listener is shared by the name and the logo; it opens the live room list
                    // for this channel's id using the context of the tapped view.
                    DispatchActivity.launchToLiveRoomList(item.getChannelName(), item.getChannelId(), v.getContext());

                };
                //vip 处理
                if ("1".equals(item.getIsVip())) {
                    // Only the exact string "1" shows the badge; any other value, including null,
                    // hides it, which also resets recycled rows.
                    holder.setVisible(R.id.iv_service_vip, true);
                } else {
                    holder.setVisible(R.id.iv_service_vip, false);

                }
                //名称
                holder.setOnClickListener(R.id.tv_service_name, onClickListener);
                holder.setOnClickListener(R.id.iv_service, onClickListener);

                // The displayed name goes through BlueUtils.applyRules, while the click handler
                // passes the raw channel name.
                holder.setText(R.id.tv_service_name, BlueUtils.applyRules(item.getChannelName()));
                //logo
                ImageView iv_service = (ImageView) holder.getView(R.id.iv_service);
                GlideUtil.loadCircleImage(iv_service.getContext(), item.getChannelLogo(), iv_service, R.drawable.user_pic_login);

                //关注按钮
                ImageView imageView = (ImageView) holder.getView(R.id.tv_service_concern);
                // The same key is stored as the button's tag and given to BlueMediaOrder. Channel
                // "Live" at position 3 gives "Live3", so a row's key changes when its position
                // changes.
                String key = item.getChannelName() + position;
                imageView.setTag(key);
                BlueMediaOrder.getInstance()
                        .setBlueMediaOrder(imageView
                                , item.getChannelId()
                                , item.getFollowStatus()
                                , key
                                , OrderTypeIcon.BLUE_PLUS_MEDIA);
                break;
        }
    }


    @Override
    protected int getItemViewType(int position, BlueMediaPlusChannel.DataBean.BroadcastChannelListBean item) {

        return R.layout.blue_media_plus_item_content_find_channel_item;

    }

}
