/*
 * Binds subscription grid cells in two modes selected by mType: an empty mType is TV mode, and a
 * non-empty one uses the video routes and event key. Position 0 always shows an "add" tile that
 * opens a category page, and the list item at that position is ignored. Every other cell shows a
 * logo that opens the channel, plus a follow icon. Clicking the icon posts the item on a
 * LiveEventBus key for the current mode, so listeners elsewhere handle the subscription change. In
 * TV mode the icon reflects followStatus. In the other mode, cells for channels not found in
 * GlobalDataConfig are hidden. Ids and view types equal the position.
 */
package com.fenmevik.chinabluenews.oldstruct.view.tv;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.config.GlobalDataConfig;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.model.MySubscribeRightBean;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.soldemex.trafficsound.R;

import java.util.List;

import top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.ViewHolder;
import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class TvSubscribeAdapter extends CommonRecyclerAdapter<MySubscribeRightBean.DataDTO.BroadcastChannelListDTO> {

    /**
     * Null when the three-argument constructor is used, which selects TV mode.
     */
    private String mType;


    public TvSubscribeAdapter(Context mContext, List<MySubscribeRightBean.DataDTO.BroadcastChannelListDTO> mList, int layoutId) {
        super(mContext, mList, layoutId);
    }

    public TvSubscribeAdapter(Context mContext, List<MySubscribeRightBean.DataDTO.BroadcastChannelListDTO> mList, int layoutId, String type) {
        super(mContext, mList, layoutId);
        mType = type;
    }

    @Override
    public void convert(ViewHolder holder, MySubscribeRightBean.DataDTO.BroadcastChannelListDTO data) {
        // Used only to build the follow icon's tag further down.
        int i = holder.getPositsion();
        if (holder.getAdapterPosition() == 0) {
            ImageView imageView = holder.getView(R.id.iv_service);
            ImageView tv_service_concern = holder.getView(R.id.tv_service_concern);
            // The add tile never shows a follow icon.
            tv_service_concern.setVisibility(View.GONE);
            CardView iv_large_imageroot = holder.getView(R.id.iv_large_imageroot);
            if (!TextUtils.isEmpty(mType)) {
                imageView.setImageResource(R.mipmap.blue_media_addall);
                // The 56dp resize happens only in the non-TV mode. Because view types are per
                // position, this resized holder is never reused for a channel cell.
                iv_large_imageroot.getLayoutParams().width = DisplayUtil.dip2px(iv_large_imageroot.getContext(), 56);
                iv_large_imageroot.getLayoutParams().height = DisplayUtil.dip2px(iv_large_imageroot.getContext(), 56);
            } else {
                imageView.setImageResource(R.mipmap.add_tv_subscrible);
            }
            imageView.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(mType)) {
                    ARouter.getInstance().build("/news/blue_video_category_jump_activity").navigation(v.getContext());
                } else {
                    ARouter.getInstance().build("/news/tv_category_jump_activity").navigation(v.getContext());
                }
            });
            // Returns so the add tile skips all channel binding.
            return;
        }
        if (data == null || TextUtils.isEmpty(data.getChannelId())) {
            return;
        }


        ImageView imageView = holder.getView(R.id.iv_service);
        imageView.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mType)) {
                // In TV mode, opens the channel's video list through DispatchActivity, passing the
                // channel name and id.
                DispatchActivity.launchToChannelNodeVideoList("", data.getChannelName(), data.getChannelId(), "", false, v.getContext());
            } else {
                // In the other mode, routes to the column detail page with the channel id and
                // needUser set to true.
                ARouter.getInstance().build("/news/video_columndetail_activity").withString("id", data.getChannelId()).withBoolean("needUser", true).navigation(v.getContext());
            }
        });
        GlideUtil.loadImage(imageView.getContext(), data.getChannelLogo(), imageView, R.drawable.user_pic_login);
        ImageView imageViewConcern = holder.getView(R.id.tv_service_concern);
        imageViewConcern.setVisibility(View.VISIBLE);
        // The tag joins the status string and the position; for example, status "1" at position 3
        // gives "13".
        imageViewConcern.setTag(data.getFollowStatus() + i);
        imageViewConcern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mType)) {
                    // Only posts the item; the follow state is changed by whatever observes this
                    // key.
                    LiveEventBus.get("key_TV_SUBSCRIBLE_CONFIG").post(data);
                } else {
                    LiveEventBus.get("key_blue_video_SUBSCRIBLE_CONFIG").post(data);
                }
            }
        });
        if (TextUtils.isEmpty(mType)) {
            // "1" shows the checked icon and "2" the unchecked one; any other status also shows
            // unchecked but changes the click behaviour below.
            if (data.getFollowStatus().equals("1")) {
                imageViewConcern.setImageResource(R.mipmap.subscribe_checked);
            } else if (data.getFollowStatus().equals("2")) {
                imageViewConcern.setImageResource(R.mipmap.subscribe_check);
            } else {
                imageViewConcern.setImageResource(R.mipmap.subscribe_check);
                // This replaces the listener set above, so a channel with any other status shows a
                // toast and never posts the subscribe event.
                imageViewConcern.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.showShort(imageViewConcern.getContext(), "还未入驻，敬请期待...");
                    }
                });
            }
        } else {
            // Unsubscribed channels stay in the list but their cell is set to GONE instead of
            // being removed.
            boolean isSubscribed = GlobalDataConfig.isSubscribed(data.getChannelId());
            if (isSubscribed) {
                // Visibility is set back explicitly because a rebind after the status changes may
                // find the cell hidden from an earlier pass.
                holder.itemView.setVisibility(View.VISIBLE);
                imageViewConcern.setImageResource(R.mipmap.subscribe_checked);
            } else {
                holder.itemView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
