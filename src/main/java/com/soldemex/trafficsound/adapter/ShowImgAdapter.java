/*
 * Shows the caller's list of picked media as thumbnails, with an add cell as the last row only
 * when showAdd is set. Rows below the list size are pictures (view type 0) and the row just past
 * them is the add cell. Taps go to three optional listeners, set after construction, and a
 * listener left null makes its tap do nothing.
 */
package com.soldemex.trafficsound.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.soldemex.trafficsound.R;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

/**
 * The picked pictures, each with a delete button. With showAdd an add cell follows them while
 * fewer than MAX are picked. The list is the caller's own, so its removals show after a notify.
 */
public class ShowImgAdapter extends BaseRecycleViewAdapter {

    private static final int MAX = 9;
    private static final int TYPE_ADD = 1;

    private List<LocalMedia> media;
    private boolean showAdd;
    private OnDeleteClickListener deleteListener;
    private OnAddClickListener addListener;
    private OnItemClickListener2 clickListener;

    public ShowImgAdapter(Context context, List<LocalMedia> media) {
        this(context, media, false);
    }

    public ShowImgAdapter(Context context, List<LocalMedia> media, boolean showAdd) {
        super(context);
        this.media = media;
        this.showAdd = showAdd;
    }

    /**
     * mode 2 replaces the shown pictures by the picker's result, any other mode adds them.
     */
    public void setData(List<LocalMedia> result, int mode) {
        // The identity check stops a call that passes the adapter's own list from clearing it in
        // mode 2 and then copying from the emptied list; the refresh below still runs.
        if (result != media) {
            if (mode == 2) media.clear();
            media.addAll(result);
        }
        notifyDataSetChanged();
    }

    /**
     * With max 9 and 4 pictures this gives 5; it goes negative if setData has pushed the list past
     * max.
     */
    public int getRemainCount(int max) {
        return max - media.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position media.size() only exists when getItemCount has added the add cell.
        return position < media.size() ? 0 : TYPE_ADD;
    }

    @Override
    public int getItemCount() {
        // With showAdd and 3 pictures this gives 4 rows, the fourth being the add cell; at 9
        // pictures it gives 9 and the add cell disappears.
        return showAdd && media.size() < MAX ? media.size() + 1 : media.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(inflateItemView(parent, R.layout.item_select_image)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The holder is an anonymous ViewHolder that caches nothing, so both views are looked up
        // again on every bind.
        ImageView image = (ImageView) holder.itemView.findViewById(R.id.iv_select_pic);
        View delete = holder.itemView.findViewById(R.id.iv_del);
        if (getItemViewType(position) == TYPE_ADD) {
            image.setImageResource(R.drawable.icon_addpic_unfocused);
            // Recycled holders move between cell kinds, so each branch sets the delete button's
            // visibility and the click listeners every time it binds.
            delete.setVisibility(View.GONE);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current picture count is passed so the listener can work out how many
                    // more may be picked, e.g. MAX 9 minus 4 leaves 5.
                    if (addListener != null) addListener.onAddClick(media.size());
                }
            });
            return;
        }
        Glide.with(context).load(media.get(position).getPath()).into(image);
        delete.setVisibility(View.VISIBLE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time and stays correct only until the list
                // changes and the rows are bound again.
                if (deleteListener != null) deleteListener.onDeleteClick(position);
            }
        });
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.onItemClick(position);
            }
        });
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        deleteListener = listener;
    }

    public void setOnAddClickListener(OnAddClickListener listener) {
        addListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        clickListener = listener;
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(int position);
    }

    public interface OnAddClickListener {
        void onAddClick(int count);
    }

    public interface OnItemClickListener2 {
        void onItemClick(int position);
    }
}
