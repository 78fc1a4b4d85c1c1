/*
 * Lists navigation route options as cards showing a title, time and distance. A card is styled
 * blue when the item's check flag is set and gray otherwise. bindData reads the item at the
 * holder's layout position and passes that position to the base class's bindClickListener. It
 * restyles every view on each bind.
 */
package com.soldemex.trafficsound.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.modle.NaviItemBean;

import java.util.List;

public class NaviItemAdpter extends BaseRecycleViewAdapter {

    /**
     * Kept by reference. The check flag in each bean decides the highlighting, so a changed flag
     * shows only after that row is bound again.
     */
    private List<NaviItemBean> items;

    public NaviItemAdpter(Context context, List<NaviItemBean> items) {
        super(context);
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NaviItemHolder(inflateItemView(parent, R.layout.map_navi_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((NaviItemHolder) holder).bindData();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class NaviItemHolder extends RecyclerView.ViewHolder {
        int position;
        @BindView(R.id.navi_map_back)
        LinearLayout navi_map_back;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_distance)
        TextView tv_distance;

        public NaviItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bindData() {
            position = getLayoutPosition();
            bindClickListener(position, itemView);

            NaviItemBean bean = items.get(position);
            Resources resources = context.getResources();

            boolean check = bean.isCheck();

            // A null title, time or distance becomes an empty string, so a recycled card never
            // keeps the previous item's text.
            tv_title.setText(bean.getTitle() == null ? "" : bean.getTitle());
            tv_time.setText(bean.getTime() == null ? "" : bean.getTime());
            tv_distance.setText(bean.getDistance() == null ? "" : bean.getDistance());

            // Both branches set the same five properties: two backgrounds and three text colours.
            // So a recycled card never mixes blue and gray styling. Example: a checked item gets a
            // white title on the blue top over a blue card, with blue time and distance.
            if (check) {
                navi_map_back.setBackgroundResource(R.drawable.map_navi_item_blue);
                tv_title.setBackgroundResource(R.drawable.map_navi_item_blue_top);
                tv_title.setTextColor(resources.getColor(R.color.white));
                tv_time.setTextColor(resources.getColor(R.color.base_blue));
                tv_distance.setTextColor(resources.getColor(R.color.base_blue));
            } else {
                navi_map_back.setBackgroundResource(R.drawable.map_navi_item_gray);
                tv_title.setBackgroundResource(R.drawable.map_navi_item_gray_top);
                tv_title.setTextColor(resources.getColor(R.color.gray));
                tv_time.setTextColor(resources.getColor(R.color.black));
                tv_distance.setTextColor(resources.getColor(R.color.gray));
            }

        }
    }
}
