/*
 * Shows search results as rows, each a single TextView holding the item's name. The adapter keeps
 * the caller's list by reference, so the row count and texts follow whatever that list holds when
 * RecyclerView asks. bind ignores the position argument and reads the holder's own layout
 * position. It then hands that position and the row view to the base class's click wiring.
 */
package com.soldemex.trafficsound.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.modle.ProgramSearchBean;

import java.util.List;

public class EasySearchResultAdapter extends BaseRecycleViewAdapter {
    List<ProgramSearchBean.DataBean> dataList;

    public EasySearchResultAdapter(Context context, List<ProgramSearchBean.DataBean> dataList) {
        super(context);
        // The list is stored, not copied, so a null list makes getItemCount throw.
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same holder type and the item_esaysearch layout, which comes from the
        // base class's inflateItemView.
        return new SearchItemViewHolder(inflateItemView(parent, R.layout.item_esaysearch));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SearchItemViewHolder) holder).bind();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class SearchItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.selection)
        TextView selection;

        int position;
        ProgramSearchBean.DataBean item;

        public SearchItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind() {
            // getLayoutPosition gives the holder's current place in the laid-out list, and that
            // indexes dataList directly. There is no header offset, so layout position 0 reads
            // item 0.
            position = getLayoutPosition();
            item = dataList.get(position);
            // bindClickListener receives this position together with the whole row view.
            bindClickListener(position, itemView);
            selection.setText(item.getName());
        }
    }
}
