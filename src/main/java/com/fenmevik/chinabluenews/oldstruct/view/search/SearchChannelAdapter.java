/*
 * Binds channel search results into grid cells, each showing a logo loaded with a placeholder and
 * a corner badge chosen from the item's type string. Items without a channel id are left unbound.
 * Item ids and view types are both the position, so every position has its own view type and
 * RecyclerView only reuses a holder for the same position.
 */
package com.fenmevik.chinabluenews.oldstruct.view.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.fenmevik.loadimage.image.GlideUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

import top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.ViewHolder;

public class SearchChannelAdapter extends CommonRecyclerAdapter<SearchChannelBean.DataBean> {

    public SearchChannelAdapter(Context mContext, List<SearchChannelBean.DataBean> mList, int layoutId) {
        super(mContext, mList, layoutId);
    }


    @Override
    public void convert(ViewHolder holder, SearchChannelBean.DataBean data) {
        // A null item or empty channel id returns early, which leaves the cell's views as they
        // were last set.
        if (data == null || TextUtils.isEmpty(data.getChannel_id())) {
            return;
        }
        ImageView imageView = holder.getView(R.id.iv_service);
        ImageView imageCorner = holder.getView(R.id.iv_service_corner);
        GlideUtil.loadImage(imageView.getContext(), data.getLogo(), imageView, R.drawable.user_pic_login);
        // The badge is shown first because the default branch may have hidden it in an earlier
        // bind.
        imageCorner.setVisibility(View.VISIBLE);
        switch (data.getType()) {
            case "video_clip":
                imageCorner.setImageResource(R.mipmap.ic_blue_video_corner);
                break;
            case "blue_media_league_site":
                imageCorner.setImageResource(R.mipmap.ic_blue_media_corner);
                break;
            case "tv_channel":
                imageCorner.setImageResource(R.mipmap.ic_tv_corner);
                break;
            case "radio_channel":
                imageCorner.setImageResource(R.mipmap.ic_broadcast_corner);
                break;
            // These two types share one badge.
            case "tv_replay":
            case "common_subscribe_channel":
                imageCorner.setImageResource(R.mipmap.ic_channels_corner);
                break;
            case "gov_account":
                imageCorner.setImageResource(R.mipmap.ic_gov_corner);
                break;
            case "personalAccount":
                imageCorner.setImageResource(R.mipmap.ic_personal_corner);
                break;
            case "group_channel":
                imageCorner.setImageResource(R.mipmap.ic_channel_corner);
                break;
            // Any type not listed above shows no badge at all.
            default:
                imageCorner.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Returns the position itself, so ids change when items move.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Giving each position a distinct type stops holders from being shared between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
