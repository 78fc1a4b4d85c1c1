/*
 * Binds channel rows with a name, a logo loaded through Glide and a follow icon, and keeps one
 * Boolean per position in mChecks for the row's selection. Tapping a row's icon swaps its image,
 * flips its flag and calls checkStatus, which sets the image and clickability of the
 * batch-subscribe button given through setRelateSubStatus. updateData replaces the rows and marks
 * every one selected.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.fenmevik.chinabluenews.oldstruct.model.MySubscribeRightBean;
import com.fenmevik.loadimage.image.GlideUtil;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

import top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.ViewHolder;

/**
 * description：蓝媒号订阅列表适配器
 *
 */
public class BlueMediaSubscribeAdapter extends CommonRecyclerAdapter<MySubscribeRightBean.DataDTO.BroadcastChannelListDTO> {

    /**
     * Set through setRelateSubStatus; it must be set before any follow icon is tapped, because
     * checkStatus uses it directly.
     */
    private ImageView mDoAllSubscribe;

    /**
     * Indexed by adapter position, parallel to the data, and rebuilt only in updateData.
     */
    private ArrayList<Boolean> mChecks = new ArrayList<>();

    public ArrayList<Boolean> getChecks() {
        return mChecks;
    }

    public BlueMediaSubscribeAdapter(Context context, List<MySubscribeRightBean.DataDTO.BroadcastChannelListDTO> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, MySubscribeRightBean.DataDTO.BroadcastChannelListDTO broadcastChannelListDTO) {
        // The position is captured at bind time and used later by the click handler to index
        // mChecks.
        int position = holder.getPositsion();
        // Rows without a channel id are left unbound.
        if (broadcastChannelListDTO == null || TextUtils.isEmpty(broadcastChannelListDTO.getChannelId()))
            return;
        ImageView ivLogo = holder.getView(R.id.iv_service);
        holder.setText(R.id.channel_name, broadcastChannelListDTO.getChannelName());

        ivLogo.setOnClickListener(v -> {
        });
        GlideUtil.loadImage(ivLogo.getContext(), broadcastChannelListDTO.getChannelLogo(), ivLogo, R.drawable.user_pic_login);
        ImageView ivConcern = holder.getView(R.id.tv_service_concern);
        ivConcern.setVisibility(View.VISIBLE);
        ivConcern.setTag(broadcastChannelListDTO.getFollowStatus() + position);
        ivConcern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image shown is chosen from the flag's value before the flip, then the flag
                // is inverted.
                if (mChecks.get(position)) {
                    ivConcern.setImageResource(R.mipmap.subscribe_check);
                } else {
                    ivConcern.setImageResource(R.mipmap.subscribe_checked);
                }
                mChecks.set(position, !mChecks.get(position));
                checkStatus();
            }
        });
        // Each bind starts with the checked image, matching the all-true state that updateData
        // sets.
        ivConcern.setImageResource(R.mipmap.subscribe_checked);
    }

    /**
     * It enables the button at the first true flag and stops. Each false flag before that disables
     * it, so [false, true] goes from disabled to enabled. An empty list leaves the button as it
     * is.
     */
    private void checkStatus() {
        for (int i = 0; i < mChecks.size(); i++) {
            if (mChecks.get(i)) {
                mDoAllSubscribe.setImageResource(R.mipmap.do_subscribe_used);
                mDoAllSubscribe.setClickable(true);
                return;
            }
            mDoAllSubscribe.setImageResource(R.mipmap.do_subscribe_unused);
            mDoAllSubscribe.setClickable(false);
        }
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView never reuses a holder from one
        // position for another.
        return position;
    }

    public void setRelateSubStatus(ImageView imageView) {
        mDoAllSubscribe = imageView;
    }

    /**
     * One true flag is added per item, so the list stays the same size as the new data.
     */
    @Override
    public void updateData(List<MySubscribeRightBean.DataDTO.BroadcastChannelListDTO> data) {
        super.updateData(data);
        mChecks.clear();
        for (MySubscribeRightBean.DataDTO.BroadcastChannelListDTO broadcastChannelListDTO : data) {
            mChecks.add(true);
        }
    }

}
