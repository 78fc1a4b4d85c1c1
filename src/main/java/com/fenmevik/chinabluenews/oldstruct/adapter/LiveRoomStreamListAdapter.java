/*
 * Rows list the lines of a live room by title. The adapter keeps which row is selected and which
 * rows are marked ended, both by position, and reads them each time a row is bound.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;

import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.datamodel.LiveMoreLinesItem;
import com.soldemex.trafficsound.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The lines (streams) of a live room: the line being played is shown selected, and a line whose
 * live has ended is marked so.
 */
public class LiveRoomStreamListAdapter extends BaseRecycleQuickAdapter<LiveMoreLinesItem.DataBean.MoreLinesListBean> {
    /**
     * Starts at 0, so the first row shows selected until setClickList is called.
     */
    private int mSelectedPosition;
    private final Set<Integer> mFinishedLines = new HashSet<>();

    public LiveRoomStreamListAdapter(Context context, List<LiveMoreLinesItem.DataBean.MoreLinesListBean> data) {
        super(context, data);
    }

    /**
     * Both the old and the new row are redrawn so the highlight moves. When position equals the
     * old one, the same row is bound twice.
     */
    public void setClickList(int position) {
        int previous = mSelectedPosition;
        mSelectedPosition = position;
        notifyItemChanged(previous);
        notifyItemChanged(position);
    }

    /**
     * The mark is kept by position, not by item, and shows when that row is next bound.
     */
    public void finishLine(int position) {
        mFinishedLines.add(position);
    }

    @Override
    protected int getItemViewType(int position, LiveMoreLinesItem.DataBean.MoreLinesListBean item) {
        return R.layout.item_live_room_stream;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, LiveMoreLinesItem.DataBean.MoreLinesListBean item) {
        holder.setText(R.id.item_live_room_stream_titleId, item.getTitle());
        holder.getView(R.id.item_live_room_stream_titleId).setSelected(position == mSelectedPosition);
        // Ended rows show the end label; the others hide it with GONE, so it takes no room.
        holder.setVisible(R.id.item_live_room_stream_endId, mFinishedLines.contains(position));
    }
}
