/*
 * Shows hosts in a RecyclerView, one row per entry of the list given to the constructor.
 * onBindViewHolder stores the adapter position in the holder before calling bind, which reads that
 * entry to fill the image, name, program name, signature, follower count and follow label. Taps on
 * the whole row go through the base class's item click listener. Taps on the follow label go to
 * followListener with the row index and the follow flag read at bind time.
 */
package com.soldemex.trafficsound.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.modle.AnchorBean;

import java.util.List;

public class AnchorListAdapter extends BaseRecycleViewAdapter {
    /**
     * Held by reference, not copied, so the caller's later changes to the list are what the
     * adapter reads.
     */
    List<AnchorBean.DataBean.HostsBean> hosts;
    /**
     * Must be set before any follow label is tapped, because the click handler calls it directly.
     */
    public OnAnchorFollowListener followListener;
    public AnchorListAdapter(Context context, List<AnchorBean.DataBean.HostsBean> hosts) {
        super(context);
        this.hosts = hosts;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AnchorListViewHolder(inflateItemView(parent, R.layout.item_anvator));
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AnchorListViewHolder)holder).position = position;
        ((AnchorListViewHolder)holder).bind();
    }
    @Override
    public int getItemCount() {
        return hosts.size();
    }

    public void setOnAnchorFollowListener(OnAnchorFollowListener listener){
        this.followListener = listener;
    }

    class AnchorListViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.image_host)
        ImageView imageHost;
        @BindView(R.id.host_name)
        TextView hostName;
        @BindView(R.id.anchor_follow_count)
        TextView anchor_follow_count;
        @BindView(R.id.tv_host_name)
        TextView tvHostName;
        @BindView(R.id.tv_host_sign)
        TextView tvHostSign;
        @BindView(R.id.tv_host_follow)
        TextView tvHostFollow;
        int position;
        public AnchorListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * The row index is the position passed to onBindViewHolder, and the click listeners
         * capture that index.
         */
        void bind(){
            bindClickListener(position,itemView);
            String imgurl = hosts.get(position).getImage();
            Glide.with(context).load(imgurl).into(imageHost);
            // Null text values are shown as empty strings rather than passed to setText.
            hostName.setText(hosts.get(position).getHostName()==null?"":hosts.get(position).getHostName());
            final int isFollow = hosts.get(position).getIsFollow();
            tvHostName.setText(hosts.get(position).getProgramName()==null?"":hosts.get(position).getProgramName()
            );
            // The introduction is shown after a grey label, rendered through Html.fromHtml; a null
            // introduction leaves only the label.
            String text = "<font color='#b9b9b9'>个性签名：</font>"+(hosts.get(position).getHostIntroduction()==null?"":hosts.get(position).getHostIntroduction());
            tvHostSign.setText(Html.fromHtml(text));
            anchor_follow_count.setText(Integer.toString(hosts.get(position).getFollowCount()));
            // A flag of 0 shows the "+关注" text, and any other value shows "已关注". Both branches set
            // the same colour and background, so only the text changes.
            if (isFollow == 0){
                tvHostFollow.setText("+关注");
                tvHostFollow.setTextColor(context.getResources().getColor(R.color.base_blue));
                tvHostFollow.setBackgroundResource(R.drawable.shape_blue_stroke);
            }else{
                tvHostFollow.setText("已关注");
                tvHostFollow.setBackgroundResource(R.drawable.shape_blue_stroke);
                tvHostFollow.setTextColor(context.getResources().getColor(R.color.base_blue));
            }
            tvHostFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isFollow is captured at bind time. For example, a tap on row 3 while it
                    // shows "+关注" reports (3, 0) until the row is bound again.
                    followListener.onFollowClick(position,isFollow);
                }
            });
        }
    }
    public interface OnAnchorFollowListener{
        void onFollowClick(int position,int isFollow);
    }
}
