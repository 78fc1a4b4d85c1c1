/*
 * Shows one help question per row, using the problem list as it was handed in. Rows are inflated
 * through inflateItemView from BaseRecycleViewAdapter. Taps are routed through bindClickListener,
 * which gets the row position.
 */
package com.soldemex.trafficsound.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.modle.HelpBean;

import java.util.List;

/**
 * One row per help question; a tap reports the row to the item listener, which opens the answer.
 */
public class HelpAdapter extends BaseRecycleViewAdapter {

    private List<HelpBean.DataBean.ProblemsBean> problems;

    public HelpAdapter(Context context, List<HelpBean.DataBean.ProblemsBean> problems) {
        super(context);
        this.problems = problems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the row. The
        // text view is looked up again on each bind.
        return new RecyclerView.ViewHolder(inflateItemView(parent, R.layout.item_searchitem)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.item_search)).setText(problems.get(position).getQuestion());
        // The listener is bound on every bind with the current position, so a recycled row reports
        // its new index.
        bindClickListener(position, holder.itemView);
    }

    @Override
    public int getItemCount() {
        return problems.size();
    }
}
