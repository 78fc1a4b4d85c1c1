/*
 * Draws the left-hand category list, where each row shows a name and is styled as selected or
 * unselected from the item's own flag.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.model.MySubscribeLeftBean;
import com.soldemex.trafficsound.R;

import java.util.List;

import skin.support.widget.SkinCompatRelativeLayout;

public class MySubscribeLeftAdapter extends BaseRecycleQuickAdapter<MySubscribeLeftBean.DataDTO> {
    public MySubscribeLeftAdapter(Context context, List<MySubscribeLeftBean.DataDTO> data) {
        super(context, data);
    }

    @Override
    protected int getItemViewType(int position, MySubscribeLeftBean.DataDTO item) {
        // Every row uses the same layout.
        return R.layout.item_my_subscribe_left;
    }
    @Override
    public void bindData(RecyclerViewHolder holder, int position, MySubscribeLeftBean.DataDTO item) {
        // The three views are cast to fixed types, so the layout must keep a TextView and a
        // SkinCompatRelativeLayout under these ids.
        TextView tv = (TextView) holder.getView(R.id.item_my_suubscribe_left_nameId);
        SkinCompatRelativeLayout rl = (SkinCompatRelativeLayout) holder.getView(R.id.item_my_suubscribe_left_rootId);
        View view = holder.getView(R.id.item_my_suubscribe_left_selectlineId);
        tv.setText(item.getName());

        // Selection is only read from the item, never changed here, so the caller must update the
        // flags and refresh the list. A selected row shows the indicator line and uses the medium
        // typeface; other rows set the line to GONE and use the regular typeface, each with its
        // own background color.
        if (item.isSelected()) {
            view.setVisibility(View.VISIBLE);
            rl.setBackgroundResource(R.color.theme_white_with_1d1e20);
            tv.setTypeface(OverallConfig.getInstance().getMedium());
        } else {
            view.setVisibility(View.GONE);
            rl.setBackgroundResource(R.color.theme_f2f3f4_with_353639);
            tv.setTypeface(OverallConfig.getInstance().getRegular());
        }
    }
}
