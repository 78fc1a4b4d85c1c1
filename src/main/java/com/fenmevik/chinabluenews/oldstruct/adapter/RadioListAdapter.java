/*
 * Lists radio channels with a name and a logo. The single selected row gets fm_item_bg and every
 * other row gets white.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;

import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.datamodel.BroadcastItems;
import com.soldemex.trafficsound.R;

import java.util.List;

public class RadioListAdapter extends BaseRecycleQuickAdapter<BroadcastItems.ChannelsBean> {

    /**
     * The selected row. Starting at 0 means the first channel is highlighted before any click.
     */
    private int mLastPos = 0;

    public RadioListAdapter(Context mContext, List<BroadcastItems.ChannelsBean> channelsBeans) {
        super(mContext, channelsBeans);
    }

    @Override
    protected int getItemViewType(int position, BroadcastItems.ChannelsBean channelsBean) {
        return R.layout.item_radio;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, BroadcastItems.ChannelsBean channelsBean) {
        switch (holder.getCurLayoutId()){
            case R.layout.item_radio:
                holder.setText(R.id.radio_item_name,channelsBean.getName())
                        .setImageUrl(R.id.radio_item_logo,channelsBean.getImage(),R.mipmap.default_live_icon);
                if (mLastPos == position) {
                    holder.setBackgroundRes(R.id.ll_radio_item, R.drawable.fm_item_bg);
                } else {
                    holder.setBackgroundRes(R.id.ll_radio_item, R.color.white);
                }
                break;
        }
    }

    /**
     * Rebinds both the new and the old row so only one keeps the highlight. For example, with row
     * 2 selected, clicking 5 redraws rows 5 and 2. The rebind happens in a later layout pass, so
     * it already reads the updated mLastPos.
     */
    public void setClickList(int clickPosition) {
        notifyItemChanged(clickPosition);
        notifyItemChanged(mLastPos);
        mLastPos = clickPosition;
    }
}
