/*
 * Binds each PushModel to a draggable list row, filling content, title and a time string formatted
 * by TimeUtil.getPushTime. Callers set the expand flag and fill the list returned by getTempList,
 * and the next bind reads both.
 */
package com.fenmevik.chinabluenews.push.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmevik.chinabluenews.oldstruct.model.PushModel;
import com.fenmevik.chinabluenews.utils.TimeUtil;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

public class TopPushAdapter extends BaseItemDraggableAdapter<PushModel, BaseViewHolder> {

   private boolean isExpand =false;
    List<PushModel> tempList=new ArrayList<>();

    public TopPushAdapter(int layoutResId, List<PushModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PushModel item) {
        helper.setText(R.id.item_top_push_contentId,item.getContent());
        helper.setText(R.id.item_top_push_titleId,item.getTitle());
        helper.setText(R.id.item_top_push_timeId,TimeUtil.getPushTime(item.getTime()));

      // The more button shows only on the row at adapter position 0, only while collapsed and only
      // when tempList holds two or more items; e.g. size 3 collapsed shows it on row 0, size 1
      // hides it everywhere. Its clicks go to the base adapter's child-click listener.
      helper.getView(R.id.item_top_push_moreId).setVisibility(isExpand()||helper.getAdapterPosition()!=0||tempList.size()<=1?View.GONE:View.VISIBLE);
        helper.addOnClickListener(R.id.item_top_push_moreId);
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public List<PushModel> getTempList() {
        return tempList;
    }
}
