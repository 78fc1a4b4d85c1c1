/*
 * Lists videos in a RecyclerView, one row per entry of the list given to the constructor. Each row
 * shows the video's image, host name, play count and name. Each holder reads its own layout
 * position when bound and registers the base class's row click forwarding with that index.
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

public class DirectAdapter extends BaseRecycleViewAdapter {

    List<BackPlayBean.DataBean.VideosBean> videos;

    public DirectAdapter(Context context, List<BackPlayBean.DataBean.VideosBean> videos) {
        super(context);
        this.videos = videos;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DirectViewHolder(inflateItemView(parent, R.layout.item_live));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((DirectViewHolder)holder).bind();
    }

    @Override
    public int getItemCount() {
        // There is no header or footer, so row index and list index are the same.
        return videos.size();
    }

    class DirectViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_hd_anchor)
        TextView tvHdAnchor;
        @BindView(R.id.tv_hd_num)
        TextView tvHdNum;
        @BindView(R.id.tv_direct_play)
        TextView tvDirectPlay;
        @BindView(R.id.hd_image_program)
        ImageView hd_image_program;
        int position;
        public DirectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        void bind(){
            // The holder's layout position serves both as the list index and as the index reported
            // on row clicks.
            position = getLayoutPosition();
            bindClickListener(position,itemView);
            // getHost() must be non-null for every video, since its host name is read without a
            // check.
            String anchor = videos.get(position).getHost().getHostName();
            String sign = videos.get(position).getName();
            String imgurl = videos.get(position).getImg();
            int visitnum = videos.get(position).getPlayCount();
            Glide.with(context).load(imgurl).into(hd_image_program);
            tvHdAnchor.setText(anchor);
            tvHdNum.setText(String.valueOf(visitnum));
            tvDirectPlay.setText(sign);

        }
    }
}
