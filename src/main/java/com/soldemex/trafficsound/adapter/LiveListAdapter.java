/*
 * Lists videos. Each row shows the host name, play count and video name, plus an image loaded with
 * Glide. onBindViewHolder hands off to the holder's bindData. bindData takes its index from the
 * layout position, passes it to the base class's bindClickListener, and reads every shown value
 * from the video at that index.
 */
package com.soldemex.trafficsound.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.modle.BackPlayBean;

import java.util.List;

/**
 * 直播列表适配器
 */

public class LiveListAdapter extends BaseRecycleViewAdapter {
    /**
     * Shared with the caller by reference. getItemCount and bindData both index into it, so it
     * must not be null.
     */
    List<BackPlayBean.DataBean.VideosBean> videos;

    public LiveListAdapter(Context context,List<BackPlayBean.DataBean.VideosBean> videos) {
        super(context);
        this.videos = videos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveListViewHolder(inflateItemView(parent,R.layout.item_hd_two));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((LiveListViewHolder)holder).bindData();
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    class LiveListViewHolder extends RecyclerView.ViewHolder{
        int position;
        @BindView(R.id.tv_hd_anchor)
        TextView tvHdAnchor;
        @BindView(R.id.tv_hd_num)
        TextView tvHdNum;
        @BindView(R.id.tv_direct_play)
        TextView tvDirectPlay;
        @BindView(R.id.hd_image_program)
        ImageView hd_image_program;

        public LiveListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

        void bindData(){
            position = getLayoutPosition();
            bindClickListener(position,itemView);
            String hostName = videos.get(position).getHost().getHostName();
            String name = videos.get(position).getName();
            String img = videos.get(position).getImg();
            int playCount = videos.get(position).getPlayCount();
            // Glide loads the image into the view in the background, using the adapter's context
            // field. A new load into a recycled row's ImageView replaces that view's earlier
            // request.
            Glide.with(context).load(img).into(hd_image_program);
            tvHdAnchor.setText(hostName);
            // The count goes through String.valueOf because setText(int) would take the number as
            // a string resource id.
            tvHdNum.setText(String.valueOf(playCount));
            tvDirectPlay.setText(name);
        }
    }
}
