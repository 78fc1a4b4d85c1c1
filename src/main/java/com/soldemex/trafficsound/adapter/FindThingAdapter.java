package com.soldemex.trafficsound.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.modle.FindThingBean;

import java.util.List;

/**
 * Lost-and-found entries, one row each with the title and the time it was posted; a tap reports
 * the row so the caller can open its detail.
 */
public class FindThingAdapter extends BaseRecycleViewAdapter {

    private List<FindThingBean.DataBean.LostsBean> losts;

    public FindThingAdapter(Context context, List<FindThingBean.DataBean.LostsBean> losts) {
        super(context);
        this.losts = losts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(inflateItemView(parent, R.layout.item_frag_road_case)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FindThingBean.DataBean.LostsBean lost = losts.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_msg)).setText(lost.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(lost.getCreateTime());
        bindClickListener(position, holder.itemView);
    }

    @Override
    public int getItemCount() {
        return losts.size();
    }
}
