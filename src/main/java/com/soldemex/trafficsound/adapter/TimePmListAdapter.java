/*
 * Shows each entry of a raw list as text through String.valueOf, so any element type appears as
 * its toString. The selection starts at 0, so the first slot is highlighted until setSelection is
 * called. Row taps go through the base class's bindClickListener.
 */
package com.soldemex.trafficsound.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldemex.trafficsound.R;

import java.util.List;

/**
 * The two-hour time slots of the programme list. The selected slot is drawn in the base blue, the
 * others in the normal font colour.
 */
public class TimePmListAdapter extends BaseRecycleViewAdapter {

    private List times;
    private int selection;

    public TimePmListAdapter(Context context, List times) {
        super(context);
        this.times = times;
    }

    /**
     * This does not refresh the list on its own, so the caller must notify for the new colour to
     * show.
     */
    public void setSelection(int selection) {
        this.selection = selection;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(inflateItemView(parent, R.layout.item_searchitem)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView time = (TextView) holder.itemView.findViewById(R.id.item_search);
        time.setText(String.valueOf(times.get(position)));
        // Every row sets its colour explicitly, so a recycled row that was highlighted loses the
        // blue.
        time.setTextColor(context.getResources().getColor(position == selection ? R.color.base_blue : R.color.userInfo_font));
        bindClickListener(position, holder.itemView);
    }

    @Override
    public int getItemCount() {
        return times.size();
    }
}
