/*
 * Renders TripModeBean items as text chips in item_trip_mode, styling each by its checked flag: a
 * selected background with white text, or an unselected background with color_999999 text.
 */
package com.soldemex.trafficsound.ui.travel.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.travel.model.TripModeBean;

import java.util.List;

public class TripModeAdapter extends BaseQuickAdapter<TripModeBean, BaseViewHolder> {
    public TripModeAdapter(List<TripModeBean> list) {
        super(R.layout.item_trip_mode, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TripModeBean item) {
        helper.setText(R.id.tv_trip_mode, item.getTripMode());
        TextView textView = helper.getView(R.id.tv_trip_mode);
        // Both branches set the background and the text color, since a recycled chip keeps the
        // style of the item it showed before.
        if (item.isCheck()) {
            textView.setBackgroundResource(R.drawable.shape_trip_mode_selected);
            textView.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            textView.setBackgroundResource(R.drawable.shape_trip_mode_unselect);
            textView.setTextColor(getContext().getResources().getColor(R.color.color_999999));
        }
    }
}
