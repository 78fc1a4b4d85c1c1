/*
 * Binds each PushModel to a draggable row with the same content, title and formatted time as
 * TopPushAdapter, but the more button is always hidden and gets no click listener, so these rows
 * never offer expansion.
 */
package com.fenmevik.chinabluenews.push.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmevik.chinabluenews.oldstruct.model.PushModel;
import com.fenmevik.chinabluenews.utils.TimeUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

public class TopPushFootAdapter extends BaseItemDraggableAdapter<PushModel, BaseViewHolder> {


    public TopPushFootAdapter(int layoutResId, List<PushModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PushModel item) {
        helper.setText(R.id.item_top_push_contentId,item.getContent());
        helper.setText(R.id.item_top_push_titleId,item.getTitle());
        helper.setText(R.id.item_top_push_timeId,TimeUtil.getPushTime(item.getTime()));

      helper.getView(R.id.item_top_push_moreId).setVisibility(View.GONE);//没有更多
    }


}
