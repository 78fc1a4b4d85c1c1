/*
 * Shows a fixed set of search categories, each a label from the `searchitem_list` string array
 * with an icon drawn above it. The number of cells is the array's length. Each position indexes
 * both `titles` and `iconIds`, so the array can hold at most eight entries to match the eight
 * icons.
 */
package com.soldemex.trafficsound.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldemex.trafficsound.R;

public class SearchItemAdapter extends BaseRecycleViewAdapter {
    String[] titles;
    int[] iconIds;

    public SearchItemAdapter(Context context) {
        super(context);
        // Loaded once at construction; later changes to the resource are not seen by this adapter.
        titles = context.getResources().getStringArray(R.array.searchitem_list);
        // Position i pairs `titles[i]` with `iconIds[i]`; the order of this array must match the
        // string array.
        iconIds = new int[]{R.drawable.mudd, R.drawable.gaos, R.drawable.zix, R.drawable.jiem,
                R.drawable.zhubo, R.drawable.huod, R.drawable.shengh, R.drawable.shangcheng};
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchItemViewHolder(inflateItemView(parent, R.layout.item_searchitem));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchItemViewHolder searchHolder = (SearchItemViewHolder) holder;
        searchHolder.bind();
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    class SearchItemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_search)
        TextView itemSearch;
        int position;
        public SearchItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind() {
            // The layout position indexes both arrays.
            position = getLayoutPosition();
            itemSearch.setText(titles[position]);
            Drawable drawable = context.getResources().getDrawable(iconIds[position]);
            // The icon goes in the top slot (second argument), drawn at its intrinsic size.
            itemSearch.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            bindClickListener(position, itemView);

        }
    }
}
