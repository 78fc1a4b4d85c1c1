/*
 * Shows suggestion types as a single-choice list. Each row shows the type name, with a checked
 * icon when its position equals the stored selection and an unchecked icon otherwise. select
 * stores a new position and redraws every row, and getSelectedPos lets the caller read which type
 * was picked.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.fenmevik.chinabluenews.oldstruct.model.SuggestTypeBean;
import com.soldemex.trafficsound.R;

import java.util.List;

import top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.ViewHolder;

public class FeedBackAdapter extends CommonRecyclerAdapter<SuggestTypeBean.DataDTO.SuggestTypeListDTO> {
    /**
     * -1 means nothing is selected, since no row position matches it.
     */
    private int selectedPos = -1;

    public FeedBackAdapter(Context context, List<SuggestTypeBean.DataDTO.SuggestTypeListDTO> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, SuggestTypeBean.DataDTO.SuggestTypeListDTO datasBean) {
        holder.setText(R.id.item_feedback_nameId, datasBean.getName());
        ((ImageView) holder.getView(R.id.item_feedback_select_itemId)).setImageResource(holder.getPositsion() == selectedPos ? R.mipmap.checked_register_icon : R.mipmap.unchecked_register_icon);
    }

    /**
     * The full refresh clears the previous check mark. The position is not range-checked, so a
     * value past the end leaves every row unchecked.
     */
    public void select(int pos) {
        selectedPos = pos;
        notifyDataSetChanged();
    }

    public int getSelectedPos() {
        return selectedPos;
    }
}
