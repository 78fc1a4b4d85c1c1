/*
 * Shows radio replay channels. Each item_broadcast_program_name row has the channel name, the
 * description and a rounded logo, set through chained holder setters. Further pages are added with
 * addMoreData, which appends through the base addAll.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;

import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.model.tv.TvDemandChannelBean;
import com.soldemex.trafficsound.R;

import java.util.List;

public class BroadcastOnDemandListAdapter extends BaseRecycleQuickAdapter<TvDemandChannelBean.DataBean.TvRadioReplayListBean> {


    public BroadcastOnDemandListAdapter(Context mContext, List<TvDemandChannelBean.DataBean.TvRadioReplayListBean> mInfoList) {
        super(mContext,mInfoList);
        this.mContext = mContext;
    }

    @Override
    protected int getItemViewType(int position, TvDemandChannelBean.DataBean.TvRadioReplayListBean dataBean) {
        return R.layout.item_broadcast_program_name;
    }

    public void addMoreData(List<TvDemandChannelBean.DataBean.TvRadioReplayListBean> data){
        addAll(data);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, TvDemandChannelBean.DataBean.TvRadioReplayListBean item) {
        int layoutId = holder.getCurLayoutId();
        // This check matches the only layout getItemViewType returns, so every row is filled.
        if(layoutId == R.layout.item_broadcast_program_name){
            holder.setText(R.id.broadcast_program_name,item.getChannelName())
                    .setText(R.id.broadcast_program_summery,item.getDesc())
                    .setRoundImageUrl(R.id.broadcast_program_icon,item.getChannelLogo());
        }
    }
}
