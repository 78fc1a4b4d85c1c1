/*
 * Binds transfer and collection records into item_chain_record. Each bind first resets the status
 * colour, the two labels and the three optional rows, then switches on the transfer status to show
 * the rows and status text for that case. Resetting first matters because a holder can be reused
 * for a record with a different status.
 */
package com.fenmevik.chinabluenews.msgchain.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.fenmevik.chinabluenews.msgchain.bean.ChainRecordBean;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.soldemex.trafficsound.R;

import java.util.List;

public class ChainRecordListAdapter extends BaseRecycleQuickAdapter<ChainRecordBean.DataDTO> {

    private boolean mByUser;


    private Drawable mMoneyDrawable;

    public ChainRecordListAdapter(Context context, List<ChainRecordBean.DataDTO> mList) {
        super(context, mList);
        this.mContext = context;
    }


    public void addMoreData(List<ChainRecordBean.DataDTO> moreDatas) {
        addAll(moreDatas);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, final int position, final ChainRecordBean.DataDTO bean) {

        TextView tvChainStatus = (TextView) holder.findViewById(R.id.tv_chain_status);
        // Default status colour; only status 2 overrides it below.
        tvChainStatus.setTextColor(Color.parseColor("#00ECFC"));


        holder.setText(R.id.tv_chain_title, bean.getTitle());//标题

        holder.setText(R.id.tv_channel_item_hxcode, bean.getId());//id

        // Shows R.drawable.loading until the cover image loads.
        holder.setImageUrl(R.id.iv_item, bean.getCover(), R.drawable.loading);


        // Default labels; statuses 3 and 0 each replace one of them.
        holder.setText(R.id.tv_get_time, "接收时间");
        holder.setText(R.id.tv_digital_money, "接收者");

        // All three optional rows start hidden, so a recycled holder does not keep rows from its
        // previous record.
        holder.findViewById(R.id.digital_medal_from_to).setVisibility(View.GONE);
        holder.findViewById(R.id.digital_medal_from_time).setVisibility(View.GONE);
        holder.findViewById(R.id.digital_medal_get_time).setVisibility(View.GONE);

        switch (bean.getTransferStatus()) {
            // Status 3 shows the other user's name and avatar, relabels the name row, and shows
            // both the transfer time and the receive time.
            case 3:
                holder.findViewById(R.id.digital_medal_from_to).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_from_user_name, bean.getNickName());//名字
                holder.setCircleImageUrl(R.id.iv_from_user_head, bean.getAvatar(), R.mipmap.ic_user_center);

                holder.setText(R.id.tv_digital_money, "转赠者");
                tvChainStatus.setText("接收成功");
                holder.findViewById(R.id.digital_medal_from_time).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_to_user_time, bean.getTransferTime());//时间

                holder.findViewById(R.id.digital_medal_get_time).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_get_user_time, bean.getReceiveTime());//时间

                break;
            // Status 2 shows the other user and the transfer time only, with the status text in
            // the second colour. The receive-time row stays hidden.
            case 2:
                tvChainStatus.setTextColor(Color.parseColor("#FCD500"));
                holder.findViewById(R.id.digital_medal_from_to).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_from_user_name, bean.getNickName());//名字
                holder.setCircleImageUrl(R.id.iv_from_user_head, bean.getAvatar(), R.mipmap.ic_user_center);

                holder.findViewById(R.id.digital_medal_from_time).setVisibility(View.VISIBLE);
                tvChainStatus.setText("转赠中");
                holder.setText(R.id.tv_to_user_time, bean.getTransferTime());//时间

                break;
            // Status 0 shows no other user; the time row is relabelled and shows the save time.
            case 0:

                holder.findViewById(R.id.digital_medal_from_to).setVisibility(View.GONE);
                holder.findViewById(R.id.digital_medal_from_time).setVisibility(View.GONE);

                tvChainStatus.setText("收藏成功");

                holder.findViewById(R.id.digital_medal_get_time).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_get_time, "收藏时间");

                holder.setText(R.id.tv_get_user_time, bean.getSaveTime());//时间
                break;
            // Status 1 shows all three rows and keeps the default name label set above.
            case 1:

                tvChainStatus.setText("转赠成功");

                holder.findViewById(R.id.digital_medal_from_to).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_from_user_name, bean.getNickName());//名字
                holder.setCircleImageUrl(R.id.iv_from_user_head, bean.getAvatar(), R.mipmap.ic_user_center);

                holder.findViewById(R.id.digital_medal_from_time).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_to_user_time, bean.getTransferTime());//时间

                holder.findViewById(R.id.digital_medal_get_time).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_get_user_time, bean.getReceiveTime());//时间
                break;

            // Any other status leaves the three rows hidden and sets no status text.
            default:
                break;

        }

    }


    /**
     * Every row uses the same layout, and its id is returned as the view type.
     */
    @Override
    protected int getItemViewType(int position, ChainRecordBean.DataDTO mProductsBean) {
        return R.layout.item_chain_record;
    }
}
