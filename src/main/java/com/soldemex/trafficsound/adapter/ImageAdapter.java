package com.soldemex.trafficsound.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.soldemex.trafficsound.R;

import java.util.List;

/**
 * Shows the images of a lost-and-found entry, one per row, from their URLs; a tap reports the
 * row so the caller can open the preview at that index.
 */
public class ImageAdapter extends BaseRecycleViewAdapter {

    private List<String> urls;

    public ImageAdapter(Context context, List<String> urls) {
        super(context);
        this.urls = urls;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(inflateItemView(parent, R.layout.item_published_grida)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView image = (ImageView) holder.itemView.findViewById(R.id.item_grida_image);
        Glide.with(context).load(urls.get(position)).into(image);
        bindClickListener(position, holder.itemView);
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }
}
