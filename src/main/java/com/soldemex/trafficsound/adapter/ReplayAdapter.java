package com.soldemex.trafficsound.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.modle.Replay;

import java.util.List;

/**
 * The reply rows under an appraisal. Replay carries no data yet, so each row shows the layout as
 * it is.
 */
public class ReplayAdapter extends BaseRecycleViewAdapter {

    private List<Replay> replays;

    public ReplayAdapter(Context context, List<Replay> replays) {
        super(context);
        this.replays = replays;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(inflateItemView(parent, R.layout.item_replay)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return replays.size();
    }
}
