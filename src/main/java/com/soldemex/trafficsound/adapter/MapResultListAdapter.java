/*
 * Lists map search results, each with a title and a detail line; the go icon in each row opens the
 * navigation map toward that result. bindData reads the result at the holder's layout position and
 * passes that position to the base class's bindClickListener for the whole row. It then sets a
 * separate click handler on the icon.
 */
package com.soldemex.trafficsound.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.NaviMapActivity;
import com.soldemex.trafficsound.modle.ResultListBean;

import java.util.List;

/**
 * 地图上搜索的结果列表
 */

public class MapResultListAdapter extends BaseRecycleViewAdapter{
    private List<ResultListBean> results;

    public MapResultListAdapter(Context context, List<ResultListBean> results) {
        super(context);
        this.results = results;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListViewHolder(inflateItemView(parent, R.layout.item_map_result_list));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ListViewHolder) holder).bindData();
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    class ListViewHolder extends RecyclerView.ViewHolder{
        int position;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.image_go)
        ImageView imageGo;

        public ListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bindData() {
            this.position = getLayoutPosition();
            bindClickListener(position, itemView);
            // Declared final so the icon's click handler below can capture this row's result. The
            // handler is set again on every bind, so a recycled holder always navigates to the
            // result it now shows.
            final ResultListBean result = results.get(position);
            tvTitle.setText(result.getTitle());
            tvDetail.setText(result.getDetail());

            imageGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The destination's title and coordinates travel as extras named endAddress,
                    // endLat and endLng. Renaming a key here changes what NaviMapActivity
                    // receives.
                    Intent intent = new Intent(context,NaviMapActivity.class);
                    intent.putExtra("endAddress",result.getTitle());
                    intent.putExtra("endLat",result.getLat());
                    intent.putExtra("endLng",result.getLng());
                    context.startActivity(intent);
                }
            });

        }
    }
}
