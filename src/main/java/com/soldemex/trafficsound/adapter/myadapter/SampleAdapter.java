/*
 * Shows a list of strings in a RecyclerView, one item_comment_list row per string, with the text
 * placed in tv_item.
 */
package com.soldemex.trafficsound.adapter.myadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.Random;

public class SampleAdapter extends RecyclerView.Adapter {

    private ArrayList<String> items;

    public SampleAdapter(ArrayList<String> items) {
        this.items = items;
    }

    /**
     * Casts to ItemViewHolder, which holds because onCreateViewHolder only ever creates that type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ItemViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_list, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    public void bindItem(ItemViewHolder holder, int position) {
        holder.titleView.setText(items.get(position));
        // Bottom padding is random in the range 100 to 199 pixels and is picked again on every
        // bind, so a row's height can change when it is rebound.
        holder.itemView.setPadding(0, 0, 0, new Random().nextInt(100) + 100);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_item);
        }
    }
}
