/*
 * Binds invite-detail records into a single row layout that shows each record's date, the invited
 * user's nickname and the points.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;

import com.fenmevik.chinabluenews.invite.InviteDetailsBean;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.soldemex.trafficsound.R;

import java.util.List;

public class InviteDetailsAdapter extends BaseRecycleQuickAdapter<InviteDetailsBean.DataBean> {


    public InviteDetailsAdapter(Context context, List<InviteDetailsBean.DataBean> list) {
        super(context, list);
    }

    /**
     * Copies the three fields straight into their text views, with no formatting or null handling
     * here.
     */
    @Override
    public void bindData(RecyclerViewHolder holder, int position, InviteDetailsBean.DataBean item) {
           holder.setText(R.id.tv_data,item.getDate());
           holder.setText(R.id.tv_user,item.getNickName());
           holder.setText(R.id.tv_integral,item.getPoints());
    }

    @Override
    protected int getItemViewType(int position, InviteDetailsBean.DataBean item) {
        return R.layout.item_invite_details;
    }
}
