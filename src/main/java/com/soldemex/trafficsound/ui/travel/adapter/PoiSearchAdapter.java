/*
 * Binds PoiSearchBean rows into item_poi_search cells, showing each item's name and address and
 * choosing the location icon from its first flag.
 */
package com.soldemex.trafficsound.ui.travel.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.travel.model.PoiSearchBean;

import java.util.List;

public class PoiSearchAdapter extends BaseQuickAdapter<PoiSearchBean, BaseViewHolder> {
    public PoiSearchAdapter(List<PoiSearchBean> list) {
        super(R.layout.item_poi_search, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiSearchBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_address, item.getAddress());
        ImageView iv = helper.getView(R.id.iv_location);
        // Both branches set the icon, because a recycled cell may still show the icon of the item
        // it held before.
        if (item.isFirst()) {
            iv.setImageResource(R.drawable.ic_location_target);
        } else {
            iv.setImageResource(R.drawable.ic_location_normal);
        }
    }
}
