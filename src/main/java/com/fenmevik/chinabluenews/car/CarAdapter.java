/*
 * Binds each car entry to one list row: it shows the plate number, shows the default badge only
 * when the entry's default flag is 1, and sends clicks on the row's more button to the host's
 * item-child click listener.
 */
package com.fenmevik.chinabluenews.car;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldemex.trafficsound.R;

import java.util.List;

public class CarAdapter extends BaseQuickAdapter<CarResponse.DataBean, BaseViewHolder> {
    public CarAdapter(List<CarResponse.DataBean> data) {
        super(R.layout.bgf_item_my_car, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CarResponse.DataBean item) {
        TextView tvName = holder.getView(R.id.tvName);
        TextView tvDef = holder.getView(R.id.tvDef);
        tvName.setText(item.getPlateNumber());
        // The row's "more" button goes to the activity's OnItemChildClickListener (delete, set default).
        holder.addOnClickListener(R.id.ivMore);
        // Any flag other than 1 hides the badge, and rows are recycled, so both branches must set
        // visibility or a reused row could keep a stale badge.
        if (item.getDefaultFlag() ==1){
            tvDef.setVisibility(View.VISIBLE);
        }else {
            tvDef.setVisibility(View.GONE);
        }
    }
}
