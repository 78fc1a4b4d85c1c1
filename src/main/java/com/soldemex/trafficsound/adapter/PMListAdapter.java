/*
 * Shows a list of programs, one row each, using a single row layout and view type. Each bind reads
 * the program at the holder's layout position and fills in the image, title, play count, host
 * names, description and time. It then sets the follow label from the program's follow flag. A tap
 * on the label reports that position and flag to a FollowListener registered through
 * setOnItemClickListener; the adapter itself does not change the flag.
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
import com.soldemex.trafficsound.modle.Program;

import java.util.List;

public class PMListAdapter extends BaseRecycleViewAdapter {

    private FollowListener listener;
    /**
     * Rows map one to one onto this list, so its size is the item count.
     */
    List<Program.DataBean> programs;

    public PMListAdapter(Context context, List<Program.DataBean> programs) {
        super(context);
        this.programs = programs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProgramViewHolder(inflateItemView(parent, R.layout.item_pmdetail));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProgramViewHolder programViewHolder = (ProgramViewHolder) holder;
        programViewHolder.bind();
    }

    @Override
    public int getItemCount() {
        return programs.size();
    }

    class ProgramViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_pmdetail)
        ImageView imagePmdetail;
        @BindView(R.id.title_pmdetail)
        TextView titlePmdetail;
        @BindView(R.id.play_num_pmdetail)
        TextView playNumPmdetail;
        @BindView(R.id.zhubo_pmdetail)
        TextView zhuboPmdetail;
        @BindView(R.id.isfollow_pmdetail)
        TextView isfollowPmdetail;
        @BindView(R.id.content_pmdetail)
        TextView contentPmdetail;
        @BindView(R.id.time_pmdetail)
        TextView timePmDetail;

        int position;

        public ProgramViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind() {
            position = getLayoutPosition();

            // Passes the row to the base adapter's bindClickListener for whole-row clicks,
            // separate from the follow label's handler below.
            bindClickListener(position, itemView);

            String title = programs.get(position).getProgramName();  //  节目名称
            String content = programs.get(position).getContent();  //  节目简介

            String imageurl = programs.get(position).getProgramImg();  //  节目图片
            String playnum = Integer.toString(programs.get(position).getPlayNum());   // 播放数量
            String time = programs.get(position).getTime();              // 时间
            final int isFollow = programs.get(position).getIsFollow();   //是否关注
            List<Program.DataBean.HostBean> hosts = programs.get(position).getHost();   // 主播集合
            // Each host name gets a trailing space, so hosts A and B give "A B ", and an empty
            // host list gives an empty string.
            StringBuffer hostname = new StringBuffer();
            for (int i = 0; i < hosts.size(); i++) {
                hostname.append(hosts.get(i).getHostName()+" ");
            }

            // Glide loads the image URL asynchronously into the row's ImageView.
            Glide.with(context).load(imageurl).into(imagePmdetail);
            titlePmdetail.setText(title);
            playNumPmdetail.setText(playnum);
            zhuboPmdetail.setText(hostname);
            contentPmdetail.setText(content);
            timePmDetail.setText(time);

            // 0 shows "+关注" and any other value shows "已关注", with the same blue text and stroked
            // background in both cases.
            if (isFollow == 0) {
                isfollowPmdetail.setText("+关注");
                isfollowPmdetail.setTextColor(context.getResources().getColor(R.color.base_blue));
                isfollowPmdetail.setBackgroundResource(R.drawable.shape_blue_stroke);
            } else {
                isfollowPmdetail.setText("已关注");
                isfollowPmdetail.setBackgroundResource(R.drawable.shape_blue_stroke);
                isfollowPmdetail.setTextColor(context.getResources().getColor(R.color.base_blue));
            }

            // The listener captures position and isFollow from this bind, so a tap reports the
            // values shown at bind time; with no listener set, the tap does nothing.
            isfollowPmdetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onFollow(position, isFollow);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(FollowListener listener) {
        this.listener = listener;
    }

    public interface FollowListener {
        void onFollow(int position, int isFollow);
    }

}
