/*
 * Shows each HuoDBean in beans as a row with a status image chosen by the bean's state.
 * onBindViewHolder gives the holder its position, and bindData then looks up the bean's state in
 * stateIcons. The image is shown only when a state has an icon.
 */
package com.soldemex.trafficsound.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.modle.HuoDBean;

import java.util.List;
import java.util.Map;

/**
 * 活动页面的适配器
 */

public class HuoDAdapter extends BaseRecycleViewAdapter {

    /**
     * Maps a bean state to the image resource id shown in the row. A state with no entry here
     * hides the image.
     */
    Map<Integer,Integer> stateIcons;
    List<HuoDBean> beans;

    protected HuoDAdapter() {
        super(null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HuoDViewHolder(inflateItemView(parent,R.layout.item_huod));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HuoDViewHolder)holder).position = position;
        ((HuoDViewHolder)holder).bindData();
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    class HuoDViewHolder extends RecyclerView.ViewHolder{
        int position;
        HuoDBean bean;
        @BindView(R.id.hd_statu)
        ImageView hdStatu;

        public HuoDViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        void bindData(){
            // The bind position, set by onBindViewHolder, picks both the click position
            // and the bean, so the two always agree.
            bindClickListener(position,itemView);

            bean = beans.get(position);
            // Example: if stateIcons maps only state 1, a state-1 bean shows that icon. A state-2
            // bean gets GONE, so the row keeps no space for the image.
            if (stateIcons.containsKey(bean.getState())){
                hdStatu.setVisibility(View.VISIBLE);
                hdStatu.setImageResource(stateIcons.get(bean.getState()));
            }else {
                hdStatu.setVisibility(View.GONE);
            }

        }
    }
}
