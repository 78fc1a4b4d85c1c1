/*
 * Binds each broadcast channel to a single row layout showing its name, circular logo, a bottom
 * divider and a subscribe icon that is registered with the BlueMediaOrder tracker. Calling
 * setDividerGone both hides the divider and makes bindData fill in the item's subscribe fields,
 * which the tracker call then reads.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.fenmevik.chinabluenews.bluemediamain.BlueMediaOrder;
import com.fenmevik.chinabluenews.bluemediamain.map.OrderTypeIcon;
import com.fenmevik.chinabluenews.config.GlobalDataConfig;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.model.MySubscribeRightBean;
import com.fenmevik.loadimage.image.GlideUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

public class MySubscribeRightAdapter extends BaseRecycleQuickAdapter<MySubscribeRightBean.DataDTO.BroadcastChannelListDTO> {
    /**
     * Page identifier passed unchanged to the tracker for every row.
     */
    private String mSourcePage;
    /**
     * A single flag for the whole adapter; after setDividerGone every later bind hides the divider
     * and fills in the follow status.
     */
    private boolean showDivider = true; //默认显示底部分隔线;

    public MySubscribeRightAdapter(Context context, List<MySubscribeRightBean.DataDTO.BroadcastChannelListDTO> data, String sourcePage) {
        super(context, data);
        mSourcePage = sourcePage;
    }

    /**
     * 隐藏底部分隔线
     */
    public void setDividerGone() {
        showDivider = false;
    }

    @Override
    protected int getItemViewType(int position, MySubscribeRightBean.DataDTO.BroadcastChannelListDTO item) {
        // Every position uses this one layout.
        return R.layout.item_my_subscribe_right;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, MySubscribeRightBean.DataDTO.BroadcastChannelListDTO item) {
        holder.setText(R.id.item_my_subscribe_right_titleId, item.getChannelName());
        holder.setVisible(R.id.divider, showDivider);
        holder.setImageUrl(R.id.item_my_subscribe_right_imgId, item.getChannelLogo());
        GlideUtil.loadCircleImage(holder.itemView.getContext(),item.getChannelLogo(), (ImageView)holder.getView(R.id.item_my_subscribe_right_imgId));
        ImageView imageView = (ImageView) holder.getView(R.id.item_my_subscribe_right_subscribeId);
        // The tag combines the name and the position, e.g. "News" at position 0 gives "News0", and
        // matches the string passed to the tracker.
        imageView.setTag(item.getChannelName() + position);

        // This has to come before the tracker call, which uses the follow status. An empty status
        // is set to "1" if GlobalDataConfig reports the channel id as subscribed and to "2"
        // otherwise; an existing status is kept.
        if (!showDivider) {
            item.setIsClientSubscribe("1");
            if (TextUtils.isEmpty(item.getFollowStatus())) {
                item.setFollowStatus(GlobalDataConfig.isSubscribed(item.getChannelId()) ? "1" : "2");
            }

        }

        //蓝媒大数据
        BlueMediaOrder.getInstance().setBlueMediaOrder(mSourcePage,
                holder.getImageView(R.id.item_my_subscribe_right_subscribeId), item.getChannelId() + "",
                item.getFollowStatus(), item.getChannelName() + position, OrderTypeIcon.MY_SUBSCRIBE2);
        // The icon is shown or hidden only after tracker registration, following the item's own
        // show flag.
        holder.setVisible(R.id.item_my_subscribe_right_subscribeId, item.isShowSubscribe());
    }
}
